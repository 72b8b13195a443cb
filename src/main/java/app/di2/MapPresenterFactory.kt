package app.di2

import app.rental4.HubPricingRepository

import app.config2.SnowfallConfig
import app.dropoff.LocationSource
import app.rental4.DeepLinkHandler
import app.rental4.RentalRepository
import com.cyvizo.bike.android.screens.map.MapPresenter
import com.cyvizo.bike.android.screens.map.MapScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MapPresenter takes its dependencies from presenter and none from params.
 */
internal object MapPresenterFactory : Function2<Scope, ParametersHolder, MapScreen.Presenter> {
  /**
   * Arguments are positional and mirror MapPresenter's constructor.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): MapScreen.Presenter = MapPresenter(presenter.get(RentalRepository::class, null, null), presenter.get(DeepLinkHandler::class, null, null), presenter.get(LocationSource::class, null, null), presenter.get(SnowfallConfig::class, null, null), presenter.get(HubPricingRepository::class, null, null))
}
