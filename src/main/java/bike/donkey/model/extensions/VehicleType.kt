/*
 * Resolves vehicle types from entry strings, with DEFAULT whenever the result would be null, and
 * turns a type's name resource into localized text through AppServices.stringResolver.
 */
package bike.donkey.model.extensions

import services.AppServices
import bike.donkey.model.VehicleType

fun VehicleType?.orDefaultType(): VehicleType =
    this ?: VehicleType.DEFAULT

/**
 * A null lookup result from fromEntry becomes VehicleType.DEFAULT.
 */
fun String?.entryToVehicleType(): VehicleType =
    VehicleType.fromEntry(this).orDefaultType()

val VehicleType.singular: String
    get() = AppServices.stringResolver.getString(nameStringId)

/**
 * Passes quantity 2 to select a plural form of the name resource.
 */
val VehicleType.plural: String
    get() = AppServices.stringResolver.getQuantityString(nameStringId, quantity = 2)

fun VehicleType.text(quantity: Int): String {
    return AppServices.stringResolver.getQuantityString(nameStringId, quantity)
}
