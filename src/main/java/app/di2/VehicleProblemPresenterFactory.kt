package app.di2

import app.rental4.RentalRepository
import accounts.VehicleRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import bike.donkey.core.model.RentalProcess
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemPresenter
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen

@Suppress("FunctionName")
internal object VehicleProblemPresenterFactory :
    (qh.a_2, nh.a_2) -> VehicleProblemScreen.VehicleProblemPresenterBase {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): VehicleProblemScreen.VehicleProblemPresenterBase {
        // Indices 0 and 1 both request Int, so only their position tells them apart, and index 2
        // is a RentalProcess. The four lookups follow in constructor order.
        return VehicleProblemPresenter(
            parameters.a(0, Int::class),
            parameters.a(1, Int::class),
            parameters.a(2, RentalProcess::class),
            presenter.b(VehicleRepository::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(LocationSource::class, null, null),
    presenter.b(AnalyticsTrackers::class, null, null),
)
    }
}
