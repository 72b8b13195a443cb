/*
 * Converts between numeric hub or vehicle ids and string identifiers made of a spot type entry, an
 * underscore and the id.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.model.SpotType

/**
 * Returns null when the text after the prefix is not an integer.
 */
fun String.toHubId(): Int? =
    removePrefix(SpotType.HUB.entry + "_").toIntOrNull()

fun Int.toHubIdentifier(): String =
    SpotType.HUB.entry + "_" + this

fun String.toVehicleId(): Int? =
    removePrefix(SpotType.MISPLACED.entry + "_").toIntOrNull()

fun Int.toVehicleIdentifier(): String =
    SpotType.MISPLACED.entry + "_" + this
