/*
 * Rebuilds a Rating from the work input and submits it through the repository that Koin injects.
 * Input that is missing or incomplete ends the work as failed. Any call result other than success
 * asks WorkManager to run the work again.
 */
package com.cyvizo.bike.android.schedulers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.network.result.CallResult
import app.rental4.RatingRepository
import bike.donkey.core.model.Rating
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Submits the rating in the background so it survives the destruction of the UI's coroutine scope
// Failed submissions are retried by the work queue
class RatingWorker(
    appContext: Context,
    params: WorkerParameters
): CoroutineWorker(appContext, params), KoinComponent {

    private val ratingRepository: RatingRepository by inject()

    private fun buildRating(data: Data): Rating? {
        // A default of -1 marks a missing key, and any negative value becomes null. So an absent
        // rental id or score counts as missing.
        val rentalId = data.getInt(KEY_RENTAL_ID, -1).takeIf { it >= 0 }
        val score = data.getInt(KEY_SCORE, -1).takeIf { it >= 0 }
        val reasons = data.getStringArray(KEY_REASONS)

        // All three values are needed. An empty reasons array still builds a Rating, with an empty
        // set.
        return if (rentalId != null && score != null && reasons != null) {
            Rating(rentalId, score, reasons.toSet())
        } else {
            null
        }
    }

    override suspend fun doWork(): Result {
        val inputData = inputData
        // Bad input gives failure, not retry, because every later attempt would read the same
        // input.
        val rating = buildRating(inputData) ?: return Result.failure()

        val result = ratingRepository.submitRating(rating)
        // Any CallResult that is not Success leads to a retry.
        return if (result is CallResult.Success) Result.success() else Result.retry()
    }

    companion object {
        private const val KEY_RENTAL_ID = "rentalId"
        private const val KEY_SCORE = "score"
        private const val KEY_REASONS = "reasons"
    }

}
