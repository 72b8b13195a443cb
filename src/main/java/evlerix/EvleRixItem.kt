/*
 * Holds the display-ready strings for one EvleRix row, as built by toEvleRixItem.
 */
package evlerix

data class EvleRixItem(
    val id: Int,
    val name: String,
    val fullDescription: String?,
    val shortDescription: String?,
    val price: String,
    val perVehicle: String,
    val duration: String,
    val tag: String?,
    val isSelected: Boolean,
    val saveUpTo: String,
)
