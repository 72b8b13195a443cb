/*
 * Holds the state of a ride booking at one hub and derives its pricing details from that hub's
 * pricing: currency, theft insurance type and price, and reservation. Each derived property is
 * recomputed on every read, so it follows later changes to the mutable hub, membership, day deal
 * and vehicle list.
 */
package bike.donkey.core.android.model

import bike.donkey.core.android.model.extensions.toReservation
import bike.donkey.core.model.Product
import bike.donkey.core.model.Reservation
import bike.donkey.core.model.TheftInsuranceType
import checks.bigDecimalOrZero
import java.math.BigDecimal
import java.util.Currency

data class Booking constructor(
    val hubIdentifier: String,
    val vehicleType: VehicleType,
    var hub: Hub,
    var selectedVehicles: List<Vehicle> = listOf(),
    val emails: MutableList<String> = arrayListOf(),
    var membershipId: Int? = null,
    var clientSecret: String? = null,
    val paymentMethodId: String? = null,
    val requiresConsent: Boolean = false,
    var evleRix: EvleRix? = null,
    val theftInsuranceSelected: Boolean = false,
    val membershipFromPrice: String? = null
) : Product {
    companion object {
        val EMPTY = Booking("", VehicleType.DEFAULT, Hub())
    }

    val currency: Currency
        get() = Currency.getInstance(currencyCode)

    // Rides without a membership or day deal use the just-ride insurance type
    val justRideTheftInsuranceType: TheftInsuranceType
        get() {
            val pricing = hub.pricing
            val theftInsuranceType = when {
                // With no hub pricing, the elvis below falls back to NORMAL.
                pricing == null -> null
                membershipId == null && evleRix == null -> pricing.justRideTheftInsuranceType
                else -> pricing.theftInsuranceType
            }

            return theftInsuranceType ?: TheftInsuranceType.NORMAL
        }

    val currencyCode: String?
        get() = hub.pricing?.currencyCode

    val canUseFreeRide: Boolean
        get() {
            return membershipId == null && evleRix == null
        }

    val numberOfCoriders: Int
        get() = numberOfVehicles - 1

    val numberOfVehicles: Int
        get() = selectedVehicles.size

    val reservation: Reservation?
        get() = hub.pricing?.reservation?.toReservation()

    val theftInsurancePrice: BigDecimal
        get() = hub.pricing?.theftInsurance.bigDecimalOrZero()
}
