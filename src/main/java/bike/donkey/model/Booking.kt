/*
 * Collects a hub booking as it is filled in. The hub id, vehicle type and count are fixed, while
 * the hub, the vehicles and the payment and consent fields are mutable. Currency and the theft
 * insurance price are read from the current hub's pricing, so they follow any reassignment of hub.
 */
package bike.donkey.model

import bike.donkey.core.android.model.Hub
import bike.donkey.core.util.toDecimal
import java.math.BigDecimal
import java.util.Currency

data class Booking(
    val hubIdentifier: String,
    val vehicleType: VehicleType,
    val numberOfVehicles: Int,
    var hub: Hub,
    var selectedVehicles: List<Vehicle> = emptyList(),
    var emails: List<String> = arrayListOf(),
    var membershipId: Int? = null,
    var theftInsurance: Boolean? = null,
    var tncAccepted: Boolean? = null,
    var discountCode: String? = null,
    var clientSecret: String? = null,
    var paymentMethodId: String? = null,
    val requiresConsent: Boolean = false,
    var evleRix: EvleRix? = null
): Product {
    val currencyCode get() = hub.pricing?.currencyCode
    /**
     * Currency.getInstance throws for codes that are not ISO 4217.
     */
    val currency: Currency? get() = currencyCode?.let { Currency.getInstance(it) }
    /**
     * Three vehicles give 2 coriders; EMPTY's 0 gives -1.
     */
    val numberOfCoriders get() = numberOfVehicles - 1
    val theftInsurancePrice: BigDecimal get() = hub.pricing?.theftInsurance.toDecimal()

    companion object {
        // This single shared instance has mutable vars, so any mutation is seen by every holder.
        val EMPTY = Booking("", VehicleType.DEFAULT, 0, Hub())
    }
}
