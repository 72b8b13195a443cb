/*
 * Shows the Bluetooth lock-locking screen, driven by a LockingBlePresenter built from the
 * RENTAL_ID (default -1) and END_RENTAL_AVAILABLE (default false) intent extras. The presenter
 * changes the screen through the overrides here, each of which sets the message label, the
 * progress image or the progress bar. The close button, the back press and the two content buttons
 * all pass control back to the presenter. The screen exits through finishWithResult, which returns
 * a TO_END_RENTAL flag and slides the screen out to the bottom.
 */
package com.cyvizo.bike.android.screens.locking.ble

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.view.View
import bike.donkey.core.utils.Drawables
import bike.donkey.core.utils.ScreenUtils
import app.view.ext.intentExtra
import bike.donkey.core.extensions.onClick
import bike.donkey.mvp.di.providePresenter
import bike.donkey.views.DialogHelper
import bike.donkey.views.extensions.animateProgress
import bike.donkey.views.extensions.setProgressAnimated
import com.cyvizo.bike.android.R
import kotlinx.android.synthetic.main.activity_locking_ble.*
import m.b.b.i.b_2

class LockingBleActivity : BaseLockingBleActivity() {

    /**
     * The toSyveFen flag goes into the result under TO_END_RENTAL, so the caller can tell which
     * exit was chosen; the result is set before finishing.
     */
    override fun finishWithResult(resultCode: Int, toSyveFen: Boolean) {
        val finishIntent = createResultIntent().withExtra("TO_END_RENTAL" to toSyveFen)
        setScreenResult(finishIntent, resultCode)
            .thenFinish()
            .withTransition(
                R.anim.hold,
                R.anim.slide_out_to_bottom
            )
    }

    override fun hideCloseButton() {
        closeBtn.visibility = View.GONE
    }

    /**
     * Turning off indeterminate mode comes first because an indeterminate ProgressBar does not
     * show progress values. The bar then animates from 0 to 100 over 3000 ms, and afterRollback
     * runs when the animation ends.
     */
    override fun animateProgressBar(afterRollback: () -> Unit) {
        if (progressBar.isIndeterminate) {
            progressBar.isIndeterminate = false
        }
        progressBar.animateProgress(0, 100, 3000L) { afterRollback() }
    }

    override fun showCheckingLock() {
        messageLabel.setText(R.string.checking_lock)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
    }

    override fun showConnectingToLock() {
        messageLabel.setText(R.string.connecting_to_lock)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
    }

    override fun showNextContent() {
        contentSwitcher.showNext()
    }

    /**
     * A null message falls back to failed_to_connect_to_lock. The bar is switched to the red
     * drawable here and in showLockFailedInTime, and no method in this class switches it back.
     */
    override fun showErrorMessage(message: String?) {
        messageLabel.text = message ?: getString(R.string.failed_to_connect_to_lock)
        progressImg.setImageResource(R.drawable.lock_error_img)
        progressBar.progressDrawable =
            Drawables.get(R.drawable.shape_progress_red)
    }

    override fun showLockFailedInTime() {
        messageLabel.setText(R.string.failed_to_lock_in_time)
        progressImg.setImageResource(R.drawable.lock_error_img)
        progressBar.progressDrawable =
            Drawables.get(R.drawable.shape_progress_red)
    }

    override fun showEnablingLock() {
        messageLabel.setText(R.string.enabling_lock_mechanism)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
    }

    /**
     * Indeterminate mode is cleared before the animated update for the same reason as in
     * animateProgressBar, so the progress value is shown.
     */
    override fun updateProgress(progress: Int) {
        if (progressBar.isIndeterminate) {
            progressBar.isIndeterminate = false
        }
        progressBar.setProgressAnimated(progress)
    }

    override fun showPressLockHandle() {
        messageLabel.setText(R.string.press_lock_handle)
        progressImg.setImageResource(R.drawable.lock_push_img)
    }

    override fun showSearchingForLock() {
        messageLabel.setText(R.string.searching_for_lock)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
    }

    /**
     * Vibrates for 400 ms, using VibrationEffect on API 26 and later and the deprecated call
     * before that. Any exception is only printed, so the weak-signal text and image below are
     * still shown; a null vibrator skips the vibration.
     */
    override fun showWeakSignal() {
        // vibrate device to notify about weak BLE signal
        try {
            if (Build.VERSION.SDK_INT >= 26)
                ScreenUtils.getVibrator(this@LockingBleActivity)?.vibrate(
                    VibrationEffect.createOneShot(
                        400,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            else
                @Suppress("DEPRECATION")
                ScreenUtils.getVibrator(this@LockingBleActivity)?.vibrate(400);
        } catch (e: Exception) {
            e.printStackTrace()
        }

        messageLabel.setText(R.string.weak_signal_message)
        progressImg.setImageResource(R.drawable.lock_error_img)
    }

    /**
     * The dialog callback finishes the screen with result code 5 through the one-argument
     * finishWithResult.
     */
    override fun restartLocking() {
        DialogHelper.showDialog(this) {
            finishWithResult(5)
        }
    }

    override fun setupScreen(savedInstanceState: Bundle?) {

        // The first lambda is the factory that builds the presenter, and the second lambda binds
        // the buttons to presenter calls.
        initScreen(
            R.layout.activity_locking_ble,
            providePresenter(this, null, LockingBlePresenter::class) {
                b_2.b(
                    intentExtra("RENTAL_ID", -1),
                    intentExtra("END_RENTAL_AVAILABLE", false)
                )
            },
            {
                closeBtn.onClick {
                    getPresenter()?.onClose()
                }

                syveFenBtn.onClick {
                    getPresenter()?.onSyveFenClicked()
                }

                continueRideBtn.onClick {
                    getPresenter()?.onContinueRideClicked()
                }
            },
            savedInstanceState = savedInstanceState
        )
    }

    /**
     * The back press goes to the presenter's onClose instead of the default finish, so the
     * presenter decides how the screen closes.
     */
    override fun onBackPressed() {
        getPresenter()?.onClose()
    }

    override fun finish() {
        super.finish()
        // Applies the same exit animation as finishWithResult to any other way the screen is
        // closed.
        overridePendingTransition(
            R.anim.hold,
            R.anim.slide_out_to_bottom
        )
    }
}
