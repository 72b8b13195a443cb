/*
 * Defines the contract between the BLE locking activity and its presenter, plus a Navigator
 * extension that opens that activity. launch passes the rental id and the availability flag as
 * intent extras and forwards the activity's result code and extras to onResult. The screen opens
 * with a quick left-to-right animation.
 */
package com.cyvizo.bike.android.screens.locking.ble

import androidx.compose.runtime.State
import app.core2.startActivityWithCallbacks
import com.cyvizo.bike.android.R
import core.CloseableScreen
import app.core2.Navigator
import app.ui.binding.ComposeSwitcherBinding
import app.extras.Extras
import locking.LockingState
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object LockingBleNavigator {

    abstract class LockingBleScreen :
        BaseDeepLinkActivity<LockingBleScreen, LockingBlePresenter, ComposeSwitcherBinding>(),
        CloseableScreen {

        abstract fun isSecondPageShown(): Boolean
        abstract fun showNext()
        abstract fun vibrate()
        /**
         * The view writes toSyveFen into the result intent under "TO_END_RENTAL", so callers that
         * omit it get false there.
         */
        abstract fun close(resultCode: Int, toSyveFen: Boolean = false)
    }

    abstract class LockingBlePresenter : BaseScreenFragment<LockingBleScreen>() {

        abstract val uiState: State<LockingState>
        abstract fun onContinueRide()
        abstract fun onSyveFen()
        abstract fun onBackPressed()
    }

    fun Navigator.launch(
        rentalId: Int,
        isSyveFenAvailable: Boolean,
        onResult: (resultCode: Int, data: Extras) -> Unit
    ) {
        // These extra keys must match the ones LockingBleView reads when it builds its presenter.
        // onResult receives the code that the view passes to close.
        startActivityWithCallbacks(
            intent = intentTo(LockingBleView::class)
                .withExtra("RENTAL_ID" to rentalId)
                .withExtra("END_RENTAL_AVAILABLE" to isSyveFenAvailable),
            onResult = onResult
        ).overrideTransition(
            R.anim.left_to_right_quick,
            R.anim.activity_no_animation
        )
    }

    private val SCREEN_NAME = "locking_ble"
}
