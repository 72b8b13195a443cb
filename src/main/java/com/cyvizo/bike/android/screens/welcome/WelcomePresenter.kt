/*
 * Decides where a rider goes after the welcome screen. onCreate identifies an onboarded user with
 * a valid session to the payment tracker. On each resume the presenter cancels all notifications,
 * arms a timeout that routes onward, and starts the deep-link setup, whose callback runs the
 * in-app update check. If the update flow starts, its callback cancels the pending timeout, and
 * routing happens once the check returns. Routing finishes a non-root activity, sends a rider with
 * no rentals to startup registration, and otherwise opens the map content.
 */
package com.cyvizo.bike.android.screens.welcome

import app.rental4.DeepLinkHandler
import app.rental4.MembershipService
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import android.os.Bundle
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.cyvizo.bike.android.screens.map.MapScreen
import com.cyvizo.bike.android.screens.startup.StartupNavigation
import com.cyvizo.bike.android.screens.welcome.WelcomeNavigation.WelcomePresenterBase
import kotlinx.coroutines.launch
import bike.donkey.core.extensions.isTrue
import checks.orTrue
import app.update.InAppUpdater

class WelcomePresenter(
    private val settings: SettingsStore,
    private val user: UserRepository,
    private val membership: MembershipService,
    private val rentals: RentalRepository,
    private val deeplink: DeepLinkHandler,
    private val notifications: NotificationScheduler,
    private val tracking: AnalyticsTrackers,
    private val inAppUpdate: InAppUpdater,
) : WelcomePresenterBase() {

    override fun onResumed() {
        super.onResumed()
        notifications.cancelAll()
        // Routes on after the timeout unless the update flow cancels it first
        resourceHolder.startTimeout(10L) { routeAfterUpdate() }
        deeplink.initBranch { startInAppUpdate() }
    }

    override fun onCreate(state: Bundle?) {
        // Identification runs only when both checks pass. The membership plan may be null when
        // there is no membership.
        if (settings.isOnboarded() && user.isSessionValid()) {
            tracking.paymentTracker
                .identifyUser(user.getUser(), membership.getMembership()?.plan)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean =
        view?.let { inAppUpdate.onActivityResult(it, requestCode, resultCode) }.isTrue()

    private fun startInAppUpdate() {
        val v = view ?: return
        // Launching work on an activity that is finishing or destroyed would tie the update flow
        // to a dead screen.
        if (v.isFinishing || v.isDestroyed) { return }
        v.launch {
            // This callback cancels the pending timeout, so routing is left to the line after the
            // check.
            inAppUpdate.checkAndStartUpdate(v) { resourceHolder.cancelPending() }
            routeAfterUpdate()
        }
    }

    private fun routeAfterUpdate() {
        when {
            // If the view is null, isRootScreen() gives null and orTrue makes it true, so this
            // case is skipped. The next branches also do nothing, because they use view?.let.
            !view?.isRootScreen().orTrue() -> view?.finish()
            // none() is true for an empty collection, so a rider with zero rentals goes to
            // registration, and one or more rentals leads to the map.
            rentals.rentals.none() -> view?.let { with(StartupNavigation) { it.register() } }
            else -> view?.let { with(MapScreen) { it.mapContent() } }
        }
    }

    private companion object
}
