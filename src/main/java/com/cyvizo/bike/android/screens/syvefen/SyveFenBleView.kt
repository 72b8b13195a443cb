/*
 * Drives a progress screen for a vehicle rental connection, keeping the title, message label,
 * animation and progress bar in step with the state callbacks that SyveFenPresenter declares.
 * setupView must run first: it inflates LoadingOverlayBinding, builds a SyveFenBase view model
 * from the intent extras, and sends both the close button and the back gesture to
 * mvpPresenter.closeScreen. Status callbacks change the UI only inside updateUi. Dialog callbacks
 * either run the lambdas they are given, call back into mvpPresenter, or end the screen through
 * onResult, which sets the result code and then finishes.
 */
package com.cyvizo.bike.android.screens.syvefen

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.animation.AnimationEntry
import app.animation.AnimationMarker
import app.core2.createBackCallback
import app.dialogs.showAccessDeniedDialog
import app.dialogs.showConfirmDialogResWithDefaults
import app.dialogs.showErrorDialogResWithDefaults
import app.dialogs.showErrorDialogWithDefaults
import app.dialogs.showImageDialogWithDefaults
import app.dialogs2.showTakePhotoDialog
import app.donkey.state.TrackedState
import app.donkey.state.singularName
import syvefen.SyveFenBase
import app.ui.binding.LoadingOverlayBinding
import app.ui.ext.setProgressAnimated
import app.view.ext.DrawableResources
import app.view.ext.formatStrings
import app.view.ext.getIntentExtra
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SyveFenBleView : SyveFenPresenter() {
    /**
     * Returns the bar to a full, determinate state with the regular booking drawable, so a failure
     * dialog does not show over a spinning bar. showRentalDialog, showError,
     * showLostVehicleDialog, showNoVehicleDialog, showRetryDialog and showPaymentDialog call it
     * first.
     */
    private fun resetLoading() {
        updateUi {
            progressBar.isIndeterminate = false
            progressBar.progress = 100
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_drawable)
        }
    }

    /**
     * Sets only the indeterminate drawable and leaves isIndeterminate unchanged, so the bar's mode
     * stays whatever the previous callback set.
     */
    override fun showLoading() {
        updateUi {
            messageLabel.setText(R.string.booking_finish_short)
            animationView.replaceAnimation(AnimationMarker.connecting())
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
        }
    }

    /**
     * Differs from showLoading only in the message text; the animation and drawable stay the same.
     */
    override fun hideLoading() {
        updateUi {
            messageLabel.setText(R.string.information_hotspot_video_label)
            animationView.replaceAnimation(AnimationMarker.connecting())
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
        }
    }

    /**
     * Turns off indeterminate mode before setting the value, because an indeterminate ProgressBar
     * does not draw its progress level.
     */
    override fun updateProgress(progress: Int) {
        updateUi {
            progressBar.isIndeterminate = false
            progressBar.setProgressAnimated(progress)
        }
    }

    override fun showRetry() {
        updateUi {
            messageLabel.setText(R.string.rental_locking_vehicle_retry)
            animationView.replaceAnimation(AnimationMarker.locking())
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
        }
    }

    /**
     * The only state that explicitly puts the bar into indeterminate mode.
     */
    override fun showEmpty() {
        updateUi {
            progressBar.isIndeterminate = true
            messageLabel.setText(R.string.rental_please_wait)
            animationView.replaceAnimation(AnimationMarker.connecting())
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
        }
    }

    /**
     * Makes the title visible, since it may not be shown before a vehicle title is known.
     */
    override fun showVehicleTitle(title: String, vehicleType: VehicleType) {
        updateUi {
            titleLabel.text = title
            titleLabel.visibility = View.VISIBLE
            messageLabel.setText(R.string.rental_connecting_to)
            animationView.replaceAnimation(AnimationMarker.connectingAlt())
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
        }
    }

    override fun showReconnectDialog() {
        // Any result from the access dialog ends the screen with result code 5 instead of
        // RESULT_CANCELED.
        showAccessDeniedDialog(this) { onResult(5) }
    }

    /**
     * Runs a timed sequence: 75 at once, 80 after 2500 ms, and 85 after 2500 ms more, with the
     * message label changing at each step.
     */
    override fun showVehicleDetails(title: String, vehicleType: VehicleType) {
        updateUi {
            titleLabel.text = title
            titleLabel.visibility = View.VISIBLE
            messageLabel.setText(R.string.rental_disconnecting_from)
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
            updateProgress(75)
            // The inner post is queued only when the outer one runs, so its delay counts from that
            // point, for 5000 ms in total. Both run on the view's main-thread queue.
            messageLabel.postDelayed({
                messageLabel.setText(R.string.rental_vehicle_screen)
                updateProgress(80)
                messageLabel.postDelayed({
                    messageLabel.setText(R.string.vehicle_switching_off)
                    updateProgress(85)
                }, 2500)
            }, 2500)
            animationView.replaceAnimation(AnimationMarker.connectingAlt())
        }
    }

    override fun resolveAppLink(link: TrackedState.StartableState) {
        // Deep links are not handled on this screen.
    }

    /**
     * Sets the result before finishing, so the caller receives resultIntent together with the
     * given code. The transition call comes after finishWithResult.
     */
    override fun onResult(resultCode: Int) {
        setResult(resultIntent(), resultCode)
        finishWithResult(Unit)
        overrideTransition(Unit, R.anim.open_next, R.anim.close_this)
    }

    /**
     * Only hides the close button and leaves the screen open.
     */
    override fun finishScreen() {
        updateUi {
            closeBtn.visibility = View.GONE
        }
    }

    /**
     * The primary label depends on attemptedWithVehicle: true shows the try-again text, false
     * shows the check-vehicle text. The primary, secondary and neutral buttons run the lambdas
     * passed in.
     */
    override fun showRentalDialog(attemptedWithVehicle: Boolean, tryAgain: () -> Unit, backToMap: () -> Unit, moreInfo: () -> Unit): AlertDialog {
        resetLoading()
        return showImageDialogWithDefaults(
            R.drawable.ic_support_big,
            getStringOrEmpty(R.string.rental_try_again_title),
            getStringOrEmpty(R.string.rental_try_again_message),
            getStringOrEmpty(if (attemptedWithVehicle) R.string.rental_try_again_button else R.string.rental_check_vehicle_button),
            tryAgain,
            secondaryText = getStringOrEmpty(R.string.rental_need_support),
            secondaryAction = moreInfo,
            neutralText = getStringOrEmpty(R.string.rental_back_to_map),
            neutralAction = backToMap
        )
    }

    /**
     * The message may be null and is passed on as is. Closing the dialog ends the screen with
     * RESULT_CANCELED.
     */
    override fun showError(message: String?) {
        resetLoading()
        showErrorDialogWithDefaults(
            getString(R.string.error_generic),
            message
        ) {
            onResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The message is filled with the fee type's singular name, the insured fee and the uninsured
     * fee, in that order. The primary button calls mvpPresenter.onPrimaryAction through a safe
     * call, so it does nothing if no presenter is bound.
     */
    override fun showLostVehicleDialog(lostVehicleFee: Account.LostVehicleFee, moreInfo: () -> Unit, contactSupport: () -> Unit, backToMap: () -> Unit): AlertDialog {
        resetLoading()
        return showImageDialogWithDefaults(
            R.drawable.ic_support_big,
            getStringOrEmpty(R.string.rental_lost_vehicle_order_title),
            R.string.rental_lost_vehicle_order_message.formatStrings(lostVehicleFee.type.singularName, lostVehicleFee.insuredFee, lostVehicleFee.uninsuredFee),
            getStringOrEmpty(R.string.common_ok),
            { mvpPresenter?.onPrimaryAction() },
            tertiaryAction = contactSupport,
            secondaryText = getStringOrEmpty(R.string.rental_need_support),
            secondaryAction = moreInfo,
            neutralText = getStringOrEmpty(R.string.rental_back_to_map),
            neutralAction = backToMap
        )
    }

    /**
     * Closing the no-vehicle error dialog ends the screen with RESULT_CANCELED.
     */
    override fun showNoVehicleDialog() {
        resetLoading()
        showErrorDialogResWithDefaults(
            R.string.rental_no_bike_title,
            R.string.rental_no_bike_message
        ) {
            onResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The confirm button runs the given retry lambda and the negative button cancels the screen.
     */
    override fun showRetryDialog(retry: () -> Unit) {
        resetLoading()
        showConfirmDialogResWithDefaults(
            R.string.sorry_title,
            R.string.rental_matrix_local_error,
            R.string.rental_retry_button,
            retry,
            negativeAction = { onResult(Activity.RESULT_CANCELED) }
        )
    }

    /**
     * Shows the take-photo dialog, sending its first choice to mvpPresenter.onSecondaryAction and
     * its second to a cancelled result, then stops the current animation.
     */
    override fun hideDialogs() {
        updateUi {
            showTakePhotoDialog(
                this@SyveFenBleView,
                { mvpPresenter?.onSecondaryAction() },
                { onResult(Activity.RESULT_CANCELED) }
            )
            animationView.cancelAnimation()
        }
    }

    /**
     * Same layout as showRentalDialog, with payment verification text and an extra tertiary action
     * for contacting support.
     */
    override fun showPaymentDialog(tryAgain: () -> Unit, backToMap: () -> Unit, moreInfo: () -> Unit, contactSupport: () -> Unit): AlertDialog {
        resetLoading()
        return showImageDialogWithDefaults(
            R.drawable.ic_support_big,
            getStringOrEmpty(R.string.payment_verify_title),
            getStringOrEmpty(R.string.payment_verify_message),
            getStringOrEmpty(R.string.rental_try_again_button),
            tryAgain,
            tertiaryAction = contactSupport,
            secondaryText = getStringOrEmpty(R.string.rental_need_support),
            secondaryAction = moreInfo,
            neutralText = getStringOrEmpty(R.string.rental_back_to_map),
            neutralAction = backToMap
        )
    }

    /**
     * Uses setAnimation instead of replaceAnimation, so it applies the given entry directly rather
     * than a marker.
     */
    override fun showAnimation(animation: AnimationEntry) {
        updateUi {
            animationView.setAnimation(animation)
        }
    }

    override fun showCompleted() {
        updateUi {
            messageLabel.setText(R.string.rental_rental_completed)
            animationView.replaceAnimation(AnimationMarker.connecting())
            progressBar.progressDrawable = DrawableResources.get(R.drawable.booking_progress_indeterminate_drawable)
        }
    }

    /**
     * injectWith takes the inflated binding, the positional Koin parameters and the onBound block,
     * which wires the close button once the binding exists.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        injectWith(
            binding = LoadingOverlayBinding.inflate(layoutInflater),
            viewModel = getViewModel<SyveFenBase> {
                // Koin passes these values by position, so their order must match the
                // SyveFenBase constructor. A missing RENTAL_ID extra arrives as -1, and a
                // missing WITH_VEHICLE extra arrives as true.
                parametersOf(
                    getIntentExtra("RENTAL_ID", -1),
                    getIntentExtra("WITH_VEHICLE", true)
                )
            },
            onBound = {
                closeBtn.setThrottledClickListener { mvpPresenter?.closeScreen() }
            },
            savedInstanceState = savedInstanceState
        )
        // Back presses follow the same closeScreen path as the close button, so the presenter
        // handles every user-started exit the same way.
        onBackPressedDispatcher.addCallback(this, createBackCallback { mvpPresenter?.closeScreen() })
    }

    /**
     * Applies the same open_next/close_this transition as onResult after super.onDestroy. The
     * deprecation warning for overridePendingTransition is suppressed.
     */
    override fun onDestroy() {
        super.onDestroy()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.open_next, R.anim.close_this)
    }
}
