/*
 * Shows a map under a fixed marker so the user can move the map to where a rented vehicle stands,
 * then confirm that spot. On creation it resolves the presenter from Koin with the rental id,
 * binds the layout and attaches a lazily built Google map controller. Map, button, menu, back and
 * rotation sensor events go to the presenter, which answers through the show methods.
 * showVehicleType must run before showPinMarker, because only it fills the display metrics used to
 * place the marker. The sensor listener is registered in onStart and removed in onStop.
 */
package com.cyvizo.bike.android.screens.vehicle_location

import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.widgets.FloatingActionMenuWidget
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationNavigator.VehicleLocationBaseView
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationNavigator.VehicleLocationPresenter
import app.core2.createBackCallback
import org.koin.core.annotation.KoinInternalApi
import app.ui.binding.FabMenuBinding
import app.dialogs.showAccessDeniedDialog
import app.view.ext.formatStr
import app.view.ext.getDisplay
import app.view.ext.getIntentExtra
import app.view.ext.getPixelSize
import app.view.ext.getSensorManager
import app.view.ext.setThrottledClickListener
import app.map.GoogleMapController
import app.map.MapController
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import sensors.SensorListener
import app.donkey.state.TrackedState
import app.donkey.state.singularName

class VehicleLocationView : VehicleLocationBaseView() {

    /**
     * Stays null when there is no sensor manager or no rotation vector sensor; it is set once in
     * onInitialize.
     */
    private var sensor: Sensor? = null
    /**
     * Only showVehicleType fills it. Until then heightPixels is zero and the marker placement in
     * showPinMarker is off.
     */
    private val displayMetrics = DisplayMetrics()
    /**
     * Passes each heading in degrees to the presenter; it only receives readings between onStart
     * and onStop.
     */
    private val sensorListener = SensorListener(callback = { degrees ->
        presenter?.onHeadingChanged(degrees)
    })
    /**
     * Built on first access from onLayoutBound, so one controller serves the activity.
     */
    private val mapWidgetLazy = lazy {
        GoogleMapController(R.id.map_fragment, object : MapController.MapListener {
            // Runs on every camera move, so onMapReady can reach the presenter many times, and
            // each call shows the marker again.
            override fun onMapMoved(mapCenter: Coordinates?, mapBounds: CoordinatesBounds?) {
                updateUi {
                    binding?.manualMarker?.visibility = View.VISIBLE
                    presenter?.onMapReady()
                }
            }

            // The presenter first gets the button's previous state. The first idle after a move
            // then enables the button and hides the label, and later idles pass true.
            override fun onMapIdle() {
                updateUi {
                    presenter?.onMapMoved(submitLocationBtn.isEnabled)
                    if (!submitLocationBtn.isEnabled) {
                        submitLocationBtn.isEnabled = true
                        infoLabel.visibility = View.GONE
                    }
                }
            }

            // Info window clicks are not handled here; this always returns false.
            override fun onInfoWindowClick(id: String?, location: Coordinates, lastZoom: MapController.ZoomDirection) = false
        }, 0, this@VehicleLocationView, withToolbar = true)
    }

    @OptIn(KoinInternalApi::class)
    override fun onInitialize(savedInstanceState: Bundle?) {
        // The presenter gets the rental id extra, or -1 when it is missing.
        injectWith(
            binding = FabMenuBinding.inflate(layoutInflater),
            presenter = resolveViewModel(
                VehicleLocationPresenter::class,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = getKoinScope(),
                parameters = { parametersOf(getIntentExtra("RENTAL_ID", -1)) }
            ),
            onLayoutBound = { it.apply {
                // fab_menu also holds the switch screen's top bar and card, which this screen doesn't use
                root.findViewById<View>(R.id.toolbarInclude)?.visibility = View.GONE
                root.findViewById<View>(R.id.bottomInclude)?.visibility = View.GONE
                // This first access creates the map controller, once the binding exists.
                presenter?.attachMapView(getMapWidgetInstance())
                // Sends the button state and the marker tip point. The point is null when the
                // binding is gone.
                submitLocationBtn.setThrottledClickListener {
                    presenter?.onConfirmLocation(submitLocationBtn.isEnabled, computeMarkerPoint())
                }
                fabMenu.addItems(listOf(
                    FloatingActionMenuWidget.Item(R.drawable.ic_close) { presenter?.onCloseMapPressed() },
                    FloatingActionMenuWidget.Item(R.drawable.ic_pin_location_orange) { presenter?.onPinPressed() }
                ))
            } },
            state = savedInstanceState
        )
        // Looked up after injectWith; registration waits for onStart.
        sensor = getSensorManager(this)?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        onBackPressedDispatcher.addCallback(this, createBackCallback { presenter?.onBackPressed() })
    }

    private fun getMapWidgetInstance(): MapController {
        return mapWidgetLazy.value
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow uses the same presenter handling as system back, and returns
            // false when there is no presenter.
            android.R.id.home -> presenter?.onBackPressed().orFalse()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onAccessDenied() {
        showAccessDeniedDialog {
            // Passed as the dialog's callback; it closes the screen with result code 5.
            finishWithResult(5)
        }
    }

    override fun onStart() {
        super.onStart()
        getSensorManager(this)?.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onStop() {
        getSensorManager(this)?.unregisterListener(sensorListener)
        super.onStop()
    }

    // Horizontal centre and near-bottom of the marker image, where the pin points
    private fun computeMarkerPoint(): Point? = binding?.manualMarker?.let { marker ->
        Point((marker.x + marker.width / 2).toInt(), (marker.y + marker.height * 0.95).toInt())
    }

    /**
     * Incoming app links are ignored on this screen.
     */
    override fun resolveAppLink(link: TrackedState.StartableState) = Unit

    override fun showPinMarker(pin: Int) = updateUi {
        manualMarker.setImageResource(pin)
        // Waits 100 ms so the marker height reflects the new image. Example: screen 2000 px,
        // toolbar 150, marker 100, label 50 gives y = (2000-150-100-50)/2 = 850.
        manualMarker.postDelayed({
            // Centre the marker vertically in the area below the toolbar
            manualMarker.y = (((displayMetrics.heightPixels - toolbar.root.height - manualMarker.height - getPixelSize(R.dimen.map_label_height)) / 2).toFloat())
        }, 100)
    }

    override fun showVehicleType(vehicleType: VehicleType) = updateUi {
        // Makes the toolbar the action bar so its up arrow reaches onOptionsItemSelected.
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.label.text = R.string.where_itsparkedvehicletype_tagline.formatStr(singularName(vehicleType))
        title = ""
        // Real metrics include system bars; showPinMarker reads the height from here.
        getDisplay(this@VehicleLocationView)?.getRealMetrics(displayMetrics)
    }

    override fun showInfoLabel() = updateUi {
        infoLabel.visibility = View.VISIBLE
        // Hides the label after 5 seconds. onMapIdle may hide it sooner when it enables the
        // button.
        infoLabel.postDelayed({ infoLabel.visibility = View.GONE }, 5000)
    }
}
