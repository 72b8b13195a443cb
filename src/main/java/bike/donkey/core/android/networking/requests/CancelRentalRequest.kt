/*
 * Request body that nests an optional cancellation type and reason under a "rental" key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRentalRequest(
    @Json(name = "rental") val rental: Instance
) {
    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "cancellation_type") val cancellationType: String?,
        @Json(name = "cancellation_reason") val cancellationReason: String?
    )

    companion object {
        /**
         * Builds the nested Instance from the two values so callers need not construct it; either
         * value may be null.
         */
        fun create(
            cancellationType: String?,
            cancellationReason: String?
        ) = CancelRentalRequest(
            rental = Instance(
                cancellationType = cancellationType,
                cancellationReason = cancellationReason
            )
        )
    }
}
