/*
 * Queues one TrackedEventWorker job per lock or unlock event in WorkManager. The two public
 * methods differ only in the event name they pass to the shared private helper. Each job needs a
 * network connection, retries with linear 10-second backoff and is requested as expedited work.
 */
package app.pelnetro

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.TrackedEvent
import checks.intOrMinusOne
import com.cyvizo.bike.android.schedulers.TrackedEventWorker
import java.util.concurrent.TimeUnit

class TrackedEventScheduler(private val workManager: WorkManager) : TrackedEventTasks {
  private fun enqueueEvent(
    eventType: TrackedEvent.Name,
    rentalId: Int?,
    location: Coordinates?,
    accuracy: Float?
  ) {
    // If the expedited quota is used up, the request still runs as ordinary work. The timestamp is
    // taken when this method runs, not when the worker later executes.
    workManager.enqueue(
      OneTimeWorkRequest.Builder(TrackedEventWorker::class.java)
        .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .setInputData(
          Data.Builder()
            .putInt("rentalId", rentalId.intOrMinusOne())
            .putString("location", location?.asString)
            .putFloat("accuracy", accuracy ?: Float.NaN)
            .putLong("timestamp", System.currentTimeMillis())
            .putString("event_type", eventType.entry)
            .build()
        ).build()
    )
  }

  override fun scheduleUnlockEvent(
    rentalId: Int?,
    location: Coordinates?,
    accuracy: Float?
  ) = enqueueEvent(
      eventType = TrackedEvent.Name.UNLOCK,
      rentalId = rentalId,
      location = location,
      accuracy = accuracy
    )

  override fun scheduleLockEvent(
    rentalId: Int?,
    location: Coordinates?,
    accuracy: Float?
  ) = enqueueEvent(
      eventType = TrackedEvent.Name.LOCK,
      rentalId = rentalId,
      location = location,
      accuracy = accuracy
    )
}
