/*
 * Hosts the e-bike locking flow. onInitialize builds the presenter from the rental id, funnel and
 * end-rental flag in the launching intent, then binds a Compose page and two buttons to presenter
 * callbacks. showSyveFenSuggestion advances the layout switcher, and isDismissed reports whether
 * it has moved past its first child. finishWithResult returns a result code and the TO_END_RENTAL
 * flag to the caller.
 */
package com.cyvizo.bike.android.screens.locking.ebike

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.remember
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import app.ui.binding.ComposeSwitcherBinding
import app.dialogs.showAccessDeniedDialog
import app.dialogs.showConfirmDialog
import app.view.ext.formatStr
import app.view.ext.getIntentExtra
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.donkey.state.TrackedState
import app.donkey.state.singularName
import locking.LockingPage
import checks.orFalse

class LockingEBikeView : LockingEBikeNavigator.LockingEBikeView() {

    override fun onCloseRequested() {
        // Closing only shows the access-denied dialog; the screen finishes with result code 5 from
        // that dialog's callback.
        showAccessDeniedDialog { finishWithResult(5) }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = ComposeSwitcherBinding.inflate(layoutInflater),
            presenter = getViewModel<LockingEBikeNavigator.LockingEBikePresenterBase> {
                // parametersOf passes these by position, so their order must match what the
                // presenter definition expects. Missing extras fall back to rental id -1, funnel
                // NONE and no end rental.
                parametersOf(
                    getIntentExtra("RENTAL_ID", -1),
                    getIntentExtra("FUNNEL", LockingEBikeNavigator.LockingEBikeFunnel.NONE),
                    getIntentExtra("END_RENTAL_AVAILABLE", false),
                )
            },
            state = savedInstanceState,
            onLayoutBound = { bound -> with(bound) {
                composeView.setContent {
                    // Nothing is drawn while the presenter is null.
                    val presenter = this@LockingEBikeView.presenter ?: return@setContent
                    val state = presenter.state
                    // Keyed on the presenter, so LockingPage gets the same callback on every
                    // recomposition until the presenter changes.
                    val closeScreen = remember(presenter) { presenter::onBackPressed }
                    LockingPage(state, closeScreen)
                }
                continueRideBtn.setThrottledClickListener { presenter?.onBackPressed() }
                syveFenBtn.setThrottledClickListener { presenter?.onSyveFenConfirmed() }
            } },
        )
    }

    override fun resolveAppLink(link: TrackedState.StartableState) = Unit

    override fun finishWithResult(
        resultCode: Int,
        toSyveFen: Boolean,
    ) {
        // The caller reads the toSyveFen choice from the result intent under TO_END_RENTAL.
        setResult(resultCode, createNavigationIntent().withExtra("TO_END_RENTAL" to toSyveFen))
        // Closes the screen and applies the exit transition animations.
        Unit.finishTransaction()
        Unit.overrideTransition(R.anim.hold, R.anim.slide_out_down)
    }

    /**
     * For example, after one showSyveFenSuggestion the displayed child is 1, so this is true. It
     * is false when the binding or switcher is null.
     */
    override val isDismissed get() = binding?.switcher?.let { it.displayedChild != 0 }.orFalse()

    override fun showSyveFenSuggestion() {
        updateUi {
            switcher.showNext()
        }
    }

    /**
     * Call support is the primary action, and cancel runs closeClick.
     */
    override fun showSyveFenProblemDialog(
        type: VehicleType,
        closeClick: () -> Unit,
        callSupportClick: () -> Unit,
    ): AlertDialog? = showConfirmDialog(
        title = getStringOrEmpty(R.string.dialog_end_rental_problem_title),
        message = getStringOrEmpty(R.string.dialog_end_rental_problem_message),
        primaryButton = getStringOrEmpty(R.string.dialog_end_rental_problem_confirm),
        primaryAction = callSupportClick,
        secondaryButton = getStringOrEmpty(R.string.common_cancel),
        secondaryAction = closeClick,
    )

    override fun showLockingProblemDialog(
        type: VehicleType,
        closeClick: () -> Unit,
        tryAgainClick: () -> Unit,
    ): AlertDialog? = showConfirmDialog(
        title = getStringOrEmpty(R.string.dialog_locking_problem_title),
        message = R.string.dialog_locking_problem_message.formatStr(type.singularName),
        primaryButton = getStringOrEmpty(R.string.common_try_again),
        primaryAction = tryAgainClick,
        secondaryButton = getStringOrEmpty(R.string.common_cancel),
        secondaryAction = closeClick,
    )
}
