/*
 * Runs the startup flow. It asks for Bluetooth scan permission, then notification permission, then
 * waits for a location. Once a location arrives, it shows either onboarding or the map. A location
 * permission result or a resolution error feeds back into onLocationRequest.
 */
package com.cyvizo.bike.android.screens.startup

import app.rental4.DeepLinkHandler
import app.rental4.SettingsStore
import analytics.AnalyticsTrackers
import android.os.Bundle
import com.cyvizo.bike.android.screens.map.MapScreen
import com.cyvizo.bike.android.screens.onboarding.OnboardingScreen
import com.cyvizo.bike.android.screens.onboarding.OnboardingType
import app.dropoff.LocationSource
import app.dropoff.doOnErrorSingle
import app.dropoff.doOnNewSingle
import app.dropoff.doOnNotAllowedSingle
import app.dropoff.doOnSuccessUpdate

class StartupPresenter(
    private val settings: SettingsStore,
    private val locations: LocationSource,
    private val deeplink: DeepLinkHandler,
    private val tracking: AnalyticsTrackers
) : StartupNavigation.StartupPresenterBase() {

    override fun onCreate(state: Bundle?) {
        requestLocationPermission()
    }

    /**
     * A true result restarts the location flow. Any other result gives up and shows the map.
     */
    private fun onLocationRequest(result: Boolean) {
        when (result) {
            true -> navigateNext()
            else -> view?.let { with(MapScreen) { it.mapContent() } }
        }
    }

    private fun requestLocationPermission() {
        // The prompts are nested so the notification request starts only from the Bluetooth
        // callback, and navigation starts only from the notification callback.
        view?.requestBluetoothScanPermission {
            view?.requestNotificationPermission { navigateNext() }
        }
    }

    private fun navigateNext() {
        // Falls back to the map if no location arrives in time
        resourceHolder.startTimeout(2) { view?.let { with(MapScreen) { it.mapContent() } } }
        // Each call starts a new timeout and a new location request, and a location update cancels
        // the pending timeout.
        locations.observeLocations()
            .doOnSuccessUpdate { resourceHolder.cancelPending() }
            .doOnNewSingle {
                val type = OnboardingType.GENERAL
                when {
                    // Onboarding appears only when settings still want the general onboarding and
                    // the deep-link handler is in its default state. Its completion reruns
                    // navigateNext, so this check runs again.
                    settings.shouldShowOnboarding(type) && deeplink.isDefaultState -> view?.let { with(OnboardingScreen) { it.show(type) { _, _ -> navigateNext() } } }
                    else -> view?.let { with(MapScreen) { it.mapContent() } }
                }
            }
            .doOnNotAllowedSingle { view?.requestLocationPermission(::onLocationRequest) }
            .doOnErrorSingle { view?.handleResolutionError(it.error, ::onLocationRequest) }
            .request()
    }
}
