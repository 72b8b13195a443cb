/*
 * Drives the screen that ends a rental over a Bluetooth lock, showing each step the presenter
 * reports as a label, an image and a progress bar. The presenter is injected in setupView with the
 * rental id and the vehicle flag read from the launching intent, and it calls the show and update
 * methods as the lock flow advances. Progress steps use a white bar, while every failure path
 * first turns the bar full and red, then opens a dialog. Dialogs and back navigation return to the
 * presenter or close the activity with a result code: 5 on success, 0 on failure.
 */
package com.cyvizo.bike.android.screens.end_rental_ble

import android.content.Intent
import android.os.Bundle
import android.view.View

import bike.donkey.core.ext.clickWithDebounce
import bike.donkey.core.ext.drawable
import app.view.ext.intentExtra
import bike.donkey.core.ext.str
import bike.donkey.core.ext.strFormat
import bike.donkey.model.VehicleType
import bike.donkey.mvp.di.injectPresenter
import bike.donkey.views.confirmWithCancel
import bike.donkey.views.showBluetoothTimeoutDialog
import bike.donkey.views.showCheckoutFailedDialog
import bike.donkey.views.showCheckoutSuccessDialog
import bike.donkey.views.showNoInternetDialog
import bike.donkey.views.ext.animateProgress

import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.ext.label
import com.cyvizo.bike.android.screens.vehicle_rating.VehicleRatingActivity

import kotlinx.android.synthetic.main.activity_end_rental_ble.*

import org.koin.core.parameter.parametersOf

class SyveFenBleView : SyveFenBleContract.View() {

    companion object {
        /**
         * Second step of the praise sequence that showUploadSuccess starts. It runs 2000 ms after
         * praise one, moves the bar to 80 and schedules praise three 2000 ms later.
         */
        private fun showPraiseTwo(view: SyveFenBleView) = with(view) {
            // The label is reached with null-safe calls because this runs from a delayed post,
            // when the view may no longer exist.
            messageLabel?.setText(R.string.praise_two)
            updateProgress(80)
            messageLabel?.postDelayed({ showPraiseThree(this) }, 2000L)
        }

        /**
         * Last praise step: it shows praise three at 85 and schedules nothing further, so the
         * sequence goes 75, then 80, then 85 over about 4 seconds.
         */
        private fun showPraiseThree(this_: SyveFenBleView) = this_.apply {
            messageLabel?.setText(R.string.praise_three)
            updateProgress(85)
        }
    }

