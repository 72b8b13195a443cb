package app.di2

import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import accounts.VehicleRepository
import accounts.RentalStoreAlias
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import resources.StringResolver
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeNavigator
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikePresenter

@Suppress("FunctionName")
internal object EbikeLockingPresenterFactory :
    (qh.a_2, nh.a_2) -> LockingEBikeNavigator.LockingEBikePresenterBase {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): LockingEBikeNavigator.LockingEBikePresenterBase {
        // Three values come from parameters, indexed 0 to 2: an Int, a LockingEBikeFunnel and a
        // Boolean. They fill LockingEBikePresenter's first three parameters in that order, and the
        // seven lookups follow.
        return LockingEBikePresenter(
            parameters.a(0, Int::class),
            parameters.a(1, LockingEBikeNavigator.LockingEBikeFunnel::class),
            parameters.a(2, Boolean::class),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(VehicleRepository::class, null, null),
            presenter.b(RentalStoreAlias::class, null, null),
            presenter.b(LocationSource::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
            presenter.b(StringResolver::class, null, null),
    presenter.b(NearbyRepository::class, null, null),
)
    }
}
