/*
 * Holds the product the user is currently dealing with and derives views of it by type. The typed
 * accessors return null unless the product has that type, and membership usage is checked only for
 * bookings.
 */
package app.rental4

import app.donkey.state.checkMembershipUsage
import app.storage2.AuthStore
import app.storage2.RentalStore2
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.model.FreeRide
import bike.donkey.core.model.MembershipUsageResult
import bike.donkey.core.model.Product
import bike.donkey.core.model.orNoMembership
import checks.orFalse
import java.util.Currency

class ProductState(
    private val session: AuthStore,
    private val rentals: RentalStore2
) {
    /**
     * Starts as `Product.None`, so `isNone` is true until a product is assigned.
     */
    var product: Product = Product.None

    val booking
        get() = product as? Booking

    val freeRide
        get() = product as? FreeRide

    val membershipPlan
        get() = product as? MembershipPlan

    /**
     * For anything other than a booking, `orNoMembership` turns the null into a no-membership
     * result.
     */
    val membershipUsageResult: MembershipUsageResult
        get() = booking
            ?.run {
                session.getMembership().checkMembershipUsage(vehicleType, hub.accountId)
            }
            .orNoMembership()

    val isMembershipUsable: Boolean
        get() = membershipUsageResult.asBoolean()

    /**
     * Only bookings and membership plans carry a currency; every other product yields null.
     */
    val currency: Currency?
        get() = when (val product = product) {
            is Booking -> product.currency
            is MembershipPlan -> product.currency
            else -> {
                null
            }
        }

    val hasActiveRentals: Boolean
        get() = product is Booking &&
                rentals.getRentals()?.isNotEmpty().orFalse()

    val isBooking: Boolean
        get() = product is Booking

    val isMembershipPlan: Boolean
        get() = product is MembershipPlan

    val isNone: Boolean
        get() = product is Product.None

    fun applyToBooking(
        block: Booking.() -> Unit
    ): Booking? {
        // The block runs only when the product is a booking; otherwise it is skipped and null is
        // returned.
        return booking?.apply { block() }
    }
}
