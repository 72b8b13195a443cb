package app.rental4

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.dropoff.LocationSource
import app.dropoff.mapNew
import app.donkey.state.hasZeroTotal
import app.donkey.state.isDone
import app.donkey.state.orEmpty
import app.donkey.state.total
import app.network.result.CallResult
import app.storage2.AuthStore
import app.storage2.CheckoutStore
import app.storage2.RentalStore2 as RentalCache
import app.storage2.WalletStore
import app.billing.OngoingChargeRepository
import app.billing.OutstandingBillRepository
import app.config2.ConfigSource
import api.FlowStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.await
import payment.PaymentProvider
import checks.bigDecimalOrZero
import checks.orDefault
import checks.orFalse
import checks.toBigDecimal
import bike.donkey.core.android.location.errors.LocationNotAllowedError
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.model.mapper.toDomain
import bike.donkey.core.android.networking.errors.CardAuthenticationError
import bike.donkey.core.android.networking.errors.TopUpFailedError
import bike.donkey.core.android.networking.requests.ElmeLinRequest
import bike.donkey.core.android.networking.requests.BpwOffersRequest
import bike.donkey.core.android.networking.requests.BpwTopUpRequest
import bike.donkey.core.android.networking.requests.ChallengeRequest
import bike.donkey.core.android.networking.requests.TopUpRequest
import bike.donkey.core.android.networking.services.SourceIdRequest
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import bike.donkey.core.model.Money
import bike.donkey.core.model.Product
import bike.donkey.core.model.SepaSource
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import java.math.BigDecimal
import java.util.Currency

