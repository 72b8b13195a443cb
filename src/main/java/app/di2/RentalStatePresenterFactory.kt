/*
 * Creates the SyveFenPresenter behind SyveFenBase from an Int and a Boolean supplied by the
 * caller, plus eight dependencies taken from the scope.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.camera.PhotoCaptureSource
import app.payment.adyen.RentalEndController
import app.rental4.NearbyRepository
import app.rental4.RatingRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import syvefen.SyveFenBase
import syvefen.SyveFenPresenter
import resources.StringResolver

internal object RentalStatePresenterFactory : Function2<Scope, ParametersHolder, SyveFenBase> {
    /**
     * Parameters are read by position: the Int must come first and the Boolean second, matching
     * the order of SyveFenPresenter's first two constructor arguments. The remaining dependencies
     * are resolved by class without a qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyveFenBase =
        SyveFenPresenter(
            parameters.elementAt(0, Int::class),
            parameters.elementAt(1, Boolean::class),
            scope.get(RentalRepository::class, null, null),
            scope.get(RentalEndController::class, null, null),
            scope.get(SettingsStore::class, null, null),
            scope.get(NearbyRepository::class, null, null),
            scope.get(StringResolver::class, null, null),
            scope.get(PhotoCaptureSource::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
            scope.get(RatingRepository::class, null, null),
        )
}
