/*
 * Shows a map with a bottom card where the user switches the vehicle of a running rental, acting
 * as a passive view that a scoped VehicleSwitchPresenter drives. The presenter picks the card's
 * content by calling the view methods. Each one sets a page of contentFlipper: 0 for hub info or
 * unavailable, 1 for the vehicle, 2 for selection and 3 for empty. The message area is toggled
 * through pafSwitcher. After the card's visibility or content changes, updateCardPosition animates
 * the map's bottom offset to match. Lifecycle callbacks, back presses, map, sensor and Bluetooth
 * events are forwarded to the presenter, and the activity ends through setResult and finish.
 */
package com.cyvizo.bike.android.screens.vehicle_switch

import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import android.widget.ViewSwitcher

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import bike.donkey.core.disposables.toDisposable
import bike.donkey.core.extensions.dimen
import app.view.ext.extra
import app.view.ext.format
import bike.donkey.core.extensions.get
import bike.donkey.core.extensions.onClick
import checks.orFalse
import checks.orZero
import app.view.ext.sensorManager
import app.view.ext.stringExtra
import app.timing.DelayedRunner
import bike.donkey.maps.MapView
import bike.donkey.maps.MapViewImpl
import bike.donkey.model.Coordinates
import bike.donkey.model.CoordinatesBounds
import bike.donkey.model.Reason
import bike.donkey.model.RentalAction
import bike.donkey.model.VehicleType
import bike.donkey.core.android.widgets.BatteryWidget
import bike.donkey.views.DialogHelper
import bike.donkey.core.android.widgets.FloatingActionMenuWidget as FloatingActionMenu
import bike.donkey.core.android.widgets.MaxHeightRecyclerView
import bike.donkey.model.R as ModelR
import bike.donkey.views.R as ViewsR

import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.extensions.VehicleLabels
import com.cyvizo.bike.android.sensors.SensorValueListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import org.koin.core.parameter.parametersOf

/**
 * Every presenter call here goes through ?., so an event that arrives while presenter is null is
 * dropped.
 */
class VehicleSwitchActivity : VehicleSwitchBaseActivity() {

    /**
     * Forwards only map readiness and marker taps to the presenter, and ignores map clicks and
     * camera moves.
     */
    private class VehicleSwitchMapListener(private val activity: VehicleSwitchActivity) : MapView.Listener {
        override fun onMapReady() { activity.presenter?.onLocationReady() }
        /**
         * Returns the presenter's Boolean for the tapped marker id, or false through orFalse when
         * there is no presenter.
         */
        override fun onMarkerClick(id: String?, location: Coordinates, lastZoom: MapView.Zoom) = activity.presenter?.onMarkerClick(id).orFalse()
        override fun onMapClick() {}
        override fun onCameraMove(center: Coordinates?, bounds: CoordinatesBounds?) {}
    }

