/*
 * Groups hub spots, accounts, an optional list of per-hub weekly schedules and an area, and
 * derives lookups from them. On each read, the schedules are reshaped into maps from hub id to day
 * of week, and each entry can parse its "open-close" text into times. The vehicle types and
 * consent flags come from the accounts, and updateVehicles passes a vehicle list to the first hub
 * spot whose identifier matches.
 */
package bike.donkey.core.android.model

import checks.orFalse
import java.time.DayOfWeek
import java.time.LocalTime

data class Nearby(
    val hubSpots: List<HubSpot>,
    val accounts: List<Account>,
    private val scheduleValues: List<Schedule>? = null,
    val area: Area?,
) {
    /**
     * Rebuilt on every access; a null schedule list gives an empty map, and for duplicate hubIds
     * the last schedule wins.
     */
    val schedules: Map<Int, Map<DayOfWeek, Schedule.WorkingHours>> get() =
        scheduleValues.orEmpty().associate { it.hubId to it.asMap }
    /**
     * Merges all accounts' types, so a type listed by several accounts appears once.
     */
    val vehicleTypes: Set<VehicleType> get() = accounts.flatMap { it.supportedVehicleTypes }.toSet()

    /**
     * An unknown account id makes the safe call null before orFalse is applied.
     */
    fun isConsentRequiredFor(accountId: Int) = accounts.firstOrNull { it.id == accountId }?.consentRequired.orFalse()

    fun updateVehicles(
        identifier: String?,
        vehicles: List<Vehicle>,
    ) {
        // When nothing matches, no hub spot is touched; a null identifier can only match a hub
        // spot whose identifier is null.
        hubSpots.firstOrNull { it.identifier == identifier }?.updateVehicles(vehicles)
    }

    data class Area(val northeast: String? = null, val southwest: String? = null)

    data class Schedule(
        val hubId: Int,
        val monday: WorkingHours,
        val tuesday: WorkingHours,
        val wednesday: WorkingHours,
        val thursday: WorkingHours,
        val friday: WorkingHours,
        val saturday: WorkingHours,
        val sunday: WorkingHours,
    ) {
        val asMap: Map<DayOfWeek, WorkingHours>
            get() =
                mapOf(
                    DayOfWeek.MONDAY to monday,
                    DayOfWeek.TUESDAY to tuesday,
                    DayOfWeek.WEDNESDAY to wednesday,
                    DayOfWeek.THURSDAY to thursday,
                    DayOfWeek.FRIDAY to friday,
                    DayOfWeek.SATURDAY to saturday,
                    DayOfWeek.SUNDAY to sunday,
                )

        data class WorkingHours(val openingHoursValue: String = "", val isClosed: Boolean = false) {
            /**
             * Opening and closing time split at "-", or null when closed or not parsable.
             */
            val workingHours: Pair<LocalTime, LocalTime>?
                get() =
                    if (isClosed) {
                        null
                    } else {
                        runCatching {
                            // With limit 2, any further hyphens stay in the second part and make
                            // its parse fail.
                            val workingHours = openingHoursValue.split("-", limit = 2)
                            // For example, "08:00-18:00" gives 08:00 to 18:00, while "08:00"
                            // throws on index 1 and ends as null.
                            LocalTime.parse(workingHours[0]) to LocalTime.parse(workingHours[1])
                        }.getOrNull()
                    }
        }
    }
}
