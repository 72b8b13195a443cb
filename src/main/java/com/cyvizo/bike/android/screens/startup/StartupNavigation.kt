/*
 * Declares the abstract presenter and screen base types that bind the startup view, its presenter
 * and the progress-screen layout together. It also adds a Navigator extension that launches
 * StartupView through intentTo.
 */
package com.cyvizo.bike.android.screens.startup

import app.ui.binding.ProgressScreenBinding
import app.core2.Navigator
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object StartupNavigation {
    abstract class StartupPresenterBase : BaseScreenFragment<StartupScreen>()
    abstract class StartupScreen : BaseDeepLinkActivity<StartupScreen, StartupPresenterBase, ProgressScreenBinding>()

    private val route: String = "startup"

    // Opens the startup screen with fade transitions
    fun Navigator.register() {
        val result = intentTo(StartupView::class).startActivityWithCallbacks()
        // The transaction is finished on the same result before its fade animations are
        // overridden.
        result.finishTransaction()
        result.overrideTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