    /**
     * Leaves determinate mode and fills the bar to 100 with the red drawable. Every error dialog
     * method calls this first, so a failure always looks complete and red, whatever step it
     * interrupted.
     */
    private fun resetProgressBar() {
        progressBar.isIndeterminate = false
        progressBar.progress = 100
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_red)
    }


    /**
     * Runs lazily when the presenter is injected. It passes the rental id and the vehicle flag in
     * that order, with -1 and true as the second arguments of the lookups.
     */
    private val presenterParams = {
        parametersOf(intentExtra("RENTAL_ID", -1), intentExtra("WITH_VEHICLE", true))
    }
    /**
     * Wires the close button through a debounce so that rapid taps do not send repeated back
     * events to the presenter.
     */
    private val onCloseClick: () -> Unit = {
        closeBtn.clickWithDebounce { presenter?.onBack() }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        _activityLayout(
            R.layout.activity_end_rental_ble,
            injectPresenter(null, SyveFenBleContract.Presenter::class, presenterParams),
            onCloseClick,
            savedInstanceState = savedInstanceState
        )
    }

    /**
     * Back is handed to the presenter instead of the default behaviour, so the activity closes
     * only when the presenter decides.
     */
    override fun onBackPressed() {
        presenter?.onBack()
    }

    /**
     * Result code 5 marks a successful end of rental. It is sent only after the success dialog's
     * callback runs.
     */
    override fun finishRental() {
        showCheckoutSuccessDialog { finishWithResult(5) }
    }

    override fun showCheckingLock() {
        messageLabel.setText(R.string.checking_lock)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
    }

    override fun showEnablingLock() {
        messageLabel.setText(R.string.enabling_lock_mechanism)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
    }


    /**
     * Indeterminate mode must be cleared before animating, because showSearchingForLock turns it
     * on and a determinate value would not show while it stays set.
     */
    override fun updateProgress(progress: Int) {
        if (progressBar.isIndeterminate) {
            progressBar.isIndeterminate = false
        }
        progressBar.animateProgress(progress)
    }

    /**
     * Each step method also sets the white drawable again, which restores the normal look after
     * resetProgressBar has turned the bar red.
     */
    override fun showPressLockHandle() {
        messageLabel.setText(R.string.press_lock_handle)
        progressImg.setImageResource(R.drawable.lock_push_img)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
    }

    override fun showSearchingForLock() {
        // Searching has no known duration, so the bar spins until the next updateProgress call.
        progressBar.isIndeterminate = true
        messageLabel.setText(R.string.searching_for_lock)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
    }

    override fun showConnectingToLock() {
        messageLabel.setText(R.string.connecting_to_lock)
        progressImg.setImageResource(R.drawable.lock_connecting_img)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
    }

    /**
     * The presenter supplies all four outcomes. Try again is bound to confirm, more info to
     * cancel, back to map to neutral and contact support to onLast.
     */
    override fun showVehicleUnlocked(
        tryAgain: () -> Unit,
        backToMap: () -> Unit,
        moreInfo: () -> Unit,
        contactSupport: () -> Unit
    ) = with(this) {
        resetProgressBar()
        confirmWithCancel(
            drawable = R.drawable.lock_error_img,
            title = str(R.string.vehicle_unlocked),
            message = str(R.string.vehicle_unlocked_message),
            confirmBtn = str(R.string.button_try_again),
            onConfirm = tryAgain,
            onLast = contactSupport,
            cancelBtn = str(R.string.more_info),
            onCancel = moreInfo,
            neutralBtn = str(R.string.button_back_to_map),
            onNeutral = backToMap
        )
    }

    override fun showUploading(title: String, vehicleType: VehicleType) {
        titleLabel.text = title
        titleLabel.visibility = View.VISIBLE
        messageLabel.setText(R.string.uploading_data)
        progressImg.setImageResource(vehicleType.uploadImage)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
    }

    /**
     * Starts the timed praise chain at 75. Later steps are posted to the label, so they can still
     * run after the presenter has moved on.
     */
    override fun showUploadSuccess(title: String, vehicleType: VehicleType)  {
        titleLabel.text = title
        titleLabel.visibility = View.VISIBLE
        messageLabel.setText(R.string.praise_one)
        progressBar.progressDrawable = drawable(R.drawable.shape_progress_white)
        updateProgress(75)
        messageLabel.postDelayed({ showPraiseTwo(this) }, 2000L)
        progressImg.setImageResource(vehicleType.uploadImage)
    }


    /**
     * With FLAG_ACTIVITY_FORWARD_RESULT, the rating screen's result goes back to this activity's
     * caller. That is why this activity can finish right after starting it.
     */
    override fun openVehicleRating(rentalId: Int) {
        to(VehicleRatingActivity::class)
            .withExtra("RENTAL_ID" to rentalId)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .start()
            .andFinish()
            .withTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    override fun hideCloseButton() {
        closeBtn.visibility = View.GONE
    }

    /**
     * A null message is passed to the dialog as it is. Closing the dialog finishes with 0.
     */
    override fun showError(message: String?) {
        resetProgressBar()
        showCheckoutFailedDialog(getString(R.string.ending_rental_failed), message) { finishWithResult(0) }
    }

    override fun showBluetoothTimeout() {
        resetProgressBar()
        showBluetoothTimeoutDialog(R.string.bluetooth_timeout, R.string.failed_to_lock_in_time) { finishWithResult(0) }
    }

    /**
     * Retry goes back to the presenter. Dismissing the dialog finishes with 0.
     */
    override fun showNoInternet(retry: () -> Unit) {
        resetProgressBar()
        showNoInternetDialog(
            R.string.no_internet,
            R.string.checkout_you_have_successfully_ended,
            R.string.button_retry,
            retry,
            onDismiss = {
                finishWithResult(0)
            })
    }

    override fun showEndingWithoutLock(
        vehicleType: VehicleType,
        moreInfo: () -> Unit,
        contactSupport: () -> Unit,
        backToMap: () -> Unit
    ) = with(this) {
        resetProgressBar()
        confirmWithCancel(
            drawable = R.drawable.lock_error_img,
            title = str(R.string.ending_without_lock),
            message = R.string.ending_without_lock_message.strFormat(vehicleType.label, vehicleType.getLostVehicleFee(true), vehicleType.getLostVehicleFee(false)),
            confirmBtn = str(R.string.button_end_rental_anyway),
            onConfirm = { presenter?.syveFenAnyway() },
            cancelBtn = str(R.string.more_info),
            onCancel = moreInfo,
            neutralBtn = str(R.string.button_back_to_map),
            onNeutral = backToMap,
            onLast = contactSupport
        )
    }

    override fun showConnectionFailed(
        attemptedWithVehicle: Boolean,
        tryAgain: () -> Unit,
        backToMap: () -> Unit,
        moreInfo: () -> Unit
    ) = with(this) {
        resetProgressBar()
        confirmWithCancel(
            drawable = R.drawable.lock_error_img,
            title = str(R.string.connection_failed),
            message = str(R.string.connection_failed_first),
            confirmBtn = str(if (attemptedWithVehicle) R.string.button_try_again else R.string.button_continue),
            onConfirm = tryAgain,
            cancelBtn = str(R.string.more_info),
            onCancel = moreInfo,
            neutralBtn = str(R.string.button_back_to_map),
            onNeutral = backToMap
        )
    }

    override fun finishWithResult(resultCode: Int) {
        act().withResult(resultCode)
            .andFinish()
            .withTransition(R.anim.hold, R.anim.slide_out_to_bottom)
    }

    override fun onDestroy() {
        // Applies the same exit animation as finishWithResult, so an activity closed by another
        // path also slides out to the bottom.
        super.onDestroy()
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_bottom)
    }
}
