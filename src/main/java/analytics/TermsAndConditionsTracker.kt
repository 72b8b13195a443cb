/*
 * Tracks the terms-and-conditions switch on the payment view, tagging both the shown and the
 * toggled events with the funnel source.
 */
package analytics

class TermsAndConditionsTracker : AnalyticsTracker() {

    fun trackTncShown(funnel: FunnelSource) {
        track("Showed TnC Switch") {
            putViewProperties(AnalyticsView.PAYMENT_VIEW)
            putFunnel(funnel)
        }
    }

    fun trackTncToggled(enabled: Boolean, funnel: FunnelSource) {
        // The toggle event also records the enabled value passed in.
        track(SwitchToggleEvent.TOGGLED_TNC_SWITCH.description) {
            putViewProperties(AnalyticsView.PAYMENT_VIEW)
            putFunnel(funnel)
            put("enabled", enabled)
        }
    }
}
