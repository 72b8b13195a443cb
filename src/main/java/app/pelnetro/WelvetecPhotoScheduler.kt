/*
 * Schedules and cancels one photo job per rental in WorkManager, keyed by the unique name
 * "welvetecPhoto_rental_<id>". Scheduling again for the same rental replaces the pending job, so
 * only the latest file name reaches the worker. The input carries the file name, compression
 * duration, rental id and the rental's tracking properties.
 */
package app.pelnetro

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import analytics.rentalTrackingProperties
import bike.donkey.core.android.model.Rental
import com.cyvizo.bike.android.schedulers.WelvetecPhotoWorker

class WelvetecPhotoScheduler(private val workManager: WorkManager) : WelvetecPhotoTasks {

  override fun cancelWelvetecPhoto(rentalId: Int) {
    // This name must match the one used in scheduleWelvetecPhoto, or nothing is cancelled.
    workManager.cancelUniqueWork("welvetecPhoto_rental_$rentalId")
  }

  override fun scheduleWelvetecPhoto(
    rental: Rental,
    fileName: String,
    compressionDuration: Long
  ) {
    // REPLACE cancels any unfinished job with this name before it queues the new one. The
    // "welvetecPhoto" tag groups these jobs across all rentals.
    workManager.enqueueUniqueWork(
      "welvetecPhoto_rental_${rental.id}",
      ExistingWorkPolicy.REPLACE,
      OneTimeWorkRequest.Builder(WelvetecPhotoWorker::class.java).addTag("welvetecPhoto").setConstraints(
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
          .build()
      ).setInputData(
        Data.Builder()
          .putString("image_file_name", fileName)
          .putLong("image_compression_duration", compressionDuration)
          .putInt("rental_id", rental.id)
          .putAll(rentalTrackingProperties(rental))
          .build()
      )
        .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        .build()
    )
  }

  private companion object
}
