/*
 * Sends analytics events for authentication screens. Each public method makes one call to
 * trackEvent or track, not declared here, with properties that name the view the action came from
 * and, in all but trackAccount, the sign-in funnel the caller passes in. The class holds no state
 * of its own, so the methods can be called in any order.
 */
package analytics

class AuthAnalytics : AnalyticsTracker() {
    /**
     * This method and trackLogin tag their events with the LOGIN view. The sign-in, social sign-in
     * and create-account clicks below use SIGN_IN instead, so the view tells apart actions that
     * share a funnel.
     */
    fun trackForgotPassword(
        funnel: Funnel,
    ) {
        trackEvent(
            ButtonClick.FORGOT_YOUR_PASSWORD.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.LOGIN)
                putFunnel(funnel)
            },
        )
    }

    fun trackLogin(
        funnel: Funnel,
    ) {
        trackEvent(
            ButtonClick.LOGIN.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.LOGIN)
                putFunnel(funnel)
            },
        )
    }

    fun trackSignIn(
        funnel: Funnel,
    ) {
        trackEvent(
            ButtonClick.SIGN_IN.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.SIGN_IN)
                putFunnel(funnel)
            },
        )
    }

    fun trackSignInWithFacebook(
        funnel: Funnel,
    ) {
        trackEvent(
            ButtonClick.SIGN_IN_WITH_FACEBOOK.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.SIGN_IN)
                putFunnel(funnel)
            },
        )
    }

    fun trackSignInWithGoogle(
        funnel: Funnel,
    ) {
        trackEvent(
            ButtonClick.SIGN_IN_WITH_GOOGLE.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.SIGN_IN)
                putFunnel(funnel)
            },
        )
    }

    /**
     * Has no funnel parameter, so the account button event carries only the SEARCH_VIEW tag.
     */
    fun trackAccount() {
        trackEvent(
            ButtonClick.ACCOUNT.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.SEARCH_VIEW)
            },
        )
    }

    /**
     * The only method here where the caller chooses the view, and the only one that passes
     * isPriority = true.
     */
    fun trackContactSupport(
        funnel: Funnel,
        view: AnalyticsView,
    ) {
        trackEvent(
            ButtonClick.CONTACT_SUPPORT.label,
            buildProperties().apply {
                putFunnel(funnel)
                putViewProperties(view)
            },
            isPriority = true,
        )
    }

    fun trackCreateAccount(
        funnel: Funnel,
    ) {
        trackEvent(
            ButtonClick.CREATE_ACCOUNT.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.SIGN_IN)
                putFunnel(funnel)
            },
        )
    }

    /**
     * Uses the track builder form with a literal event name rather than a ButtonClick label, and
     * the lambda adds the same view and funnel properties.
     */
    fun trackFinish(funnel: Funnel) {
        track("Finished Sign In") {
            putViewProperties(AnalyticsView.SIGN_IN)
            putFunnel(funnel)
        }
    }
}
