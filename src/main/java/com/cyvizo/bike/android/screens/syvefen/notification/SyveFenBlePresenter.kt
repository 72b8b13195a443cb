/*
 * Drives the end-rental notification service. A SyveFen command stores the rental id, posts the
 * started notification and subscribes to RentalEndController, whose state changes are then mapped
 * onto view calls. A Close command cancels the controller and stops the service. The shared active
 * flag in SyveFenNotifications is set on every command and cleared when rating begins, on cancel
 * and on teardown, so dismiss knows whether to send CLOSE to the service or just cancel the
 * notification id.
 */
package com.cyvizo.bike.android.screens.syvefen.notification

import app.rental.RentalAction
import app.activity.ActivityTracker
import android.net.Uri
import bike.donkey.model.SyveFenState
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.notifications.NotificationRequest
import app.payment.adyen.RentalEndController
import resources.RawResources
import util.noBranchMatched

class SyveFenBlePresenter(
    private val syveFenBleFlow: RentalEndController,
    private val raws: RawResources,
    private val activityProvider: ActivityTracker
) : SyveFenNotifications.SyveFenBleViewModel() {
    /**
     * Stays -1 until startSyveFen runs, so any notification built before then carries -1.
     */
    private var rentalId = -1
    private val soundUriLazy = lazy { raws.getUri(R.raw.end_rental_notification) }
    /**
     * The channel is created once, on first read, and its id is reused after that. If no view is
     * attached at that moment, the empty fallback is cached for all later reads, because lazy
     * keeps its first result.
     */
    private val processingTextLazy: Lazy<String> = lazy {
        getView()?.createNotificationChannel(
            "end_rental_processing",
            "End Rental",
            isSilent = true
        ) ?: ""
    }
    private val soundUri: Uri
        get() = soundUriLazy.value

    /**
     * This is held in one field so that removeListener in clearDisposables gets the same instance
     * that addListener registered.
     */
    private val stateListener =
        RentalEndController.RentalEndStateListener { state: SyveFenState -> onStateChanged(state) }

    val processingText: String
        get() = processingTextLazy.value

    override fun onCommand(command: RentalAction?) {
        // This is set before dispatch, so even a Close briefly marks the flag active before
        // cancelSyveFen clears it.
        SyveFenNotifications.setActive(true)

        when (command) {
            is RentalAction.Close -> cancelSyveFen()
            is RentalAction.SyveFen -> startSyveFen(command.rentalId)
            else -> {}
        }
    }

    override fun clearDisposables() {
        syveFenBleFlow.removeListener(stateListener)
        SyveFenNotifications.setActive(false)
        super.clearDisposables()
    }

    private fun startSyveFen(rentalId: Int) {
        // The id is assigned first so the started notification and every later one carry it
        // instead of -1. The listener is added only after that first notification is up.
        this.rentalId = rentalId
        this.showStartedNotification()
        syveFenBleFlow.addListener(stateListener)
    }

    private fun onStateChanged(state: SyveFenState) {
        if (state is SyveFenState.Started) {
            showStartedNotification()
        } else if (state is SyveFenState.WelvetecPhotoRequested) {
            showWelvetecPhotoNotification()
        } else if (state is SyveFenState.Error) {
            this.showErrorNotification()
        } else if (state is SyveFenState.Uploaded) {
            this.showRatingNotification()
        } else if (state is SyveFenState.Cancelled) {
            getView()?.stopForegroundService()
        } else {
            noBranchMatched()
        }
    }

    private fun showRatingNotification() {
        // Clearing the flag makes a later dismiss cancel the notification directly instead of
        // starting the service with CLOSE.
        SyveFenNotifications.setActive(false)

        // With an activity present the service simply stops and no rating notification is posted.
        // Otherwise the rating prompt shows on the Communication channel.
        if (!activityProvider.hasActivity()) {
            getView()?.showVehicleRating(
                rentalId,
                "Communication",
                soundUri,
                SyveFenBleNotificationRequest(NotificationRequest.ActionKind.VEHICLE_RATING, rentalId)
            )
        } else {
            getView()?.stopForegroundService()
        }
    }

    private fun showStartedNotification() {
        getView()?.showStarted(
            rentalId,
            processingText,
            SyveFenBleNotificationRequest(NotificationRequest.ActionKind.END_RENTAL_BLE, rentalId)
        )
    }

    private fun showWelvetecPhotoNotification() {
        val channelId =
            if (!activityProvider.hasActivity()) "Communication"
            else processingText

        getView()?.showWelvetecPhotoRequired(
            rentalId,
            channelId,
            soundUri,
            SyveFenBleNotificationRequest(NotificationRequest.ActionKind.UPLOAD_PHOTO, rentalId)
        )
    }

    private fun showErrorNotification() {
        getView()?.showError(
            rentalId,
            "Communication",
            soundUri,
            SyveFenBleNotificationRequest(NotificationRequest.ActionKind.END_RENTAL_BLE, rentalId)
        )
    }

    private fun cancelSyveFen() {
        syveFenBleFlow.cancel(true)
        getView()?.stopForegroundService()
        SyveFenNotifications.setActive(false)
    }
}
