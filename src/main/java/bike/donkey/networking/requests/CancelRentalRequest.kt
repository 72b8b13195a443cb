/*
 * Cancellation body that nests an optional type and reason under the key rental; create builds the
 * inner Instance from two plain strings.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class CancelRentalRequest(
    @SerializedName("rental") val rental: Instance
) {
    companion object {
        fun create(cancellationType: String?, cancellationReason: String?) =
            CancelRentalRequest(Instance(cancellationType, cancellationReason))
    }

    data class Instance(
        @SerializedName("cancellation_type") val cancellationType: String?,
        @SerializedName("cancellation_reason") val cancellationReason: String?
    )
}
