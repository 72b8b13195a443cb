/*
 * Runs the bike map screen. It inflates the main screen layout and passes a Google map controller
 * and the presenter to the base class. Map gestures, floating menu taps and sensor events are
 * forwarded to the presenter. The accelerometer and rotation-vector sensors are looked up once
 * during initialization; their listeners are registered in onStart and removed in onStop, so
 * readings reach the presenter only while the screen is started. The bottom container shows either
 * the rental cards or the map controls, and showRentals and setBackgroundMode switch between them
 * through replaceFragment, which records the choice in currentFragment.
 */
package com.cyvizo.bike.android.screens.map

import accelerometer.AccelerometerListener
import android.animation.LayoutTransition
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.widgets.FloatingActionMenuWidget
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import checks.getNoOpFunction1
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.service.RentalForegroundService
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import app.hub.map.CService
import app.hub.map.MapControlsFragment
import app.ui.binding.MainScreenBinding
import app.dialogs.dismissDialog
import dialogs.getStringRes
import app.dialogs.showAccessDeniedDialog
import app.view.ext.getSensorManager
import app.view.ext.getVibrator
import app.view.ext.setThrottledClickListener
import app.flow.collectIn
import app.dropoff.latLngToCoordinates
import app.dropoff.toLatLngBounds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.map.GoogleMapController
import app.map.MapController
import app.dialogs.showProgressDialog
import app.core2.ActivityContext
import notification.MapNotification
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.rental2.RentalContract
import app.rental2.RentalFragment
import rotation.RotationListener
import app.donkey.state.TrackedState
import app.compose.DonkeyTheme
import app.rental.notify.BikeAction
import viewbinding.context

class MapView : MapScreen.MapFragmentBase() {
    private val accelerometerListener = AccelerometerListener()
    /**
     * Set in onInitialize. It stays null when no sensor manager or accelerometer is available.
     */
    private var accelerometerSensor: Sensor? = null

    private var rotationSensor: Sensor? = null

    // What to do once the rentals run out; cleared when the rental cards take over.
    private var onNoRentals: (List<Rental>) -> Unit = getNoOpFunction1()
    /**
     * Each rotation reading goes straight to the presenter's rotateMap and is dropped while the
     * presenter is null.
     */
    private val rotationListener = RotationListener { presenter?.rotateMap(it) }

    /**
     * Built lazily, so the controller is first created inside onLayoutBound, after the layout
     * exists. Map movement is reported to both the mapListener and the presenter.
     */
    private val floatingMenu by lazy {
        GoogleMapController(R.id.mapFragment, object : MapController.MapListener {
            override fun onMapMoved(mapCenter: Coordinates?, mapBounds: CoordinatesBounds?) {
                mapListener?.onMapMoved(mapCenter, mapBounds)
                presenter?.onMapChanged(mapCenter, mapBounds)
            }

            override fun onMapIdle() {
                mapListener?.clearSelection()
            }

            override fun onInfoWindowClick(
                id: String?, location: Coordinates, lastZoom: MapController.ZoomDirection
            ): Boolean {
                // After a zoom out, a tap is accepted only if the presenter places the location in
                // its area. For any other zoom direction, the marker id goes to the mapListener. A
                // missing presenter or listener gives false through orFalse.
                when (lastZoom) {
                    MapController.ZoomDirection.ZOOM_OUT -> return presenter?.isPositionInArea(location).orFalse()
                    else -> return mapListener?.mapMarkerClick(id).orFalse()
                }
            }
        }, R.id.fab, this)
    }

    /**
     * Returns null until onLayoutBound hands the controller to the presenter.
     */
    override fun getMap(): MapController? = presenter?.mapController

