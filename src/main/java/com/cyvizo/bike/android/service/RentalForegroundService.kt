/*
 * Keeps an ongoing notification for the running rental while the RentalNotifier reports an active
 * state, and removes it and stops itself otherwise. onCreate creates the channel, starts the
 * notifier and collects its state in the lifecycle scope, and onDestroy closes it again.
 * onStartCommand records whether an intent arrived, which decides between startForeground and a
 * plain notify, and reschedules the free-time and inactivity reminders.
 */
package com.cyvizo.bike.android.service

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.map.MapView
import app.view.ext.ColorResolver
import app.view.ext.InflaterUtils
import app.view.ext.getStringOrEmpty
import app.view.ext.toPendingIntent
import app.flow.collectIn
import logging.Logger
import app.rental.notify.BikeAction
import app.rental.notify.RentalNotificationState
import app.rental.notify.RentalNotifier
import app.rental4.RentalRepository
import com.cyvizo.bike.android.notifications.NotificationScheduler

@OptIn(KoinInternalApi::class)
class RentalForegroundService : LifecycleService() {

    /**
     * Resolved on first use from the service's Koin scope; start() in onCreate and close() in
     * onDestroy bracket its use.
     */
    private val rentalState: RentalNotifier by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<RentalNotifier>(RentalNotifier::class, null, null)
    }
    /**
     * Read by showForegroundNotification to choose startForeground over a plain notify, and
     * updated by each onStartCommand.
     */
    private var startedWithIntent = false

    override fun onCreate() {
        super.onCreate()

        // The channel id must match the one given to NotificationCompat.Builder below. Sound and
        // vibration are off, so repeated updates stay silent.
        InflaterUtils.notificationManager(this).createNotificationChannel(
            NotificationChannelCompat.Builder("running-rental", 5)
                .setName(getStringOrEmpty(R.string.booking_notifications))
                .setShowBadge(false)
                .setVibrationEnabled(false)
                .setSound(null, null)
                .build()
        )

        rentalState.start()

        // Collection lives only as long as the lifecycle scope. An inactive state both removes the
        // notification and stops the service.
        rentalState.state.collectIn(lifecycleScope) { state ->
            if (state.isActive) {
                showForegroundNotification(state)
            } else {
                stopForegroundService()
            }
        }
    }

    override fun onDestroy() {
        rentalState.close()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is null when the system restarts the service
        startedWithIntent = intent != null
        // The map starts the service whenever it shows the rentals: their free-time and inactivity reminders follow them.
        val rentals = getKoinScope().get<RentalRepository>(RentalRepository::class, null, null).rentals
        // Both calls receive the same rentals value read just above.
        getKoinScope().get<NotificationScheduler>(NotificationScheduler::class, null, null).run { scheduleFreeTimeEnding(rentals); scheduleInactivity(rentals) }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The collapsed and expanded views share the header text, lock icon, bike name and logo tap,
     * and only the expanded one has buttons. A locked state "Riding" with duration "12 min" gives
     * "Riding • 12 min • " followed by the scroll-down text.
     */
    private fun buildNotification(state: RentalNotificationState): Notification {
        val title = "${state.rentalState} • ${state.rentalDuration}" +
            (if (state.isLocked) " • " + getStringOrEmpty(R.string.scroll_down_for_details) else "")

        val compactView = RemoteViews(packageName, R.layout.row_notification_compact).apply {
            setTextViewText(R.id.rentalHeader, title)
            // The lock icon goes in the end slot of the header, and 0 leaves a slot empty, so an
            // unlocked rental shows no icon.
            setTextViewCompoundDrawablesRelative(
                R.id.rentalHeader,
                0,
                0,
                if (state.isLocked) R.drawable.i_lock else 0,
                0
            )
            setTextViewText(R.id.bikeName, state.bikeName)

            setOnClickPendingIntent(
                R.id.brand_logo,
                createActionIntent(state.rentalId, BikeAction.OpenApp)
            )
        }

        val fullView = RemoteViews(packageName, R.layout.row_notification_real).apply {
            setTextViewText(R.id.rentalHeader, title)
            setTextViewCompoundDrawablesRelative(
                R.id.rentalHeader,
                0,
                0,
                if (state.isLocked) R.drawable.i_lock else 0,
                0
            )
            setTextViewText(R.id.bikeName, state.bikeName)

            setOnClickPendingIntent(
                R.id.brand_logo,
                createActionIntent(state.rentalId, BikeAction.OpenApp)
            )

            setOnClickPendingIntent(
                R.id.lockButton,
                createActionIntent(state.rentalId, BikeAction.Lock)
            )

            setOnClickPendingIntent(
                R.id.unlockButton,
                createActionIntent(state.rentalId, BikeAction.Unlock)
            )

            setOnClickPendingIntent(
                R.id.syveFenButton,
                createActionIntent(state.rentalId, BikeAction.SyveFen)
            )

            // Before pickup the lock and SyveFen buttons are removed from the layout, while the
            // unlock button stays visible in both cases.
            val visibility = if (state.isPickedUp) View.VISIBLE else View.GONE
            setViewVisibility(R.id.lockButton, visibility)
            setViewVisibility(R.id.syveFenButton, visibility)
        }

        // The Lock, Unlock and SyveFen intents are also attached as standard actions, whatever the
        // pickup state.
        return NotificationCompat.Builder(this, "running-rental")
            .setCustomContentView(compactView)
            .setCustomBigContentView(fullView)
            .addAction(R.drawable.lock_no_call, getStringOrEmpty(R.string.lock),
                createActionIntent(state.rentalId, BikeAction.Lock))
            .addAction(R.drawable.lock_call, getStringOrEmpty(R.string.actionbar_title_unlock),
                createActionIntent(state.rentalId, BikeAction.Unlock))
            .addAction(R.drawable.turn_off_call, getStringOrEmpty(R.string.end_rental),
                createActionIntent(state.rentalId, BikeAction.SyveFen))
            .setContentTitle(state.bikeName)
            .setContentText(title)
            .setGroup("running-rental")
            .setOngoing(true)
            .setSmallIcon(R.drawable.notification_icon)
            .setBadgeIconType(1)
            .setColor(ColorResolver.resolve(R.color.blue_tint))
            .setCustomHeadsUpContentView(null)
            .setOnlyAlertOnce(true)
            .setForegroundServiceBehavior(1)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setShowWhen(false)
            .setPriority(2)
            .build()
    }

    @SuppressLint("MissingPermission")
    private fun showForegroundNotification(state: RentalNotificationState) {
        val notification = buildNotification(state)
        // Both branches use id 123, so a plain notify after a restart replaces the notification
        // shown by startForeground. A failure is logged with the intent flag rather than thrown.
        runCatching {
            if (startedWithIntent) {
                startForeground(123, notification)
            } else {
                InflaterUtils.notificationManager(this).notify(123, notification)
            }
        }.onFailure {
            if (Logger.isLoggable(Log.ERROR, null)) {
                Logger.log(Log.ERROR, null, it, "startForeground failed, intent valid? $startedWithIntent")
            }
        }
    }

    private fun stopForegroundService() {
        // Removes the notification before stopping, so nothing stays in the shade once the rental
        // is inactive.
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Every intent opens MapView with the rental id and action as extras. The number passed to
     * toPendingIntent is rentalId times four plus the action ordinal, so rental 7 with ordinal 2
     * gives 30, and ordinals 0 to 3 of rental 7 fill 28 to 31.
     */
    private fun createActionIntent(
        rentalId: Int,
        action: BikeAction,
    ): PendingIntent = Intent(this, MapView::class.java)
            .putExtra("RENTAL_ID", rentalId)
            .putExtra("VEHICLE_ACTION", action)
            .toPendingIntent(this, (rentalId shl 2) + action.ordinal)

    companion object {
        fun getStartIntent(context: Context): Intent =
            Intent(context, RentalForegroundService::class.java)
    }
}
