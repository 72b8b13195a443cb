/*
 * Renders the rental screen for a presenter obtained through Koin, turning its callbacks into
 * dialogs, bottom sheets and card changes in the right-hand panel. Setup runs in two stages:
 * onInitialize inflates the binding, and its layout-bound callback hands over the map, wires
 * clicks and collects rental-action and location flows, while onViewCreated collects the view
 * state that drives the time, total and map padding. Both reason sheets share one bottomSheet
 * reference, and pendingSwitch holds a tri-state flag the presenter reads back. Leaving the rental
 * through the indicator opens the summary screen with a shared-element transition, and onResume
 * restores the indicator afterwards.
 */
package app.rental2

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.model.RentalProcess
import checks.getNoOpFunction0
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.summary.SummaryScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.DetailsPanelBinding
import dialogs.dialogText
import app.dialogs.dismissDialog
import app.dialogs.showActionsDialog
import app.dialogs.showConfirmDialogResWithDefaults
import app.dialogs.showErrorDialogWithDefaults
import app.dialogs.showSuccessDialog
import dialogs.showTextFieldDialogWithDefaults
import app.flow.collectIn
import app.view.ext.format
import app.view.ext.formatDistance
import app.view.ext.formatStr
import app.view.ext.formatStrings
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import helpers.toPixels
import layouts.hide
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.hub.map.CService
import app.dialogs.showSimpleMessageDialogRes
import app.donkey.state.singularName
import app.ui.ext.setTextOrHide

internal class RentalFragment : RentalView() {
    /**
     * Stays null until set; dismissing the vehicle switch dialog sets it to false, and the
     * presenter reads it through getPendingSwitch.
     */
    private var pendingSwitch: Boolean? = null
    /**
     * Holds at most one sheet; opening another sheet overwrites this reference without dismissing
     * the one already shown.
     */
    private var bottomSheet: BottomSheetDialog? = null

    /**
     * Clearing the reference after dismissing makes repeated calls no-ops; closeBottomSheet below
     * behaves the same way.
     */
    override fun dismissBottomSheet() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * The callback is not stored: the indicator is hidden and zero padding is reported at once,
     * replacing the offset the view-state collector applies.
     */
    override fun setMapPaddingListener(mapPaddingUpdate: (Int) -> Unit) {
        updateUi {
            rentalIndicator.visibility = View.INVISIBLE

            mapPaddingUpdate(0)
        }
    }

    override fun closeBottomSheet() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun showCancelReasonDialog(
        index: Int,
        reason: Reason
    ) {
        // The typed comment goes to cancelRental together with the same index and reason;
        // cancelling the dialog does nothing.
        showTextFieldDialogWithDefaults(
            title = getStringOrEmpty(R.string.reporting_observation),
            content = getStringOrEmpty(R.string.report_the_issue_here),
            positive = getStringOrEmpty(R.string.button_send),
            onConfirm = { comment -> presenter?.cancelRental(index, reason, comment) },
            onCancel = getNoOpFunction0()
        )
    }

    override fun showCancelConfirmDialog(
        index: Int,
        reason: Reason,
        withReservation: Boolean
    ) {
        // Unlike showCancelReasonDialog, confirming here cancels with a null comment;
        // withReservation only selects which message text is shown.
        showConfirmDialogResWithDefaults(
            title = R.string.reservation_cancel_confirm_title,
            message = if (withReservation) R.string.cancel_with_reservation else R.string.cancel_without_reservation,
            primaryButton = R.string.button_cancel_reservation,
            primaryAction = { presenter?.cancelRental(index, reason, null) }
        )
    }

    override fun showRetryDialog() {
        // Closes whatever dialog is currently open, so the retry message is not stacked on top of
        // it.
        dismissDialog()

        showSimpleMessageDialogRes(R.string.rental_status_retry)
    }

    override fun showCancelRentalSheet(index: Int) {
        activity?.let { activity ->
            bottomSheet = BottomSheetDialog(activity)

            // Each tapped reason in the cancel list is forwarded to the presenter with the card
            // index this sheet was opened for.
            val view = View.inflate(this@RentalFragment.activity, R.layout.listsheet, null)
            view.findViewById<RecyclerView>(R.id.reason_list)?.apply {
                adapter = CancelReasonAdapter(RentalProcess.CANCEL_RENTAL) { reason ->
                    presenter?.onCancelRentalReason(index, reason)
                }
            }
            view.findViewById<TextView>(R.id.text_title)?.setText(R.string.cancel_reservation_reason_title)
            bottomSheet?.setContentView(view)
            bottomSheet?.show()
        }
    }

