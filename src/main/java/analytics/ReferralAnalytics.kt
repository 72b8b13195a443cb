/*
 * Reports referral events, each passed to trackEvent with isMixPanelEvent set to true. Dialog
 * events and button clicks both get the referral funnel plus a caller-given view, named by the
 * dialog's description or the button's label; the two screen-view events send only base
 * properties.
 */
package analytics

class ReferralAnalytics : AnalyticsTracker() {
    fun trackReferralEventWithView(
        event: DialogEvent,
        view: AnalyticsView,
    ) {
        trackEvent(
            event = event.description,
            properties =
                buildProperties().apply {
                    putFunnel(this, FunnelSource.REFERRAL)
                    putViewProperties(this, view)
                },
            isMixPanelEvent = true,
        )
    }

    fun trackAccountEventWithView(
        event: ButtonClick,
        view: AnalyticsView,
    ) {
        // Same properties as trackReferralEventWithView; only the source of the event name
        // differs.
        trackEvent(
            event = event.label,
            properties =
                buildProperties().apply {
                    putFunnel(this, FunnelSource.REFERRAL)
                    putViewProperties(this, view)
                },
            isMixPanelEvent = true,
        )
    }

    fun trackRedeemFreeRideViewed() {
        trackEvent("Redeem Free Ride View", buildProperties(), isMixPanelEvent = true)
    }

    fun trackShareReferralCodeViewed() {
        trackEvent("Share Referral Code View", buildProperties(), isMixPanelEvent = true)
    }
}