    // Animates the map's bottom offset towards the card's current height once the layout has settled.
    private fun updateCardPosition() {
        // Callers already post this to the card, so the measurement runs after the layout pass
        // that applied the visibility change, plus this DelayedRunner delay of 20L.
        DelayedRunner.run(20L) {
            // The target offset is the card height plus its bottom margin plus the screenEdge
            // margin. A card of 300 with a 16 margin and a 16 screen edge gives 332. A GONE card
            // gives 0, a missing margin counts as 0, and a missing card gives null so nothing
            // runs.
            val contentHeight = findViewById<MaterialCardView?>(R.id.card)?.let { card ->
                if (card.visibility == View.GONE) 0
                else card.height + (findViewById<MaterialCardView?>(R.id.card)?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero() + dimen(ModelR.dimen.screenEdge_margin)
            }
            // Skipping equal targets keeps repeated calls with the same layout from restarting the
            // animation.
            contentHeight?.let { height ->
                if (bottomOffset != height) {
                    // Steps from the last stored offset to the new target over 150. bottomOffset
                    // is set to the target on the first frame, so a call made mid-animation
                    // compares against the final value, not the intermediate one.
                    ValueAnimator.ofInt(bottomOffset, height).apply {
                        duration = 150
                        addUpdateListener { animator ->
                            presenter?.onCardOffset(animator.animatedValue.toString().toInt())
                            bottomOffset = height
                        }
                    }.start()
                }
            }
        }
    }

    //region Presenter
    override fun hideCard() { findViewById<MaterialCardView>(R.id.card).visibility = View.GONE }

    /**
     * The layout may hold either the light or the dark toolbar id, so both are tried. The blank
     * activity title keeps the action bar's default title from showing beside the custom label.
     */
    override fun showVehicleTitle(vehicleType: VehicleType) {
        val toolbar = findViewById<Toolbar?>(ViewsR.id.toolbarView) ?: findViewById(ViewsR.id.toolbarDarkView)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val toolbarTitle: TextView? = findViewById(ViewsR.id.toolbarTitleLabel) ?: findViewById(ViewsR.id.toolbarTitleLightLabel)
        toolbarTitle?.text = format(ModelR.string.switch_vehicle_title, VehicleLabels.singularName(vehicleType))
        title = ""
    }

    /**
     * When offline, a retry hint is added on its own line below the message.
     */
    override fun showError(message: String?, offline: Boolean) {
        val msg = if (offline) "$message\n${getString(ModelR.string.get_online_to_retry)}" else message
        DialogHelper.showErrorDialog(this, getString(ModelR.string.error), msg, onClose = {})
    }

    /**
     * When show is true it fills page 0 with the name and count, where a null count shows as 0.
     * When show is false it only hides the card and leaves the old text in place.
     */
    override fun showHubInfo(show: Boolean, name: String?, count: Int?) {
        val card = findViewById<MaterialCardView>(R.id.card)
        if (show) {
            findViewById<TextView>(R.id.hubNameLabel).text = name
            findViewById<TextView>(R.id.hubMarkerCount).text = count.orZero().toString()
            findViewById<ViewFlipper>(R.id.contentFlipper).displayedChild = 0
        }
        card.visibility = if (show) View.VISIBLE else View.GONE
        // Posting delays the offset update until the view has run its next layout with the new
        // visibility.
        findViewById<MaterialCardView>(R.id.card).post { updateCardPosition() }
    }

    /**
     * Reuses the hub page's labels for the no-vehicle state. It rebinds the switch button to
     * cancel and close, and that binding stays until setSwitchButtonState binds it again. A null
     * vehicleType falls back to the plain unavailable text.
     */
    override fun showUnavailable(show: Boolean, vehicleType: VehicleType?) {
        val card = findViewById<MaterialCardView>(R.id.card)
        if (show) {
            findViewById<TextView>(R.id.hubNameLabel).setText(ModelR.string.switch_unavailable)
            findViewById<TextView>(R.id.hubDistanceLabel).text = vehicleType?.let { format(ModelR.string.no_vehicles_nearby, VehicleLabels.pluralName(it)) } ?: get(ModelR.string.switch_unavailable)
            findViewById<TextView>(R.id.hubMarkerCount).text = "0"
            findViewById<MaterialButton>(R.id.switchAtLocationBtn).setText(ModelR.string.button_back_to_rental)
            findViewById<MaterialButton>(R.id.switchAtLocationBtn).onClick { closeWithCancel() }
            findViewById<ViewFlipper>(R.id.contentFlipper).displayedChild = 0
        }
        card.visibility = if (show) View.VISIBLE else View.GONE
        findViewById<MaterialCardView>(R.id.card).post { updateCardPosition() }
    }

    /**
     * Rebinds the click to onSwitchAtLocation each time, which replaces any handler set by
     * showUnavailable. Offline disables the button and shows the no-internet label instead.
     */
    override fun setSwitchButtonState(offline: Boolean) {
        findViewById<MaterialButton>(R.id.switchAtLocationBtn).isEnabled = !offline
        findViewById<MaterialButton>(R.id.switchAtLocationBtn).setText(if (offline) ModelR.string.no_internet else ModelR.string.button_switch_at_location)
        findViewById<MaterialButton>(R.id.switchAtLocationBtn).onClick { presenter?.onSwitchAtLocation() }
    }

    /**
     * The dialog is returned so the caller can keep or dismiss it. dismissAction may be null for a
     * negative button with no extra action.
     */
    override fun showExplanationDialog(type: VehicleType, proceedAction: () -> Unit, dismissAction: (() -> Unit)?): AlertDialog? =
            DialogHelper.twoChoiceDialog(
                    from = this,
                    title = format(ModelR.string.online_switch_explanation_dialog_title, VehicleLabels.singularName(type)),
                    message = format(ModelR.string.online_switch_explanation_dialog_message, VehicleLabels.singularName(type)),
                    positiveLabel = get(ModelR.string.button_proceed),
                    positiveAction = proceedAction,
                    negativeLabel = get(ModelR.string.dismiss_negative),
                    negativeAction = dismissAction
            )

    /**
     * Hands the launching intent back unchanged as the result data.
     */
    override fun closeWithCancel() {
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The battery widget is hidden first so a previous vehicle's reading cannot linger. It
     * reappears only when the vehicle is online and all three battery values are non-null.
     */
    override fun showVehicleCard(vehicleName: String, rentalIcon: Int, hubName: String, isOnline: Boolean, batteryLevel: Double?, batteryRange: Long?, isBatteryLow: Boolean?) {
        findViewById<MaterialCardView>(R.id.card).visibility = View.VISIBLE
        findViewById<TextView>(R.id.nameLabel).text = vehicleName
        findViewById<ImageView>(R.id.vehicleImg).setImageResource(rentalIcon)
        findViewById<BatteryWidget>(R.id.batteryIndicator).visibility = View.GONE
        if (isOnline && batteryLevel != null && batteryRange != null && isBatteryLow != null) {
            findViewById<BatteryWidget>(R.id.batteryIndicator).update(batteryLevel, batteryRange, isBatteryLow)
            findViewById<BatteryWidget>(R.id.batteryIndicator).visibility = View.VISIBLE
        }
        findViewById<ViewFlipper>(R.id.contentFlipper).displayedChild = 1
        findViewById<MaterialCardView>(R.id.card).post { updateCardPosition() }
    }

    /**
     * Any open progress dialog is closed first so only one shows. The new one is registered as a
     * disposable with the activity.
     */
    override fun showSwitching(vehicleType: VehicleType) {
        DialogHelper.hideProgress(this)
        addDisposable(DialogHelper.showProgress(this, format(ModelR.string.switching_vehicle, VehicleLabels.singularName(vehicleType))).toDisposable())
    }

    /**
     * The result is delivered only after the user closes the success dialog, with PROCESS set to
     * SWITCH_VEHICLE and RESULT_OK.
     */
    override fun showSwitchSuccess() {
        DialogHelper.hideProgress(this)
        DialogHelper.showSuccessDialog(this, ModelR.string.switch_vehicle_success) {
            deliverResult(launchIntent withI ("PROCESS" to RentalAction.SWITCH_VEHICLE), RESULT_OK)
            close(Unit)
        }
    }

    /**
     * Shows page 3. With a null vehicleType, the image and texts keep whatever they held before.
     */
    override fun showEmptyVehicles(show: Boolean, vehicleType: VehicleType?) {
        val card = findViewById<MaterialCardView>(R.id.card)
        if (show) {
            vehicleType?.let {
                findViewById<ImageView?>(R.id.vehiclesEmptyImg)?.setImageResource(it.rentalIcon)
                findViewById<TextView?>(R.id.vehiclesEmptyLabel)?.text = format(ModelR.string.no_vehicles_available, VehicleLabels.pluralName(it))
                findViewById<TextView?>(R.id.vehiclesEmptyDescription)?.text = format(ModelR.string.sorry_no_vehicles, VehicleLabels.pluralName(it))
            }
            findViewById<ViewFlipper>(R.id.contentFlipper).displayedChild = 3
        }
        card.visibility = if (show) View.VISIBLE else View.GONE
        findViewById<MaterialCardView>(R.id.card).post { updateCardPosition() }
    }

    /**
     * The layout manager is created once and kept on later calls. A null adapter keeps the current
     * one, and page 2 is shown.
     */
    override fun showVehicleSelection(show: Boolean, vehicleType: VehicleType?, adapter: VehicleSelectionAdapter?) {
        val card = findViewById<MaterialCardView>(R.id.card)
        if (show) {
            vehicleType?.let { findViewById<TextView?>(R.id.selectTitle)?.text = format(ModelR.string.select_another_vehicle, VehicleLabels.singularName(it)) }
            val selectRecycler = findViewById<MaxHeightRecyclerView>(R.id.selectRecycler)
            if (selectRecycler.layoutManager == null) findViewById<MaxHeightRecyclerView>(R.id.selectRecycler).layoutManager = LinearLayoutManager(this)
            adapter?.let { findViewById<MaxHeightRecyclerView>(R.id.selectRecycler).adapter = it }
            findViewById<ViewFlipper>(R.id.contentFlipper).displayedChild = 2
        }
        card.visibility = if (show) View.VISIBLE else View.GONE
        findViewById<MaterialCardView>(R.id.card).post { updateCardPosition() }
    }

    /**
     * A null distance shows the not-available text instead of the formatted metres.
     */
    override fun setDistance(distance: String?) {
        findViewById<TextView>(R.id.hubDistanceLabel).text = distance?.let { getString(ModelR.string.x_metres_away_short, it) } ?: getString(ModelR.string.distance_not_available)
    }

    /**
     * Child 0 of pafSwitcher is the message view. hidePafMessage switches to child 1.
     */
    override fun showGetCloser(distance: String) {
        findViewById<TextView>(R.id.pafTitle).setText(ModelR.string.get_closer_end_rental)
        findViewById<TextView>(R.id.pafMessage).text = getString(ModelR.string.get_closer_to_end_rental_message, distance)
        findViewById<ViewSwitcher>(R.id.pafSwitcher).displayedChild = 0
    }

    override fun showGoToDropoff(name: String, distance: String) {
        findViewById<TextView>(R.id.pafTitle).text = getString(ModelR.string.go_to_dropoff, name)
        findViewById<TextView>(R.id.pafMessage).text = getString(ModelR.string.go_to_dropoff_message, distance)
        findViewById<ViewSwitcher>(R.id.pafSwitcher).displayedChild = 0
    }

    override fun showInaccurateLocation() {
        findViewById<TextView>(R.id.pafTitle).setText(ModelR.string.inaccurate_location)
        findViewById<TextView>(R.id.pafMessage).setText(ModelR.string.inaccurate_location_message)
        findViewById<ViewSwitcher>(R.id.pafSwitcher).displayedChild = 0
    }

    override fun hidePafMessage() { findViewById<ViewSwitcher>(R.id.pafSwitcher).displayedChild = 1 }

    override fun showBluetoothNotOn() {
        findViewById<TextView>(R.id.pafTitle).setText(ModelR.string.bluetooth_not_on)
        findViewById<TextView>(R.id.pafMessage).setText(ModelR.string.bluetooth_not_on_lock_message)
        findViewById<ViewSwitcher>(R.id.pafSwitcher).displayedChild = 0
    }

    /**
     * The result code 5 is set only when the closed dialog's callback runs, and the activity then
     * finishes.
     */
    override fun finishWithResult() {
        DialogHelper.showClosedDialog(this) {
            setResult(5)
            finish()
        }
    }
    //endregion

    private val map: MapView by lazy { MapViewImpl(R.id.map, 0, this, VehicleSwitchMapListener(this), true) }
    /**
     * Built when the activity is constructed and registered only between onStart and onStop.
     */
    private val sensorListener = SensorValueListener { value -> presenter?.onSensorValue(value) }
    /**
     * Stays null on devices without a rotation vector sensor.
     */
    private var sensor: Sensor? = null
    /**
     * The last offset target passed through updateCardPosition; it starts at 0, matching a map
     * with no card.
     */
    private var bottomOffset = 0

    /**
     * The presenter gets RENTAL_ID (default -1), REASON (default an empty Reason) and COMMENT from
     * the intent. The second lambda wires the map and controls once the presenter is attached.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        attach(R.layout.activity_vehicle_switch, scoped<VehicleSwitchPresenter> {
            parametersOf(extra("RENTAL_ID", -1), extra<Reason>("REASON", Reason()), stringExtra("COMMENT"))
        }, {
            // First access of the lazy map builds MapViewImpl here, so the map exists only from
            // attach onward.
            presenter?.attachMap(map)
            findViewById<MaterialButton>(R.id.switchAtLocationBtn).onClick { presenter?.onSwitchAtLocation() }
            findViewById<MaterialButton>(R.id.lockAndSwitchBtn).onClick { presenter?.onLockAndSwitch() }
            findViewById<MaterialButton>(R.id.showAvailableLocationsBtn).onClick { presenter?.onShowAvailableLocations() }
            findViewById<FloatingActionMenu>(R.id.mapControls).addItems(mutableListOf(
                    FloatingActionMenu.Item(ModelR.drawable.layers_icn) { presenter?.onLayersClick() },
                    FloatingActionMenu.Item(ModelR.drawable.my_location_icn) { presenter?.onMyLocationClick() }
            ))
        }, savedInstanceState = savedInstanceState)
        sensor = sensorManager()?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    }

    /**
     * Only results for request codes 8 and 9 reach the presenter, which receives just the result
     * code.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calling super first keeps the base class handling every result before the presenter sees
        // codes 8 and 9.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8 || requestCode == 9)
            presenter?.onActivityResultCode(resultCode)
    }

    /**
     * super is not called, so the presenter alone decides whether and how the screen closes.
     */
    override fun onBackPressed() {
        presenter?.onBackRequested()
    }

    /**
     * The toolbar home arrow takes the same path as the back key, returning the presenter's
     * Boolean or false.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            if (item.itemId == android.R.id.home) presenter?.onBackRequested().orFalse() else super.onOptionsItemSelected(item)

    /**
     * Runs for request code 33 when both arrays are non-empty. The values inside grantResults are
     * not read, so any non-empty response triggers onLocationReady.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 33 && grantResults.isNotEmpty() && permissions.isNotEmpty())
            presenter?.onLocationReady()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so sensor readings and Bluetooth broadcasts reach the presenter only
        // while the activity is started.
        sensorManager()?.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
        registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onStop() {
        // The receiver and listener are removed before super.onStop, the reverse of their
        // registration in onStart.
        unregisterReceiver(bluetoothReceiver)
        sensorManager()?.unregisterListener(sensorListener)
        super.onStop()
    }

    /**
     * Reports Bluetooth as on only for STATE_ON. Turning on, turning off, off, or a missing extra
     * (default -1) all report false.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run { if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                presenter?.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON)
            } }
        }
    }

}
