/*
 * Turns a notification type plus WorkManager input data into an Android notification, and
 * registers the two channels those notifications are posted to. buildNotification first checks the
 * user session. It then picks a channel and a tap target by type, applies shared icon, sound,
 * light and timestamp settings, and fills the title and text from per-type string resources or
 * input-data keys. The keys it reads are the ones NotificationScheduler writes, and the channel
 * ids it uses are the ones createChannels registers.
 */
package com.cyvizo.bike.android.notifications

import app.rental4.UserRepository
import app.rental4.VehicleRepository
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import bike.donkey.core.model.ContactUsEntryPoint
import clock.Clock
import com.clevertap.android.sdk.CleverTapAPI
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsView
import com.cyvizo.bike.android.screens.map.MapView
import app.view.ext.ColorResolver
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import resources.RawResources

/**
 * Builds the local notifications and creates their channels.
 */
class NotificationHelper(
    private val user: UserRepository,
    private val vehicles: VehicleRepository,
    private val clock: Clock,
    private val raws: RawResources,
    private val context: Context,
) {
    /**
     * Notification sound from the app's raw resources.
     */
    private val soundUri: Uri by lazy {
        raws.getUri(R.raw.bike_bell)
    }

    /**
     * A support chat reply opens the contact-us screen with extras that mark it as opened from a
     * push, auto-open the chat and pass RENTAL_ID as -1. Every other type opens the map screen
     * with no extras.
     */
    private fun buildIntent(type: NotificationType): Intent =
        if (type == NotificationType.SUPPORT_CHAT_RESPONSE) {
            Intent(context, ContactUsView::class.java)
                .putExtra(
                    "CONTACT_US_ENTRY_POINT",
                    ContactUsEntryPoint.PUSH_NOTIFICATION,
                ).putExtra("CONTACT_US_CHAT_AUTOTRIGGER", true)
                .putExtra("RENTAL_ID", -1)
        } else {
            Intent(context, MapView::class.java)
        }

    /**
     * Only the support chat reply goes to the "Support" channel, and the other three types share
     * "Communication". Both ids must match the ones created in createChannels.
     */
    private fun channelIdFor(type: NotificationType): String =
        when (type) {
            NotificationType.SUPPORT_CHAT_RESPONSE -> CHANNEL_SUPPORT_ID
            else -> CHANNEL_MAIN_ID
        }

    /**
     * Builds a [Notification] for the given [type] using data from [inputData].
     * Returns null if the user session is not valid.
     */
    fun buildNotification(
        type: NotificationType,
        inputData: Data,
    ): Notification? {
        // With no valid session nothing is built, and the worker then posts nothing.
        if (!user.isSessionValid()) return null

        val builder =
            NotificationCompat.Builder(
                context,
                channelIdFor(type),
            )
        // Using the type's ordinal as the request code gives each type its own PendingIntent.
        // FLAG_UPDATE_CURRENT then refreshes that intent's extras each time a notification of the
        // same type is built.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                type.ordinal,
                buildIntent(type),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        // Lights blink for 2000 ms on and 2000 ms off. The timestamp comes from the injected clock
        // rather than the system time. On Android 8 and later the channel's own settings govern
        // sound and importance.
        builder
            .setSmallIcon(R.drawable.ic_cycle)
            .setContentIntent(pendingIntent)
            .setDefaults(2)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setLights(
                ColorResolver.resolveColor(R.color.bike_red),
                2000,
                2000,
            )
            .setWhen(clock.currentMillis)

        val userName = ""
        // Each branch reads only the input-data keys its scheduler method supplies, and a missing
        // key falls back to the default given here.
        when (type) {
            NotificationType.FREE_TIME_ENDING -> {
                val name = user.getUser()?.name ?: userName
                val text =
                    if (inputData.getBoolean("HAS_CUSTOM_PRICING", false)) {
                        // When HAS_CUSTOM_PRICING is absent it reads as false, so the standard
                        // body text is used.
                        R.string.free_time_ending_body_nbn.formatStr(name)
                    } else {
                        R.string.free_time_ending_body.formatStr(name)
                    }

                builder
                    .setContentText(text)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            }

            NotificationType.INACTIVITY -> {
                val name = user.getUser()?.name ?: userName
                builder
                    .setContentTitle(R.string.inactivity_title.getStringOrEmpty())
                    .setContentText(R.string.inactivity_body.formatStr(name))
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(R.string.inactivity_body.formatStr(name)),
                    )
            }

            NotificationType.BLUETOOTH_DISCONNECT -> {
                // A missing LOCK_ID is passed to the lookup as -1. When no vehicle is found,
                // userName is used in the title instead.
                val vehicle = vehicles.getVehicleByLockId(inputData.getInt("LOCK_ID", -1))
                val vehicleType = vehicle?.name ?: userName

                builder
                    .setContentTitle(
                        R.string.locate_bike_ble_title.formatStr(vehicleType),
                    ).setContentText(R.string.locate_bike_ble_body.getStringOrEmpty())
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(R.string.locate_bike_ble_body.getStringOrEmpty()),
                    )
            }

            NotificationType.SUPPORT_CHAT_RESPONSE -> {
                // getString returns null for an absent key, in which case the title or text is
                // left unset.
                val message = inputData.getString("SUPPORT_AGENT_RESPONSE")
                builder
                    .setContentTitle(inputData.getString("SUPPORT_AGENT_NAME"))
                    .setContentText(message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            }
        }

        return builder.build()
    }

    /**
     * Creates the support and communication notification channels through the CleverTap SDK.
     */
    fun createChannels() {
        CleverTapAPI.getDefaultInstance(context)

        // Notification channels exist only from Android 8 (API 26). Below that level no channel is
        // created and the builder's own settings apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannel(
                context,
                CHANNEL_SUPPORT_ID,
                R.string.ss_chan_1_name.getStringOrEmpty(),
                R.string.ss_chan_1_desc.getStringOrEmpty(),
                NotificationManager.IMPORTANCE_MAX,
                true,
                "bike_bell.mp3",
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CleverTapAPI.createNotificationChannel(
                context,
                CHANNEL_MAIN_ID,
                R.string.ss_chan_2_name.getStringOrEmpty(),
                R.string.ss_chan_2_desc.getStringOrEmpty(),
                NotificationManager.IMPORTANCE_MAX,
                true,
                "bike_bell.mp3",
            )
        }
    }

    /**
     * Ordinals serve as the PendingIntent request code, the persisted work input and the notify
     * id. Reordering these constants changes how already-queued work is read.
     */
    enum class NotificationType {
        FREE_TIME_ENDING,
        INACTIVITY,
        BLUETOOTH_DISCONNECT,
        SUPPORT_CHAT_RESPONSE,
    }

    companion object {
        private const val CHANNEL_SUPPORT_ID = "Support"
        private const val CHANNEL_MAIN_ID = "Communication"
    }
}
