package app.di2

import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import resources.StringResolver
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalModule
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalPresenterImpl

@Suppress("FunctionName")
internal object AddPaypalPresenterFactory :
    (qh.a_2, nh.a_2) -> PayPalModule.PayPalPresenter {
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): PayPalModule.PayPalPresenter {
        // Six positional lookups. StringResolver comes before AnalyticsTrackers here, the reverse
        // of AddCardPresenterFactory, so the two lists cannot be copied between each other
        // unchanged.
        return PayPalPresenterImpl(
            presenter.b(ProductState::class, null, null),
            presenter.b(PaymentMethodRepository::class, null, null),
            presenter.b(MeRepository::class, null, null),
            presenter.b(LocationSource::class, null, null),
            presenter.b(StringResolver::class, null, null),
    presenter.b(AnalyticsTrackers::class, null, null),
)
    }
}
