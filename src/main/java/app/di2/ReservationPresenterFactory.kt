/*
 * Returns a new CoriderPresenter, seen only as CoriderContract.CoriderActions, built from product
 * state, analytics trackers and the rental repository looked up in the scope; no caller parameters
 * are used.
 */
package app.di2

import app.rental4.ProductState
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import pay.corider.CoriderContract
import pay.corider.CoriderPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object ReservationPresenterFactory :
    (Scope, ParametersHolder) -> CoriderContract.CoriderActions {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): CoriderContract.CoriderActions {
        return CoriderPresenter(
            presenter.get(ProductState::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
    presenter.get(RentalRepository::class, null, null),
)
    }
}
