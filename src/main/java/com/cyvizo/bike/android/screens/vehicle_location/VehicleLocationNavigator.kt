/*
 * Gives the vehicle location screen its entry point and the contracts between its view and
 * presenter. The Navigator extension starts VehicleLocationView with the rental id as an extra and
 * hands the result to a callback. The non-extension overload only delegates to it. The view base
 * declares the display calls the presenter makes, and the presenter base declares the map, button
 * and sensor events the view forwards.
 */
package com.cyvizo.bike.android.screens.vehicle_location

import android.graphics.Point
import bike.donkey.core.android.model.VehicleType
import app.core2.ErrorHandler
import app.core2.Navigator
import app.ui.binding.FabMenuBinding
import app.map.MapController
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.extras.Extras

object VehicleLocationNavigator {

    private val SCREEN_NAME = "vehicle_location"

    /**
     * The "RENTAL_ID" key must match the one VehicleLocationView reads to build its presenter,
     * which gets -1 when the extra is absent. onResult receives the result code and extras the
     * screen finishes with.
     */
    fun Navigator.showVehicleLocation(rentalId: Int, onResult: (Int, Extras) -> Unit) {
        intentTo(VehicleLocationView::class).withExtra("RENTAL_ID" to rentalId).startActivityWithCallbacks(onResult)
    }

    /** The same route for callers that pass the navigator as an argument. */
    @JvmName("showVehicleLocationFor")
    fun showVehicleLocation(navigator: Navigator, rentalId: Int, onResult: (Int, Extras) -> Unit) =
        navigator.showVehicleLocation(rentalId, onResult)

    abstract class VehicleLocationBaseView : BaseDeepLinkActivity<VehicleLocationBaseView, VehicleLocationPresenter, FabMenuBinding>(), ErrorHandler {
        abstract fun showPinMarker(pin: Int)
        abstract fun showVehicleType(vehicleType: VehicleType)
        abstract fun showInfoLabel()
    }

    abstract class VehicleLocationPresenter : BaseScreenFragment<VehicleLocationBaseView>() {
        abstract fun onBackPressed(): Boolean
        abstract fun onPinPressed()
        abstract fun onMapReady()
        abstract fun onCloseMapPressed()
        abstract fun onMapMoved(buttonEnabled: Boolean)
        abstract fun onHeadingChanged(degrees: Int)
        abstract fun attachMapView(mapController: MapController)
        abstract fun onConfirmLocation(enabled: Boolean, centerPoint: Point?)
    }

}
