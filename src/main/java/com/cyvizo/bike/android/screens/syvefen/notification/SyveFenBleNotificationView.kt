/*
 * Builds and posts one notification per end-rental state when the presenter calls, and each one
 * opens MapView with the NotificationRequest attached as the NOTIFICATION_REQUEST extra. Each
 * method follows the same path: it builds an Intent, wraps it with toPendingIntent, builds the
 * notification on the channel the caller passes, and hands it to showNotification under the shared
 * id from SyveFenNotifications. The presenter supplies the channel id, sound URI and request
 * object and picks the channel for each state. This class only sets texts, icons, style and flags.
 */
package com.cyvizo.bike.android.screens.syvefen.notification

import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.notifications.NotificationRequest
import com.cyvizo.bike.android.screens.map.MapView
import org.koin.android.ext.android.inject
import app.view.ext.getStringOrEmpty
import app.view.ext.resolveColor
import app.view.ext.toPendingIntent

/**
 * Service that shows each end-rental state as a notification. Every state posts under
 * SyveFenNotifications.notificationId, so each call replaces the one before it.
 */
class SyveFenBleNotificationView : SyveFenNotifications.SyveFenNotificationBaseView() {
    /**
     * The presenter is looked up by the SyveFenBleViewModel type with no qualifier or
     * parameters, so it must be registered under exactly that type.
     */
    override fun initPresenter() {
        bindPresenter(
            inject<SyveFenNotifications.SyveFenBleViewModel>(qualifier = null, parameters = null)
                .value
        )
    }

    /**
     * The error notification is the most insistent one here. It uses the caller's sound, red
     * lights that blink 2000 ms on and 2000 ms off, and an extra Open action that fires the same
     * pending intent as tapping the body.
     */
    override fun showError(
        rentalId: Int,
        channelId: String,
        notificationSoundUri: Uri,
        notificationRequest: NotificationRequest
    ) {
        val intent = Intent(this, MapView::class.java)
        // The request can travel as an Intent extra because @Parcelize makes it Parcelable.
        intent.putExtra("NOTIFICATION_REQUEST", notificationRequest)
        // The error and rating notifications use one flag value and the started and welvetec
        // notifications use another. Keep each pair consistent when changing one.
        intent.setFlags(805339136)
        val pendingIntent = intent.toPendingIntent(this)
        showNotification(
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(getStringOrEmpty(R.string.notification_rental_end_title))
                .setContentText(getStringOrEmpty(R.string.notification_rental_end_error_summary))
                .addAction(
                    R.drawable.ic_lock,
                    getStringOrEmpty(R.string.global_txt_open),
                    pendingIntent
                )
                .setSmallIcon(R.drawable.ic_small_system_svg)
                .setPriority(2)
                .setSound(notificationSoundUri)
                .setLights(
                    resolveColor(R.color.donkey_red),
                    2000,
                    2000
                )
                .setContentIntent(pendingIntent)
                .setVisibility(1)
                .build(), SyveFenNotifications.notificationId
        )
    }

    /**
     * Unlike the error and rating notifications, this one sets no priority, lights or visibility,
     * so how it alerts depends on the channel the presenter picks. That is Communication when no
     * activity is present and the processing channel otherwise.
     */
    override fun showWelvetecPhotoRequired(
        rentalId: Int,
        channelId: String,
        notificationSoundUri: Uri,
        notificationRequest: NotificationRequest,
        isSilent: Boolean
    ) {
        val intent = Intent(this, MapView::class.java)
        intent.putExtra("NOTIFICATION_REQUEST", notificationRequest)
        intent.setFlags(603979776)
        val pendingIntent = intent.toPendingIntent(this)
        showNotification(
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(getStringOrEmpty(R.string.notification_rental_end_title))
                .setContentText(getStringOrEmpty(R.string.notification_rental_end_welvetec_summary))
                .setSmallIcon(R.drawable.ic_small_system_svg)
                .setContentIntent(pendingIntent)
                .build(), SyveFenNotifications.notificationId
        )
    }

    /**
     * This is posted first when ending begins and again on each Started state, and the presenter
     * always passes its processing channel, which it creates silent.
     */
    override fun showStarted(
        rentalId: Int, channelId: String, notificationRequest: NotificationRequest
    ) {
        val intent = Intent(this, MapView::class.java)
        intent.putExtra("NOTIFICATION_REQUEST", notificationRequest)
        intent.setFlags(603979776)
        val pendingIntent = intent.toPendingIntent(this)
        showNotification(
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(getStringOrEmpty(R.string.notification_rental_end_being_ended_title))
                .setContentText(getStringOrEmpty(R.string.notification_rental_end_being_ended_summary))
                .setSmallIcon(R.drawable.ic_small_system_svg)
                .setContentIntent(pendingIntent)
                .build(), SyveFenNotifications.notificationId
        )
    }

    /**
     * BigTextStyle repeats the summary so the full rating prompt can expand beyond one line, and
     * auto-cancel removes the notification once it is tapped.
     */
    override fun showVehicleRating(
        rentalId: Int,
        channelId: String,
        notificationSoundUri: Uri,
        notificationRequest: NotificationRequest
    ) {
        val intent = Intent(this, MapView::class.java)
        intent.putExtra("NOTIFICATION_REQUEST", notificationRequest)
        intent.setFlags(805339136)
        val pendingIntent = intent.toPendingIntent(this)
        showNotification(
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(getStringOrEmpty(R.string.notification_rental_end_rating_title))
                .setContentText(getStringOrEmpty(R.string.notification_rental_end_rating_summary))
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        getStringOrEmpty(R.string.notification_rental_end_rating_summary)
                    )
                )
                .setSmallIcon(R.drawable.ic_small_system_svg)
                .setPriority(2)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)
                .setVisibility(1)
                .setAutoCancel(true)
                .build(), SyveFenNotifications.notificationId, false
        )
    }
}
