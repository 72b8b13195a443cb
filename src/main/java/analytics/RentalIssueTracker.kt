/*
 * Reports lock and notification problems during rentals through trackEvent. The three lock methods
 * build the same properties from the rental's vehicle, hub city, account and lock, then pass true
 * as trackEvent's third argument, which the test notification call does not pass. A null rental is
 * handed down the same safe-call chains.
 */
package analytics

import bike.donkey.core.android.model.Rental

class RentalIssueTracker : AnalyticsTracker() {

    fun trackTestNotification() {
        // Sends only the base properties from buildProperties.
        trackEvent("Trigger_Test_Notification", buildProperties())
    }

    fun trackLockFailedToOpen(rental: Rental?) {
        val properties = buildProperties()
        properties.putVehicleProperties(rental?.vehicle)
        properties.putCityProperties(rental?.hub?.city)
        // The live activity flag depends on the account id of the rental's hub.
        properties.putAccountProperties(
            city = rental?.hub?.city,
            isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId)
        )
        properties.putLockProperties(rental?.vehicle?.lock)
        properties.putRentalProperties(rental)
        trackEvent("Lock Failed To Open", properties, true)
    }

    fun trackLockNotLockedInTime(rental: Rental?) {
        val properties = buildProperties()
        properties.putVehicleProperties(rental?.vehicle)
        properties.putCityProperties(rental?.hub?.city)
        properties.putAccountProperties(
            city = rental?.hub?.city,
            isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId)
        )
        properties.putLockProperties(rental?.vehicle?.lock)
        properties.putRentalProperties(rental)
        trackEvent("Lock Was Not Locked In Time In End Rental Flow", properties, true)
    }

    /**
     * Same property set as the other lock events, plus the elapsed time.
     */
    fun trackLockUnlockedExtraCheck(rental: Rental?, timeSinceStart: Long) {
        val properties = buildProperties()
        properties.putVehicleProperties(rental?.vehicle)
        properties.putCityProperties(rental?.hub?.city)
        properties.putAccountProperties(
            city = rental?.hub?.city,
            isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId)
        )
        properties.putLockProperties(rental?.vehicle?.lock)
        properties.putRentalProperties(rental)
        // Stored under delta_time_ms, so callers should pass milliseconds.
        properties["delta_time_ms"] = timeSinceStart
        trackEvent("Lock Unlocked In End Rental Flow During Extra Lock Check", properties, true)
    }
}
