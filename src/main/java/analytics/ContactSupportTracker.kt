/*
 * Records contact-support interactions. Each method starts from buildProperties, adds view,
 * funnel, rental, lock or vehicle details as its case needs, then sends a named event through
 * trackEvent. No state is kept between calls, so the methods can run in any order.
 */
package analytics

import app.ridehistory.detail.ContactMethod
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RideHistory

class ContactSupportTracker : AnalyticsTracker() {

    fun trackContactSupportSheet(view: AnalyticsView?, rental: RideHistory.Rental? = null) {
        val properties = buildProperties()
        // A null view leaves the view properties out instead of failing.
        view?.let { properties.putViewProperties(it) }

        // The funnel is ACCOUNT for this sheet, whatever view opened it.
        properties.putFunnel(FunnelSource.ACCOUNT)

        // Rental keys are written only when a ride history rental is given; with the default null
        // the event goes out without them.
        if (rental != null) {
            properties.put("rental_id", rental.id)
            properties.put("rental_vehicle_name", rental.vehicleName)
            properties.put("rental_state", rental.stateEntry)
        }
        trackEvent("Showed Contact Support Sheet", properties)
    }

    fun showChatWithUs(
        rental: Rental?
    ) {

        val eventName = ButtonClick.CHAT_WITH_US.label
        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.CONTACT_US_VIEW)
        properties.putRentalProperties(rental)
        // Safe calls turn a null rental or vehicle into a null lock and vehicle passed on to the
        // put helpers.
        val lock = rental?.vehicle?.lock
        properties.putLockProperties(lock)
        properties.putVehicleProperties(rental?.vehicle)
        // Passes true as the third argument, as showContactSupport does; the other events here use
        // the two-argument form.
        trackEvent(eventName, properties, true)
    }

    fun showContactSupport(funnel: FunnelSource, view: AnalyticsView) {

        val eventName = ButtonClick.CONTACT_SUPPORT.label
        val properties = buildProperties()

        properties.putFunnel(funnel)
        properties.putViewProperties(view)

        trackEvent(eventName, properties, true)
    }

    fun pickContactSupportOption(option: ContactMethod) {

        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.CONTACT_SUPPORT)
        properties.put("contact_support_selected_option", option.entry)
        trackEvent("Picked Contact Support Option", properties)
    }
}
