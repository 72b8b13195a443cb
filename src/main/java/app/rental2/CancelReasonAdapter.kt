/*
 * Feeds a RecyclerView with tappable reason rows for one rental process, fixed at construction.
 * The process selects one of three hard-coded lists. getItemCount and onBindViewHolder map each
 * process to the same list, so every bound position stays in range. Any other process gives zero
 * rows and binds nothing. Each row shows the reason's icon and label, and a throttled tap passes
 * that Reason to the constructor callback.
 */
package app.rental2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding
import app.view.ext.getLayoutInflater
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.Reason
import bike.donkey.core.model.RentalProcess

class CancelReasonAdapter(private val process: RentalProcess, private val onSelected: (reason: Reason) -> Unit) : RecyclerView.Adapter<CancelReasonAdapter.ReasonViewHolder>() {
    /**
     * Row order on screen follows list order. The string codes repeat across lists, so
     * "bike_issue" is reported the same way whichever process shows it.
     */
    private val cancelReasons = arrayListOf(
        Reason(R.string.ride_cancelation_reason_vehicle, R.drawable.ic_bike_outline, "bike_issue"),
        Reason(R.string.ride_cancelation_reason_lock, R.drawable.ic_type_docklock, "bike_missing"),
        Reason(R.string.ride_cancelation_reason_plans, R.drawable.ic_cc_mail, "corider_issue"),
        Reason(R.string.ride_cancelation_reason_other, R.drawable.ic_reason_other, "other"),
        Reason(R.string.ride_cancelation_reason_changed_plans, R.drawable.ic_reason_changed_mind, "plans_changed"),
        Reason(R.string.ride_cancelation_reason_mistake, R.drawable.ic_reason_mistake, "purchase_mistake"),)
    /**
     * Three rows for switching vehicles: preference, vehicle issue, other.
     */
    private val switchReasons = arrayListOf(
        Reason(R.string.ride_selection_reason_pref, R.drawable.ic_resason_pref, "bike_preference"),
        Reason(R.string.ride_cancelation_reason_vehicle, R.drawable.ic_bike_outline, "bike_issue"),
        Reason(R.string.ride_cancelation_reason_other, R.drawable.ic_reason_other, "other")
    )
    /**
     * Four rows for selecting a vehicle, which adds the lock reason to the switch list.
     */
    private val selectReasons = arrayListOf(
        Reason(R.string.ride_selection_reason_pref, R.drawable.ic_resason_pref, "bike_preference"),
        Reason(R.string.ride_cancelation_reason_vehicle, R.drawable.ic_bike_outline, "bike_issue"),
        Reason(R.string.ride_cancelation_reason_lock, R.drawable.ic_type_docklock, "bike_missing"),
        Reason(R.string.ride_cancelation_reason_other, R.drawable.ic_reason_other, "other")
    )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        // This mapping must stay in step with getItemCount. A process added here but not there
        // gets zero rows, and one added only there would have rows left unbound.
        when (process) {
            RentalProcess.CANCEL_RENTAL -> holder.bind(cancelReasons[position])
            RentalProcess.SELECT_VEHICLE -> holder.bind(selectReasons[position])
            RentalProcess.SWITCH_VEHICLE -> holder.bind(switchReasons[position])
            else -> {}
        }
    }

    /**
     * viewType is ignored because every row uses the same icon-and-label layout, and every holder
     * shares the one callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        bind = IconLabelBinding.inflate(parent.getLayoutInflater(), parent, false),
        onSelected = onSelected)

    override fun getItemCount() = when (process) {
        RentalProcess.CANCEL_RENTAL -> cancelReasons.size
        RentalProcess.SELECT_VEHICLE -> selectReasons.size
        RentalProcess.SWITCH_VEHICLE -> switchReasons.size
        else -> 0
    }

    class ReasonViewHolder(private val bind: IconLabelBinding,
                           private val onSelected: (Reason) -> Unit) : RecyclerView.ViewHolder(bind.root) {
        fun bind(reason: Reason) {
            bind.icon.setImageResource(reason.icon)
            bind.label.setText(reason.text)
            // The listener is set again on every bind, so a recycled row reports the reason it now
            // shows, not an earlier one.
            bind.root.setThrottledClickListener { onSelected(reason) }
        }
    }
}
