/*
 * Contract for a hub card: callers push the hub's name, distance, closing time, vehicles and
 * loading or message state into it, and register handlers for vehicle actions, closing and size
 * changes.
 */
package bike.donkey.core.android.widgets.hub

import bike.donkey.core.android.model.VehicleSelectable

interface HubCard {
	fun showMessage(message: CharSequence, dismissLabel: CharSequence, dismissHandler: (() -> Unit)?)
	/**
	 * The defaults let callers give only a position and a message.
	 */
	fun showTooltip(
		position: Int,
		message: String,
		duration: Long = 0L,
		actionLabel: String? = null,
		actionHandler: (() -> Unit)? = null,
		dismissHandler: (() -> Unit)? = null)

	fun setName(value: CharSequence)
	fun getVehicles(): List<VehicleSelectable>
	fun setVehicles(value: List<VehicleSelectable>)
	fun setLoading(value: Boolean)
	fun setVehicleSelected(value: ((VehicleSelectable, Int) -> Unit)?)
	fun setVehicleProblemReported(value: ((VehicleSelectable) -> Unit)?)
	fun setMarkedAsMissing(value: ((VehicleSelectable) -> Unit)?)
	fun setCloseClick(value: (() -> Unit)?)
	fun setIdentifier(value: String?)
	fun setOnResized(value: ((Int) -> Unit)?)
	fun setDistanceTo(value: Long)
	fun setClosingTime(opensAt: String)
}
