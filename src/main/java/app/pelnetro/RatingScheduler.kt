/*
 * Queues a rating upload through WorkManager, turning the rating's rental id, score and reasons
 * into worker input. The work has no unique name, so each call adds a separate job, and each job
 * waits for a network connection.
 */
package app.pelnetro

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import bike.donkey.core.model.Rating
import com.cyvizo.bike.android.schedulers.RatingWorker

class RatingScheduler(private val workManager: WorkManager) : RatingTasks {
  override fun scheduleRatingUpload(rating: Rating) {
    workManager.enqueue(
      OneTimeWorkRequest.Builder(RatingWorker::class.java).setConstraints(
        Constraints(requiredNetworkType = NetworkType.CONNECTED)
      ).setInputData(buildInputData(rating)).build()
    )
  }

  /**
   * The reasons list is turned into a string array because Data holds only primitives, strings and
   * arrays of them.
   */
  private fun buildInputData(rating: Rating): Data = Data.Builder()
    .putInt("rentalId", rating.rentalId)
    .putInt("score", rating.score)
    .putStringArray("reasons", rating.reasons.toTypedArray())
    .build()
}