    override fun showMessageDialog(
        messageRes: Int,
        dismissAction: () -> Unit
    ) {
        dismissDialog()
        showSuccessDialog(messageRes, dismissAction)
    }

    override fun showInfoDialog(
        message: String?,
        title: String?
    ) {
        dismissDialog()
        // A null title falls back to the nearby-status title, and dismissing has no follow-up
        // action.
        showErrorDialogWithDefaults(
            title = title ?: getString(R.string.rental_status_nearby_title),
            message = message,
            dismissAction = { }
        )
    }

    override fun createVehicleSwitchDialog(
        vehicle: Vehicle,
        continueAction: () -> Unit,
        switchAction: () -> Unit,
        endButton: String,
        endAction: () -> Unit
    ): AlertDialog {
        val context = getStringOrEmpty(R.string.rental_video_switch_context)
        // The vehicle's name (empty when null) and its range, formatted as a distance, fill the
        // message placeholders.
        val message = R.string.rental_video_switch_message.formatStrings(
            vehicle.name ?: "",
            formatDistance(vehicle.range).toString()
        )

        // The actions appear in the order continue, switch, end; any dismissal records
        // pendingSwitch as false.
        return showActionsDialog(
            title = context,
            message = message,
            actions = arrayOf(
                getStringOrEmpty(R.string.rental_video_switch_continue) to continueAction,
                R.string.rental_video_switch_option.formatStr(vehicle.type.orDefaultType().singularName) to switchAction,
                endButton to endAction
            ),
            dismissAction = { setPendingSwitch(false) }
        )!!
    }

    override fun showNoVehicleDialog() {
        dismissDialog()

        showErrorDialogWithDefaults(
            title = getStringOrEmpty(R.string.no_vehicle_nearby_title),
            message = getStringOrEmpty(R.string.no_vehicle_nearby_message),
            dismissButton = getStringOrEmpty(R.string.button_close)
        )
    }

    override fun showVehicleCancelDialog(
        index: Int,
        vehicle: Vehicle?,
        reason: Reason
    ) {
        // The same comment dialog as for a cancel reason, but the comment is passed on with the
        // vehicle, which may be null.
        showTextFieldDialogWithDefaults(
            title = getStringOrEmpty(R.string.reporting_observation),
            content = getStringOrEmpty(R.string.report_the_issue_here),
            positive = getStringOrEmpty(R.string.button_send),
            onConfirm = { comment -> presenter?.syveFenWithVehicle(index, vehicle, reason, comment) },
            onCancel = getNoOpFunction0()
        )
    }

    override fun showVehicleSelectSheet(
        index: Int,
        vehicleType: VehicleType,
        vehicle: Vehicle?
    ) {
        activity?.let { activity ->
            bottomSheet = BottomSheetDialog(activity)

            // A known vehicle means selecting it, while a null vehicle means switching; for
            // example, showVehicleSelectSheet(0, EBIKE, null) builds the list for SWITCH_VEHICLE.
            val rentalProcess = if (vehicle != null) {
                RentalProcess.SELECT_VEHICLE
            } else {
                RentalProcess.SWITCH_VEHICLE
            }
            val view = View.inflate(activity, R.layout.listsheet, null)
            view.findViewById<RecyclerView>(R.id.reason_list)?.apply {
                // Gives the reason list a linear layout manager; the cancel sheet does not set one
                // in code.
                layoutManager = LinearLayoutManager(activity)
                // The chosen process is also passed back with each reason, so the presenter can
                // tell which sheet produced it.
                adapter = CancelReasonAdapter(rentalProcess) { reason ->
                    presenter?.onRentalReasonSelected(index, reason, rentalProcess, vehicle)
                }
            }

            // The title includes the singular name of the requested vehicle type.
            view.findViewById<TextView>(R.id.text_title)?.text = R.string.unlock_same_vehicle_title.formatStr(vehicleType.singularName)
            bottomSheet?.setContentView(view)
            bottomSheet?.show()
        }
    }

