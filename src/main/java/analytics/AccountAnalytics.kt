/*
 * Reports account events, email change and deletion requests plus deletion outcomes, each as one
 * named event via trackEvent; only the email change event adds a funnel.
 */
package analytics

class AccountAnalytics : AnalyticsTracker() {
    fun trackEmailChangeRequested(funnel: FunnelSource) {
        trackEvent("Requested Email Change", buildProperties().apply { putFunnel(this, funnel) })
    }

    fun trackDeleteAccountSucceeded() {
        trackEvent("Delete Account Successful", buildProperties())
    }

    fun trackDeleteAccountFailed() {
        trackEvent("Delete Account Unsuccessful", buildProperties())
    }

    fun trackAccountDeletionRequested() {
        trackEvent("Requested Account Deletion", buildProperties())
    }
}
