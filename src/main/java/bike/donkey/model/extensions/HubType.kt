/*
 * Convert between numeric ids and text identifiers built as the HUB or MISPLACED entry, an
 * underscore, then the number; for example, 7 becomes the HUB entry followed by "_7".
 */
package bike.donkey.model.extensions

import bike.donkey.model.SpotType

/**
 * A string without the prefix is parsed unchanged, so a bare number still yields an id;
 * non-numeric text yields null.
 */
fun String.toHubId(): Int? =
    removePrefix("${SpotType.HUB.entry}_").toIntOrNull()

fun Int.toHubIdentifier(): String =
    "${SpotType.HUB.entry}_${this}"

fun String.toVehicleId(): Int? =
    removePrefix("${SpotType.MISPLACED.entry}_").toIntOrNull()

fun Int.toVehicleIdentifier(): String =
    "${SpotType.MISPLACED.entry}_${this}"
