package app.di2

import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import com.cyvizo.bike.android.screens.summary.SummaryScreen
import com.cyvizo.bike.android.screens.summary.SummaryPresenter

@Suppress("FunctionName")
internal object SummaryPresenterFactory :
    (qh.a_2, nh.a_2) -> SummaryScreen.SummaryPresenterBase {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): SummaryScreen.SummaryPresenterBase {
        // Only two dependencies are passed, positionally, in this order: RentalRepository, then
        // AnalyticsTrackers.
        return SummaryPresenter(
            presenter.b(RentalRepository::class, null, null),
    presenter.b(AnalyticsTrackers::class, null, null),
)
    }
}
