/*
 * Finds the closest hub spot to a position and tests distances against spot radii with fixed meter
 * margins. The Coordinates extensions measure straight-line distance in whole meters, and the
 * LocationUpdate overloads forward their coordinates. A null position measures 0 meters to
 * everything, so the first filtered spot wins any tie. The emergency and in-range finders return
 * null for a null list or an update that fails isValid, then keep only spots that pass the
 * availability and margin checks.
 */
package app.dropoff

import android.location.Location
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import checks.floatOrMax
import checks.longOrZero
import clock.Clock

/**
 * Without forSyveFenPrompt the radius is ignored and any available spot may win, however far
 * away.
 */
fun Coordinates?.nearestDropoff(
    spots: List<HubSpot>?,
    vehicleType: VehicleType?,
    forSyveFenPrompt: Boolean = false
): HubSpot? = spots?.filter { hubSpot ->
    hubSpot.availableForDropoff(vehicleType) && (!forSyveFenPrompt || isNearRadius(hubSpot.location, hubSpot.radius))
}?.minByOrNull { spot ->
    distanceMeters(spot.location)
}

fun LocationUpdate.nearestDropoff(
    dropoffs: List<HubSpot>?,
    vehicleType: VehicleType?,
    forSyveFenPrompt: Boolean = false
): HubSpot? = coordinates.nearestDropoff(dropoffs, vehicleType, forSyveFenPrompt)

/**
 * Ignores availability and radius entirely, and returns null for a null or empty list.
 */
fun Coordinates?.nearestSpot(spots: List<HubSpot>?): HubSpot? = spots?.minByOrNull { spot ->
    distanceMeters(spot.location)
}

fun LocationUpdate.nearestSpot(dropoffs: List<HubSpot>?): HubSpot? = coordinates.nearestSpot(dropoffs)

fun Coordinates?.distanceMeters(other: Coordinates): Long {
    return if (this == null) 0L else {
        // Location.distanceBetween writes the distance in meters into index 0 of this array.
        val result = FloatArray(1)
        Location.distanceBetween(
            latitude,
            longitude,
            other.latitude,
            other.longitude,
            result,
        )
        // The conversion truncates, so 149.9 meters becomes 149.
        result.first().toLong()
    }
}

/**
 * The extension above has the same JVM signature, (Coordinates, Coordinates), so this name keeps
 * the two from clashing on the platform.
 */
@JvmName("distanceMetersBetween")
fun distanceMeters(from: Coordinates?, to: Coordinates): Long = from.distanceMeters(to)

fun LocationUpdate.nearestDropoffForEmergency(
    dropoffs: List<HubSpot>?,
    vehicleType: VehicleType?,
    isEmergency: Boolean
): HubSpot? {
    // A stale, inaccurate or mocked update yields no spot, even in an emergency.
    if (dropoffs == null || !isValid()) return null
    // An emergency skips both availability and radius, so any spot in the list may win. Otherwise,
    // with radius 50, distance 74 passes (74 - 50 - 25 = -1) but 75 fails.
    val dropoffsNearby = dropoffs.filter { hubSpot ->
        isEmergency || (hubSpot.availableForDropoff(vehicleType) &&
                isWithinRadiusMargin25(hubSpot.location, hubSpot.radius))
    }
    return dropoffsNearby.minByOrNull { spot -> coordinates.distanceMeters(spot.location) }
}

fun LocationUpdate.nearestDropoffInRange(
    dropoffs: List<HubSpot>?,
    vehicleType: VehicleType?
): HubSpot? {
    // The same gate as the emergency finder, but with no bypass.
    if (dropoffs == null || !isValid()) return null
    val dropoffsNearby = dropoffs.filter { hubSpot ->
        hubSpot.availableForDropoff(vehicleType) && isWithinRadiusMargin60(hubSpot.location, hubSpot.radius)
    }
    return dropoffsNearby.minByOrNull { spot -> coordinates.distanceMeters(spot.location) }
}

fun Coordinates?.reportNearby(other: Coordinates, result: (Boolean, Long) -> Unit) {
    val distanceInMeters = distanceMeters(other)
    // The comparison is strict, so 149 meters is nearby and 150 is not.
    val isNearby = distanceInMeters < 150
    result(isNearby, distanceInMeters)
}

fun LocationUpdate.reportNearby(location: Coordinates, result: (Boolean, Long) -> Unit) =
    this.coordinates.reportNearby(location, result)

/**
 * With radius 100, distance 109 passes (-1 < 0) and 110 fails.
 */
fun Coordinates?.isNearRadius(other: Coordinates, radius: Long): Boolean =
    (distanceMeters(other) - radius) - 10 < 0

/**
 * Strictly inside: a distance equal to the radius is false.
 */
fun Coordinates?.isWithinRadius(other: Coordinates, radius: Long): Boolean =
    (distanceMeters(other) - radius) < 0

fun LocationUpdate.isWithinRadius(location: Coordinates, radius: Long): Boolean =
    this.coordinates.isWithinRadius(location, radius)

fun Coordinates?.isWithinRadiusMargin25(other: Coordinates, radius: Long): Boolean =
    (distanceMeters(other) - radius) - 25 < 0

fun LocationUpdate.isWithinRadiusMargin25(location: Coordinates, radius: Long): Boolean =
    this.coordinates.isWithinRadiusMargin25(location, radius)

fun Coordinates?.isWithinRadiusMargin60(other: Coordinates, radius: Long): Boolean =
    (distanceMeters(other) - radius) - 60 < 0

fun LocationUpdate.isWithinRadiusMargin60(location: Coordinates, radius: Long): Boolean =
    this.coordinates.isWithinRadiusMargin60(location, radius)

// An update counts only when it is recent, accurate enough and not mocked.
fun LocationUpdate.isValid(): Boolean = (Clock.currentMillis - time.longOrZero()) < 30_000L &&
        accuracy.floatOrMax() < 65.0F &&
        !isMock
