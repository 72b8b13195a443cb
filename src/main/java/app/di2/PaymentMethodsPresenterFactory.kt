/*
 * Builds the payment flow presenter, typed as PayFlowScreen.PayFlowPresenter, from twelve scope
 * lookups and no caller parameters. Its dependencies include the rental, booking, user, membership
 * and payment-method repositories and the settings store. As in the add-card factory, it receives
 * the PaymentConfirmer factory rather than a confirmer.
 */
package app.di2

import app.rental4.BookingRepository
import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.payment.adyen.PaymentConfirmer
import resources.StringResolver
import com.cyvizo.bike.android.screens.payment.PaymentScreenPresenter
import com.cyvizo.bike.android.screens.payment.PayFlowScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object PaymentMethodsPresenterFactory :
    (Scope, ParametersHolder) -> PayFlowScreen.PayFlowPresenter {
    override fun invoke(presenter: Scope, parameters: ParametersHolder): PayFlowScreen.PayFlowPresenter {
        // Kotlin evaluates arguments left to right, so the first missing definition, say
        // SettingsStore, aborts before MeRepository is looked up. The list must match the
        // constructor's parameter order exactly.
        return PaymentScreenPresenter(
            presenter.get(ProductState::class, null, null),
            presenter.get(RentalRepository::class, null, null),
            presenter.get(BookingRepository::class, null, null),
            presenter.get(UserRepository::class, null, null),
            presenter.get(FreeRideManager::class, null, null),
            presenter.get(MembershipService::class, null, null),
            presenter.get(PaymentMethodRepository::class, null, null),
            presenter.get(SettingsStore::class, null, null),
            presenter.get(PaymentConfirmer.PaymentConfirmerFactory::class, null, null),
            presenter.get(StringResolver::class, null, null),
            presenter.get(AnalyticsTrackers::class, null, null),
    presenter.get(MeRepository::class, null, null),
)
    }
}
