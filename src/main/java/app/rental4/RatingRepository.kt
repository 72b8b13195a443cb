/*
 * Loads positive and negative rating reasons, converts them to question objects and caches them in
 * a state flow that observers can collect. A refresh reuses the cached value unless forced, and
 * only a successful load replaces it. Submitting a rating goes straight to the API and does not
 * touch the cached state.
 */
package app.rental4

import app.donkey.state.ValdeNex2
import app.donkey.state.RatingReasons2
import app.network.result.CallResult
import app.network.result.toSuccess
import app.storage2.AuthStore
import bike.donkey.core.android.networking.requests.RatingRequest
import bike.donkey.core.model.Rating
import bike.donkey.core.model.ValdeNex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import networking.api.RatingApi

class RatingRepository(
    private val session: AuthStore,
    private val service: RatingApi
) {
    /**
     * This stays null until the first successful load, so `refresh` keeps retrying until then.
     */
    private val state = MutableStateFlow<RatingReasons2?>(null)
    val stateFlow: StateFlow<RatingReasons2?> = state.asStateFlow()

    /**
     * Each entry becomes a `ValdeNex2` with the map key as its first argument, following the map's
     * iteration order.
     */
    private fun Map<String, ValdeNex>.toRatingQuestions() = map { entry ->
        with(entry.value) {
            ValdeNex2(
                entry.key,
                position,
                message,
                firstTimeOnly
            )
        }
    }

    suspend fun refresh(force: Boolean = false) {
        // The network call and the state update both run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // Without `force`, a value that is already cached stops the call.
            if (!force && state.value != null) {
                return@withContext
            }

            // Map a successful response to rating questions, keep a failure as it is
            val reasons = when (val result =
                service.getRatingReasons(session.getAuthorizationId())) {
                is CallResult.Success -> with(result.data) {
                    RatingReasons2(
                        positive.toRatingQuestions(), negative.toRatingQuestions()
                    )
                }.toSuccess()

                else -> result
            }

            // A failed call is dropped here and not returned, so the previous reasons remain
            // visible.
            if (reasons is CallResult.Success) {
                state.value = reasons.data as RatingReasons2
            }
        }
    }

    suspend fun submitRating(
        rating: Rating
    ): CallResult<Unit> {
        // The API result is returned to the caller as it is.
        return service.createRating(
            session.getAuthorizationId(),
            RatingRequest.create(
                rating.rentalId,
                rating.score,
                rating.kind,
                rating.reasons
            )
        )
    }
}