    override fun animateIndicatorOut() {
        updateUi {
            // Posting runs the transition after the work already queued on the indicator's view,
            // such as a pending layout pass.
            rentalIndicator.post {
                activity?.let { activity ->
                    val transitionName = getStringOrEmpty(R.string.transition_receipt_button)
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, rentalIndicator, transitionName)

                    with(SummaryScreen) { this@RentalFragment.showSummary(options) }
                    // Disabled once the summary is launched; onResume enables it again and resets
                    // its alpha.
                    rentalIndicator.isEnabled = false
                }
            }
        }
    }

    override fun bindCard(
        card: RentalCard,
        index: Int,
        below: RentalCard?
    ): RentalCard {
        // Attaches the card at the given index into panelRight relative to the card below it; a
        // missing binding passes a null panel on to the card.
        card.attachTo(index, getBinding()?.panelRight, below)
        return card
    }

    override fun updateCard(card: RentalCard?) {
        // Detaches the card from panelRight; a null card does nothing.
        card?.detachFrom(getBinding()?.panelRight)
    }

    override fun getPendingSwitch(): Boolean? {
        return pendingSwitch
    }

    fun setPendingSwitch(boolean: Boolean?) {
        pendingSwitch = boolean
    }

    override fun onResume() {
        updateUi {
            // super.onResume is called inside updateUi, so it runs only when that block is
            // executed.
            super.onResume()

            // make the rental indicator fully visible and clickable again
            rentalIndicator.post {
                rentalIndicator.alpha = 1f
                rentalIndicator.isEnabled = true
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        updateUi {
            super.onViewCreated(view, savedInstanceState)

            // CHANGING animates size and position changes of panelRight's children that are not
            // additions or removals, such as resizing while cards change.
            panelRight.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // Collecting in the view lifecycle scope ends this collector together with the
            // fragment's view.
            presenter?.observeViewState()?.collectIn(viewLifecycleOwner.lifecycleScope) { state ->
                timeLabel.setTextOrHide(state.duration)
                rentalIndicator.visibility = View.VISIBLE
                footerView.text = state.total

                // The padding places the map below half the indicator plus the toolbar; for
                // example, a 120 px indicator and a 56 px toolbar give 60 + 56 = 116.
                val offset = rentalIndicator.height / 2 + toPixels(R.dimen.toolbar_height)
                state.mapPaddingUpdate(offset)
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The binding is inflated before the view exists, and the wiring in onLayoutBound reaches
        // its views through updateUi.
        injectWith(
            binding = DetailsPanelBinding.inflate(layoutInflater),
            presenter = getViewModel<RentalPresenter>(),
            onLayoutBound = { updateUi {
                // hand the map to the presenter and wire up the panel clicks
                presenter?.setMap((activity as? CService.MapProvider)?.getMap())
                rentalIndicator.setThrottledClickListener {
                    presenter?.onShowMap()
                }

                addVehicleLayout.setThrottledClickListener {
                    presenter?.onAddVehicleClick()
                }

                // Each emission shows or hides the add-vehicle entry and chooses the search title
                // from the vehicle type.
                presenter?.observeRentalActions()?.collectIn(lifecycleScope) { visibility ->
                    root.hide()
                    addVehicleLayout.visibility = if (visibility.isVisible) View.VISIBLE else View.GONE
                    titleView.text = getStringOrEmpty(
                        when (visibility.vehicleType) {
                            VehicleType.ECARGO -> R.string.search_ecargo
                            VehicleType.EBIKE -> R.string.search_ebike
                            VehicleType.CARGO -> R.string.search_cargo
                            else -> R.string.search_bike
                        }
                    )
                }
                presenter?.observeLocations()?.collectIn(lifecycleScope) { distance ->
                    addVehicleLayout.hide()
                    // A null distance passes null to setTextOrHide; otherwise the formatted
                    // distance is inserted into the searching text.
                    nearestHubDistanceLabel.setTextOrHide(
                        distance?.let {
                            it.formatDistance()
                        }?.let { R.string.searching_ebike_in.formatStr(it) }
                    )
                }
            } },
            state = savedInstanceState
        )
    }
}
