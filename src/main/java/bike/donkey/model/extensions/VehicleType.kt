package bike.donkey.model.extensions

import resources.StringResolver
import bike.donkey.model.VehicleType

fun VehicleType?.orDefaultType(): VehicleType =
    this ?: VehicleType.DEFAULT

/**
 * Whenever fromEntry returns null, the result is VehicleType.DEFAULT.
 */
fun String?.entryToVehicleType(): VehicleType =
    VehicleType.fromEntry(this).orDefaultType()

val VehicleType.singular: String
    get() = StringResolver.getString(nameStringId)

/**
 * Quantity 2 picks the plural form from the quantity string resource.
 */
val VehicleType.plural: String
    get() = StringResolver.getQuantityString(nameStringId, quantity = 2)

fun VehicleType.text(quantity: Int): String {
    return StringResolver.getQuantityString(nameStringId, quantity)
}
