/*
 * Creates a new PayPal add-payment presenter on each call from six collaborators resolved from the
 * scope, each with no qualifier and no nested parameters; nothing is read from the
 * ParametersHolder.
 */
package app.di2

import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import resources.StringResolver
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalModule
import com.cyvizo.bike.android.screens.payment.add.paypal.PayPalPresenterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object AddPaypalPresenterFactory :
    (Scope, ParametersHolder) -> PayPalModule.PayPalPresenter {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): PayPalModule.PayPalPresenter {
        // Arguments bind by position, so their order must follow PayPalPresenterImpl's
        // constructor; here StringResolver comes before AnalyticsTrackers, the reverse of the
        // add-card factory.
        return PayPalPresenterImpl(
            presenter.get(ProductState::class, null, null),
            presenter.get(PaymentMethodRepository::class, null, null),
            presenter.get(MeRepository::class, null, null),
            presenter.get(LocationSource::class, null, null),
            presenter.get(StringResolver::class, null, null),
    presenter.get(AnalyticsTrackers::class, null, null),
)
    }
}
