/*
 * VehicleSpot keeps a vehicle's server record as the raw strings and numbers that Gson fills
 * through SerializedName, and its getters turn them into coordinates, a battery percentage and
 * enum values each time they are read. It is Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and the nullable hubId and
 * batteryLevel are each preceded by a 0/1 presence int. isTheSameAs compares the server fields,
 * and updateInfoFrom copies them into this object in place; both leave checked alone. The nested
 * enums find a constant for a server string through a map that is filled once, when the companion
 * is initialised.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.core.extensions.isTrue
import checks.orZero
import bike.donkey.model.extensions.entryToVehicleType
import bike.donkey.model.extensions.orDefault
import com.google.gson.annotations.SerializedName

data class VehicleSpot(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("name") var name: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("hub_id") var hubId: Int? = null,
    @SerializedName("accuracy") var accuracy: Int = 0,
    @SerializedName("state") var stateEntry: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("bike_type") var bikeType: String? = null,
    @SerializedName("vehicle_type") var vehicleTypeValue: String? = null,
    @SerializedName("open_tickets_count") var openTicketsCount: Int = 0,
    @SerializedName("disabling_tickets_count") var disablingTicketsCount: Int = 0,
    @SerializedName("lock") var lock: Lock? = null,
    @SerializedName("connectivity") var connectivityValue: String? = null,
    @SerializedName("range") var rangeValue: String? = null,
    @SerializedName("battery_level") var batteryLevel: Double? = null,
    @Transient var checked: Boolean = false
) : Parcelable {

    val location: Coordinates
        get() {
            // A null latitude, or one that is not a number, reaches orZero as null instead of
            // throwing; the same holds for longitude.
            val lat = latitude?.toDoubleOrNull()
            val lon = longitude?.toDoubleOrNull()
            return Coordinates(lat.orZero(), lon.orZero())
        }
    val batteryPercentage: Int
        get() = (batteryLevel.orZero() * 100).toInt()
    val state: State
        get() = State.fromEntry(stateEntry).orDefault()
    val connectivity: Connectivity
        get() = Connectivity.fromValue(connectivityValue).orDefault()
    val vehicleType: VehicleType
        get() = vehicleTypeValue.entryToVehicleType()
    val requiresOnlineLock: Boolean
        get() = VehicleType.ESCOOTER.entry == vehicleTypeValue

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // The 0/1 flag lets createFromParcel tell a missing hub from a real id without guessing.
        // The same pattern is used for batteryLevel below.
        if (hubId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(hubId!!)
        }
        parcel.writeInt(accuracy)
        parcel.writeString(stateEntry)
        parcel.writeString(updatedAt)
        parcel.writeString(bikeType)
        parcel.writeString(vehicleTypeValue)
        parcel.writeInt(openTicketsCount)
        parcel.writeInt(disablingTicketsCount)
        // The lock is read back with VehicleSpot's class loader, so its Parcelable creator must be
        // reachable from there.
        parcel.writeParcelable(lock, flags)
        parcel.writeString(connectivityValue)
        parcel.writeString(rangeValue)
        if (batteryLevel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(batteryLevel!!)
        }
        // checked is parceled even though Gson skips transient fields, so a selection survives
        // being passed through a Parcel.
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Compares all server-side fields; the transient checked flag is ignored
    fun isTheSameAs(other: VehicleSpot?) =
        other != null &&
                other.id == id &&
                other.name == name &&
                other.latitude == latitude &&
                other.longitude == longitude &&
                other.hubId == hubId &&
                other.accuracy == accuracy &&
                other.updatedAt == updatedAt &&
                other.stateEntry == stateEntry &&
                other.bikeType == bikeType &&
                other.vehicleTypeValue == vehicleTypeValue &&
                other.openTicketsCount == openTicketsCount &&
                other.disablingTicketsCount == disablingTicketsCount &&
                (if (lock == null) other.lock == null else lock?.isTheSameAs(other.lock).isTrue) &&
                other.connectivityValue == connectivityValue &&
                other.rangeValue == rangeValue &&
                other.batteryLevel == batteryLevel

    /**
     * This copies every server field but not checked, so a selection stays in place when a refresh
     * merges new data. lock is assigned by reference, so both spots then share one Lock object.
     */
    fun updateInfoFrom(other: VehicleSpot) {
        id = other.id
        name = other.name
        latitude = other.latitude
        longitude = other.longitude
        hubId = other.hubId
        accuracy = other.accuracy
        stateEntry = other.stateEntry
        updatedAt = other.updatedAt
        bikeType = other.bikeType
        vehicleTypeValue = other.vehicleTypeValue
        openTicketsCount = other.openTicketsCount
        disablingTicketsCount = other.disablingTicketsCount
        lock = other.lock
        connectivityValue = other.connectivityValue
        rangeValue = other.rangeValue
        batteryLevel = other.batteryLevel
    }

    enum class State(val entry: String) {
        ENABLED("enabled"),
        DISABLED("disabled"),
        RENTED("rented"),
        MISPLACED("misplaced"),
        MISSING("missing"),
        EXPIRED("expired"),
        LOST("lost"),
        UNKNOWN("unknown");

        companion object {
            private val map: Map<String, State>

            init {
                val values = values()
                // The capacity keeps all entries under the 0.75 load factor. For eight states, 8 /
                // 0.75 + 1 is about 11.67, which truncates to 11 and is raised to the minimum of
                // 16.
                val capacity = (values.size / .75f + 1).toInt().coerceAtLeast(16)
                map = LinkedHashMap<String, State>(capacity).also { map ->
                    values.forEach { map[it.entry] = it }
                }
            }

            val DEFAULT = UNKNOWN

            /**
             * Keys are the exact lowercase server strings, so a different case such as "Enabled"
             * finds nothing and gives null.
             */
            fun fromEntry(entry: String?) = map[entry]
        }

    }

    enum class Connectivity(val value: String) {
        BLUETOOTH("bluetooth"),
        ONLINE("online");

        companion object {
            private val map: Map<String, Connectivity>

            init {
                val values = values()
                // For two values, 2 / 0.75 + 1 truncates to 3, which is raised to 16.
                val capacity = (values.size / .75f + 1).toInt().coerceAtLeast(16)
                map = LinkedHashMap<String, Connectivity>(capacity).also { map ->
                    values.forEach { map[it.value] = it }
                }
            }

            val DEFAULT = BLUETOOTH

            fun fromValue(value: String?) = map[value]
        }

    }

    /**
     * isBluetooth and isOnline go through the connectivity getter, so an unknown or null
     * connectivityValue gives whatever orDefault supplies.
     */
    val isBluetooth: Boolean
        get() = Connectivity.BLUETOOTH == connectivity
    val isOnline: Boolean
        get() = Connectivity.ONLINE == connectivity

    companion object CREATOR : Parcelable.Creator<VehicleSpot> {
        override fun createFromParcel(parcel: Parcel): VehicleSpot {
            // The arguments must follow writeToParcel's order exactly. Each conditional reads its
            // flag int first and reads the value only when the flag is non-zero.
            return VehicleSpot(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(VehicleSpot::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VehicleSpot?> {
            return arrayOfNulls(size)
        }
    }
}
