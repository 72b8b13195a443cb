/*
 * Shows the e-bike locking screen and reuses the activity_locking_ble layout of the Bluetooth
 * screen. Its LockingEBikePresenter is built from the RENTAL_ID, FUNNEL (default
 * ConversionFunnel.NONE) and END_RENTAL_AVAILABLE extras. The presenter toggles the running state
 * and asks this class for a problem dialog or a timeout dialog, supplying the button callbacks.
 * The close, continue-ride and end buttons and the back press all go back to the presenter, and
 * exits return the TO_END_RENTAL flag.
 */
package com.cyvizo.bike.android.screens.locking.ebike

import android.os.Bundle
import android.view.View
import bike.donkey.core.util.ResourceStrings
import app.view.ext.intentExtra
import bike.donkey.core.extensions.onClick
import bike.donkey.model.VehicleType
import bike.donkey.mvp.di.providePresenter
import bike.donkey.views.DialogHelper
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.common.VehicleLabels
import kotlinx.android.synthetic.main.activity_locking_ble.*
import m.b.b.i.b_2

class LockingEBikeActivity : BaseLockingEBikeActivity() {

    override fun finishWithResult(resultCode: Int, toSyveFen: Boolean) {
        setScreenResult(createResultIntent().withExtra("TO_END_RENTAL" to toSyveFen), resultCode)
            .thenFinish()
            .withTransition(
                R.anim.hold,
                R.anim.slide_out_to_bottom
            )
    }

    /**
     * The progress bar, close button and message label are shown when running is true and hidden
     * otherwise (INVISIBLE keeps their layout space). The press_lock_handle text is set in both
     * cases, so it is already in place when the views are shown.
     */
    override fun setLockingState(running: Boolean) {
        progressBar.visibility = if (running) View.VISIBLE else View.INVISIBLE
        closeBtn.visibility = if (running) View.VISIBLE else View.INVISIBLE
        messageLabel.visibility = if (running) View.VISIBLE else View.INVISIBLE
        messageLabel.text = ResourceStrings.of(R.string.press_lock_handle)
    }

    /**
     * The positive contact-support button runs callSupportClick, and the negative back-to-map
     * button runs closeClick.
     */
    override fun createProblemDialog(
        type: VehicleType,
        closeClick: () -> Unit,
        callSupportClick: () -> Unit
    ) = DialogHelper.createDialog(
        this,
        title = ResourceStrings.get(R.string.online_lock_locking_problem_dialog_title),
        message = ResourceStrings.get(R.string.online_lock_locking_problem_dialog_message),
        positiveButtonTextId = ResourceStrings.get(R.string.dialog_actions_contact_support),
        positiveButtonClickListener = callSupportClick,
        negativeButtonTextId = ResourceStrings.get(R.string.button_back_to_map),
        negativeButtonClickListener = closeClick
    )

    /**
     * The message is formatted with VehicleLabels.nameOf(type), so the timeout text names the
     * vehicle type. The try-again button runs tryAgainClick, and the back-to-map button runs
     * closeClick.
     */
    override fun createTimeoutDialog(
        type: VehicleType,
        closeClick: () -> Unit,
        tryAgainClick: () -> Unit
    ) = DialogHelper.createDialog(
        this,
        title = ResourceStrings.get(R.string.online_lock_locking_timeout_dialog_title),
        message = ResourceStrings.format(
            R.string.online_lock_locking_timeout_dialog_message,
            VehicleLabels.nameOf(type)
        ),
        positiveButtonTextId = ResourceStrings.get(R.string.button_try_again),
        positiveButtonClickListener = tryAgainClick,
        negativeButtonTextId = ResourceStrings.get(R.string.button_back_to_map),
        negativeButtonClickListener = closeClick
    )

    override fun showNextContent() {
        contentSwitcher.showNext()
    }

    /**
     * The dialog callback ends the screen with result code 5, the same as in the Bluetooth screen.
     */
    override fun restartLocking() {
        DialogHelper.showDialog(this) {
            finishWithResult(5)
        }
    }

    override fun setupScreen(savedInstanceState: Bundle?) {

        initScreen(
            R.layout.activity_locking_ble,
            providePresenter(this, null, LockingEBikePresenter::class) {
                // The factory arguments are the rental id, the funnel and the end-rental flag,
                // each with a default for when the extra is missing.
                b_2.b(
                    intentExtra("RENTAL_ID", -1),
                    intentExtra("FUNNEL", ConversionFunnel.NONE),
                    intentExtra("END_RENTAL_AVAILABLE", false)
                )
            },
            {
                closeBtn.onClick { getPresenter()?.onClose() }
                continueRideBtn.onClick { getPresenter()?.onContinueRideClicked() }
                syveFenBtn.onClick { getPresenter()?.onSyveFenClicked() }
            },
            savedInstanceState = savedInstanceState
        )
    }

    /**
     * The back press goes to the presenter's onClose, the same as the close button.
     */
    override fun onBackPressed() {
        getPresenter()?.onClose()
    }
}
