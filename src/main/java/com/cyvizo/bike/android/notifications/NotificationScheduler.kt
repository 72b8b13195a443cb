/*
 * Schedules notifications by enqueueing one-time WorkManager requests that NotificationWorker
 * later turns into posted notifications. Each request is tagged with its type's name and carries
 * the type ordinal plus any per-type data. Every schedule method first cancels pending work with
 * that tag, which leaves one request per type. The class also reports the notification permission
 * and opt-in state and clears pending or shown notifications.
 */
package com.cyvizo.bike.android.notifications

import app.rental4.RentalRepository
import android.content.Context
import androidx.work.Data
import bike.donkey.core.android.model.Rental
import checks.intOrOne
import checks.orFalse
import com.cyvizo.bike.android.notifications.NotificationHelper.NotificationType
import app.view.ext.getNotificationManager
import app.view.ext.getNotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import state.elapsedMinutes
import state.getRentalState
import state.totalFreeMinutes
import status.NotificationStatus
import java.util.concurrent.TimeUnit

/**
 * Schedules and cancels local notifications using WorkManager.
 */
class NotificationScheduler(
    private val workManager: WorkManager,
    private val appContext: Context,
    private val rentalRepository: RentalRepository,
) {
    // ────────────────────────────────────────────────────────── helpers ──

    private fun cancelWork(type: NotificationType) {
        // Cancels every pending request tagged with this type's name, whichever method enqueued
        // it.
        workManager.cancelAllWorkByTag(type.name)
    }

    private fun enqueueWork(
        type: NotificationType,
        delayInMinutes: Long,
        otherData: Data = Data.EMPTY,
    ) {
        // The type ordinal is put first, and otherData is merged over it. The per-type keys added
        // here are exactly those NotificationHelper reads.
        val uwData =
            Data
                .Builder()
                .putInt("NOTIFICATION_TYPE", type.ordinal)
                .putAll(otherData)
                .build()

        // A delay of 0 runs the worker as soon as WorkManager allows.
        val work =
            OneTimeWorkRequest
                .Builder(NotificationWorker::class.java)
                .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
                .setInputData(uwData)
                .addTag(type.name)
                .build()
        workManager.enqueue(work)
    }

    // ────────────────────────────────────────────── permission / status ──

    /**
     * Returns whether notifications are enabled for the app.
     */
    fun areNotificationsEnabled(): Boolean {
        return appContext.getNotificationManagerCompat().areNotificationsEnabled()
    }

    // ────────────────────────────────────────────────── public API ──

    fun cancelAllScheduled() {
        // Clears only queued work. Notifications already on screen stay until cancelAll.
        NotificationType.values().forEach { cancelWork(it) }
    }

    fun cancelAll() {
        // Removes every notification this app is currently showing. Nothing happens when no
        // manager is available.
        appContext.getNotificationManager()?.cancelAll()
    }

    /**
     * Returns the current [NotificationStatus] for the given [accountId].
     *
     * - [NotificationStatus.Disabled] — the repository reports the account as not enabled
     * - [NotificationStatus.EnabledUserOptIn] — notifications are enabled and the running-rental channel is not silenced
     * - [NotificationStatus.EnabledUserOptOut] — otherwise
     */
    fun getNotificationStatus(accountId: Int?): NotificationStatus {
        val notificationManager = appContext.getNotificationManagerCompat()

        val notificationsEnabled =
            rentalRepository.isLiveActivityAccount(accountId)

        // Only an explicit false from the repository means Disabled. A null result falls through
        // to the system permission and channel checks.
        return if (notificationsEnabled == false) {
            NotificationStatus.Disabled
        } else if (!notificationManager.areNotificationsEnabled()) {
            NotificationStatus.EnabledUserOptOut
        } else {
            val channels = notificationManager.notificationChannelsCompat
            val notificationsChannel =
                channels.firstOrNull {
                    it.id == NOTIFICATION_CHANNEL_RUNNING_RENTAL
                }

            // An importance above zero counts as opted in. When no "running-rental" channel
            // exists, the null importance is passed to intOrOne, which decides the result.
            val isOptedIn = (notificationsChannel?.importance).intOrOne > 0

            if (isOptedIn) NotificationStatus.EnabledUserOptIn else NotificationStatus.EnabledUserOptOut
        }
    }

    /**
     * Schedules a BLE disconnect prompt for [lockId] right away.
     */
    fun scheduleBluetoothDisconnect(lockId: Int) {
        val type = NotificationType.BLUETOOTH_DISCONNECT
        cancelWork(type)
        val data =
            Data
                .Builder()
                .putInt("LOCK_ID", lockId)
                .build()
        enqueueWork(type, 0, data)
    }

    // ─── free-time-ending ─────────────────────────────────────────────────────

    /**
     * Schedules a notification for the first ongoing rental with free time left,
     * 60 minutes before that free time ends.
     */
    fun scheduleFreeTimeEnding(allRentals: List<Rental>) {
        val type = NotificationType.FREE_TIME_ENDING
        cancelWork(type)

        var delayInMins = 0L

        allRentals.firstOrNull {
            // The lambda assigns delayInMins for each rental it tests, so after a match the
            // variable holds the delay of that matched rental. For example, 180 free minutes with
            // 100 elapsed gives 180 − 100 − 60 = 20 minutes.
            delayInMins =
                totalFreeMinutes(it) - elapsedMinutes(it) - 60L // Fire 60 minutes before free time ends
            // A rental matches only if it is ongoing, has freeTime set and is more than 60 minutes
            // from the end of its free time. With no match nothing is enqueued, and the earlier
            // cancel still stands.
            it.getRentalState() == Rental.State.ONGOING && it.freeTime != null && delayInMins > 0L
        }?.let { matchedRental ->
            val data =
                Data
                    .Builder()
                    .putBoolean("HAS_CUSTOM_PRICING", matchedRental.hub?.pricing?.hasCustomPricing.orFalse())
                    .build()
            enqueueWork(type, delayInMins, data)
        }
    }

    // ─── inactivity ───────────────────────────────────────────────────────────

    fun scheduleInactivity(allRentals: List<Rental>) {
        val type = NotificationType.INACTIVITY
        cancelWork(type)

        if (allRentals.isNotEmpty()) {
            val rental = allRentals.first()
            // Only the first rental is used. For example, 120 free minutes with 30 elapsed gives
            // 90 + 1080 = 1170 minutes. Once free time is used up, the delay is a flat 1080
            // minutes.
            val delayInMins: Long =
                if (totalFreeMinutes(rental) > elapsedMinutes(rental)) {
                    totalFreeMinutes(rental) - elapsedMinutes(rental) + (18 * 60) // 18 hours
                } else {
                    18 * 60L
                }

            enqueueWork(type, delayInMins)
        }
    }

    /**
     * Shows the support agent's response right away.
     */
    fun scheduleSupportChatResponse(
        agentName: String,
        response: String,
    ) {
        val type = NotificationType.SUPPORT_CHAT_RESPONSE
        cancelWork(type)
        val data =
            Data
                .Builder()
                .putString("SUPPORT_AGENT_NAME", agentName)
                .putString("SUPPORT_AGENT_RESPONSE", response)
                .build()
        // Cancelling first means a newer reply replaces a still-pending one.
        enqueueWork(type, 0, data)
    }

    private companion object {
        private const val NOTIFICATION_CHANNEL_RUNNING_RENTAL = "running-rental"
    }
}
