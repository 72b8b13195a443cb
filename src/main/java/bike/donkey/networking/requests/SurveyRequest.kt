/*
 * Builds a survey answer body: create fills an Instance whose identifier Gson writes as survey,
 * nested under survey_response.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class SurveyRequest(
    @SerializedName("survey_response")
    val survey: Instance,
) {
    companion object {
        fun create(
            identifier: String,
            answers: List<String>,
            comment: String? = null,
        ): SurveyRequest {
            return SurveyRequest(Instance(
                identifier = identifier,
                answers = answers,
                comment = comment,
            ))
        }
    }

    /**
     * Comment has no default here, so create supplies null when none is given; answers are sent in
     * list order.
     */
    data class Instance(
        @SerializedName("survey")
        val identifier: String,

        @SerializedName("answers")
        val answers: List<String>,

        @SerializedName("comment")
        val comment: String?,
    )
}
