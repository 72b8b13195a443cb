/*
 * Shows a map screen where the user picks vehicles from a hub, driven by a Koin-provided view
 * model built from the vehicle type and account id intent extras. Once the layout is bound, the
 * view passes the preselected hub and vehicle to the presenter and wires the hub card and buttons
 * to presenter callbacks. Map-dependent collectors start only after the map reports ready. UI
 * state is folded with scan, so each emission is compared to the previous one and only changed
 * parts (progress dialog, vehicle list, hub markers) are redrawn. A hub card resize feeds back
 * into the map padding and camera.
 */
package com.cyvizo.bike.android.screens.addvehicle

import android.os.Bundle
import android.view.Gravity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Slide
import androidx.transition.TransitionManager
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.widgets.hub.HubCard
import bike.donkey.core.android.widgets.hub.HubCardWidget
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.AddVehicleBaseView
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.UiModel as AddVehicleUiState
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.AddVehicleViewModel
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.UiError
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.UiError.Generic as GenericError
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen.UiError.Offline as OfflineError
import app.ui.binding.HubPageBinding
import app.dialogs.dismissDialog
import app.dialogs.showAccessDeniedDialog
import app.dialogs.showProgressDialog
import app.view.ext.dimenToPx
import app.view.ext.getIntentExtraValue
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import app.flow.collectIn
import app.dropoff.distanceMeters
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.scan
import app.map.GoogleMapController
import app.map.MapController
import app.map.MapController.ZoomDirection
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.donkey.state.TrackedState.StartableState
import app.donkey.state.VehicleSearch
import app.donkey.state.describeOpeningHours

class AddVehicleView : AddVehicleBaseView() {

    /**
     * Built on first access; the listener's callbacks read map back through this same lazy
     * property.
     */
    private val map: MapController by lazy {
        GoogleMapController(
            R.id.map,
            object : MapController.MapListener {
                override fun onMapMoved(mapCenter: Coordinates?, mapBounds: CoordinatesBounds?) {
                    // Forwards the visible bounds together with the map's last zoom direction, so
                    // the presenter can react to both.
                    presenter?.onMapBoundsChanged(mapBounds, map.getLastZoomDirection())
                }

                override fun onMapIdle() {
                }

                override fun onInfoWindowClick(id: String?, location: Coordinates, lastZoom: ZoomDirection): Boolean {
                    // Uses the map's own last zoom direction, not the lastZoom argument. After a
                    // zoom out, the tap recentres on the marker at zoom 15 and is consumed.
                    // Otherwise the result is whether the presenter reports the id as selected,
                    // and false if there is no presenter.
                    return when (map.getLastZoomDirection()) {
                        ZoomDirection.ZOOM_OUT -> {
                            map.moveTo(location, true, false, 15.0f)
                            true
                        }

                        else -> presenter?.isVehicleSelected(id).orFalse()
                    }
                }
            },
            R.id.map_container,
            this
        )
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // May be null; a null type falls through to the generic strings below.
        val type: VehicleType? = getIntentExtraValue("vehicle_type")
        injectWith(
            binding = HubPageBinding.inflate(layoutInflater),
            presenter = getViewModel<AddVehicleViewModel> {
                // Parameter order here must match what the view model's Koin definition expects:
                // type first, then account id.
                parametersOf(type, getIntentExtraValue<Any>("account_id"))
            },
            onLayoutBound = { it.apply {
                // Update hub
                presenter?.onHubSelected(
                    getIntentExtraValue("hub"),
                    getIntentExtraValue("selected_vehicle")
                )
                // The collectors started here move the map, so they run only after the map is
                // ready.
                map.whenReady { it.run {
                    clearInfoWindows()
                    setOnLocationClick {
                        presenter?.onCallClicked()
                    }
                    // Negative top padding equal to fab_padding converted to pixels.
                    updatePadding(top = dimenToPx(R.dimen.fab_padding) * -1)
                    // Observe user location and hub events.
                    observeMapAndHub()
                } }
                // Card callbacks are attached before state collection starts, so the first state
                // update reaches a fully wired card.
                binding?.hubView?.let(::bindHubCard)
                observeHubState()

                confirmBtn.setThrottledClickListener {
                    presenter?.onOpenChatClicked()
                }
                toolbar.setNavigationOnClickListener {
                    presenter?.closeScreen()
                }
                secondaryText.setText(
                    when (type) {
                        VehicleType.EBIKE -> R.string.reserve_hub_ebike
                        else -> R.string.reserve_hub
                    }
                )
                // Pads the app bar by the system bar insets on the left, top and right, keeping
                // its own bottom padding. The insets are returned unconsumed.
                ViewCompat.setOnApplyWindowInsetsListener(appBar) { view, insets ->
                    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.setPadding(
                        bars.left,
                        bars.top,
                        bars.right,
                        view.paddingBottom
                    )
                    insets
                }
            } },
            state = savedInstanceState
        )
    }

