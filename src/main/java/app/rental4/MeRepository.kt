/*
 * Keeps the signed-in user's profile in sync with the server and passes the result on to local
 * stores. fetchMe loads the profile on the IO dispatcher and merges its rentals with the cached
 * ones on the main dispatcher. It then replaces charges, bills, wallet data and booking flags in
 * their stores, and returns the profile with the merged rentals. meFlow calls fetchMe in a loop
 * and emits every result, whether it succeeded or failed. The small accessors read or write flags
 * in the booking state store, which fetchMe also writes.
 */
package app.rental4

import app.billing.OngoingChargeRepository
import app.billing.OutstandingBill
import app.billing.OutstandingBillRepository
import app.donkey.state.isDone
import app.donkey.state.parseStartedAt
import app.donkey.state.toChargeRecord
import app.flow.stateIn
import payment.PaymentProvider
import app.network.result.CallResult
import app.network.result.fromNullable
import app.payment.adyen.SyveFenActions
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.RentalStore2
import app.storage2.WalletStore
import bike.donkey.core.android.model.Me
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.mapper.toDomain
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.model.Money
import checks.orFalse
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import networking.api.MeApi

class MeRepository internal constructor(
    private val cache: BookingStateStore,
    private val walletCache: WalletStore,
    private val session: AuthStore,
    private val service: MeApi,
    private val rentalCache: RentalStore2,
    private val chargeStore: OngoingChargeRepository,
    private val billStore: OutstandingBillRepository,
    private val endNavFlow: SyveFenActions,
) {
    /**
     * Waits before each fetch, so the first emission comes one interval after collection starts.
     * The starting interval comes from the cached rentals, and only a successful fetch updates it,
     * so a failed fetch keeps the previous pace.
     */
    val meFlow = flow {
        // The rental cache is read on the main dispatcher, the same way fetchMe reads and writes
        // it.
        var hasOnlineRental = withContext(Dispatchers.Main) {
            rentalCache.getRentals()?.hasOnlineVehicle().orFalse()
        }

        while (currentCoroutineContext().isActive) {
            // Poll more often while an online rental is present
            val interval = if (hasOnlineRental) 10.seconds else 30.seconds
            delay(interval)
            val response = fetchMe()
            if (response is CallResult.Success) {
                hasOnlineRental = response.data.rentals.hasOnlineVehicle()
            }
            emit(response)
        }
    }.stateIn()

    fun getBookingCount() = cache.finishedBookingCount

    /**
     * Returns the store's TnC flag, which fetchMe sets to the inverse of requiresTncAcceptation.
     */
    fun isMeLoaded() = cache.isTncAccepted

    fun isBookingAuthorizationDisabled() = cache.isBookingAuthorizationDisabled

    fun isTncRequired() = cache.isCardAuthorizationRequired

    fun hasPendingPayment() = cache.hasNoFinishedBookings

    fun isWalletEnabled() = cache.isUnchargeableState

    fun clearMe() = cache.clearCardAuthorizationRequired()

    fun refreshMe() = cache.clearUnchargeableState()

    fun enableBookingAuthorization() { cache.isCardAuthorizationRequired = true }

    fun disableBookingAuthorization() { cache.isUnchargeableState = true }

    /**
     * Without an authorization id this returns Fail(NotFoundError) and writes no store. A failed
     * call also returns before any store is written.
     */
    suspend fun fetchMe(): CallResult<Me> = withContext(Dispatchers.IO) {
        if (session.getAuthorizationId() != null) {
            val response: CallResult<Me> = when (val result = service.getMe(session.getAuthorizationId())) {
                is CallResult.Success -> result.data.toDomain().fromNullable()
                is CallResult.Fail -> result
            }
            when (response) {
                is CallResult.Fail -> response
                is CallResult.Success -> {
                    val me = response.data
                    val rentals = me.rentals
                    // The earliest rental by startedAt is the reference for wasAdded. With rentals
                    // started at 10:00 and 11:00, the 10:00 one gets false and the 11:00 one gets
                    // true. When parseStartedAt returns null for a rental, its wasAdded is null.
                    val firstRentalDate = rentals.sortedBy { it.startedAt }.firstOrNull()?.parseStartedAt()

                    session.saveMembership(me.membership)
                    session.saveReferral(me.referral)

                    val bookings = withContext<List<Rental>>(Dispatchers.Main) {
                        // Indexes the cached rentals by id, so a rental that is done keeps its
                        // cached state even if the server reports a different one.
                        val existingBookings = rentalCache.getRentals().orEmpty().associateBy { it.id }

                        val updatedBookings = rentals.map { item ->
                            val isAfterFirst = item.parseStartedAt()?.after(firstRentalDate)
                            item.copy(
                                // Keep the cached state of rentals that are already done
                                stateValue = existingBookings[item.id]?.takeIf { it.isDone() }?.stateValue
                                    ?: item.stateValue,
                                wasAdded = isAfterFirst
                            )
                        }
                        // While a rental's end shows its receipt, the ended rental (which /me no longer lists) stays for it.
                        if (!endNavFlow.isEndingRental()) rentalCache.setRentals(updatedBookings)
                        // Returns the merged list even when the cache write above is skipped.
                        updatedBookings
                    }

                    // A missing charges list clears the stored charges instead of leaving the old
                    // ones.
                    chargeStore.replaceCharges(
                        (me.ongoingBookingCharges ?: emptyList())
                            .map { it.toChargeRecord() }
                    )

                    // Bill keys are uppercased. A null map also replaces the stored bills with an
                    // empty list.
                    billStore.replaceBills(me.outstandingBills.orEmpty()
                        .map { (key, value) ->
                            OutstandingBill(key.uppercase(), value.amount)
                        })

                    // Wallet stuff
                    walletCache.wallet = me.wallet
                    // Drops entries whose key does not resolve or whose provider does not parse. A
                    // null map stores null.
                    walletCache.allowedPaymentMethods = (
                        me.bpwPaymentMethods?.entries?.mapNotNull { (key, value) ->
                            runCatching {
                                PaymentType.Wallet.RESOLVER.resolve(key) to PaymentProvider.parse(value)
                            }.getOrNull()
                        }?.toMap()
                    )
                    // Overwrites the minimum balance only when the server sends one; otherwise the
                    // last stored value stays.
                    me.bpwMinAmounts?.let {
                        walletCache.minBalance = Money(it.minReqBalance, it.currency)
                    }

                    cache.isBookingAuthorizationDisabled = me.bookingAuthorizationDisabled
                    cache.finishedBookingCount = me.finishedBookingsCount
                    cache.isTncAccepted = !me.requiresTncAcceptation

                    // Callers get the merged rentals, not the raw list from the server.
                    me.copy(rentals = bookings).fromNullable()
                }
            }
        } else {
            CallResult.Fail(NotFoundError())
        }
    }
}
