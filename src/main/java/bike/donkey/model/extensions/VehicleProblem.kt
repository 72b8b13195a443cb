/*
 * Falls back to VehicleProblemCategory.DEFAULT when the category is null.
 */
package bike.donkey.model.extensions

import bike.donkey.model.VehicleProblemCategory

fun VehicleProblemCategory?.orDefault(): VehicleProblemCategory =
    this ?: VehicleProblemCategory.DEFAULT
