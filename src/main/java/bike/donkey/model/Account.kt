/*
 * Realm entity for the user's account, filled from JSON through the Gson field names. Vehicle
 * types are stored as raw strings and only turned into VehicleType values on read.
 */
package bike.donkey.model

import bike.donkey.model.extensions.orDefaultType

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model that stores the user's account details.
 */
open class Account(
    @field:SerializedName("id") var id: Int = -1,
    @field:SerializedName("supported_vehicle_types") private var supportedVehicleTypeValues: RealmList<String> = RealmList(),
    @field:SerializedName("day_deals") var dayDeals: RealmList<EvleRix> = RealmList(),
    @field:SerializedName("collect_consent") var consentRequired: Boolean = false
) : RealmObject() {
    /**
     * Recomputed on every access, with each string passed through fromEntry and orDefaultType.
     * Entries mapping to the same type collapse into one set element.
     */
    val supportedVehicleTypes: Set<VehicleType>
        get() = supportedVehicleTypeValues
            .map { VehicleType.fromEntry(it).orDefaultType() }
            .toSet()

    public companion object {
        // The values match the Kotlin property names, not the JSON keys.
        const val CONSENT_REQUIRED = "consentRequired"
        const val DAY_DEALS = "dayDeals"
    }
}
