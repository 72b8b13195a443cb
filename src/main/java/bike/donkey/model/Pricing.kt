/*
 * Pricing is a Realm- and Gson-mapped tariff whose "duration" entries are turned into a
 * period-to-cost map on every call. The getters derive the numeric breakpoints, the extra-day
 * cost, the insurance amount, the currency and the vehicle type from that map and the raw string
 * fields.
 */
package bike.donkey.model

import bike.donkey.core.util.NumberHelper
import bike.donkey.model.extensions.orDefaultType

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

import java.math.BigDecimal
import java.util.Currency

open class Pricing(
    @SerializedName("duration")
    private var listValue: RealmList<Price> = RealmList(),
    @SerializedName("theft_insurance")
    var theftInsuranceValue: String? = null,
    @SerializedName("currency")
    var currencyCode: String? = null,
    @SerializedName("vehicle_type")
    var vehicleTypeName: String? = null
) : RealmObject() {

    override fun toString(): String {
        return "Pricing(listValue=$listValue, theftInsuranceValue=$theftInsuranceValue, currencyCode=$currencyCode, vehicleTypeName=$vehicleTypeName)"
    }

    private companion object {
        const val ADDITIONAL_DAY = "additional_day"
    }

    /**
     * Built with associate, so the map keeps list order, and a repeated period keeps the cost of
     * its last entry.
     */
    fun getList(): Map<String, BigDecimal> =
        listValue.associate { it.period to it.getCost() }

    /**
     * For periods "1", "3" and "additional_day", this gives [1, 3]; any other non-numeric period
     * makes toInt throw.
     */
    fun getPoints(): IntArray =
        getList().keys.toMutableList().apply { remove(ADDITIONAL_DAY) }.map { it.toInt() }.toIntArray()

    fun getAdditionalDay(): BigDecimal =
        getList()[ADDITIONAL_DAY] ?: BigDecimal.ZERO

    fun getTheftInsurance(): BigDecimal =
        NumberHelper.orZero(theftInsuranceValue?.toBigDecimalOrNull())

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
     * currency.
     */
    fun getCurrency(): Currency? =
        currencyCode?.let { Currency.getInstance(it) }

    fun getVehicleType(): VehicleType =
        VehicleType.fromEntry(vehicleTypeName).orDefaultType()
}
