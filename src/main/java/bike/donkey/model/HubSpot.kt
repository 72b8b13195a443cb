/*
 * Holds one map spot as parsed from JSON by Gson, plus a few fields that the app keeps locally,
 * and derives from it the values used for pickup, dropoff, switching and marker decisions. Gson
 * fills the @SerializedName fields and skips the @Transient ones. updateInfoFrom refreshes an
 * existing instance in place from a newer copy, and isTheSameAs checks the same set of fields to
 * tell whether such a refresh changed anything. updateVehicles recomputes the availability counts
 * from a list of vehicles. writeToParcel and createFromParcel must read and write the same fields
 * in the same order, or every value after a mismatch is misread.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.core.extensions.isTrue
import checks.orZero
import bike.donkey.model.extensions.orDefaultType
import bike.donkey.model.extensions.toHubId
import bike.donkey.model.extensions.toVehicleId
import com.google.android.gms.maps.model.Marker
import com.google.gson.annotations.SerializedName

data class HubSpot(
        @SerializedName("id")
        var identifierRaw: Identifier? = null,
        @SerializedName("name")
        var name: String? = null,
        @Transient
        var hubName: String? = null,
        @SerializedName("latitude")
        var latitude: String? = null,
        @SerializedName("longitude")
        var longitude: String? = null,
        @SerializedName("hub_type")
        var spotTypeEntry: String? = null,
        @SerializedName("account_id")
        var accountId: Int = -1,
        @SerializedName("radius")
        var radius: Int = 0,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("optimal_capacity")
        var optimal: Int = 0,
        @SerializedName("maximum_capacity")
        var max: Int = 0,
        @SerializedName("vehicles_count", alternate = ["bikes_count"])
        var current: Int = 0,
        @SerializedName("vehicles")
        var allVehicles: Map<VehicleType, Int> = emptyMap<VehicleType, Int>().withDefault { 0 },
        @SerializedName("available_vehicles_count")
        var availableVehiclesCount: Int = 0,
        @SerializedName("available_vehicles")
        var availableVehicles: Map<VehicleType, Int> = emptyMap<VehicleType, Int>().withDefault { 0 },
        @SerializedName("disabled_vehicles_count")
        var disabledVehiclesCount: Int = 0,
        @SerializedName("disabled_vehicles")
        var disabledVehicles: Map<VehicleType, Int> = emptyMap<VehicleType, Int>().withDefault { 0 },
        @SerializedName("total_time_to_repair")
        var timeToFix: Int = 0,
        @SerializedName("avg_time_to_repair_disabling_tickets")
        var avgTimeToFixDisabling: Int = 0,
        @SerializedName("disabling_tickets_count")
        var disablingTicketsCount: Int = 0,
        @SerializedName("pickup_tickets_count")
        var pickupTicketsCount: Int = 0,
        @SerializedName("battery_low_tickets_count")
        var batteryLowTicketsCount: Int = 0,
        @SerializedName("open_tickets_count")
        var openTicketsCount: Int = 0,
        @SerializedName("open_ticket_vehicles_count")
        var openTicketVehiclesCount: Int = 0,
        @SerializedName("batteries_to_swap")
        var batteriesToSwap: Int = 0,

        @Transient
        var vehicleList: List<Vehicle> = emptyList(),
        @Transient
        var insideDropzone: Boolean = false
) : Parcelable {
        // Never parceled, copied by updateInfoFrom or compared by isTheSameAs, so it is lost when
        // the spot crosses a Parcel.
        @Transient
        var distanceToCurrent: Int? = null

        // updateInfoFrom changes this instance rather than replacing it, so a marker stored here
        // survives a refresh, but the marker is not parceled.
        @Transient
        var marker: Marker? = null

        // Setting the total also recomputes the average per disabled vehicle.
        @SerializedName("time_to_repair_disabling_tickets")
        var timeToFixDisabling: Int = 0
                set(value) {
                        field = value
                        // Integer division, so a total of 100 with 3 disabled vehicles gives an
                        // average of 33, and a count of 0 keeps the total, 100. The count is read
                        // at assignment time, so it must be set first. The property initializer
                        // writes the backing field directly and does not run this setter.
                        avgTimeToFixDisabling = if (disabledVehiclesCount != 0) value / disabledVehiclesCount else value
                }

        // Can be negative when current exceeds max, for example max 10 and current 12 gives -2,
        // which availableForDropoff treats as full.
        val freeSpaceCount: Int
                get() = max - current

        val identifier: String?
                get() = identifierRaw?.value

        val id: Int?
                get() = identifier?.toHubId()

        val vehicleId: Int?
                get() = identifier?.toVehicleId()

        // A coordinate string that is null or not a number reaches orZero as null instead of
        // throwing.
        val location: Coordinates
                get() = Coordinates(latitude?.toDoubleOrNull().orZero(), longitude?.toDoubleOrNull().orZero())

        val spotType: SpotType
                get() = SpotType.fromEntry(spotTypeEntry)

        // Takes the first type with a positive count in the map's iteration order. For maps built
        // by updateVehicles, that order is the declaration order of VehicleType.
        val vehicleType: VehicleType
                get() = allVehicles.entries.firstOrNull { it.value > 0 }?.key.orDefaultType()

        val vehicleTypeAvailable: VehicleType
                get() = availableVehicles.entries.firstOrNull { it.value > 0 }?.key.orDefaultType()

        // Exact, case-sensitive match against the string "disabled".
        val isDisabled: Boolean
                get() = state == DISABLED

        val isPossibleDropoff: Boolean
                get() = spotType == SpotType.HUB

        // Plain Int.toString with no grouping or locale, so 1234 becomes "1234".
        val batteriesToSwapFormatted: String
                get() = batteriesToSwap.toString()
        val batteryLowTicketsCountFormatted: String
                get() = batteryLowTicketsCount.toString()
        val currentFormatted: String
                get() = current.toString()
        val disabledVehiclesCountFormatted: String
                get() = disabledVehiclesCount.toString()
        val disablingTicketsCountFormatted: String
                get() = disablingTicketsCount.toString()
        val maxFormatted: String
                get() = max.toString()
        val openTicketsCountFormatted: String
                get() = openTicketsCount.toString()
        val optimalFormatted: String
                get() = optimal.toString()
        val pickupTicketsCountFormatted: String
                get() = pickupTicketsCount.toString()

        // Needs both a HUB spot type and at least one free slot. A HUB with max 8 and current 8
        // has 0 free slots, so the result is false.
        fun availableForDropoff() = isPossibleDropoff && freeSpaceCount > 0

        // Looks only at the count and never at availableVehicles. A parsed count can therefore
        // disagree with the map, while after updateVehicles the two match.
        fun availableForPickup() = availableVehiclesCount > 0

        // A type absent from the map counts as 0, whether or not the map was built with
        // withDefault.
        fun availableForSwitch(forVehicleType: VehicleType) = availableForPickup() && spotType == SpotType.HUB && availableVehicles.getOrElse(forVehicleType) { 0 } > 0

        // Compares the same 23 fields that updateInfoFrom copies, so after a.updateInfoFrom(b),
        // a.isTheSameAs(b) holds. hubName, avgTimeToFixDisabling, vehicleList, insideDropzone and
        // the body properties are ignored, and a null argument gives false. Add a new server field
        // to both methods together.
        fun isTheSameAs(other: HubSpot?) = other != null &&
                identifierRaw == other.identifierRaw &&
                name == other.name &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                spotTypeEntry == other.spotTypeEntry &&
                accountId == other.accountId &&
                radius == other.radius &&
                state == other.state &&
                optimal == other.optimal &&
                max == other.max &&
                current == other.current &&
                allVehicles == other.allVehicles &&
                availableVehiclesCount == other.availableVehiclesCount &&
                availableVehicles == other.availableVehicles &&
                disabledVehiclesCount == other.disabledVehiclesCount &&
                disabledVehicles == other.disabledVehicles &&
                timeToFix == other.timeToFix &&
                disablingTicketsCount == other.disablingTicketsCount &&
                pickupTicketsCount == other.pickupTicketsCount &&
                batteryLowTicketsCount == other.batteryLowTicketsCount &&
                openTicketsCount == other.openTicketsCount &&
                openTicketVehiclesCount == other.openTicketVehiclesCount &&
                batteriesToSwap == other.batteriesToSwap

        // Keeps the types that have at least one available vehicle and, when filters is non-null,
        // that are also in filters. A null filter keeps every such type, while an empty set keeps
        // none and yields NONE.
        fun sticker(filters: Set<VehicleType>? = null): Sticker =
                Sticker.forVehicleTypes(availableVehicles.filter { it.value > 0 && (filters == null || filters.contains(it.key)) }.keys)

        // Overwrites the server-side fields of this instance with those of other, in place, so
        // every holder of this reference sees the new values. Local state (hubName, vehicleList,
        // insideDropzone, distanceToCurrent, marker) and avgTimeToFixDisabling stay as they were.
        // The maps are assigned by reference, not copied.
        fun updateInfoFrom(other: HubSpot) {
                identifierRaw = other.identifierRaw
                name = other.name
                latitude = other.latitude
                longitude = other.longitude
                spotTypeEntry = other.spotTypeEntry
                accountId = other.accountId
                radius = other.radius
                state = other.state
                optimal = other.optimal
                max = other.max
                current = other.current
                allVehicles = other.allVehicles
                availableVehiclesCount = other.availableVehiclesCount
                availableVehicles = other.availableVehicles
                disabledVehiclesCount = other.disabledVehiclesCount
                disabledVehicles = other.disabledVehicles
                timeToFix = other.timeToFix
                disablingTicketsCount = other.disablingTicketsCount
                pickupTicketsCount = other.pickupTicketsCount
                batteryLowTicketsCount = other.batteryLowTicketsCount
                openTicketsCount = other.openTicketsCount
                openTicketVehiclesCount = other.openTicketVehiclesCount
                batteriesToSwap = other.batteriesToSwap
        }

        fun updateVehicles(vehicles: List<Vehicle>) {
                // Builds an entry for every VehicleType, including zero counts. Two available
                // vehicles of one type and one unavailable vehicle give 2 for that type and 0 for
                // all others. allVehicles and vehicleList are left unchanged.
                availableVehicles = VehicleType.values().associateWith { type ->
                        vehicles.count { it.isAvailable && it.type == type }
                }.withDefault { 0 }
                // Counts available vehicles of any type, so it equals the sum of the map values
                // built above.
                availableVehiclesCount = vehicles.filter { it.isAvailable }.size
        }

        enum class MarkerType {
                BIG,
                NORMAL,
                DOT;
        }

        enum class Sticker {
                ELECTRIC,
                WITH_TRAILER,
                NONE;

                companion object {
                        /**
                         * TRAILER is checked before electric, and null never yields WITH_TRAILER.
                         */
                        fun forVehicleType(vehicleType: VehicleType?): Sticker =
                                when {
                                        vehicleType == VehicleType.TRAILER -> WITH_TRAILER
                                        vehicleType?.isElectric.isTrue() -> ELECTRIC
                                        else -> NONE
                                }

                        /**
                         * WITH_TRAILER wins whenever TRAILER is present, even alongside electric
                         * types. Only without a trailer does any electric type give ELECTRIC, and
                         * an empty set gives NONE.
                         */
                        fun forVehicleTypes(availableVehicleTypes: Set<VehicleType>): Sticker =
                                when {
                                        availableVehicleTypes.contains(VehicleType.TRAILER) -> WITH_TRAILER
                                        availableVehicleTypes.any { it.isElectric } -> ELECTRIC
                                        else -> NONE
                                }
                }
        }

        // Naming the companion CREATOR exposes the static CREATOR field that the platform looks up
        // when unparceling.
        companion object CREATOR : Parcelable.Creator<HubSpot> {
                @Deprecated("")
                const val DISABLED = "disabled"

                override fun createFromParcel(parcel: Parcel): HubSpot {
                        // Each read below must match the write at the same position in
                        // writeToParcel. The map and list fields are read as a size followed by
                        // that many items, and a size of 0 gives the empty range 1..0 and an empty
                        // result.
                        return HubSpot(
                                identifierRaw = IdentifierParceler.create(parcel),
                                name = parcel.readString(),
                                hubName = parcel.readString(),
                                latitude = parcel.readString(),
                                longitude = parcel.readString(),
                                spotTypeEntry = parcel.readString(),
                                accountId = parcel.readInt(),
                                radius = parcel.readInt(),
                                state = parcel.readString(),
                                optimal = parcel.readInt(),
                                max = parcel.readInt(),
                                current = parcel.readInt(),
                                allVehicles = (1..parcel.readInt()).associate {
                                        // Throws if the parceled name is not a current VehicleType
                                        // constant (valueOf) or the string is null (!!).
                                        VehicleType.valueOf(parcel.readString()!!) to parcel.readInt()
                                },
                                availableVehiclesCount = parcel.readInt(),
                                availableVehicles = (1..parcel.readInt()).associate {
                                        VehicleType.valueOf(parcel.readString()!!) to parcel.readInt()
                                },
                                disabledVehiclesCount = parcel.readInt(),
                                disabledVehicles = (1..parcel.readInt()).associate {
                                        VehicleType.valueOf(parcel.readString()!!) to parcel.readInt()
                                },
                                timeToFix = parcel.readInt(),
                                avgTimeToFixDisabling = parcel.readInt(),
                                disablingTicketsCount = parcel.readInt(),
                                pickupTicketsCount = parcel.readInt(),
                                batteryLowTicketsCount = parcel.readInt(),
                                openTicketsCount = parcel.readInt(),
                                openTicketVehiclesCount = parcel.readInt(),
                                batteriesToSwap = parcel.readInt(),
                                vehicleList = (1..parcel.readInt()).map {
                                        // Uses this class's loader to resolve the Vehicle creator,
                                        // and throws if a null entry is read.
                                        parcel.readParcelable<Vehicle>(HubSpot::class.java.classLoader)!!
                                },
                                insideDropzone = parcel.readInt() != 0
                        )
                }

                /**
                 * Gives an array of size nulls, for the platform to fill when unparceling arrays.
                 */
                override fun newArray(size: Int): Array<HubSpot?> {
                        return arrayOfNulls(size)
                }
        }

        // 0 because the parceled fields hold no file descriptors.
        override fun describeContents(): Int = 0

        // timeToFixDisabling, distanceToCurrent and marker are not written, so after unparceling
        // they hold their defaults. The stored average is written and read back directly.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                        // with brings in IdentifierParceler's write extension so it can be called
                        // on the nullable identifierRaw.
                        with(IdentifierParceler) { identifierRaw.write(parcel, flags) }
                        writeString(name)
                        writeString(hubName)
                        writeString(latitude)
                        writeString(longitude)
                        writeString(spotTypeEntry)
                        writeInt(accountId)
                        writeInt(radius)
                        writeString(state)
                        writeInt(optimal)
                        writeInt(max)
                        writeInt(current)
                        // Layout of each map: its size, then a name and value pair per entry, with
                        // the name read back through VehicleType.valueOf.
                        allVehicles.let { vehicles ->
                                writeInt(vehicles.size)
                                vehicles.entries.forEach {
                                        writeString(it.key.name)
                                        writeInt(it.value)
                                }
                        }
                        writeInt(availableVehiclesCount)
                        availableVehicles.let { vehicles ->
                                writeInt(vehicles.size)
                                vehicles.entries.forEach {
                                        writeString(it.key.name)
                                        writeInt(it.value)
                                }
                        }
                        writeInt(disabledVehiclesCount)
                        disabledVehicles.let { vehicles ->
                                writeInt(vehicles.size)
                                vehicles.entries.forEach {
                                        writeString(it.key.name)
                                        writeInt(it.value)
                                }
                        }
                        writeInt(timeToFix)
                        writeInt(avgTimeToFixDisabling)
                        writeInt(disablingTicketsCount)
                        writeInt(pickupTicketsCount)
                        writeInt(batteryLowTicketsCount)
                        writeInt(openTicketsCount)
                        writeInt(openTicketVehiclesCount)
                        writeInt(batteriesToSwap)
                        // The count goes first so createFromParcel knows how many readParcelable
                        // calls to make.
                        vehicleList.let { vehicles ->
                                writeInt(vehicles.size)
                                vehicles.forEach {
                                        writeParcelable(it, flags)
                                }
                        }
                        // Parcel has no boolean write here, so true is stored as 1 and false as 0,
                        // and read back as != 0.
                        writeInt(if (insideDropzone) 1 else 0)
                }
        }
}
