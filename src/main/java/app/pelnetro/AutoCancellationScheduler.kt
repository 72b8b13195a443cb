/*
 * Queues one AutoCancellationWorker job per rental through WorkManager and passes it the rental id
 * as input. The job waits for a network connection and retries with linear backoff, starting at 10
 * seconds.
 */
package app.pelnetro

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyvizo.bike.android.schedulers.AutoCancellationWorker
import java.util.concurrent.TimeUnit

class AutoCancellationScheduler(private val workManager: WorkManager) : AutoCancellationTasks {

  override fun scheduleCancellation(rentalId: Int) {
    // With KEEP, a request for a rental that already has unfinished "cancel-<id>" work is ignored
    // rather than queued twice.
    workManager.enqueueUniqueWork(
      "cancel-$rentalId",
      ExistingWorkPolicy.KEEP,
      OneTimeWorkRequest.Builder(AutoCancellationWorker::class.java).setConstraints(
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
      ).setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
        .setInputData(Data.Builder().putInt("RENTAL_ID", rentalId).build()).build()
    )
  }
}
