/*
 * Builds a rental rating body: create puts rentalId, score, kind and an optional comment into an
 * Instance nested under the rating key.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class RatingRequest(
    @SerializedName("rating")
    val rating: Instance,
) {
    companion object {
        /**
         * Score and kind are passed through unchecked, with no range or allowed set enforced here.
         */
        fun create(
            rentalId: Int,
            score: Int,
            kind: String,
            comment: String? = null,
        ): RatingRequest {
            return RatingRequest(Instance(
                rentalId = rentalId,
                score = score,
                kind = kind,
                comment = comment,
            ))
        }
    }

    data class Instance(
        @SerializedName("rental_id")
        val rentalId: Int,

        @SerializedName("score")
        val score: Int,

        @SerializedName("kind")
        val kind: String,

        @SerializedName("comment")
        val comment: String? = null,
    )
}
