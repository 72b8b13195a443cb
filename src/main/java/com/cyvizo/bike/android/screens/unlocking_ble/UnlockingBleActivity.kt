/*
 * Shows an unlock attempt as a message, an image and a progress bar, with an UnlockingBlePresenter
 * built from the RENTAL_ID extra. The close button and Back both go to the presenter's handleBack
 * instead of finishing, and the activity's own exit paths are confirmExit and finishWithResult.
 * Each state method swaps the message and image. Success and failure states also recolor the bar
 * green or red, and the bar keeps that color until another such state sets it. Progress updates
 * first switch the bar out of indeterminate mode.
 */
package com.cyvizo.bike.android.screens.unlocking_ble

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.view.ext.getExtraOrDefault
import app.view.ext.getVibrator
import bike.donkey.core.extensions.load
import bike.donkey.core.extensions.onClick
import bike.donkey.mvp.PresenterFactory
import bike.donkey.views.extensions.animateProgress
import bike.donkey.views.extensions.setProgressAnimated
import bike.donkey.views.showConfirm
import com.cyvizo.bike.android.R

class UnlockingBleActivity : UnlockingBleBaseActivity() {

    override fun finishWithResult(resultCode: Int) {
        // The result is set before finish so the caller receives it; the exit slides this screen
        // down over a held one.
        setResult(resultCode)
        finish()
        overridePendingTransition(bike.donkey.model.R.anim.hold, bike.donkey.model.R.anim.slide_out_to_bottom)
    }

    override fun hideCloseButton() {
        findViewById<AppCompatImageButton>(R.id.closeBtn).visibility = View.GONE
    }

    /**
     * afterRollback is handed to animateProgress as its callback rather than called here, so when
     * it runs depends on that helper.
     */
    override fun showProgressAnimation(afterRollback: () -> Unit) {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // An indeterminate ProgressBar ignores progress values, so it must be made determinate
        // before any value can show.
        if (progressBar.isIndeterminate) {
            progressBar.isIndeterminate = false
        }
        animateProgress(progressBar, 0, 100, 3000) {
            afterRollback()
        }
    }

    override fun showCheckingLock() {
        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.checking_lock)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_connecting_img)
    }

    override fun showConnectingToLock() {
        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.connecting_to_lock)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_connecting_img)
    }

    override fun showEnjoyRide() {
        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.enjoy_your_ride)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_pull_img)
        // Only this and the two error states change the bar's drawable; the other states leave it
        // as is, so after showFailure a later showUnlocking still shows a red bar.
        findViewById<ProgressBar>(R.id.progressBar).setProgressDrawable(load(bike.donkey.model.R.drawable.shape_progress_green))
    }

    override fun showFailure(message: String?) {
        // A null message falls back to the generic connect-failure string.
        findViewById<TextView>(R.id.messageLabel).text = message ?: getString(bike.donkey.model.R.string.failed_to_connect_to_lock)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_error_img)
        findViewById<ProgressBar>(R.id.progressBar).setProgressDrawable(load(bike.donkey.model.R.drawable.shape_progress_red))
    }

    override fun updateProgress(progress: Int) {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // Same switch as in showProgressAnimation, since either may be the first to touch the bar.
        if (progressBar.isIndeterminate) {
            progressBar.isIndeterminate = false
        }
        progressBar.setProgressAnimated(progress)
    }

    override fun showSearchingForLock() {
        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.searching_for_lock)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_connecting_img)
    }

    override fun showUnlockTimeout() {
        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.failed_to_unlock_in_time)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_error_img)
        findViewById<ProgressBar>(R.id.progressBar).setProgressDrawable(load(bike.donkey.model.R.drawable.shape_progress_red))
    }

    override fun showUnlocking() {
        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.unlock_progress_message)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_connecting_img)
    }

    override fun showWeakSignal() {
        // Vibrates for 400 ms, using VibrationEffect from API 26 and the older duration call below
        // it; a null vibrator skips vibrating, and any exception is only printed, so the message
        // and image are still updated.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrator = getVibrator(this)
                vibrator?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibrator = getVibrator(this)
                @Suppress("DEPRECATION")
                vibrator?.vibrate(400)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        findViewById<TextView>(R.id.messageLabel).setText(bike.donkey.model.R.string.weak_signal_message)
        findViewById<ImageView>(R.id.progressImg).setImageResource(bike.donkey.model.R.drawable.lock_error_img)
    }

    override fun confirmExit() {
        // Finishes only once the user confirms, with result code 5.
        showConfirm(this) {
            finishWithResult(5)
        }
    }

    override fun setupScreen(savedInstanceState: Bundle?) {
        val layout = 2131558445
        val params: () -> m.b.b.i.a = {
            m.b.b.i.b_2.b(getExtraOrDefault("RENTAL_ID", -1))
        }
        attach(
            layout,
            PresenterFactory.create(
                this,
                null,
                UnlockingBlePresenter::class,
                params
            ),
            on_bar_ready = {
                findViewById<AppCompatImageButton>(R.id.closeBtn).onClick {
                    // If there is no presenter, the close button does nothing.
                    presenter?.handleBack()
                }
            },
            origin = savedInstanceState
        )
    }

    override fun onBackPressed() {
        // Back never finishes directly; with no presenter it is ignored.
        presenter?.handleBack()
    }
}
