/*
 * Falls back to the DEFAULT problem category when none is given.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.model.VehicleProblemCategory

fun VehicleProblemCategory?.orDefault(): VehicleProblemCategory =
    this ?: VehicleProblemCategory.DEFAULT
