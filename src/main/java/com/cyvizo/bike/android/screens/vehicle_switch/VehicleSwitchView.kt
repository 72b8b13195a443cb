/*
 * Drives a rental screen for swapping the current vehicle: a presenter is created through Koin
 * from the intent's rental id, reason and comment, and it calls back into the view methods here to
 * fill a bottom card. That card's flipper shows child 0 for hub counts, 1 for vehicle details, 2
 * for a suggestion list and 3 for a vehicle badge, while its switcher shows message (0) or error
 * (1). Every card visibility change posts updateCardHeight, which animates the height value handed
 * to the presenter. Between onStart and onStop, rotation vector readings go to the presenter to
 * rotate an icon. The map controller is created lazily, on first access while the layout is bound.
 */
package com.cyvizo.bike.android.screens.vehicle_switch

import android.animation.ValueAnimator
import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import vehicle.ui.VehicleAdapter
import app.core2.createBackCallback
import app.dialogs.dismissDialog
import app.dialogs.showAccessDeniedDialog
import app.dialogs.showConfirmDialogWithDefaults
import app.dialogs.showErrorDialogWithDefaults
import app.dialogs.showProgressDialog
import app.dialogs.showSuccessDialog
import app.donkey.state.TrackedState
import app.donkey.state.describeOpeningHours
import bike.donkey.core.android.model.extensions.plural as pluralName
import app.donkey.state.singularName
import app.map.GoogleMapController
import app.map.MapController
import sensors.SensorListener
import app.ui.binding.CompactCardBinding
import app.ui.binding.FabMenuBinding2
import app.ui.binding.MainPanelBinding
import app.util.DelayedActions
import app.view.ext.DimenUtils
import app.view.ext.InflaterUtils
import app.view.ext.formatStr
import app.view.ext.getIntentExtra
import app.view.ext.getIntentExtraValue
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.ScheduleInfo
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.widgets.FloatingActionMenuWidget
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.RentalProcess
import checks.intOrZero
import checks.orFalse
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VehicleSwitchView : VehicleSwitchNavigation.VehicleSwitchViewBase() {

    /**
     * Looked up once in onInitialize; stays null when no sensor manager is available or the device
     * reports no default rotation vector sensor.
     */
    private var sensor: Sensor? = null

    /**
     * Last target height sent to the presenter. It starts at 0, so the first measured card
     * animates up from 0.
     */
    private var currentHeight = 0

    /**
     * Each sensor reading is forwarded to the presenter's rotateIcon; it only receives events
     * between onStart and onStop.
     */
    private val sensorListener = SensorListener { getPresenter()?.rotateIcon(it) }

    /**
     * Deferred so the controller is built on the first read of mapWidget, in onLayoutBound. Map
     * moves and idle are ignored; an info window click returns whether the presenter reports that
     * id as selected, or false with no presenter.
     */
    private val mapWidgetLazy = lazy {
        GoogleMapController(R.id.map, object : MapController.MapListener {
            override fun onMapMoved(mapCenter: Coordinates?, mapBounds: CoordinatesBounds?) = Unit

            override fun onMapIdle() = Unit

            override fun onInfoWindowClick(
                id: String?,
                location: Coordinates,
                lastZoom: MapController.ZoomDirection
            ) = getPresenter()?.isVehicleSelected(id).orFalse()
        }, 0, context = this, withToolbar = true)
    }

    private val mapWidget: MapController by mapWidgetLazy

    /**
     * Runs the block on the compact panel inside the bottom include; nothing happens while the
     * binding or include is null.
     */
    private fun hubInfo(block: CompactCardBinding.() -> Unit) {
        binding?.bottomInclude?.panel?.block()
    }

    /**
     * Same as hubInfo but on the whole bottom panel binding, which holds card, flipper, switcher
     * and buttons.
     */
    private fun switchCardLayout(block: MainPanelBinding.() -> Unit) {
        binding?.bottomInclude?.block()
    }

    // Animates the offset reported to the presenter towards the card's measured height.
    private fun updateCardHeight() = switchCardLayout {
        // Reads the card size 20 ms after the call rather than immediately, so it sees the layout
        // as it stands at that later point.
        DelayedActions.postDelayed(20) {
            val cardHeight = card.height
            // Layout params that are not margin params, or a null margin, add 0.
            val additionalOffset = (card.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.intOrZero()
            val targetHeight = cardHeight + additionalOffset + DimenUtils.getPixelSize(R.dimen.size_12)

            // Skips the animation when nothing changed. Example: currentHeight 0, card 200 px,
            // bottom margin 10 px gives target 210 plus the size_12 spacing, animated over 150 ms.
            if (currentHeight != targetHeight) {
                val animation = ValueAnimator.ofInt(currentHeight, targetHeight)
                animation.setDuration(150)
                animation.addUpdateListener {
                    // Every frame passes the animated Int to setSelectedIndex. currentHeight
                    // becomes the target on the first frame, not at the end, so a call arriving
                    // mid-animation compares against and starts from the target.
                    getPresenter()?.setSelectedIndex(it.animatedValue.toString().toInt())
                    currentHeight = targetHeight
                }
                animation.start()
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {

        // The presenter parameters are positional: rental id (default -1), reason (default empty
        // Reason), then comment.
        injectWith(
            binding = FabMenuBinding2.inflate(layoutInflater),
            presenter = getViewModel<VehicleSwitchNavigation.VehicleSwitchPresenter>(parameters = {
                parametersOf(
                    getIntentExtra("RENTAL_ID", -1),
                    getIntentExtra("REASON", Reason()),
                    getIntentExtraValue("COMMENT")
                )
            }),
            onLayoutBound = { it.apply {
                // This first read of mapWidget constructs the Google map controller.
                getPresenter()?.selectTab(mapWidget)
                switchCardLayout {
                    switchAtLocationBtn.setThrottledClickListener { getPresenter()?.refresh() }
                    lockAndSwitchBtn.setThrottledClickListener { getPresenter()?.onSwitchConfirmed() }
                    showAvailableLocationsBtn.setThrottledClickListener { getPresenter()?.loadNextPage() }
                }
                // Two menu entries: refresh maps to onRetry, and the menu icon maps to the
                // presenter's back handling.
                fabMenu.addItems(
                    listOf(
                        FloatingActionMenuWidget.Item(R.drawable.ic_refresh) { getPresenter()?.onRetry() },
                        FloatingActionMenuWidget.Item(R.drawable.ic_menu_blue) { getPresenter()?.onBackPressed() }
                    )
                )
            } },
            state = savedInstanceState
        )

        // System back presses go through a callback built around the presenter's canSwitchVehicle.
        onBackPressedDispatcher.addCallback(this, createBackCallback { getPresenter()?.canSwitchVehicle() })
        sensor = InflaterUtils.getSensorManager(this)?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The toolbar up arrow uses the same check as system back; without a presenter it reports
        // the item as not handled.
        android.R.id.home -> getPresenter()?.canSwitchVehicle().orFalse()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop so the listener never outlives the visible screen.
        InflaterUtils.getSensorManager(this)?.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onStop() {
        InflaterUtils.getSensorManager(this)?.unregisterListener(sensorListener)
        super.onStop()
    }

    /**
     * App links are ignored on this screen.
     */
    override fun resolveAppLink(link: TrackedState.StartableState) = Unit

    /**
     * Both title and message are formatted with the vehicle type's singular name; the cancel
     * button runs dismissAction.
     */
    override fun showConfirmDialog(type: VehicleType, proceedAction: () -> Unit, dismissAction: () -> Unit): AlertDialog? =
        showConfirmDialogWithDefaults(
            title = R.string.vehicle_selection_confirmation__title.formatStr(type.singularName),
            message = R.string.vehicle_selection_confirmation__message.formatStr(type.singularName),
            primaryButton = R.string.vehicle_selection_confirmation__button_yes.getStringOrEmpty(),
            primaryAction = proceedAction,
            secondaryButton = R.string.action_cancel.getStringOrEmpty(),
            secondaryAction = dismissAction
        )

    override fun showAccessDenied() {
        showAccessDeniedDialog {
            // Closes the screen with result code 5 once the access denied dialog is dismissed.
            finishWithResult(5)
        }
    }

    override fun hideSpinner() {
        // Returns the current intent with RESULT_CANCELED and closes the screen.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Only hides the card; no spinner view is touched here.
     */
    override fun showSpinner() = switchCardLayout { card.visibility = View.GONE }

    override fun showSchedule(distance: String, scheduleInfo: ScheduleInfo?) = hubInfo {
        // Joins the distance text and the opening hours with a bullet; when scheduleInfo is null
        // only the distance text remains.
        titleView.text = listOfNotNull(distance?.let { getString(R.string._distance_, it) } ?: getString(R.string.distance_unknown_distance), scheduleInfo?.describeOpeningHours()).joinToString(" \u2022 ")
    }

    override fun showDistance(distance: String?) = switchCardLayout {
        footer.setText(R.string.global_info)
        message.text = getString(R.string._distance_away_, distance)
        // Child 0 of the switcher is the footer and message view.
        switcher.displayedChild = 0
    }

    override fun showNameAndDistance(name: String, distance: String?) = switchCardLayout {
        footer.text = getString(R.string._place__select_vehicle, name)
        message.text = getString(R.string._place__distance_away_, distance)
        switcher.displayedChild = 0
    }

    override fun showEmpty() = switchCardLayout {
        footer.setText(R.string.place__location_nearby_empty_title)
        message.setText(R.string.place__location_nearby_empty)
        switcher.displayedChild = 0
    }

    override fun showError() = switchCardLayout {
        // Child 1 of the switcher is the error view; footer and message keep their text.
        switcher.displayedChild = 1
    }

    override fun hideError() = switchCardLayout {
        // Writes generic error texts into the message view and switches back to child 0.
        footer.setText(R.string.global_error)
        message.setText(R.string.global_error_details)
        switcher.displayedChild = 0
    }

    override fun hideProgress() {
        // Closes the progress dialog first. When the success dialog closes, the intent gets the
        // SWITCH_VEHICLE process extra and the screen finishes with result 1.
        dismissDialog()
        showSuccessDialog(R.string.message_successful_vehicle_switch) {
            getCurrentIntent().withExtra("PROCESS" to RentalProcess.SWITCH_VEHICLE)
            finishWithResult(1)
        }
    }

    override fun showVehicleType(vehicleType: VehicleType) = updateUi {
        // Installs the toolbar as action bar with an up arrow and clears the default title so only
        // the custom label shows.
        setSupportActionBar(toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbarInclude.label.text = R.string.title_select_another_vehicle_of_type.formatStr(vehicleType.singularName)
        title = ""
    }

    override fun setCount(show: Boolean, name: String?, count: Int?) = switchCardLayout {
        card.visibility = if (show) {
            // Fills the compact panel with the name and count; a null count is shown as 0.
            hubInfo {
                counterText.text = name
                subtitleView.text = count.intOrZero().toString()
            }
            flipper.displayedChild = 0
            View.VISIBLE
        } else {
            View.GONE
        }
        // Posted so the height update is queued on the card after this visibility change.
        card.post { updateCardHeight() }
    }

    override fun showVehicleBadge(show: Boolean, vehicleType: VehicleType) = switchCardLayout {
        card.visibility = if (show) {
            hubInfo {
                counterText.setText(R.string.title_vehicle)
                titleView.text = vehicleType?.let { R.string._vehicles_.formatStr(it.pluralName) } ?: R.string.title_vehicle.getStringOrEmpty()
                subtitleView.text = "0"
            }
            switchAtLocationBtn.setText(R.string.action_coming_soon)
            // Replaces the refresh listener set in onLayoutBound, so this button now closes the
            // screen via hideSpinner.
            switchAtLocationBtn.setThrottledClickListener { hideSpinner() }
            flipper.displayedChild = 0
            View.VISIBLE
        } else {
            View.GONE
        }
        card.post { updateCardHeight() }
    }

    override fun setVehicleVisible(show: Boolean, vehicleType: VehicleType) = switchCardLayout {
        card.visibility = if (show) {
            // With a null type the badge keeps its previous icon and texts, but the flipper still
            // switches.
            vehicleType?.let {
                badge.apply {
                    icon.setImageResource(it.rentalIcon)
                    caption.text = R.string._place__of_rental.formatStr(it.pluralName)
                    titleView.text = R.string.action_get_type.formatStr(it.pluralName)
                }
            }
            flipper.displayedChild = 3
            View.VISIBLE
        } else {
            View.GONE
        }
        card.post { updateCardHeight() }
    }

    override fun setVehicleAdapter(show: Boolean, vehicleType: VehicleType, adapter: VehicleAdapter) = switchCardLayout {
        card.visibility = if (show) {
            suggestions.apply {
                vehicleType?.let { emptyText.text = R.string._select_.formatStr(it.singularName) }
                // A layout manager is created only once; later calls reuse it, and the adapter is
                // replaced only when one is given.
                if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(this@VehicleSwitchView)
                adapter?.let { list.adapter = it }
            }
            flipper.displayedChild = 2
            View.VISIBLE
        } else {
            View.GONE
        }
        card.post { updateCardHeight() }
    }

    override fun setOffline(offline: Boolean) = switchCardLayout {
        // Offline disables the button and puts the no vehicle message on it instead of the switch
        // action.
        switchAtLocationBtn.isEnabled = !offline
        switchAtLocationBtn.setText(if (offline) R.string.vehicle_selection__no_vehicle_card__message else R.string.action_switch_at_location)
    }

    override fun showMessage(message: String, offline: Boolean) {
        showErrorDialogWithDefaults(
        title = getString(R.string.global_sorry),
        message = if (offline) "$message\n${getString(R.string.global_check_network_connection)}" else message,
        dismissAction = {}
    )
    }

    override fun showVehicleIcon(vehicleType: VehicleType) {
        // Any open dialog is dismissed before the progress dialog opens, so only one is shown.
        dismissDialog()
        showProgressDialog(R.string.hint_make_vehicle_.formatStr(vehicleType.singularName))
    }

    override fun showVehicleDetails(
        vehicleName: String, iconRes: Int, hubName: String,
        showBattery: Boolean, batteryLevel: Double?, batteryTime: Long?, isCharging: Boolean?
    ) = updateUi {
        with(bottomInclude) {
            card.visibility = View.VISIBLE
            battery.percent.text = vehicleName
            battery.icon.setImageResource(iconRes)
            battery.batteryIndicator.visibility = View.GONE
            // The battery indicator is hidden unless showBattery is true and all three battery
            // values are non-null.
            if (showBattery && batteryLevel != null && batteryTime != null && isCharging != null) {
                battery.batteryIndicator.setState(batteryLevel, batteryTime, isCharging)
                battery.batteryIndicator.visibility = View.VISIBLE
            }
        }
        switchCardLayout {
            // Flipper child 1 is the vehicle details view; its height update is posted on the card
            // like the other card changes.
            flipper.displayedChild = 1
            card.post { updateCardHeight() }
        }
    }

}
