/*
 * Builds a problem report body: create wraps the given fields in an Instance, which Gson nests
 * under the problem_report key.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class ProblemReportRequest(
    @SerializedName("problem_report")
    val problemReport: Instance,
) {
    companion object {
        /**
         * Only issueIds is required; optional values left out stay null, which default Gson
         * settings omit from the JSON.
         */
        fun create(
            issueIds: List<Int>,
            rentalId: Int? = null,
            comment: String? = null,
            latitude: Double? = null,
            longitude: Double? = null,
        ): ProblemReportRequest {
            return ProblemReportRequest(Instance(
                issueIds = issueIds,
                rentalId = rentalId,
                comment = comment,
                latitude = latitude,
                longitude = longitude,
            ))
        }
    }

    /**
     * Latitude and longitude are separate nullables, so nothing here requires both or neither.
     */
    data class Instance(
        @SerializedName("problem_issue_ids")
        val issueIds: List<Int>,

        @SerializedName("rental_id")
        val rentalId: Int? = null,

        @SerializedName("comment")
        val comment: String? = null,

        @SerializedName("latitude")
        val latitude: Double? = null,

        @SerializedName("longitude")
        val longitude: Double? = null,
    )
}
