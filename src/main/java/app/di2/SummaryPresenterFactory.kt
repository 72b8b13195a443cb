/*
 * Makes the summary screen presenter from just the rental repository and the analytics trackers,
 * both resolved unqualified from the scope. It returns a new SummaryPresenter per call behind
 * SummaryScreen.SummaryPresenterBase.
 */
package app.di2

import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import com.cyvizo.bike.android.screens.summary.SummaryScreen
import com.cyvizo.bike.android.screens.summary.SummaryPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SummaryPresenterFactory :
    (Scope, ParametersHolder) -> SummaryScreen.SummaryPresenterBase {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): SummaryScreen.SummaryPresenterBase {
        return SummaryPresenter(
            presenter.get(RentalRepository::class, null, null),
    presenter.get(AnalyticsTrackers::class, null, null),
)
    }
}
