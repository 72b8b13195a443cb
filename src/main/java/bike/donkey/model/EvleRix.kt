/*
 * Realm-stored, Gson-mapped offer that keeps price, currency and vehicle types as raw strings and
 * converts them on each read. price parses priceValue, priceFormatted passes it with currency to
 * NumberHelper, and supportedVehicleTypes maps the stored strings to VehicleType values.
 */
package bike.donkey.model

import bike.donkey.core.util.NumberHelper
import checks.orDefault
import bike.donkey.model.extensions.orDefaultType
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.math.BigDecimal
import java.util.Currency

/**
 * Realm requires model classes to be open and their persisted fields to be mutable, hence open
 * class and var.
 */
open class EvleRix(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("supported_vehicle_types")
    var supportedVehicleTypeValues: RealmList<String> = RealmList(),
    @SerializedName("short_description")
    var shortDescription: String? = null,
    @SerializedName("full_description")
    var fullDescription: String? = null,
    @SerializedName("footnote")
    var footnote: String? = null,
    @SerializedName("currency")
    var currencyCode: String? = null,
    @SerializedName("price")
    var priceValue: String? = null,
    @SerializedName("duration")
    var duration: Long = 0,
    @SerializedName("tag")
    var tag: String? = null,
) : RealmObject() {
    /**
     * A null currencyCode gives null; Currency.getInstance throws when currencyCode is not an
     * ISO 4217 code.
     */
    val currency: Currency?
        get() = currencyCode?.let { Currency.getInstance(it) }

    /**
     * A null priceValue parses as "0", and a non-numeric string makes toBigDecimal throw
     * NumberFormatException.
     */
    val price: BigDecimal
        get() = (priceValue ?: BigDecimal.ZERO.toPlainString()).toBigDecimal()

    val priceFormatted: String
        get() = NumberHelper.format(price, currency)

    /**
     * Each string goes through fromEntry and then orDefaultType, and toSet merges any entries that
     * map to the same VehicleType.
     */
    val supportedVehicleTypes: Set<VehicleType>
        get() = supportedVehicleTypeValues
            .map {
                VehicleType.fromEntry(it).orDefaultType()
            }.toSet()

    companion object {
        const val WARNING_THRESHOLD = 30L
    }
}