    override fun onSceneStart() {
        // Entering the scene always switches the container to the map controls, with biometric
        // off.
        setBackgroundMode(false)
        showAccessDeniedDialog {
            presenter?.stopLocationUpdates()
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = MainScreenBinding.inflate(layoutInflater)
        injectWith(
            binding = binding,
            presenter = getViewModel<MapScreen.Presenter>(),
            onLayoutBound = { it.apply {
                // The bottom inset becomes map padding, so map content stays clear of the bottom
                // UI.
                observeBottomInset {
                    floatingMenu.updatePadding(bottom = it)
                }
                presenter?.setMapController(floatingMenu)
                accountBtn.setThrottledClickListener {
                    presenter?.onMapAttached()
                }
                accelerometerListener.setListener {
                    presenter?.centerOnUser()
                }
                contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                // Item order matters. Index 0 is hidden and shown by showRentals and
                // setBackgroundMode, and index 3 is the search item that gets a content
                // description below.
                actionMenu.addItems(
                    listOf(
                        FloatingActionMenuWidget.Item(
                            R.drawable.ic_marker_download
                        ) {
                            presenter?.startLocationUpdates()
                        },
                        FloatingActionMenuWidget.Item(
                            R.drawable.baseline_clear_24
                        ) {
                            presenter?.clearMap()
                        },
                        FloatingActionMenuWidget.Item(
                            R.drawable.ic_global_hub
                        ) {
                            presenter?.showMap()
                        },
                        FloatingActionMenuWidget.Item(
                            R.drawable.abc_ic_search_api_material
                        ) {
                            presenter?.onSearchClicked()
                        },
                    )
                )
                actionMenu.getItemView(3).contentDescription = getString(R.string.search_menu_title)

                // Connects Compose to the views. The notification reports its offset, which is
                // collected in lifecycleScope to move topGuideline. It starts at 0.
                val topOffset = MutableStateFlow(0)
                composeHost.setContent {
                    // If the presenter is null when composition runs, nothing is drawn.
                    val mapPresenter = presenter ?: return@setContent
                    DonkeyTheme {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            val mapState by mapPresenter.mapState.collectAsState()
                            MapNotification(mapState) { offset ->
                                topOffset.value = offset
                            }
                        }
                    }
                }

                topOffset.collectIn(lifecycleScope) {
                    topGuideline.setGuidelineBegin(it)
                }
            } },
            state = savedInstanceState,
        )

        val sensorManager = getSensorManager()
        accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // The local named rotationSensor holds the sensor manager. Only its rotation-vector sensor
        // is stored in the field.
        val rotationSensor = getSensorManager()
        this.rotationSensor = rotationSensor?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    }

    override fun onDestroy() {
        super.onDestroy()
        application.onTerminate()
    }

