/*
 * Rental record that Gson fills from JSON and Realm stores. The raw state and type strings become
 * enums through the nested lookups, which fall back to defaults. The companion names properties by
 * string for Realm queries.
 */
package bike.donkey.model

import bike.donkey.core.android.model.Hub
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Realm needs the class open and a no-argument constructor, which Kotlin generates because every
 * parameter has a default; id stays -1 when the JSON carries none.
 */
open class Rental (

    @SerializedName("id")
    var id: Int = -1,

    @SerializedName("started_at")
    var startedAt: String? = null,

    @SerializedName("pickup_at")
    var pickupAt: String? = null,

    @SerializedName("finished_at")
    var finishedAt: String? = null,

    @SerializedName("expires_at")
    var expiresAt: String? = null,

    @SerializedName("last_activity_at")
    var lastActivityAtText: String? = null,

    @SerializedName("state")
    var stateValue: String? = null,
    @SerializedName("rental_type")
    var typeValue: String? = null,
    @SerializedName("rsk")
    var rsk: String? = null,
    @SerializedName("theft_insurance")
    var theftInsurance: Boolean = false,
    @SerializedName("vehicle")
    var vehicle: Vehicle? = null,
    @SerializedName("hub")
    var hub: Hub? = null,
    @SerializedName("free_time")
    var freeTime: FreeTime? = null,
    @SerializedName("discount")
    var discount: Discount? = null,
    @SerializedName("day_deal")
    var evleRix: EvleRix? = null,
    @SerializedName("end_mode")
    var endMode: String? = null,
    @SerializedName("finished_with_vehicle")
    var finishedWithVehicle: Boolean? = null
): RealmObject() {

    enum class Type(val entry: String) {
        PREPAID("prepaid"),
        PAYG("payg");
        companion object {
            private val map = values().associateBy(Type::entry)
            /**
             * Matching is exact and case-sensitive, so null or an unknown string such as "Payg"
             * gives PREPAID.
             */
            fun fromEntry(entry: String?) = map[entry] ?: PREPAID
        }
    }

    enum class State(val entry: String) {
        ONGOING("ongoing"),
        CANCELLED("cancelled"),
        FINISHED("finished");
        companion object {
            private val map = values().associateBy(State::entry)
            /**
             * Same lookup as Type: null or an unknown state such as "expired" yields ONGOING,
             * which callers cannot tell apart from a real ongoing rental.
             */
            fun fromEntry(entry: String?) = map[entry] ?: ONGOING
        }
    }

    /**
     * Leaves out lastActivityAtText, evleRix, endMode and finishedWithVehicle.
     */
    override fun toString(): String {
        return "Rental(id=$id, " +
                "startedAt=$startedAt, " +
                "pickupAt=$pickupAt, " +
                "finishedAt=$finishedAt, " +
                "expiresAt=$expiresAt, " +
                "stateValue=$stateValue, " +
                "typeValue=$typeValue, " +
                "rsk=$rsk, " +
                "theftInsurance=$theftInsurance, " +
                "vehicle=$vehicle, " +
                "hub=$hub, " +
                "freeTime=$freeTime, " +
                "discount=$discount" +
        ")"
    }

    companion object {
        /**
         * These equal the Kotlin property names, not the JSON keys, for Realm field queries;
         * renaming a property means changing its constant, e.g. STATE_FIELD must stay
         * "stateValue".
         */
        const val ID_FIELD = "id"
        const val STARTED_FIELD = "startedAt"
        const val FINISHED_FIELD = "finishedAt"
        const val VEHICLE_FIELD = "vehicle"
        const val STATE_FIELD = "stateValue"
        const val DAY_DEAL = "evleRix"
        const val FINISHED_WITH_VEHICLE_FIELD = "finishedWithVehicle"
    }
}
