/*
 * Models one map spot as a parcelable, mutable record: coordinates and spot type arrive as raw
 * strings, and vehicle counts arrive both as totals and as per-type maps. Derived getters parse
 * the raw strings into a location, a spot type, ids and display text. Predicates combine the spot
 * type, free space and type restrictions to decide pickup, dropoff and switch eligibility.
 * isTheSameAs compares, and updateInfoFrom copies, the same set of data fields, so a spot can be
 * checked for changes and refreshed in place while its marker and distance stay attached.
 */
package bike.donkey.core.android.model

import android.annotation.SuppressLint
import android.os.Parcelable
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.extensions.toHubId
import bike.donkey.core.android.model.extensions.toVehicleId
import bike.donkey.core.android.model.parcelers.IdentifierParceler
import bike.donkey.core.model.Coordinates
import bike.donkey.model.Identifier
import bike.donkey.core.model.SpotType
import checks.orFalse
import checks.orTrue
import checks.orZero
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import maps.MarkerWrapper

@SuppressLint("ParcelCreator")
@Parcelize
@TypeParceler<Identifier?, IdentifierParceler>()
/**
 * The count maps default to 0 only through getValue; plain get or [] still returns null for a
 * missing type. availableForSwitch uses getValue, so a map assigned without withDefault makes it
 * throw NoSuchElementException for an absent type.
 */
