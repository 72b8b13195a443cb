package app.di2

import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.PaymentRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.payment.adyen.PaymentConfirmation
import resources.StringResolver
import com.cyvizo.bike.android.screens.payment.add.card.CardScreen
import com.cyvizo.bike.android.screens.payment.add.card.AddCardPresenter

@Suppress("FunctionName")
internal object AddCardPresenterFactory :
    (qh.a_2, nh.a_2) -> CardScreen.CardPresenter {
    /**
     * Each call yields a new AddCardPresenter, exposed only as CardScreen.CardPresenter.
     */
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): CardScreen.CardPresenter {
        // Order is positional: StringResolver comes last here, after AnalyticsTrackers, while the
        // PayPal factory passes those two the other way round.
        return AddCardPresenter(
            presenter.b(ProductState::class, null, null),
            presenter.b(PaymentMethodRepository::class, null, null),
            presenter.b(PaymentRepository::class, null, null),
            presenter.b(PaymentConfirmation.PaymentConfirmer::class, null, null),
            presenter.b(MeRepository::class, null, null),
            presenter.b(LocationSource::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
    presenter.b(StringResolver::class, null, null),
)
    }
}
