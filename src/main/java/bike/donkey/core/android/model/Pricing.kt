/*
 * Pricing is a Realm-stored record of a vehicle's price table and its theft-insurance, currency,
 * vehicle-type and reservation settings, most of them kept as raw strings. Computed properties
 * convert those strings on every read: entry strings become enum values with a default, numeric
 * strings become BigDecimal, and the stored Price rows become a map from period to cost. Special
 * keys such as custom_price live in that same map beside the numeric periods.
 */
package bike.donkey.core.android.model

import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.model.TheftInsuranceType
import bike.donkey.core.model.orDefault
import checks.bigDecimalOrZero
import io.realm.RealmList
import io.realm.RealmObject
import java.math.BigDecimal
import java.util.Currency

open class Pricing(
    private var listValue: RealmList<Price> = RealmList(),
    var theftInsuranceValue: String? = null,
    var theftInsuranceFactor: Float? = null,
    var justRideTheftInsuranceTypeEntry: String? = null,
    var theftInsuranceTypeEntry: String? = null,
    var theftInsuranceHourValue: String? = null,
    var currencyCode: String? = null,
    var vehicleTypeName: String? = null,
    var reservation: ReservationPricing? = null
) : RealmObject() {

    val justRideTheftInsuranceType: TheftInsuranceType
        get() = TheftInsuranceType.fromEntry(justRideTheftInsuranceTypeEntry).orDefault()

    val theftInsuranceType: TheftInsuranceType
        get() = TheftInsuranceType.fromEntry(theftInsuranceTypeEntry).orDefault()

    val vehicleType: VehicleType
        get() = VehicleType.fromEntry(vehicleTypeName).orDefaultType()

    /**
     * This map is rebuilt on every access; when two Price rows share a period, the later row's
     * cost wins.
     */
    val list: Map<String, BigDecimal>
        get() = mutableMapOf<String, BigDecimal>()
            .apply { listValue.forEach { this.put(it.period, it.cost) } }

    /**
     * Only keys that parse as integers are kept, so entries like custom_price or additional_day
     * drop out, and the order follows the map's insertion order.
     */
    val points: IntArray
        get() = list.keys
            .mapNotNull { it.toIntOrNull() }
            .toIntArray()

    val theftInsurance: BigDecimal
        get() = theftInsuranceValue?.toBigDecimalOrNull().bigDecimalOrZero()

    val theftInsuranceHourPrice: BigDecimal
        get() = theftInsuranceHourValue?.toBigDecimalOrNull().bigDecimalOrZero()

    val customPrice
        get() = list[CUSTOM_PRICE]

    /**
     * BigDecimal.toLong drops any fraction, so a custom_step of 0.5 becomes 0, which makes
     * hasCustomPricing false.
     */
    val customStep: Long
        get() = list[CUSTOM_STEP].bigDecimalOrZero().toLong()

    val additionalDay: BigDecimal
        get() = list[ADDITIONAL_DAY] ?: BigDecimal.ZERO

    val hasCustomPricing: Boolean
        get() = customPrice != null && customStep > 0

    /**
     * currencyCode must be a valid ISO 4217 code, or Currency.getInstance throws.
     */
    val currency: Currency
        get() = Currency.getInstance(currencyCode)

    override fun toString() =
        "Pricing(listValue=$listValue, " +
            "theftInsuranceValue=$theftInsuranceValue, " +
            "theftInsuranceFactor=$theftInsuranceFactor, " +
            "theftInsuranceType=$theftInsuranceType " +
            "currencyCode=$currencyCode, " +
            "vehicleTypeName=$vehicleTypeName)"

    companion object {

        /**
         * Each of these strings equals the name of a property declared in the constructor.
         */
        const val THEFT_INSURANCE_FACTOR = "theftInsuranceFactor"
        const val THEFT_INSURANCE_HOUR_VALUE = "theftInsuranceHourValue"
        const val THEFT_INSURANCE_TYPE_ENTRY = "theftInsuranceTypeEntry"
        const val JUST_RIDE_THEFT_INSURANCE_TYPE_ENTRY = "justRideTheftInsuranceTypeEntry"
        const val RESERVATION_FIELD = "reservation"

        private const val CUSTOM_PRICE = "custom_price"
        private const val CUSTOM_STEP = "custom_step"
        private const val ADDITIONAL_DAY = "additional_day"
    }
}
