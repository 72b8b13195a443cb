/*
 * Maps a vehicle record from JSON (by its Gson key names) into a Realm-stored object that can also
 * be passed between Android components as a Parcelable. Raw server strings for state,
 * connectivity, type, range and coordinates are kept as they arrive and decoded on every read by
 * computed properties. Those properties use the nested enum tables, whose lookups yield null for
 * unknown text. writeToParcel and CREATOR must stay in step: CREATOR reads the same fields in the
 * same order, with an int flag before each nullable number.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import checks.orZero
import bike.donkey.model.extensions.entryToVehicleType
import bike.donkey.model.extensions.orDefault
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import kotlin.math.roundToInt

open class Vehicle(
        @SerializedName("id")
        var id: Int = -1,

        @Ignore
        @SerializedName("hub_id")
        var hubId: Int? = null,

        @SerializedName(value = "type", alternate = ["vehicle_type"])
        private var typeEntry: String? = null,

        @Ignore
        @SerializedName("bike_type")
        var bikeType: String? = null,

        @SerializedName("state")
        var stateEntry: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @Ignore
        @SerializedName("hub_name")
        var hubName: String? = null,

        @SerializedName("latitude")
        var latitude: String? = null,

        @SerializedName("longitude")
        var longitude: String? = null,

        @Ignore
        @SerializedName("accuracy")
        var accuracy: Int = 0,

        @Ignore
        @SerializedName("total_time_to_repair")
        var timeToFix: Int = 0,

        @Ignore
        @SerializedName("time_to_repair_disabling_tickets")
        var timeToFixDisabling: Int = 0,

        @Ignore
        @SerializedName("open_tickets_count")
        var openTicketsCount: Int = 0,

        @Ignore
        @SerializedName("disabling_tickets_count")
        var disablingTicketsCount: Int = 0,

        @Ignore
        @SerializedName("pickup_tickets_count")
        var pickupTicketsCount: Int = 0,

        @Ignore
        @SerializedName("battery_low_tickets_count")
        var batteryLowTicketsCount: Int = 0,

        @Ignore
        @SerializedName("serial_number")
        var serialNumber: String? = null,

        @SerializedName("lock")
        var lock: Lock? = null,

        @SerializedName("connectivity")
        private var connectivityEntry: String? = null,

        @SerializedName("range")
        private var rangeText: String? = null,

        @SerializedName("battery_level")
        var batteryLevel: Double? = null,

        @SerializedName("low_range")
        var lowRange: Boolean = false
) : RealmObject(), Parcelable {

    // Lookup table for state strings; fromEntry returns null for null or unrecognized text, such
    // as "disabled", which has no entry here.
    enum class State(val entry: String) {
        AVAILABLE("available"),
        RENTED("rented"),
        LOW_BATTERY("low_battery"),
        NEEDS_REPAIR("needs_repair");

        companion object {

            private val map = State.values().associateBy(State::entry)

            val DEFAULT = State.AVAILABLE

            fun fromEntry(value: String?) = map[value]

        }

    }

    // fromEntry returns null for any string other than "bluetooth" or "online", so the fallback is
    // left to the caller.
    enum class Connectivity(val entry: String) {
        BLUETOOTH("bluetooth"),
        ONLINE("online");

        companion object {

            private val map = Connectivity.values().associateBy(Connectivity::entry)

            val DEFAULT = Connectivity.BLUETOOTH

            fun fromEntry(value: String?) = map[value]

        }
    }

    // Decodes the same stateEntry string as State, but against a wider table: "rented" matches
    // both, "available" matches only State, and "lost" matches only this one.
    enum class AdminState(val entry: String) {
        ENABLED("enabled"),
        DISABLED("disabled"),
        RENTED("rented"),
        MISPLACED("misplaced"),
        MISSING("missing"),
        EXPIRED("expired"),
        LOST("lost"),
        UNKNOWN("unknown");

        companion object {

            private val map = AdminState.values().associateBy(AdminState::entry)

            val DEFAULT = UNKNOWN

            fun fromEntry(entry: String?) = map[entry]
        }

    }

    // Decoded on every read, so changing stateEntry updates state, adminState and the availability
    // flags together; unmatched text goes through orDefault().
    val state
        get() = State.fromEntry(stateEntry).orDefault()
    val connectivity
        get() = Connectivity.fromEntry(connectivityEntry).orDefault()
    val adminState
        get() = AdminState.fromEntry(stateEntry).orDefault()
    // Only whole numbers parse: "120" gives 120, while "12.5" or null gives null before orZero().
    val range
        get() = rangeText?.toLongOrNull().orZero()
    val type: VehicleType
        get() = typeEntry.entryToVehicleType()
    // Each coordinate that is missing or not numeric goes through orZero() on its own, so one bad
    // value does not affect the other.
    val location: Coordinates
        get() = Coordinates(latitude?.toDoubleOrNull().orZero(), longitude?.toDoubleOrNull().orZero())
    val openTicketsCountFormatted: String
        get() = openTicketsCount.toString()
    val disablingTicketsCountFormatted: String
        get() = disablingTicketsCount.toString()
    val pickupTicketsCountFormatted: String
        get() = pickupTicketsCount.toString()
    val batteryLowTicketsCountFormatted: String
        get() = batteryLowTicketsCount.toString()
    // Multiplies by 100 and rounds, so 0.456 gives 45.6 and then 46; a missing level stays null
    // rather than becoming 0.
    val batteryPercentage
        get() = batteryLevel?.let { (it * 100).roundToInt() }
    // Any decoded state other than AVAILABLE counts here, so a rented vehicle is also reported as
    // disabled.
    val isDisabled
        get() = !isAvailable
    val isAvailable
        get() = state == State.AVAILABLE
    val isBluetooth
        get() = connectivity == Connectivity.BLUETOOTH
    val isOnline
        get() = connectivity == Connectivity.ONLINE

    override fun describeContents() = 0

    // Nullable hubId and batteryLevel are each written with a presence flag first. A hub id of 7
    // writes 1 and then 7, while null writes only 0, so the reader knows whether to consume a
    // second value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            hubId.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(typeEntry)
            writeString(bikeType)
            writeString(stateEntry)
            writeString(name)
            writeString(hubName)
            writeString(latitude)
            writeString(longitude)
            writeInt(accuracy)
            writeInt(timeToFix)
            writeInt(timeToFixDisabling)
            writeInt(openTicketsCount)
            writeInt(disablingTicketsCount)
            writeInt(pickupTicketsCount)
            writeInt(batteryLowTicketsCount)
            writeString(serialNumber)
            // lock is written as a nested Parcelable; CREATOR reads it back using this class's
            // class loader.
            writeParcelable(lock, flags)
            writeString(connectivityEntry)
            writeString(rangeText)
            batteryLevel.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
            // Booleans are stored as ints; the reader treats any non-zero value as true.
            writeInt(if (lowRange) 1 else 0)
        }
    }

    companion object {

        /**
         * These strings equal the Kotlin property names, not the JSON keys, so renaming a property
         * means updating its constant too.
         */
        const val ID_FIELD = "id"
        const val LOCK_FIELD = "lock"
        const val STATE_ENTRY_FIELD = "stateEntry"
        const val TYPE_ENTRY_FIELD = "typeEntry"
        const val BATTERY_LEVEL_FIELD = "batteryLevel"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Vehicle> {
            // Named arguments are evaluated in the order written, which matches writeToParcel;
            // reordering either side shifts every later read onto the wrong field.
            override fun createFromParcel(parcel: Parcel) = Vehicle(
                    id = parcel.readInt(),
                    hubId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    typeEntry = parcel.readString(),
                    bikeType = parcel.readString(),
                    stateEntry = parcel.readString(),
                    name = parcel.readString(),
                    hubName = parcel.readString(),
                    latitude = parcel.readString(),
                    longitude = parcel.readString(),
                    accuracy = parcel.readInt(),
                    timeToFix = parcel.readInt(),
                    timeToFixDisabling = parcel.readInt(),
                    openTicketsCount = parcel.readInt(),
                    disablingTicketsCount = parcel.readInt(),
                    pickupTicketsCount = parcel.readInt(),
                    batteryLowTicketsCount = parcel.readInt(),
                    serialNumber = parcel.readString(),
                    lock = parcel.readParcelable(Vehicle::class.java.classLoader),
                    connectivityEntry = parcel.readString(),
                    rangeText = parcel.readString(),
                    batteryLevel = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lowRange = parcel.readInt() != 0
            )

            override fun newArray(Size: Int) = arrayOfNulls<Vehicle>(Size)
        }
    }

}
