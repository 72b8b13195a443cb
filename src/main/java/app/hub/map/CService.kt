/*
 * Contract between the map controls view and its presenter. The presenter drives the view through
 * BaseMapFragment's abstract setters and dialog builders, and the view forwards user clicks to the
 * MapPresenter handlers. The map screen reaches the same presenter through MapScreen.MapEvents.
 * MapMode is the state the presenter switches as filters open or a hub is chosen.
 */
package app.hub.map

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.animation.AnimationEntry
import app.core2.ActivityContext
import app.map.MapController
import app.ui.binding.HubDetailBinding
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.widgets.hub.HubCard
import com.cyvizo.bike.android.screens.map.MapScreen
import mvp.BasePresenter
import mvp.BaseView

/**
 * Contract of the map controls shown over the map while no rental runs: vehicle type filters,
 * the hub card and the confirm section.
 */
object CService {

    /**
     * Callers get only the abstract type, so they depend on this contract and not on
     * MapControlsFragment.
     */
    fun createMapControlsView(): BaseMapFragment = MapControlsFragment()

    /**
     * OPEN while nothing is chosen, FILTERING while the filter layout is shown and HUB while a hub
     * card is open, as HubMapPresenter sets them.
     */
    enum class MapMode { OPEN, FILTERING, HUB }

    enum class ErrorType(private val text: String) {
        NO_LOCATION("no_location"),
        TOO_FAR("too_far"),
        UNAVAILABLE("unavailable");

        /**
         * Returns the key given to the constant; for example, TOO_FAR.description() gives
         * "too_far".
         */
        fun description() = text
    }

    // The map screen hands its map to the controls through this.
    interface MapProvider {
        /**
         * Null while the screen has no map; attachMap takes a nullable map for that case.
         */
        fun getMap(): MapController?
    }

    /**
     * Handlers the fragment calls on user actions. Implementing MapScreen.MapEvents also lets the
     * map screen send its map events to this presenter.
     */
    abstract class MapPresenter :
        BasePresenter<BaseMapFragment, ActivityContext, MapScreen.BannerHost>(),
        MapScreen.MapEvents {
        abstract fun attachMap(map: MapController?)
        abstract fun onFilterClicked()
        abstract fun onVehicleTypeClicked(vehicleType: VehicleType)
        abstract fun onConfirmClicked()
        abstract fun onDropoffClicked()
        abstract fun onPickupHubClicked(hub: HubSpot, selectedNoOfBikes: Int)
        abstract fun onAnimationDialogConfirmed()
    }

    abstract class BaseMapFragment :
        BaseView<BaseMapFragment, ActivityContext, MapScreen.BannerHost, MapPresenter, HubDetailBinding>() {
        /**
         * Without this JVM name, the property's getter would be named getBinding and clash with
         * the inherited getBinding() it calls.
         */
        @get:JvmName("hubBinding")
        protected val binding: HubDetailBinding? get() = getBinding()

        // The activity showing this fragment; the map screen is a MapProvider.
        protected val mapHost: Any? get() = activity

        protected var loader: Any? = null

        abstract fun onCreateContent(savedInstanceState: Bundle?)

        /**
         * Base initialisation is routed to onCreateContent, so each subclass builds its content in
         * one place.
         */
        override fun onInitialize(savedInstanceState: Bundle?) = onCreateContent(savedInstanceState)

        /**
         * Wraps the base injectWith so that the setup block runs with the binding as its receiver,
         * as the onLayoutBound callback.
         */
        protected fun <B : HubDetailBinding, P : MapPresenter> injectWith(
            viewBinding: B,
            presenter: P,
            onInjected: B.() -> Unit,
            savedInstanceState: Bundle?
        ) = injectWith(
            binding = viewBinding,
            presenter = presenter,
            onLayoutBound = { viewBinding.onInjected() },
            state = savedInstanceState
        )

        /**
         * Both loading helpers end in setLoadingState; this one never passes a message.
         */
        fun setLoading(show: Boolean) = setLoadingState(show, null)

        fun showProgress(show: Boolean = true, message: String? = null) = setLoadingState(show, message)

        /**
         * The dialog returned by createContinueDialog is not kept here.
         */
        fun showSpot(count: Int, distance: String, continueAction: () -> Unit, cancelAction: () -> Unit) {
            createContinueDialog(count, distance, continueAction, cancelAction)
        }

        abstract fun disableDropoffSwitcher()
        abstract fun setConfirmEnabled(enable: Boolean)
        abstract fun getFabOffset(): Int
        abstract fun getHubView(): HubCard?
        abstract fun getDropoffSwitcherHeight(): Int
        abstract fun setMapPaddingListener(mapPaddingUpdate: (Int?) -> Unit)
        abstract fun isFilterLayoutVisible(): Boolean
        abstract fun isFilterButtonVisible(): Boolean
        abstract fun highlightVehicleTypes(select: Boolean, vehicleTypes: List<VehicleType>)
        abstract fun setDropoffInfoVisible(show: Boolean)
        abstract fun showErrorMessage(message: String?)
        abstract fun setVehicleTypesVisible(show: Boolean, vehicleTypes: List<VehicleType>)
        abstract fun setFilterButtonVisible(show: Boolean, mapPaddingUpdate: (Int?) -> Unit)
        abstract fun setFilterLayoutVisible(show: Boolean)
        abstract fun showAnimatedDialog(animation: AnimationEntry, title: String, message: String, button: String)
        abstract fun createRentDialog(
            vehicleName: String?,
            vehicleType: VehicleType,
            dropoffsClick: () -> Unit,
            dismissClick: () -> Unit,
            rentClick: () -> Unit
        ): AlertDialog?
        abstract fun setConfirmSectionVisible(show: Boolean)
        /**
         * Single point where subclasses show or hide the loading state, with an optional text.
         */
        abstract fun setLoadingState(show: Boolean, text: String?)
        abstract fun createContinueDialog(
            forNoOfVehicles: Int,
            distance: String,
            continueClick: () -> Unit,
            dismissClick: () -> Unit
        ): AlertDialog?
        abstract fun showHubPickup(pickupHub: HubSpot, selectedNoOfBikes: Int, mapPaddingUpdate: (Int?) -> Unit)
        abstract fun showDropoffMode(mapPaddingUpdate: (Int?) -> Unit)
        abstract fun setMapMode(mode: MapMode)
    }
}
