/*
 * Records analytics for a consent step. Each method builds a fresh property set with
 * buildProperties, adds context to it, then hands it to trackEvent under one event name. The two
 * consent events attach payment-view, city, account and hub context plus the consent version. The
 * three click events attach only the funnel and the consent-system view.
 */
package analytics

import bike.donkey.core.android.model.Hub

class ConsentTracker: AnalyticsTracker() {
    /**
     * hub may be null; hub?.city and hub?.accountId then pass null on to the property helpers and
     * to isLiveActivityAccount.
     */
    fun trackConsentCollected(version: Int, optedIn: Boolean, hub: Hub?, noOfVehicles: Int?) {
        val eventName = "Consent Collected"

        val properties = buildProperties()
        // Both consent events are tagged with PAYMENT_VIEW, while the click events below use
        // CONSENT_SYSTEM.
        putViewProperties(properties, AnalyticsView.PAYMENT_VIEW)
        putCityProperties(properties, hub?.city)
        putAccountProperties(
            properties,
            hub?.city,
            profileRepository.isLiveActivityAccount(hub?.accountId),
        )
        putHubProperties(properties, hub, noOfVehicles)

        properties.put("consent_version", version)
        // Only this event records whether the user opted in; the system event carries the version
        // alone.
        properties.put("consent_opted_in", optedIn)

        trackEvent(eventName, properties)
    }

    fun trackConsentSystemEvent(version: Int, hub: Hub?, noOfVehicles: Int?) {
        val eventName = DialogEvent.CONSENT_SYSTEM.description

        val properties = buildProperties()
        putViewProperties(properties, AnalyticsView.PAYMENT_VIEW)
        putCityProperties(properties, hub?.city)
        putAccountProperties(
            properties,
            hub?.city,
            profileRepository.isLiveActivityAccount(hub?.accountId),
        )
        putHubProperties(properties, hub, noOfVehicles)

        properties.put("consent_version", version)

        trackEvent(eventName, properties)
    }

    /**
     * The click events send no hub, city or account properties, only the funnel and view.
     */
    fun trackContinueClicked(funnel: FunnelSource) {
        val eventName = ButtonClick.CONTINUE.label

        val properties = this.buildProperties()
        putFunnel(properties, funnel)
        putViewProperties(properties, AnalyticsView.CONSENT_SYSTEM)

        trackEvent(eventName, properties)
    }

    fun trackPrivacyPolicyClicked(funnel: FunnelSource) {
        val eventName = ButtonClick.PRIVACY_POLICY.label

        val properties = this.buildProperties()
        putFunnel(properties, funnel)
        putViewProperties(properties, AnalyticsView.CONSENT_SYSTEM)

        trackEvent(eventName, properties)
    }

    fun trackTermsClicked(funnel: FunnelSource) {
        val eventName = ButtonClick.TERMS_AND_CONDITIONS.label

        val properties = this.buildProperties()
        putFunnel(properties, funnel)
        putViewProperties(properties, AnalyticsView.CONSENT_SYSTEM)

        trackEvent(eventName, properties)
    }
}
