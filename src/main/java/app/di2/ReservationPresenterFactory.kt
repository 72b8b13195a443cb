package app.di2

import app.rental4.ProductState
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import pay.corider.CoriderContract
import pay.corider.CoriderPresenter

@Suppress("FunctionName")
internal object ReservationPresenterFactory :
    (qh.a_2, nh.a_2) -> CoriderContract.CoriderActions {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): CoriderContract.CoriderActions {
        // CoriderPresenter takes exactly three values, passed positionally in this order:
        // ProductState, AnalyticsTrackers, then RentalRepository.
        return CoriderPresenter(
            presenter.b(ProductState::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
    presenter.b(RentalRepository::class, null, null),
)
    }
}