    override fun onAccessDenied() {
        showAccessDeniedDialog {
            showDialog(5)
        }
    }

    // ========================================
    // Map and hub helpers
    // ========================================

    private fun observeMapAndHub() {
        // Each location fix hides the beam and jumps to it without animation at zoom 18, then
        // enables the current-location layer.
        presenter?.observeUserLocation()?.collectIn(lifecycleScope) { location ->
            map.hideBeam()
            map.moveTo(
                location,
                animate = false,
                zoom = 18.0f
            )
            map.enableCurrentLocation()
        }
        // Each event shows a 2000 ms tooltip on the hub card. Nothing is shown while the binding
        // is null.
        presenter?.observeEvents()?.collectIn(lifecycleScope) { event ->
            binding?.hubView?.showTooltip(
                event.position,
                event.message,
                2000L,
                event.actionLabel,
                event.actionHandler,
                event.dismissHandler
            )
        }
    }

    private fun observeHubState() {
        // The scan is seeded with a default state, so the first emission is diffed against
        // defaults. Returning current makes it the next step's previous.
        presenter?.observeUiState()
            ?.scan(AddVehicleUiState()) { previous, current ->
                if (previous.loadingMessage != current.loadingMessage) {
                    // Any change of message dismisses the dialog; a new one is shown only for
                    // non-blank text. For example, going from "Loading" to "" just dismisses.
                    dismissDialog()
                    if (current.loadingMessage.isNotBlank()) {
                        showProgressDialog(current.loadingMessage)
                    }
                }
                binding?.apply {
                    primaryText.setText(
                        when {
                            // With no hub selected, the wide-area text wins whatever the vehicle
                            // type.
                            current.selectedHub == null -> R.string.reserve_wide_area
                            current.vehicleType == VehicleType.EBIKE -> R.string.reserve_hub_ebike
                            current.vehicleType == VehicleType.CARGO -> R.string.reserve_hub_cargobike
                            current.vehicleType == VehicleType.ECARGO -> R.string.reserve_hub_ecargobike
                            else -> R.string.reserve_hub
                        }
                    )
                    progressBar.isVisible = current.isLoading
                    setHubCardError(hubView, current.hubLoadingError)
                    setLoadingError(this, current.loadingError)
                    setHubVisibility(this, current.selectedHub != null)
                    confirmBtn.isEnabled = current.hasSelectedVehicles
                    hubView.setLoading(current.isHubVehiclesLoading)
                    current.selectedHub?.let { hub ->
                        hubView.setIdentifier(hub.identifier)
                        hubView.setName(hub.name ?: "")
                        hubView.setDistanceTo(
                            distanceMeters(
                                current.lastUserLocation,
                                hub.position
                            )
                        )
                        hubView.setClosingTime(
                            current.hubScheduleInfo.describeOpeningHours() ?: ""
                        )
                        // Compared with the previous state, so the card's vehicle list is not
                        // reset on unrelated updates.
                        if (previous.hubVehicles != current.hubVehicles) {
                            hubView.setVehicles(current.hubVehicles)
                        }
                    }
                    // With no hub selected, the map's bottom padding returns to 0.
                    current.selectedHub ?: map.updatePadding(bottom = 0)
                }
                // Diffs hub ids between the two states. Previous A,B,C and current B,C,D removes
                // only A's marker. addHubMarker is still called for every current hub, including
                // those already shown.
                val currentHubIds = previous.hubs.map { it.identifier }
                val nextHubIds = current.hubs.map { it.identifier }.toSet()
                val hubToRemove = currentHubIds - nextHubIds
                hubToRemove.forEach { map.removeMarker(it) }
                current.hubs.forEach { map.addHubMarker(it) }
                current
            }?.launchIn(lifecycleScope)
    }


