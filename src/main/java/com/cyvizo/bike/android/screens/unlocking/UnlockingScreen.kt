/*
 * Holds the unlock screen's entry point and contracts. show opens UnlockingBleView for a rental
 * and returns its result, and the two abstract classes link the presenter's state to the view's
 * finish and vibrate actions.
 */
package com.cyvizo.bike.android.screens.unlocking

import androidx.compose.runtime.State
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.ui.binding.DonkeyComposeBinding
import app.extras.Extras
import navigation.NavigationHost
import app.core2.Navigator

object UnlockingScreen {

    private const val SCREEN_TAG = "unlocking_ble"

    fun Navigator.show(rentalId: Int, onResult: (Int, Extras) -> Unit) {
        // The rental id travels as the RENTAL_ID extra. onResult gets the result code and extras
        // back, and the screen slides in from the bottom.
        intentTo(UnlockingBleView::class)
            .withExtra("RENTAL_ID" to rentalId)
            .startActivityWithCallbacks(onResult)
            .overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_from_bottom, com.cyvizo.bike.android.R.anim.hold)
    }

    abstract class UnlockingViewModelBase : BaseScreenFragment<UnlockingFlowController>() {
        abstract fun getState(): State<UnlockingState>
    }

    abstract class UnlockingFlowController : BaseDeepLinkActivity<UnlockingFlowController, UnlockingViewModelBase, DonkeyComposeBinding>(), NavigationHost {
        abstract fun finishWithResult(resultCode: Int)
        abstract fun vibrate()
    }
}
