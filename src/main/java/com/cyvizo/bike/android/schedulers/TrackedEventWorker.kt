/*
 * Sends one recorded rental event, unlock or lock, through the Koin-injected tracker, using the
 * type, rental id, location, accuracy and timestamp from its input data. It turns the call result
 * into success, permanent failure or retry. getForegroundInfo supplies a minimum-priority
 * notification on the sync channel for when WorkManager runs the work in the foreground.
 */
package com.cyvizo.bike.android.schedulers

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.TrackedEvent
import com.cyvizo.bike.android.R
import app.network.result.CallResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.rental4.RentalEventTracker
import resources.StringResolver
import java.time.Instant
import java.util.Date

class TrackedEventWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    private val eventApi: RentalEventTracker by inject()
    private val strings: StringResolver by inject()

    override suspend fun doWork(): Result {
        val type = inputData.getString(EVENT_TYPE_KEY)
        // A missing rental id becomes -1 and is passed to the tracker unchanged.
        val rentalId = inputData.getInt(RENTAL_ID_KEY, -1)
        val location = inputData.getString(LOCATION_KEY)
        val coordinates = Coordinates.fromString(location ?: "")
        // NaN marks an absent value, so a missing accuracy reaches the tracker as null.
        val accuracy = inputData.getFloat(ACCURACY_KEY, Float.NaN).takeUnless {
            it.isNaN()
        }
        // A missing timestamp yields 0, which becomes the epoch start date rather than the current
        // time.
        val timestamp = inputData.getLong(TIMESTAMP_KEY, 0)
        val dateNow = Date.from(Instant.ofEpochMilli(timestamp))

        // The type must match exactly, case included; a missing or unknown type fails the work
        // without retry.
        val result = when (TrackedEvent.Name.entries.firstOrNull { it.entry == type }
            ?: return Result.failure()) {

            TrackedEvent.Name.UNLOCK -> eventApi.trackUnlock(rentalId, coordinates, accuracy, dateNow)
            TrackedEvent.Name.LOCK -> eventApi.trackLock(rentalId, coordinates, accuracy, dateNow)

            TrackedEvent.Name.END_RENTAL -> {
                // End rental events are not tracked
                return Result.failure()
            }
        }

        return when (result) {
            is CallResult.Success -> Result.success()
            is CallResult.Fail -> {
                // A 404 ends the work for good, while any other failure asks WorkManager to retry
                // with its backoff.
                if (result.error.statusCode == 404) Result.failure()
                else Result.retry()
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channel = NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_NONE)
            .setName(strings.get(R.string.notification_channel_sync_name))
            .build()
        // The channel must exist before its notification is shown; creating one whose id already
        // exists does not add a duplicate.
        NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(applicationContext, channel.id)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(strings.get(R.string.sync_in_background))
            .setSmallIcon(R.drawable.notification_icon)
            .build()

        // The notification id is derived from this work request's UUID, so concurrent workers
        // rarely share one.
        return ForegroundInfo(id.hashCode(), notification)
    }

    companion object {
        const val EVENT_TYPE_KEY = "event_type"
        const val RENTAL_ID_KEY = "rentalId"
        const val LOCATION_KEY = "location"
        const val ACCURACY_KEY = "accuracy"
        const val TIMESTAMP_KEY = "timestamp"
        const val NOTIFICATION_CHANNEL_ID = "sync"
    }
}
