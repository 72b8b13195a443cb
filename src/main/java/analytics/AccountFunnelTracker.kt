/*
 * Records button taps on the account view: each method takes a ButtonClick label as the event
 * name, builds fresh properties, tags them with ACCOUNT_VIEW and sends them through trackEvent.
 */
package analytics

class AccountFunnelTracker : AnalyticsTracker() {

    fun showFreeMembership() {
        // The three methods differ only in the ButtonClick label.
        val eventName = ButtonClick.FREE_MEMBERSHIP.label
        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.ACCOUNT_VIEW)
        trackEvent(eventName, properties)
    }

    fun showFreeRides() {
        val eventName = ButtonClick.FREE_RIDES.label
        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.ACCOUNT_VIEW)
        trackEvent(eventName, properties)
    }

    fun showGetStarted() {
        val eventName = ButtonClick.GET_STARTED.label
        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.ACCOUNT_VIEW)
        trackEvent(eventName, properties)
    }
}
