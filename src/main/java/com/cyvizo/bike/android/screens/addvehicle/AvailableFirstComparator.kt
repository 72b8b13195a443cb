/*
 * Puts available vehicles first: availability is negated because false sorts before true, and
 * equal availability returns 0 so another comparator can decide.
 */
package com.cyvizo.bike.android.screens.addvehicle

import bike.donkey.core.android.model.VehicleSelectable

internal class AvailableFirstComparator : Comparator<VehicleSelectable> {
    override fun compare(
        o1: VehicleSelectable,
        o2: VehicleSelectable
    ): Int {
        return compareValues(
            !o1.instance.isAvailable,
            !o2.instance.isAvailable
        )
    }
}
