/*
 * Declares how the e-bike locking screen is opened and the contract between its activity and its
 * presenter. show puts the rental id, the funnel and the isSyveFenAvailable flag into the intent
 * as extras, starts the activity with callbacks and sets the slide transition. The view lets the
 * presenter finish the screen with a result and show problem dialogs or the end-rental suggestion.
 * The presenter base exposes the locking state the view renders, plus the back and confirm
 * handlers.
 */
package com.cyvizo.bike.android.screens.locking.ebike

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.State
import app.core2.Navigator
import app.core2.ScreenView
import app.extras.Extras
import app.ui.binding.ComposeSwitcherBinding
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import locking.LockingState
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object LockingEBikeNavigator {

    private const val SCREEN_NAME = "locking_ebike"

    /**
     * onResult receives the screen's result code, which may be null, together with the returned
     * extras.
     */
    fun Navigator.show(
        rentalId: Int,
        funnel: LockingEBikeFunnel,
        isSyveFenAvailable: Boolean,
        onResult: (Int?, Extras) -> Unit,
    ) {
        val intent = intentTo(com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeView::class).withExtra(
            "RENTAL_ID" to rentalId,
        )
        val funnelIntent = intent.withExtra("FUNNEL" to funnel)
        val syveFenAvailableIntent = funnelIntent.withExtra(
            "END_RENTAL_AVAILABLE" to isSyveFenAvailable,
        )

        syveFenAvailableIntent.startActivityWithCallbacks(onResult)
        Unit.overrideTransition(R.anim.slide_up, R.anim.slide_down)
    }

    /**
     * Chooses which problem dialog and analytics funnel the presenter uses; only END_RENTAL gets
     * the dialog with a support call.
     */
    enum class LockingEBikeFunnel {
        END_RENTAL,
        SWITCH_VEHICLE,
        NONE,
    }

    abstract class LockingEBikeView : BaseDeepLinkActivity<LockingEBikeView, LockingEBikePresenterBase, ComposeSwitcherBinding>(),
        ScreenView {

        abstract val isDismissed: Boolean

        /**
         * The presenter passes 0 for cancelled and 1 for locked. Only the end rental confirmation
         * passes toSyveFen as true.
         */
        abstract fun finishWithResult(resultCode: Int, toSyveFen: Boolean = false)

        abstract fun showLockingProblemDialog(
            type: VehicleType,
            closeClick: () -> Unit,
            tryAgainClick: () -> Unit,
        ): AlertDialog?

        abstract fun showSyveFenProblemDialog(
            type: VehicleType,
            closeClick: () -> Unit,
            callSupportClick: () -> Unit,
        ): AlertDialog?

        abstract fun showSyveFenSuggestion()
    }

    abstract class LockingEBikePresenterBase : BaseScreenFragment<LockingEBikeView>() {

        abstract val state: State<LockingState>

        abstract fun onBackPressed()

        abstract fun onSyveFenConfirmed()
    }
}