class WalletRepository internal constructor(
    private val cache: WalletStore,
    private val service: FlowStore,
    private val coroutineService: FlowStore.CoroutineService,
    private val locations: LocationSource,
    private val session: AuthStore,
    private val rentalCache: RentalCache,
    private val chargeStore: OngoingChargeRepository,
    private val billStore: OutstandingBillRepository,
    private val bookingCache: CheckoutStore,
    private val appConfig: ConfigSource,
) {

    /**
     * Read-only view of the cached minimum balance.
     */
    val balanceFlow: StateFlow<Money?> = cache.minBalanceObservable.asStateFlow()

    /**
     * Retrieves the value of the existing balance as a Money
     */
    fun getBalance(): Money? = cache.minBalanceObservable.value

    @JvmName("balanceStateFlow") fun getBalanceFlow() : StateFlow<Money?> = balanceFlow

    /**
     * Calls the getOffers api and fetches a list of offers.
     */
    fun getOffers(): Single<List<Wallet.Offer>> =
        locations.observeLocations()
            .mapNew { it.coordinates.asString }
            .flatMap { location -> service.getWalletOffers(location) }
            .map { offers -> offers.map { it.toDomain() } }
            .doOnSuccess { offers -> offers.firstOrNull()?.let { cache.defaultCurrency = it.currency } }
            .doOnError { it.printStackTrace() }

    /**
     * Retrieves the value of the existing wallet.
     */
    fun getWallet(): Wallet = cache.wallet.orEmpty()

    /**
     * Returns the cached minimum balance.
     */
    val availableCredit: Money get() = cache.minBalance

    /**
     * Calls the bpw api and fetches a list of offers.
     * For wallet payments the [product] is sent along to filter the offers; otherwise the plain offers are fetched.
     */
    suspend fun fetchOffers(
        product: Product?,
        paymentType: PaymentType?,
        debtOnly: Boolean,
        offersOnly: Boolean,
    ): Result<List<Wallet.Offer>> {
        // A failed location request fails the whole call. Unlike requestChallenge, it does not
        // fall back to the last known coordinates.
        return fetchCoordinates(locations)
            .mapCatching { location -> location.asString }
            .mapCatching { location ->
                // Map location to service call
                if (paymentType is PaymentType.Wallet) {
                    // This stays null when the product is not a Booking or the mapper yields
                    // nothing, so only a membership request or neither is sent.
                    val bookingRequest =
                        (product as? Booking)?.let { booking ->
                            booking.toBookingRequest(
                                bookingCache.isTheftInsurance,
                                bookingCache.discountCode?.code,
                                bookingCache.isReservation
                            )?.booking
                        }
                    val membershipRequest =
                        (product as? MembershipPlan)?.toMembershipRequest()

                    service.getBpwOffers(
                        location,
                        BpwOffersRequest(
                            bookingRequest,
                            debtOnly,
                            offersOnly,
                            membershipRequest
                        )
                    )
                } else {
                    service.getWalletOffers(location)
                }.await()
                    .map { it.toDomain() }
            }
            .also { offers ->
                offers
                    .onSuccess { offerList ->
                        offerList.firstOrNull()
                            ?.let {
                                // The first offer's currency becomes the default. An empty list
                                // leaves the stored default unchanged.
                                cache.defaultCurrency = it.currency
                            }
                    }
            }
    }

    fun topUps(): Single<Wallet.TopUp> {
        // Uses the top-up id kept from an AUTHENTICATION_REQUIRED result. The cached result is
        // handled the same way as a fresh top-up.
        val userId = session.getAuthorizationId()
        val topUpId = cache.topUpId
        return service
            .getTopUp(
                userId,
                topUpId
            )
            .map { it.toDomain() }
            .handleTopUpResult()
    }

    /**
     * Checks if the wallet was already shown.
     */
    fun isWalletStored() = cache.isAlreadyShown

    /**
     * Returns the Wallet held in memory. If [withDebt] is true, the deposited amount
     * is reduced by the unpaid rental debt and the outstanding bills.
     */
    suspend fun loadWalletWithDebt(
        withDebt: Boolean = false,
    ): Wallet {
        // Without debt or a payment subtype, the cached wallet is returned untouched.
        if (!withDebt) return getWallet()

        val payment = session.getPayment()
        if (payment?.subTypeEntry == null) return getWallet()

        val rentals = withContext(Dispatchers.IO) {
            rentalCache.getRentals()
        }

        // Rental debt counts only while at least one rental is not done. If all rentals are done
        // or none are cached, this is null and the charge lookup is skipped.
        val totalFromRentals = rentals
            ?.takeIf { it.any { rental -> !rental.isDone() } }
            ?.total()

        val totalFromCharges = totalFromRentals?.let {
            val charges = chargeStore.getAllCharges()
                .filter { it.paidWith.equals("wallet", ignoreCase = true) }

            // Only charges paid with the wallet, matched case-insensitively, are subtracted from
            // the rental total. For example, open rentals of 12 and wallet charges of 5 give a
            // debt of 7.
            totalFromRentals - charges.fold(BigDecimal.ZERO) { acc, ongoingCharge ->
                acc + ongoingCharge.total.bigDecimalOrZero()
            }
        }

        val totalDebt = totalFromCharges.bigDecimalOrZero()
        val currency = getWallet().currency.orDefault()

        // Outstanding bills in the wallet currency are subtracted even when there is no rental
        // debt. For example, a deposit of 20, a debt of 7 and bills of 3 leave 10.
        val totalOutStanding = billStore.findBillByCurrency(currency).total
        return getWallet().copy(
            deposited = getWallet().deposited - totalDebt - totalOutStanding
        )
    }

    fun canUseWallet(): Boolean = getWallet().hasZeroTotal()

    /**
     * Marks the wallet as already shown.
     */
    fun clearWalletCache() { cache.isAlreadyShown = true }

    fun gatewayFor(walletType: PaymentType.Wallet): PaymentProvider {
        // A remote config flag for this wallet type overrides the cached provider map. With no
        // flag and no map entry, the result falls back to Adyen.
        return if (appConfig.getBoolean("force_stripe_for_${walletType.entry}"))
            PaymentProvider.Stripe
        else
            cache.allowedPaymentMethods
                ?.get(walletType)
                ?: PaymentProvider.Adyen
    }

    suspend fun syncWallet(): CallResult<Unit> {
        val response =
            coroutineService.removeWallet(
                session.getAuthorizationId()
            )
        // The cache is reset only after the server confirms removal. A failed response is returned
        // as is and the cached wallet is kept.
        if (response is CallResult.Success) {
            response.data
            cache.wallet = Wallet.EMPTY
        }
        return response
    }

    /**
     * Updates the cached minimum balance.
     */
    fun setBalance(value: Money?) {
        // Writing the observable's value also reaches collectors of getBalanceFlow, which wraps
        // the same observable.
        cache.minBalanceObservable.value = value
    }

    fun elmeLin(offer: Wallet.Offer?): Single<Wallet> {
        return service
            .setElmeLin(
                session.getAuthorizationId(),
                ElmeLinRequest(offer?.id.orEmpty())
            )
            .map { it.toDomain() }
            .observeOn(Schedulers.io())
            .doOnSuccess { cache.wallet = it }
    }

    /**
     * Calls the bpw api with the id of the offer that was selected by the user.
     */
    fun topUp(offer: Wallet.Offer): Single<Wallet.TopUp> {
        return service
            .createTopUp(
                session.getAuthorizationId(),
                TopUpRequest(offer.id)
            )
            .map { it.toDomain() }
            .handleTopUpResult()
    }

    suspend fun addSource(sourceId: String): Result<Unit> {
        val response = service
            .topUpWithSource(
                session.getAuthorizationId(),
                SourceIdRequest(sourceId)
            )
            .map { it.toDomain() }
            .handleTopUpResult()
        // Any error raised here, including TopUpFailedError and CardAuthenticationError, becomes a
        // failed Result instead of propagating.
        return runCatching {
            response.await()
            Unit
        }
    }

    /**
     * Filters the topUp result and makes sure the right action is followed
     * @return the same single, updating the cache when the top up succeeded
     * @throws TopUpFailedError if the top up failed
     * @throws CardAuthenticationError if the card needs to be authenticated
     */
    private fun Single<Wallet.TopUp>.handleTopUpResult(): Single<Wallet.TopUp> = doOnSuccess { wallet ->
        when (wallet.detail.state) {
            Wallet.TopUpDetail.State.SUCCESS -> {
                // On success the wallet is cached and the pending id is cleared, so a later
                // topUps no longer refers to a finished top-up.
                cache.wallet = wallet.wallet
                cache.topUpId = null
            }

            Wallet.TopUpDetail.State.FAILED -> throw TopUpFailedError(wallet.detail.error)

            Wallet.TopUpDetail.State.AUTHENTICATION_REQUIRED -> {
                val detail = wallet.detail
                // The pending top-up id is stored before throwing, so topUps can query the same
                // top-up once the card has been authenticated.
                cache.topUpId = detail.id
                throw CardAuthenticationError(
                    detail.clientSecret,
                    detail.paymentMethodId,
                    detail.error
                )
            }

            else -> {/* no op */
            }
        }
    }


    fun topUpFlow(
        offer: Wallet.Offer,
        type: PaymentType.Wallet,
        returnUrl: String,
    ): Single<SepaSource> {

        // toPlainString keeps the amount out of exponent notation. For example, 1E+1 is sent as
        // "10".
        return service
            .createBpwTopUp(
                session.getAuthorizationId(),
                BpwTopUpRequest(
                    offer.id,
                    returnUrl,
                    type.entry,
                    offer.minAmount.toPlainString()
                )
            )
    }

    companion object

    /**
     * A wallet holding money is usable only for its own currency. A null wallet currency gives
     * false.
     */
    fun canUseCurrency(target: Currency?): Boolean =
        getWallet().let {
            if (it.canUseAnyCurrency()) {
                true
            } else
                it.currency?.equals(target).orFalse()
        }

    /**
     * compareTo ignores scale, so 0.00 and 0 both count as an empty wallet. An empty wallet may be
     * used with any currency.
     */
    private fun Wallet.canUseAnyCurrency() = total.compareTo(0.toBigDecimal()) <= 0

    private fun MembershipPlan.toMembershipRequest() =
        BpwOffersRequest.MembershipRequest(
            referenceCode ?: "",
            selectedPaymentOption?.uuid
        )

    /**
     * Requests a location update and maps it to its coordinates, failing when the location
     * is not allowed or could not be obtained.
     */
    private suspend fun fetchCoordinates(locations: LocationSource): Result<Coordinates> = runCatching {
        // A denied permission becomes LocationNotAllowedError, and other location errors are
        // rethrown, so callers see both as a failed Result.
        when (val update = locations.fetchCurrentLocation() ?: LocationUpdate.NotAllowed) {
            LocationUpdate.NotAllowed -> throw LocationNotAllowedError
            is LocationUpdate.Error -> throw update.error
            is LocationUpdate.New -> update.coordinates
        }
    }

    /**
     * Obtains a coordinate and triggers a challenge.
     */
    suspend fun requestChallenge(
        booking: Booking?,
        membershipPlan: MembershipPlan?,
        debtOnly: Boolean = false,
    ): Result<Unit> = fetchCoordinates(locations)
        .recoverCatching { locations.getCoordinates() ?: throw it }
        .mapCatching { coordinates ->
            service.sendChallenge(
                session.getAuthorizationId(),
                ChallengeRequest(
                    booking?.let {
                        it.toBookingRequest(
                            bookingCache.isTheftInsurance,
                            bookingCache.discountCode?.code,
                            bookingCache.isReservation
                        )?.booking
                    },
                    coordinates.asString,
                    membershipPlan?.toMembershipRequest(),
                    debtOnly,
                )
            ).await()
            // The response body is discarded, so only success or failure is reported.
            Unit
        }
}