    override fun onNewIntent(intent: Intent) {
        // Storing the intent first means later reads, such as getPendingVehicleAction, see the
        // newest extras.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        getSensorManager()?.apply {
            registerListener(
                accelerometerListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_UI
            )
            // Both sensors use the UI delay rate. Registration mirrors the unregistering in
            // onStop.
            registerListener(rotationListener, rotationSensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onStop() {
        getSensorManager()?.apply {
            unregisterListener(accelerometerListener)
            unregisterListener(rotationListener)
        }
        super.onStop()
    }

    override fun resolveAppLink(link: TrackedState.StartableState) {
        presenter?.onLinkSelected(link)
            ?: super.resolveAppLink(link)
    }

    override fun setMapAppearance(enable: Boolean, alpha: Float, forPride: Boolean) = updateUi {
        (if (forPride) pridefall else snowfall).apply {
            if (enable) this.alpha = alpha
            visibility = if (enable) View.VISIBLE else View.GONE
        }
    }

    override fun refresh() {
        presenter?.refreshMapState()
    }

    /**
     * The action is read once. Removing the extra makes a second call return null. If RENTAL_ID is
     * missing, an intent with an action gives (-1, action). From API 33 the typed getter is used.
     */
    override fun getPendingVehicleAction(): Pair<Int, BikeAction>? {
        val intent = intent ?: return null
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("VEHICLE_ACTION", BikeAction::class.java)
        } else {
            intent.getSerializableExtra("VEHICLE_ACTION") as? BikeAction
        } ?: return null
        intent.removeExtra("VEHICLE_ACTION")
        return intent.getIntExtra("RENTAL_ID", -1) to action
    }

    override fun runOnMapReady(installAction: suspend () -> Unit) = updateUi {
        // The snackbar stays until the user taps the button. Only then does installAction start in
        // a coroutine, which lets it run suspend work.
        Snackbar.make(
            mainContainer, R.string.on_map_redirection, Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.btn_li__next) {
            launch {
                installAction()
            }
        }.show()
    }

    override fun vibrate() {
        try {
            //vibrate
            val vibrator = getVibrator()
            // Vibrates once for 800 ms. Before API 26 the plain duration overload is used. Any
            // exception is printed and not rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(800L, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            else vibrator?.vibrate(800L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The dialog helpers' dismissDialog: closes the progress dialog last shown.
    override fun dismissDialog() = (this as ActivityContext).dismissDialog()

    override fun showLoading(show: Boolean) {
        // Dismissing first keeps a new progress dialog from stacking on an old one. With show
        // false, the call only dismisses.
        dismissDialog()
        if (show) {
            showProgressDialog(getStringRes(R.string.uaLoading))
        }
    }

    override fun showRentals(list: List<Rental>, biometrics: Boolean, startFgService: Boolean) {
        updateUi {
            // The first time rentals arrive, the list is not passed on. Instead, the rental cards
            // replace the controls, menu item 0 is hidden and onNoRentals is reset. Later calls
            // pass the list to the mapListener.
            if (currentFragment == null || currentFragment !is RentalFragment) {
                actionMenu.getItemView(0).visibility = View.GONE
                replaceFragment(RentalContract.createView())
                onNoRentals = getNoOpFunction1()
            } else {
                mapListener?.onRentalsLoaded(list, biometrics)
            }

            // The foreground service is started or stopped in both branches, following
            // startFgService.
            if (startFgService) startService(RentalForegroundService.getStartIntent(context))
            else stopService(RentalForegroundService.getStartIntent(context))
        }
    }

    override fun setBackgroundMode(biometric: Boolean) = updateUi {
        // This mirrors showRentals. The map controls are installed once, with item 0 shown and the
        // rental service stopped. If they are already showing, the listener receives an empty
        // list.
        if (currentFragment == null || currentFragment !is MapControlsFragment) {
            actionMenu.getItemView(0).visibility = View.VISIBLE
            replaceFragment(CService.createMapControlsView())
            stopService(RentalForegroundService.getStartIntent(context))
        } else {
            mapListener?.onRentalsLoaded(ArrayList(), biometric)
        }
    }

    /**
     * Refreshing only stops the fall animations that are visible.
     */
    override fun refreshMap() = updateUi(FallEffectStopper)

    override fun requestLocation(
        boundsBias: CoordinatesBounds?,
        onResult:  (Coordinates?) -> Unit
    ) {
        // Initialize places if not already done
        initPlaces()

        // Create intent for location selection
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.FULLSCREEN,
            listOf(Place.Field.LAT_LNG)
        ).apply {
            // The search is biased toward the given bounds only when they are non-null.
            if (boundsBias != null) {
                setLocationBias(
                    RectangularBounds.newInstance(
                        boundsBias.toLatLngBounds()
                    )
                )
            }
        }.build(this)

        // onResult gets null when there is no result data, when reading the place throws, or when
        // the place has no coordinates.
        intent.startActivityWithCallbacks(onIntent = { _, data: Intent? ->
            // Handle result
            val coordinates = if (data != null) {
                runCatching {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    place.latLng?.latLngToCoordinates()
                }.getOrNull()
            } else {
                null // No coordinates selected
            }
            onResult(coordinates)
        })
    }

    private fun initPlaces() {
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // currentFragment is updated at once, but the transaction is only committed, so the swap
        // happens later.
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.rentalContainer, fragment).commit()
    }

    // Stops the fall animations that are currently shown.
    private object FallEffectStopper : (MainScreenBinding) -> Unit {
        override fun invoke(binding: MainScreenBinding) {
            with(binding) {
                // A hidden layer is left alone.
                if (snowfall.visibility == View.VISIBLE) snowfall.stopAnimation()
                if (pridefall.visibility == View.VISIBLE) pridefall.stopAnimation()
            }
        }
    }
}
