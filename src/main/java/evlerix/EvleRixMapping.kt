/*
 * Converts an EvleRix model into the display values that an EvleRixAdapter row shows.
 */
package evlerix

import app.view.ext.formatDuration
import app.view.ext.formatStr
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.singular
import checks.minutesToMillis

fun EvleRix.toEvleRixItem(
    savingsPercentage: Int,
    vehicleType: VehicleType,
    isSelected: Boolean = false,
): EvleRixItem {
    return EvleRixItem(
        id = id,
        name = name.orEmpty(),
        fullDescription = fullDescription,
        shortDescription = shortDescription,
        price = priceFormatted,
        perVehicle = vehicleType.singular,
        duration = duration.minutesToMillis().formatDuration(),
        tag = tag,
        isSelected = isSelected,
        saveUpTo = R.string.save_up_to.formatStr("${savingsPercentage}%*"),
    )
}
