/*
 * Declares the welcome activity and presenter contracts and starts WelcomeView from a Navigator.
 * The start always finishes the current transaction and uses hold and slide-down animations.
 */
package com.cyvizo.bike.android.screens.welcome

import app.ui.binding.FragmentContainerBinding
import app.core2.Navigator
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object WelcomeNavigation {

    private const val SCREEN_NAME = "welcome"

    abstract class WelcomeViewBase :
        BaseDeepLinkActivity<
            WelcomeViewBase,
            WelcomePresenterBase,
            FragmentContainerBinding>() {

        /**
         * The presenter reads this to choose between finishing the activity and routing onward.
         */
        abstract fun isRootScreen(): Boolean
    }

    abstract class WelcomePresenterBase :
        BaseScreenFragment<WelcomeViewBase>() {

        /**
         * Returns true when the presenter consumed the result. The view then skips the default
         * handling.
         */
        abstract fun handleActivityResult(requestCode: Int, resultCode: Int): Boolean
    }

    fun Navigator.show() {
        val started = intentTo(WelcomeView::class).startActivityWithCallbacks()
        // Unlike the vehicle-switch show(), finishing is unconditional here.
        started.finishTransaction()
        // Enter and exit transition animations
        started.overrideTransition(com.cyvizo.bike.android.R.anim.hold, com.cyvizo.bike.android.R.anim.slide_out_down)
    }
}
