/*
 * Defines the add-vehicle screen: a Navigator extension that opens AddVehicleView with its inputs
 * as intent extras, the UiModel the view renders, and an abstract view and view-model pair. The
 * view model publishes tooltip events, user location and UI state as flows, and the view reports
 * user actions back to it, such as picking a hub or vehicle, moving the map, tapping links or
 * retrying. UiModel works out the selected hub, whether the chosen bikes belong to that hub, and
 * the vehicle type from its constructor fields.
 */
package com.cyvizo.bike.android.screens.addvehicle

import app.core2.ErrorHandler
import app.core2.Navigator
import app.map.MapController
import app.donkey.state.VehicleSearch
import app.ui.binding.HubPageBinding
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.ScheduleInfo
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleSelectable
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.hub.HubMarker
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import com.cyvizo.bike.android.R
import app.flow.MutableFlowSource
import app.flow.StateFlowHolder
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import vehicle.ui.TooltipModel

object AddVehicleScreen {
    private val screenName = "add_vehicle"

    fun Navigator.navigateToAddVehicle(
        vehicleType: VehicleType,
        accountId: Int,
        hub: HubSpot?, selectedVehicleId:Int?,
    ) {
        // The receiving activity must read these extras under the same string keys, and hub and
        // selectedVehicleId may be null; the slide transition is applied after the activity is
        // started.
        intentTo(AddVehicleView::class)
            .withExtra("vehicle_type" to vehicleType)
            .withExtra("account_id" to accountId)
            .withExtra("hub" to hub)
            .withExtra("selected_vehicle" to selectedVehicleId)
            .startActivityWithCallbacks()
            .overrideTransition(R.anim.pull_left_in, R.anim.pull_left_out)
    }

    /**
     * The defaults describe the first load: loading is true and there are no hubs yet;
     * selectedBikes pairs a hub identifier with the vehicles chosen at that hub.
     */
    data class UiModel(
        val hubs: List<HubMarker> = emptyList(),
        val isLoading: Boolean = true,
        val loadingError: UiError? = null,
        val selectedBikes: Pair<String, List<Vehicle>> = "" to emptyList(),
        val hubVehicles: List<VehicleSelectable> = emptyList(),
        val hubScheduleInfo: ScheduleInfo = ScheduleInfo(),
        val isHubVehiclesLoading: Boolean = false,
        val hubLoadingError: UiError? = null,
        val loadingMessage: String = "",
        val lastUserLocation: Coordinates? = null,
    ) {
        /**
         * This and the two properties below are body properties, so they are computed once per
         * instance and left out of equals, hashCode and copy arguments; copy recomputes them on
         * the new instance, and only the first hub flagged as selected counts.
         */
        val selectedHub: HubMarker? = hubs.firstOrNull { it.isSelected }

        // True when the selected bikes belong to the currently selected hub
        val hasSelectedVehicles: Boolean =
            selectedHub?.identifier == selectedBikes.first && selectedBikes.second.isNotEmpty()

        /**
         * The type is taken from the first hub vehicle, and orDefaultType supplies it when the
         * list is empty or that vehicle has no instance.
         */
        val vehicleType: VehicleType = hubVehicles.firstOrNull()?.instance?.type.orDefaultType()
    }

    /**
     * Separates the offline case from other failures, which carry a message to show.
     */
    sealed interface UiError {
        data object Offline : UiError
        data class Generic(val message: String) : UiError
    }

    /**
     * Binds the activity to AddVehicleViewModel and HubPageBinding and also makes it an
     * ErrorHandler.
     */
    abstract class AddVehicleBaseView :
        BaseDeepLinkActivity<AddVehicleBaseView, AddVehicleViewModel, HubPageBinding>(),
        ErrorHandler

    abstract class AddVehicleViewModel : BaseScreenFragment<AddVehicleBaseView>() {
        abstract fun observeEvents(): StateFlowHolder<TooltipModel>
        abstract fun observeUserLocation(): StateFlowHolder<Coordinates>
        /**
         * UI state is the only stream exposed as a mutable source; events and location are
         * StateFlowHolders.
         */
        abstract fun observeUiState(): MutableFlowSource<UiModel>
        abstract fun onVehicleSelected(vehicle: VehicleSelectable)
        abstract fun onVehicleTapped(vehicle: VehicleSelectable)
        /**
         * Takes the same hub and selected vehicle id that navigateToAddVehicle passes as extras.
         */
        abstract fun onHubSelected(hub: HubSpot?, selectedVehicleId: Int?)
        abstract fun onMapBoundsChanged(mapBounds: CoordinatesBounds?, zoomLevel: MapController.ZoomDirection)
        abstract fun onLinkClicked(link: VehicleSearch)
        abstract fun onCallClicked()
        abstract fun onVehicleAtPositionClicked(vehicle: VehicleSelectable, position: Int)
        abstract fun onOpenChatClicked()
        abstract fun onRetry()
        abstract fun isVehicleSelected(id: String?): Boolean
    }
}
