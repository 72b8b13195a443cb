/*
 * Records day-deal and just-ride analytics. Every method builds a fresh property set and adds
 * view, city, account, funnel and either hub or rental context. It then sends that set to
 * trackEvent under a fixed event name. The account properties take a live-activity flag that
 * profileRepository derives from the hub's accountId.
 */
package analytics

import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Rental

class EvleRixTracker : AnalyticsTracker() {
    /**
     * The booking-based events read booking.hub and its city directly, so they rely on the booking
     * carrying a hub.
     */
    fun trackEvleRixOffersShown(booking: Booking, funnel: FunnelSource) {
        val properties = this.buildProperties()
        putViewProperties(properties, AnalyticsView.PAYMENT_OPTIONS)
        putCityProperties(properties, booking.hub.city)
        putAccountProperties(
            properties,
            booking.hub.city,
            this.profileRepository.isLiveActivityAccount(booking.hub.accountId),
        )
        // The funnel comes from the caller here; trackRentalDontShowAgain fixes it to END_RENTAL
        // instead.
        putFunnel(properties, funnel)
        putHubProperties(properties, booking.hub, booking.numberOfVehicles)

        val eventName = "Showed Day Deal Offers"
        trackEvent(eventName, properties)
    }

    /**
     * Here the city comes in as its own argument and may be null. The account id is read through
     * rental.hub, which may be null, so isLiveActivityAccount can receive null.
     */
    fun trackRentalDontShowAgain(rental: Rental, city: City?) {
        val properties = this.buildProperties()
        putViewProperties(properties, AnalyticsView.RENTAL)
        putCityProperties(properties, city)
        putAccountProperties(
            properties,
            city,
            this.profileRepository.isLiveActivityAccount(rental.hub?.accountId),
        )
        // The rental checkbox is always attributed to the end-rental funnel, whatever screen
        // raised it.
        putFunnel(properties, FunnelSource.END_RENTAL)
        putRentalProperties(properties, rental)
        // Day-deal properties come from the rental's own evleRix value, not from a booking.
        putEvleRixProperties(properties, rental.evleRix)

        // trackJustRideCheckbox sends the same event name, so the view and the presence of
        // "checked" are what tell the two apart.
        val eventName = "Checked Don’t Show This Again Unless We Change The Pricing Checkbox"
        trackEvent(eventName, properties)
    }

    fun trackJustRidePreviewShown(booking: Booking, funnel: FunnelSource) {
        val properties = this.buildProperties()
        putViewProperties(properties, AnalyticsView.PAYMENT_OPTIONS)
        putCityProperties(properties, booking.hub.city)
        putAccountProperties(
            properties,
            booking.hub.city,
            this.profileRepository.isLiveActivityAccount(booking.hub.accountId),
        )
        putFunnel(properties, funnel)
        putHubProperties(properties, booking.hub, booking.numberOfVehicles)

        val eventName = "Showed Just Ride Preview"
        trackEvent(eventName, properties)
    }

    fun trackJustRideCheckbox(booking: Booking, checked: Boolean, funnel: FunnelSource) {
        val properties = this.buildProperties()
        // The JUST_RIDE view and the "checked" flag set this event apart from the rental checkbox
        // event sharing its name.
        putViewProperties(properties, AnalyticsView.JUST_RIDE)
        putCityProperties(properties, booking.hub.city)
        putAccountProperties(
            properties,
            booking.hub.city,
            this.profileRepository.isLiveActivityAccount(booking.hub.accountId),
        )
        putFunnel(properties, funnel)
        putHubProperties(properties, booking.hub, booking.numberOfVehicles)
        // Records the checkbox state at the moment of the event, so both ticking and unticking are
        // sent.
        properties.put("checked", checked)

        val eventName = "Checked Don’t Show This Again Unless We Change The Pricing Checkbox"
        trackEvent(eventName, properties)
    }

    /**
     * Sends the same properties as trackEvleRixOffersShown; only the event name marks a scroll
     * rather than a show.
     */
    fun trackEvleRixOffersScrolled(booking: Booking, funnel: FunnelSource) {
        val properties = this.buildProperties()
        putViewProperties(properties, AnalyticsView.PAYMENT_OPTIONS)
        putCityProperties(properties, booking.hub.city)
        putAccountProperties(
            properties,
            booking.hub.city,
            this.profileRepository.isLiveActivityAccount(booking.hub.accountId),
        )
        putFunnel(properties, funnel)
        putHubProperties(properties, booking.hub, booking.numberOfVehicles)

        val eventName = "Scrolled Day Deal Offers"
        trackEvent(eventName, properties)
    }

    fun trackEvleRixPreviewShown(booking: Booking, showedWarning: Boolean, funnel: FunnelSource) {
        val properties = this.buildProperties()
        putViewProperties(properties, AnalyticsView.PAYMENT_OPTIONS)
        // Of the booking-based events, only the preview adds day-deal properties, taken from
        // booking.evleRix.
        putEvleRixProperties(properties, booking.evleRix)
        putCityProperties(properties, booking.hub.city)
        putAccountProperties(
            properties,
            booking.hub.city,
            this.profileRepository.isLiveActivityAccount(booking.hub.accountId),
        )
        putFunnel(properties, funnel)
        putHubProperties(properties, booking.hub, booking.numberOfVehicles)
        // Records whether the preview displayed the coupon warning. This flag is added only to the
        // preview event.
        properties.put("evlerix_showed_coupon_warning", showedWarning)

        val eventName = "Showed Day Deal Preview"
        trackEvent(eventName, properties)
    }
}
