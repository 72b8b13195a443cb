package app.di2

import app.rental4.RentalRepository
import accounts.VehicleRepository
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import bike.donkey.core.model.RentalProcess
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemPresenter
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object VehicleProblemPresenterFactory :
    (Scope, ParametersHolder) -> VehicleProblemScreen.VehicleProblemPresenterBase {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): VehicleProblemScreen.VehicleProblemPresenterBase {
        // Indices 0 and 1 both request Int, so only their position tells them apart, and index 2
        // is a RentalProcess. The four lookups follow in constructor order.
        return VehicleProblemPresenter(
            parameters.elementAt(0, Int::class),
            parameters.elementAt(1, Int::class),
            parameters.elementAt(2, RentalProcess::class),
            presenter.get(VehicleRepository::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(LocationSource::class, null, null),
    presenter.get(AnalyticsTrackers::class, null, null),
)
    }
}
