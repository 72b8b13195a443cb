package com.cyvizo.bike.android.screens.membership

import app.core2.Navigator
import app.extras.Extras
import com.cyvizo.bike.android.screens.membership.MembershipScreen.showMembership

/**
 * Routes into the membership screens
 */
object MembershipRoutes {
    /**
     * A navigator that shows the membership screens itself (the membership activity)
     */
    interface Host : Navigator

    /**
     * Opens the membership activity on the sub-screen named by viewId
     */
    fun navigate(navigator: Navigator, viewId: String, onResult: ((Int, Extras) -> Unit)?) {
        navigator.showMembership(viewId, onResult)
    }
}
