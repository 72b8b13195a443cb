/*
 * Drives the notifications of a service that reports how ending a rental is going, using a
 * presenter obtained through inject in createPresenter. Three notifications exist: in progress,
 * failed with a try-again action, and succeeded. Tapping the in-progress or failed notification
 * opens SyveFenBleView with the rental id under "RENTAL_ID", while tapping the succeeded one opens
 * VehicleRatingActivity. The first two are passed to showNotification and the succeeded one to
 * showFinished, and dismiss tears the service down.
 */
package com.cyvizo.bike.android.screens.end_rental_ble.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import bike.donkey.core.extensions.asString
import bike.donkey.model.R
import com.cyvizo.bike.android.app.CyviZo
import com.cyvizo.bike.android.screens.end_rental_ble.SyveFenBleView
import com.cyvizo.bike.android.screens.end_rental_ble.notification.contract.BaseSyveFenNotificationView
import com.cyvizo.bike.android.screens.end_rental_ble.notification.contract.SyveFenBleNotificationPresenter
import com.cyvizo.bike.android.screens.vehicle_rating.VehicleRatingActivity

class SyveFenBleNotificationView : BaseSyveFenNotificationView() {

    override fun createPresenter() {
        presenter = inject(null, SyveFenBleNotificationPresenter::class, null)
    }

    /**
     * stopForeground(true) leaves the foreground state and also removes the ongoing notification,
     * so nothing stays in the shade once stopSelf ends the service.
     */
    override fun dismiss() {
        stopForeground(true)

        stopSelf()
    }

    override fun showFailedNotification(rentalId: Int, channelId: String, notificationSoundUri: Uri) {
        val intent = Intent(this, SyveFenBleView::class.java)
        intent.putExtra("RENTAL_ID", rentalId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // All three PendingIntents use request code 0 with FLAG_UPDATE_CURRENT, and the failed and
        // in-progress ones target the same activity, so the system treats them as one
        // PendingIntent whose extras are replaced by the latest rentalId.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        // The same pendingIntent serves both the try-again action and a tap on the body, so both
        // reopen the end-rental screen. Vibration, sound, lights and high priority set here act
        // only below Android 8, where the channel for channelId does not govern them.
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(R.string.end_rental_notification_failed_title.asString())
            .setContentText(R.string.end_rental_notification_failed_message.asString())
            .addAction(R.drawable.refresh_icn, R.string.button_try_again.asString(), pendingIntent)
            .setSmallIcon(R.drawable.donkey_icn)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSound(notificationSoundUri)
            // LED on and off durations in milliseconds
            .setLights(ContextCompat.getColor(CyviZo.context, R.color.bright_orange),
                2000, 2000)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        showNotification(notification)
    }

    override fun showInProgressNotification(rentalId: Int, channelId: String) {
        val intent = Intent(this, SyveFenBleView::class.java)
        intent.putExtra("RENTAL_ID", rentalId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        // No sound, vibration, priority or auto-cancel is set, so this notification shows quietly
        // and stays after a tap.
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(R.string.end_rental_notification_inprogress_title.asString())
            .setContentText(R.string.end_rental_notification_inprogress_message.asString())
            .setSmallIcon(R.drawable.donkey_icn)
            .setContentIntent(pendingIntent)
            .build()

        showNotification(notification)
    }

    override fun showSucceededNotification(rentalId: Int, channelId: String, notificationSoundUri: Uri) {
        val intent = Intent(this, VehicleRatingActivity::class.java)
        intent.putExtra("RENTAL_ID", rentalId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        // BigTextStyle repeats the message so its full text shows when expanded, and setAutoCancel
        // removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(R.string.end_rental_notification_succeed_title.asString())
            .setContentText(R.string.end_rental_notification_succeed_message.asString())
            .setStyle(NotificationCompat.BigTextStyle().bigText(R.string.end_rental_notification_succeed_message.asString()))
            .setSmallIcon(R.drawable.donkey_icn)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setSound(notificationSoundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

        // This is the only one of the three notifications handed to showFinished rather than
        // showNotification.
        showFinished(notification, false)
    }
}
