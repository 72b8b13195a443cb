package com.cyvizo.bike.android.screens.syvefen.notification

import android.net.Uri
import com.cyvizo.bike.android.notifications.NotificationRequest
import app.core2.ActivityContext
import app.core2.BaseNotificationService
import app.core2.BasePresenter
import app.view.ext.getNotificationManager

/**
 * Holds the notification id shared by all end-rental states and whether the service is currently
 * handling a rental.
 */
object SyveFenNotifications {
    /**
     * The id is this object's hashCode, which stays fixed while the process lives. Reusing it lets
     * every state replace the previous notification.
     */
    private val notificationIdLazy = lazy {
        hashCode()
    }
    /**
     * dismiss() reads this to choose between asking the service to close and cancelling the
     * notification directly.
     */
    private var active = false

    val notificationId: Int
        get() = notificationIdLazy.value

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Starts the service with END_RENTAL and RENTAL_ID. The presenter sees this as an SyveFen
     * command.
     */
    fun ActivityContext.openSyveFen(rentalId: Int) {
        serviceIntent(SyveFenBleNotificationView::class)
            .withExtra("RENTAL_ID" to rentalId)
            .withAction("END_RENTAL")
            .startServiceCompat()
    }

    /**
     * A running service must close itself. Otherwise only the leftover notification is cancelled,
     * and nothing happens when there is no current context.
     */
    fun ActivityContext.dismiss() {
        if (active) serviceIntent(SyveFenBleNotificationView::class).withAction("CLOSE").startServiceCompat()
        else getContext()?.let {
            it.getNotificationManager()
                ?.cancel(notificationId)
        }
    }

    abstract class SyveFenBleViewModel : BasePresenter<SyveFenNotificationBaseView>()

    abstract class SyveFenNotificationBaseView :
        BaseNotificationService<SyveFenNotificationBaseView, SyveFenBleViewModel>() {
        /**
         * Called to inform the user that something went wrong.
         */
        abstract fun showError(
            rentalId: Int,
            channelId: String,
            notificationSoundUri: Uri,
            notificationRequest: NotificationRequest
        )

        /**
         * Called to show that the user is required to upload the welvetec photo.
         */
        abstract fun showWelvetecPhotoRequired(
            rentalId: Int,
            channelId: String,
            notificationSoundUri: Uri,
            notificationRequest: NotificationRequest,
            isSilent: Boolean = false
        )

        /**
         * Called to inform the user that the rental is being ended.
         */
        abstract fun showStarted(
            rentalId: Int,
            channelId: String,
            notificationRequest: NotificationRequest
        )

        abstract fun showVehicleRating(
            rentalId: Int,
            channelId: String,
            notificationSoundUri: Uri,
            notificationRequest: NotificationRequest
        )
    }
}
