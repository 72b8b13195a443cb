/*
 * Returns a new list of selectable vehicles sorted with available ones first, then by the natural
 * order of their type, then nearest first.
 */
package app.hub.map

import bike.donkey.core.android.model.VehicleSelectable

internal object VehicleSortFunction : (List<VehicleSelectable>) -> List<VehicleSelectable> {

  /**
   * Negating isAvailable puts available vehicles first, because false sorts before true.
   */
  private val availabilityComparator = Comparator<VehicleSelectable> { o1, o2 -> compareValues(!o1.instance.isAvailable, !o2.instance.isAvailable) }

  private val vehicleTypeComparator = Comparator<VehicleSelectable> { o1, o2 ->
    availabilityComparator.compare(o1, o2).takeIf { it != 0 } ?: compareValues(o1.instance.type, o2.instance.type)
  }

  /**
   * Each comparator builds on the previous one and falls back to its own key only on a tie of 0.
   */
  private val vehicleDistanceComparator = Comparator<VehicleSelectable> { o1, o2 ->
    vehicleTypeComparator.compare(o1, o2).takeIf { it != 0 } ?: compareValues(o1.distanceTo, o2.distanceTo)
  }
  override fun invoke(p1: List<VehicleSelectable>): List<VehicleSelectable> {
    return p1.sortedWith(vehicleDistanceComparator)
  }
}