data class HubSpot(
        var identifierRaw: Identifier? = null,
        var name: String? = null,
        @Transient var hubName: String? = null,
        var latitude: String? = null,
        var longitude: String? = null,
        var spotTypeEntry: String? = null,
        var accountId: Int = -1,
        var radius: Long = 0L,
        var state: String? = null,
        var optimal: Int = 0,
        var max: Int = 0,
        var current: Int = 0,
        var allVehicles: Map<VehicleType, Int> = emptyMap<VehicleType, Int>().withDefault { 0 },
        var availableVehiclesCount: Int = 0,
        var availableVehicles: Map<VehicleType, Int> = emptyMap<VehicleType, Int>().withDefault { 0 },
        var rentedVehiclesCount: Int = 0,
        var disabledVehiclesCount: Int = 0,
        var disabledVehicles: Map<VehicleType, Int> = emptyMap<VehicleType, Int>().withDefault { 0 },
        var timeToFix: Int = 0,
        var avgTimeToFixDisabling: Int = 0,
        var disablingTicketsCount: Int = 0,
        var pickupTicketsCount: Int = 0,
        var batteryLowTicketsCount: Int = 0,
        var openTicketsCount: Int = 0,
        var openTicketVehiclesCount: Int = 0,
        var batteriesToSwap: Int = 0,
        val timeZone: String? = null,
        val restrictedToTypesValues: List<String>? = null,
        @Transient var vehicleList: List<Vehicle> = emptyList(),
        @Transient var insideDropzone: Boolean = false,
) :
        Parcelable {
    enum class MarkerType {
        BIG,
        NORMAL,
        DOT,
    }

    enum class Sticker {
        ELECTRIC,
        WITH_TRAILER,
        NONE;

        companion object {
            /**
             * TRAILER is checked first, so a trailer gives WITH_TRAILER even if it is also
             * electric; a null type falls through to NONE because orFalse turns the null
             * isElectric into false.
             */
            fun forVehicleType(vehicleType: VehicleType?) =
                when {
                    vehicleType == VehicleType.TRAILER -> WITH_TRAILER
                    vehicleType?.isElectric.orFalse() -> ELECTRIC
                    else -> NONE
                }

            /**
             * TRAILER outranks electric here too, so a set such as {TRAILER, an electric type}
             * gives WITH_TRAILER; an empty set gives NONE.
             */
            fun forVehicleTypes(availableVehicleTypes: Set<VehicleType>) = when {
                availableVehicleTypes.contains(VehicleType.TRAILER) -> WITH_TRAILER
                availableVehicleTypes.any { it.isElectric } -> ELECTRIC
                else -> NONE
            }
        }
    }

    // Transient and not parceled, so it comes back null after unparceling and must be recomputed.
    @Transient
    @IgnoredOnParcel
    var distanceToCurrent: Int? = null

    // The map marker is UI state; it is not parceled and is skipped by both isTheSameAs and
    // updateInfoFrom.
    @Transient
    @IgnoredOnParcel
    var marker: MarkerWrapper? = null

    // Also derives the per-vehicle average from the total.
    @IgnoredOnParcel
    var timeToFixDisabling: Int = 0
        set(value) {
            field = value
            // The average is computed at assignment time, so disabledVehiclesCount must already be
            // set; a total of 90 with 3 disabled stores 30, and with 0 disabled it stores 90 to
            // avoid dividing by zero.
            avgTimeToFixDisabling = if (disabledVehiclesCount != 0) value / disabledVehiclesCount else value
        }

    val identifier
        get() = identifierRaw?.value

    val id
        get() = identifierRaw?.value?.toHubId()

    val vehicleId
        get() = identifierRaw?.value?.toVehicleId()

    val batteriesToSwapFormatted
        get() = batteriesToSwap.toString()

    val batteryLowTicketsCountFormatted
        get() = batteryLowTicketsCount.toString()

    val currentFormatted
        get() = current.toString()

    val disabledVehiclesCountFormatted
        get() = disabledVehiclesCount.toString()

    val disablingTicketsCountFormatted
        get() = disablingTicketsCount.toString()

    // This can go negative when current exceeds max, for example max 10 and current 12 gives -2,
    // which makes availableForDropoff false.
    val freeSpaceCount
        get() = max - current

    // A null or unparsable latitude or longitude becomes 0.0 instead of failing.
    val location
        get() = Coordinates(latitude?.toDoubleOrNull().orZero(), longitude?.toDoubleOrNull().orZero())

    val maxFormatted
        get() = max.toString()

    val openTicketsCountFormatted
        get() = openTicketsCount.toString()

    val optimalFormatted
        get() = optimal.toString()

    val pickupTicketsCountFormatted
        get() = pickupTicketsCount.toString()

    // Entries that VehicleType.fromEntry does not recognise are dropped; a null list stays null,
    // and isPossibleDropoff treats null as no restriction.
    val restrictedToTypes
        get() = restrictedToTypesValues?.mapNotNull { VehicleType.fromEntry(it) }

    val spotType
        get() = SpotType.fromEntry(spotTypeEntry.orEmpty())

    // Takes the first type with a positive count in the map's iteration order; if every count is
    // zero or the map is empty, orDefaultType supplies the fallback.
    val vehicleType
        get() = allVehicles.entries.find { it.value > 0 }?.key.orDefaultType()

    val vehicleTypeAvailable
        get() = availableVehicles.entries.find { it.value > 0 }?.key.orDefaultType()

    fun availableForDropoff(vehicleType: VehicleType?) = isPossibleDropoff(vehicleType) && freeSpaceCount > 0

    fun availableForPickup() = availableVehiclesCount > 0

    // All three checks must hold: some vehicle available, the spot is a HUB, and the requested
    // type has a positive count.
    fun availableForSwitch(forVehicleType: VehicleType) =
        availableForPickup() &&
            spotType == SpotType.HUB &&
            availableVehicles.getValue(forVehicleType) > 0

    fun hasRentedVehicles() = rentedVehiclesCount > 0

    // This is an exact, case-sensitive match against DISABLED.
    fun isDisabled() = state == DISABLED

    // A null vehicle type or a null restriction list allows the dropoff at a HUB. An empty list
    // rejects every type, and a list without TRAILER rejects a trailer.
    fun isPossibleDropoff(vehicleType: VehicleType?) =
        (spotType == SpotType.HUB) && (vehicleType == null || restrictedToTypes?.contains(vehicleType).orTrue())

    // Maps are compared by size plus equal value per key. Transient fields, hubName, timeZone,
    // restrictedToTypesValues, rentedVehiclesCount and avgTimeToFixDisabling are ignored, so a
    // change to any of them does not count as a difference.
    fun isTheSameAs(other: HubSpot?) =
        other != null &&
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

            // allVehicles
            allVehicles.size == other.allVehicles.size &&
            allVehicles.all { (key, value) ->
                other.allVehicles.containsKey(key) && other.allVehicles[key] == value
            } &&

            // available
            availableVehiclesCount == other.availableVehiclesCount &&
            availableVehicles.size == other.availableVehicles.size &&
            availableVehicles.all { (key, value) ->
                other.availableVehicles.containsKey(key) && other.availableVehicles[key] == value
            } &&

            // disabled
            disabledVehiclesCount == other.disabledVehiclesCount &&
            disabledVehicles.size == other.disabledVehicles.size &&
            disabledVehicles.all { (key, value) ->
                other.disabledVehicles.containsKey(key) && other.disabledVehicles[key] == value
            } &&

            timeToFix == other.timeToFix &&
            disablingTicketsCount == other.disablingTicketsCount &&
            pickupTicketsCount == other.pickupTicketsCount &&
            batteryLowTicketsCount == other.batteryLowTicketsCount &&
            openTicketsCount == other.openTicketsCount &&
            openTicketVehiclesCount == other.openTicketVehiclesCount &&
            batteriesToSwap == other.batteriesToSwap

    // Null filters keep every type. Only types with a positive available count reach
    // Sticker.forVehicleTypes, so a TRAILER entry of 0 does not produce WITH_TRAILER.
    fun sticker(filters: Set<VehicleType>? = null) =
        Sticker.forVehicleTypes(
            availableVehicles.entries
                .filter { (key, value) -> value > 0 && (filters == null || key in filters) }
                .map { it.key }
                .toSet()
        )

    // Copies exactly the fields that isTheSameAs compares, assigning the maps by reference.
    // avgTimeToFixDisabling is not recomputed here because timeToFix is a different field from
    // timeToFixDisabling.
    fun updateInfoFrom(other: HubSpot) {
        this.identifierRaw = other.identifierRaw
        this.name = other.name
        this.latitude = other.latitude
        this.longitude = other.longitude
        this.spotTypeEntry = other.spotTypeEntry
        this.accountId = other.accountId
        this.radius = other.radius
        this.state = other.state
        this.optimal = other.optimal
        this.max = other.max
        this.current = other.current
        this.allVehicles = other.allVehicles
        this.availableVehiclesCount = other.availableVehiclesCount
        this.availableVehicles = other.availableVehicles
        this.disabledVehiclesCount = other.disabledVehiclesCount
        this.disabledVehicles = other.disabledVehicles
        this.timeToFix = other.timeToFix
        this.disablingTicketsCount = other.disablingTicketsCount
        this.pickupTicketsCount = other.pickupTicketsCount
        this.batteryLowTicketsCount = other.batteryLowTicketsCount
        this.openTicketsCount = other.openTicketsCount
        this.openTicketVehiclesCount = other.openTicketVehiclesCount
        this.batteriesToSwap = other.batteriesToSwap
    }

    fun updateVehicles(vehicles: List<Vehicle>) {
        // Every VehicleType value gets an entry, even with a count of 0. allVehicles and the
        // disabled counts are left unchanged.
        availableVehicles =
            VehicleType.values().map { vehicleType ->
                vehicleType to
                    vehicles.count { vehicle ->
                        vehicle.isAvailable && vehicle.type == vehicleType
                    }
            }.toMap().withDefault { 0 }
        // The total counts available vehicles of any type, so it equals the sum of the map's
        // values.
        availableVehiclesCount = vehicles.count { it.isAvailable }
    }

    companion object {
        /**
         * The z-index order is ACTIVE 1 above SELECTED 0.5, then DEFAULT 0.1, then INACTIVE 0.
         */
        const val ACTIVE_Z_INDEX = 1f
        const val DEFAULT_Z_INDEX = .1f
        const val INACTIVE_Z_INDEX = 0F
        const val SELECTED_Z_INDEX = .5f
        private const val DISABLED = "disabled"
    }
}
