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
import app.payment.adyen.PaymentConfirmation
import resources.StringResolver
import com.cyvizo.bike.android.screens.payment.PaymentScreenPresenter
import com.cyvizo.bike.android.screens.payment.PaymentScreenContract

/**
 * A stateless object implementing the two-argument function type, so this single instance can be
 * handed over wherever that factory type is expected.
 */
@Suppress("FunctionName")
internal object PaymentMethodsPresenterFactory :
    (qh.a_2, nh.a_2) -> PaymentScreenContract.PayFlowPresenter {
    /**
     * Returns a fresh presenter on every call, typed as PayFlowPresenter.
     */
    override fun invoke(presenter: qh.a_2, parameters: nh.a_2): PaymentScreenContract.PayFlowPresenter {
        // Arguments are positional: the twelve lookups must follow PaymentScreenPresenter's
        // parameter order, with MeRepository last.
        return PaymentScreenPresenter(
            presenter.b(ProductState::class, null, null),
            presenter.b(RentalRepository::class, null, null),
            presenter.b(BookingRepository::class, null, null),
            presenter.b(MembershipService::class, null, null),
            presenter.b(FreeRideManager::class, null, null),
            presenter.b(UserRepository::class, null, null),
            presenter.b(PaymentMethodRepository::class, null, null),
            presenter.b(SettingsStore::class, null, null),
            presenter.b(PaymentConfirmation.PaymentConfirmer::class, null, null),
            presenter.b(StringResolver::class, null, null),
            presenter.b(AnalyticsTrackers::class, null, null),
    presenter.b(MeRepository::class, null, null),
)
    }
}
