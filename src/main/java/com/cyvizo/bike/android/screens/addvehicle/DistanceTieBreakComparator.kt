/*
 * Wraps another comparator and breaks its ties by distance, nearer first. Example: two available
 * vehicles at 80 m and 200 m put the 80 m vehicle first.
 */
package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.VehicleSelectable

internal class DistanceTieBreakComparator(
    private val comparator: Comparator<VehicleSelectable>
) : Comparator<VehicleSelectable> {
    override fun compare(
        o1: VehicleSelectable,
        o2: VehicleSelectable
    ): Int {
        val result = comparator.compare(o1, o2)

        return if (result == 0) {
            compareValues(o1.distanceTo, o2.distanceTo)
        } else {
            result
        }
    }
}
