/*
 * Displays a list of selectable vehicles as rows with a check box, an icon, a status line, a
 * battery indicator and an options menu. setData swaps the whole list and redraws every row. Each
 * row's bind derives all visual state from one VehicleSelectable. Row taps go to onListClick, and
 * the menu choices go to onMissingClick and onReportClick.
 */
package vehicle.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.includes.ItemSelectableVehicleBinding
import app.view.ext.formatDistance
import app.view.ext.formatStr
import app.view.ext.layoutInflater
import app.view.ext.toStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.R
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable

class VehicleAdapter(
    private val onListClick: (VehicleSelectable, Int) -> Unit,
    private val onMissingClick: (VehicleSelectable) -> Unit,
    private val onReportClick: (VehicleSelectable) -> Unit,
) : RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder>() {
    /**
     * The setter is private, so every change goes through setData, which always triggers a redraw.
     */
    var vehicles: List<VehicleSelectable> = listOf()
        private set

    override fun getItemCount(): Int = vehicles.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VehicleViewHolder {
        // The one-argument ViewBinding inflate passes no parent, so the row is not attached here;
        // RecyclerView attaches it later.
        val vehicleItem = ItemSelectableVehicleBinding.inflate(parent.layoutInflater)
        return VehicleViewHolder(vehicleItem)
    }

    override fun onBindViewHolder(
        holder: VehicleViewHolder,
        position: Int,
    ) {
        holder.bind(vehicles[position])
    }

    fun setData(data: List<VehicleSelectable>) {
        vehicles = data
        // This redraws every row rather than computing a diff, so even an unchanged list rebinds
        // all of its holders.
        notifyDataSetChanged()
    }

    inner class VehicleViewHolder(
        private val binding: ItemSelectableVehicleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(vehicle: VehicleSelectable) {
            val selectable = vehicle.isSelectable

            // A row whose vehicle is not selectable is shown disabled in the root, the labels and
            // the check box together.
            binding.root.isEnabled = selectable
            binding.nameLabel.isEnabled = selectable
            binding.statusLabel.isEnabled = selectable
            binding.vehicleCheck.isEnabled = selectable

            binding.nameLabel.text = vehicle.instance.name
            binding.vehicleCheck.isChecked = vehicle.isSelected


            // The icon follows a priority order: rented first, then not selectable, then selected,
            // then pickup. For example, a rented vehicle that is not selectable still shows
            // in_rental_icn rather than its disabled icon.
            binding.vehicleImage.setImageResource(
                when {
                    vehicle.instance.state == Vehicle.State.RENTED -> {
                        R.drawable.in_rental_icn
                    }
                    !selectable -> {
                        vehicle.instance.type.disabledIcon
                    }
                    vehicle.isSelected -> {
                        vehicle.instance.type.rentalIcon
                    }
                    else -> {
                        vehicle.instance.type.pickupIcon
                    }
                }
            )

            // The button is shown only when the vehicle is available and the row allows a menu; if
            // either is false, the button is GONE.
            binding.optionsButton.visibility =
                when (vehicle.instance.isAvailable && vehicle.showOptionsMenu) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            // The listener is reset on every bind, so it captures the vehicle currently bound to
            // this holder. Each click builds a fresh popup anchored to the button.
            binding.optionsButton.setThrottledClickListener {
                val popup = PopupMenu(binding.root.context, binding.optionsButton, 0)
                popup.menuInflater.inflate(R.menu.pickup_vehicle, popup.menu)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menu_mark_missing -> onMissingClick(vehicle)
                        R.id.menu_report_problem -> onReportClick(vehicle)
                    }
                    // Returns true for every item, which marks the click as handled even when the
                    // id matches neither case.
                    true
                }
                popup.show()
            }

            binding.root.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it reflects any
                // moves since binding.
                onListClick(vehicle, adapterPosition)
            }

            // The when covers all four states, and only AVAILABLE shows a formatted distance.
            binding.statusLabel.text = when (vehicle.instance.state) {
                Vehicle.State.AVAILABLE -> {
                    R.string.x_metres_away_short.formatStr(formatDistance(vehicle.distanceTo))
                }
                Vehicle.State.RENTED -> R.string.vehicle_state_rented.toStringOrEmpty()
                Vehicle.State.LOW_BATTERY -> R.string.vehicle_state_low_battery.toStringOrEmpty()
                Vehicle.State.NEEDS_REPAIR -> R.string.vehicle_state_needs_repair.toStringOrEmpty()
            }

            // Every branch sets the battery visibility explicitly, because a recycled holder would
            // otherwise keep the previous vehicle's setting. The indicator appears only when the
            // vehicle is online and reports a battery level.
            if (vehicle.instance.isOnline) {
                binding.batteryIndicator.isEnabled = selectable

                val batteryLevel = vehicle.instance.getBatteryLevel()
                val range = vehicle.instance.range
                val lowRange = vehicle.instance.lowRange
                if (batteryLevel != null) {
                    binding.batteryIndicator.setState(
                        batteryLevel.toDouble(),
                        range,
                        lowRange
                    )
                    binding.batteryIndicator.visibility = View.VISIBLE
                } else {
                    binding.batteryIndicator.visibility = View.GONE
                }
            } else {
                binding.batteryIndicator.visibility = View.GONE
            }
        }
    }
}
