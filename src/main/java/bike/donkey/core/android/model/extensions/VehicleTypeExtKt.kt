/*
 * Builds display names for vehicle types from nameStringId, and maps entry strings to types,
 * falling back to DEFAULT.
 */
package bike.donkey.core.android.model.extensions

import app.view.ext.formatCount
import app.view.ext.formatInt
import bike.donkey.core.android.model.VehicleType

/**
 * Passes a count of 2 to get the plural form.
 */
val VehicleType.plural: String
    get() = nameStringId.formatCount(2)

val VehicleType.singular: String
    get() = nameStringId.formatInt()

/**
 * If fromEntry yields null, the result is DEFAULT.
 */
fun String?.entryToVehicleType(): VehicleType {
    return VehicleType.fromEntry(this).orDefaultType()
}

fun VehicleType?.orDefaultType(): VehicleType {
    return this ?: VehicleType.DEFAULT
}

fun VehicleType.text(quantity: Int): String {
    return nameStringId.formatCount(quantity)
}

fun VehicleType.quantityText(quantity: Int): String {
    // For example, a quantity of 3 gives "3 " followed by the text for a count of 3.
    return "$quantity ${text(quantity)}"
}