    /**
     * Wiring happens only if the presenter exists; with no presenter the card gets no callbacks.
     */
    private fun bindHubCard(hubCard: HubCard) {
        // Handle views in hub card.
        presenter?.let { vm ->
            hubCard.setCloseClick(vm::onCallClicked)
            hubCard.setVehicleSelected(vm::onVehicleAtPositionClicked)
            hubCard.setMarkedAsMissing(vm::onVehicleSelected)
            hubCard.setVehicleProblemReported(vm::onVehicleTapped)
            hubCard.setOnResized(::hubCardResized)
        }
    }

    private fun hubCardResized(newHeight: Int) {
        // Reads the state flow's current value rather than collecting it.
        val position = presenter?.observeUiState()?.value?.selectedHub?.position
        // A height of 0, or a map already centred on the hub, leaves the map untouched.
        val m = map.takeIf { newHeight > 0 && it.getMapCenter() != position }
        // Move to position.
        m?.updatePadding(bottom = newHeight)
        m?.hideProgress()
        // The bottom padding equals the card height, so the hub is centred in the area the card
        // leaves visible. The beam is hidden once the move completes.
        m?.moveTo(
            position,
            true,
            true,
            callback = { m.hideBeam() }
        )
    }

    private fun setHubCardError(hubCard: HubCardWidget, error: UiError?) {
        // A generic error shows its own message with a call action. Offline shows fixed text with
        // a retry action. Null leaves whatever the card already shows.
        when (error) {
            is GenericError -> hubCard.showMessage(error.message, getStringOrEmpty(R.string.call)) {
                presenter?.onCallClicked()
            }

            OfflineError -> hubCard.showMessage(
                getStringOrEmpty(R.string.no_internet_connection),
                getStringOrEmpty(R.string.retry_try_again)
            ) {
                presenter?.onRetry()
            }

            null -> {}
        }
    }

    private fun setLoadingError(binding: HubPageBinding, loadingError: UiError?) {
        // A null error yields null text, which clears the title and hides the container below.
        val errorMessage = when (loadingError) {
            is GenericError -> loadingError.message
            OfflineError -> getStringOrEmpty(R.string.connection_offline)
            null -> null
        }
        binding.titleText.text = errorMessage
        // Blank messages count as hidden, the same as null.
        val shouldBeVisible = errorMessage.isNullOrBlank().not()
        val isVisible = binding.errorContainer.isGone.not()
        // Returns early when visibility is unchanged, so the frequent state emissions do not start
        // a transition each time.
        if (isVisible == shouldBeVisible) return
        TransitionManager.beginDelayedTransition(binding.root, null)
        binding.errorContainer.isVisible = shouldBeVisible
    }

    private fun setHubVisibility(
        binding: HubPageBinding,
        isVisible: Boolean,
    ) {
        // Same guard: animate only on an actual change of visibility.
        val currentlyVisible = binding.hubView.isVisible
        if (currentlyVisible==isVisible) {
            return
        }
        // Slides the card and confirm section in from the bottom over 300 ms, limited to those two
        // targets.
        TransitionManager.beginDelayedTransition(
            binding.topPanel,
            Slide(Gravity.BOTTOM)
                .setDuration(300L)
                .addTarget(binding.hubView)
                .addTarget(binding.confirmSection)
        )

        // The hub card and the confirm section below it show and hide together.
        binding.hubView.isVisible = isVisible
        binding.confirmSection.isVisible = isVisible
    }

    override fun resolveAppLink(link: StartableState) {
        // VehicleSearch links go to the presenter; any other link type falls back to the base
        // class handling.
        when (link) {
            is VehicleSearch -> presenter?.onLinkClicked(link)
            else -> super.resolveAppLink(link)
        }
    }
}
