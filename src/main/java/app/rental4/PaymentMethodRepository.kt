/*
 * Keeps the user's selected payment method in step between the backend and the session store, and
 * also serves the payment types, PayPal data, verification fee and currency checks.
 * observeSelectedPaymentMethod first emits the stored payment. It then fetches the backend list,
 * puts the stored payment in front while its default choice is still recent, and sorts with
 * DefaultPaymentComparator. The first entry is saved to the session and mapped to a PaymentMethod.
 * The session payment is shared state: submitPayPalPayment and clearSelectedPayment write it,
 * while getSelectedPaymentMethod and the currency checks read it.
 */
package app.rental4

import networking.api.PaymentApi
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.Payment
import bike.donkey.core.android.networking.requests.PayPalPaymentRequest
import bike.donkey.core.model.Coordinates
import checks.intOrZero
import checks.longOrZero
import checks.minutesToMillis
import checks.orTrue
import clock.Clock
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import app.config2.ConfigSource
import app.config2.PaymentVerificationFeeConfig
import app.format.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow
import app.network.result.CallResult
import app.storage2.AuthStore
import app.storage2.CardNonceStore
import app.storage2.WalletStore
import payment.PaymentProvider
import java.util.Calendar

class PaymentMethodRepository(
        private val payPal: CardNonceStore,
        private val session: AuthStore,
        private val service: PaymentApi,
        private val serviceSuspendable: PaymentApi.PaymentApiScope,
        private val verificationFeeConfig: PaymentVerificationFeeConfig,
        private val wallet: WalletStore,
        private val appConfig: ConfigSource
) {
    fun observeSelectedPaymentMethod() : Flow<PaymentMethod> = PaymentMethodFlow(observePayments(), this)
            .onStart { getSelectedPaymentMethod()?.let { emit(it) } }

    private fun observePayments() : Flow<Payment> = service
            .getPaymentMethods(session.getAuthorizationId())
            .toFlowable()
            .asFlow()
            .let { PaymentsFlow(it, this) }
            .onEach {
                // PaymentsFlow has already prepended any recent stored payment, so the list is
                // empty only when the backend returns none and no recent default exists. The null
                // that DefaultPaymentFlow then emits is dropped by filterNotNull.
                if (it.isEmpty())
                    session.savePayment(null)
            }
            .let { DefaultPaymentFlow(it) }
            .filterNotNull()
            .onEach(session::savePayment)

    // A payment chosen as default stays preferred for five minutes after it was chosen
    private fun isSelectedAsDefaultActive(payment: Payment) : Boolean {
        // Example: a default chosen at time T expires at T + 300000 ms.
        val defaultPaymentExpiration = payment.selectedAsDefaultAt
                ?.let { DateFormatter.parse(it) }
                ?.let { it.time + 5.minutesToMillis() }

        // The payment stays active only while the current time is strictly before that expiry.
        return defaultPaymentExpiration.longOrZero() > Clock.currentMillis
    }

    /**
     * Only wallets whose provider is not NotSupported are kept, ordered by WalletComparator. A
     * null map falls back to four fixed wallets in the listed order, but an empty map yields an
     * empty list.
     */
    private fun supportedWallets(wallets: Map<PaymentType.Wallet, PaymentProvider>?) : Collection<PaymentType.Wallet> =
            wallets
                    ?.filter { it.value != PaymentProvider.NotSupported }
                    ?.keys
                    ?.sortedWith(WalletComparator())
                    ?: listOf(PaymentType.Bancontact, PaymentType.IDeal, PaymentType.Klarna, PaymentType.Sofort)

    private fun buildPaymentMethod(payment: Payment) : PaymentMethod {
        val subtype = when (payment.type) {
            Payment.Type.CARD -> PaymentType.Card(payment.brand)
            Payment.Type.PAYPAL -> PaymentType.PayPal
            // A null subTypeEntry is passed to resolve as an empty string.
            Payment.Type.BPWALLET -> PaymentType.Wallet.resolve(payment.subTypeEntry.orEmpty())
        }
        return PaymentMethod(subtype, PaymentMethod.PaymentInfo(payment.id, payment.info.orEmpty()))
    }

    fun submitPayPalPayment(nonce: String, deviceData: String, location: Coordinates?) = run {
        // On success the stored PayPal nonce and device data are cleared. The returned payment is
        // stamped with the current instant in ISO-8601 form, so the five-minute preference in
        // PaymentsFlowCollector applies to it. It is then saved, and a null response saves null.
        service.payWithPayPal(session.getAuthorizationId(), PayPalPaymentRequest(nonce, deviceData, location?.asString))
                .doOnSuccess {
                    payPal.clear()
                    it
                            ?.copy(selectedAsDefaultAt = Calendar.getInstance().time.toInstant().toString())
                            .let(session::savePayment)
                }
                .map(::buildPaymentMethod)
    }

    fun getAdyenReference() : String? = session.getAdyenReference()

    /**
     * Build failures are swallowed here and give null, unlike in the observe path.
     */
    fun getSelectedPaymentMethod() : PaymentMethod? = session
            .getPayment()
            ?.let { runCatching { buildPaymentMethod(it) }.getOrNull() }

    fun getPaymentTypes(): List<PaymentType> =
            listOf(PaymentType.Card(), PaymentType.PayPal) +
                    supportedWallets(wallet.allowedPaymentMethods)

    fun isStripeForCardEnabled(): Boolean =
            appConfig.getBoolean("force_stripe_for_card")

    fun getDeviceData(): String? = payPal.deviceData
    fun getPayPalClientToken() : String? = payPal.cardNonce
    fun getVerificationFee(): String = verificationFeeConfig.findVerificationFee(wallet.defaultCurrency).fee

    /**
     * Gives true when there is no stored payment, no restriction list, or an empty one. Otherwise
     * a case-insensitive match is needed: restrictions ["eur"] with hub currency "EUR" gives true,
     * and a hub without pricing gives false.
     */
    fun isHubCurrencySupported(hub: Hub) = session.getPayment()?.restrictedToCurrencies?.run {
        isEmpty() || any { it.equals(hub.pricing?.currencyCode, true) }
    }.orTrue()

    fun isPlanCurrencySupported(plan: MembershipPlan?) = session.getPayment()?.restrictedToCurrencies?.run {
        isEmpty() || any { it.equals(plan?.currencyCode, true) }
    }.orTrue()

    suspend fun clearSelectedPayment(): CallResult<Unit> {
        val result = serviceSuspendable.destroyAllCreditCards(session.getAuthorizationId())
        // The session payment is cleared only on success; any other result leaves it as it was and
        // is returned unchanged.
        if (result is CallResult.Success) {
            session.savePayment(null)
        }
        return result
    }

    fun savePayPalNonce(nonce: String, deviceData: String) = payPal.saveNonceAndDeviceData(nonce, deviceData)

    fun getPaymentHistory() = service.settlePayments(session.getAuthorizationId())

    private class DefaultPaymentFlow(private val flow: Flow<List<Payment>>) : Flow<Payment?> {
        override suspend fun collect(collector: FlowCollector<Payment?>)
                = flow.collect(DefaultPaymentFlowCollector(collector))
    }

    private class DefaultPaymentFlowCollector(private val collector: FlowCollector<Payment?>) : FlowCollector<List<Payment>> {
        /**
         * sortedWith is stable, so among equal timestamps the entry that came earliest in the list
         * wins.
         */
        override suspend fun emit(value: List<Payment>)
                = value
                .sortedWith(DefaultPaymentComparator.instance)
                .firstOrNull()
                .let { collector.emit(it) }
    }

    private class PaymentsFlow(private val flow: Flow<List<Payment>>, private val repo: PaymentMethodRepository) : Flow<List<Payment>> {
        override suspend fun collect(collector: FlowCollector<List<Payment>>) = flow.collect(PaymentsFlowCollector(collector, repo))
    }

    // Puts the stored payment in front while it is still the recently chosen default
    private class PaymentsFlowCollector(private val collector: FlowCollector<List<Payment>>, private val repo: PaymentMethodRepository) : FlowCollector<List<Payment>> {
        /**
         * Example: a stored payment chosen two minutes ago with backend list [A, B] becomes
         * [stored, A, B]. The stored payment may then appear twice if the backend also returns it.
         */
        override suspend fun emit(value: List<Payment>) = repo.session.getPayment()
                .let { listOfNotNull(it?.takeIf(repo::isSelectedAsDefaultActive)) }
                .plus(value)
                .let { collector.emit(it) }
    }

    private class PaymentMethodFlow(private val flow: Flow<Payment>, private val repo: PaymentMethodRepository) : Flow<PaymentMethod> {
        override suspend fun collect(collector: FlowCollector<PaymentMethod>) = flow.collect(PaymentMethodFlowCollector(collector, repo))
    }

    private class PaymentMethodFlowCollector(private val collector: FlowCollector<PaymentMethod>, private val repo: PaymentMethodRepository) : FlowCollector<Payment> {
        override suspend fun emit(value: Payment) = collector.emit(repo.buildPaymentMethod(value))
    }

    /**
     * compare orders by parsed selectedAsDefaultAt, earliest first. A single shared instance is
     * used through instance.
     */
    private class DefaultPaymentComparator private constructor() : Comparator<Payment> {
        /**
         * A null result (either side has no timestamp, or it does not parse) counts as equal. sortedWith
         * is stable, so equal entries keep their list order.
         */
        override fun compare(lhs: Payment, rhs: Payment): Int = lhs
                .selectedAsDefaultAt
                ?.let { s -> rhs.selectedAsDefaultAt?.let(DateFormatter::parse)?.let { DateFormatter.parse(s)?.compareTo(it) } }
                .intOrZero()

        companion object {
            val instance : DefaultPaymentComparator = DefaultPaymentComparator()
        }
    }

    private class WalletComparator : Comparator<PaymentType.Wallet> {
        /**
         * Wallets are ordered by the natural order of their entry values.
         */
        override fun compare(lhs: PaymentType.Wallet, rhs: PaymentType.Wallet) : Int = compareValues(lhs.entry, rhs.entry)
    }
}
