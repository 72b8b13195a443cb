/*
 * Builds the body {"survey_response": {"survey", "answers", "comment"}} from a survey name, its
 * answers and an optional comment.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyRequest(@Json(name = "survey_response") val survey: Instance) {
    companion object {
        fun create (name: String, answers: List<String>, comment: String?): SurveyRequest {
            return SurveyRequest(Instance(name, answers, comment))
        }
    }

    /**
     * The Kotlin property name maps to the JSON key survey, and only comment may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Instance (
        @Json(name = "survey") val name: String,
        @Json(name = "answers") val answers: List<String>,
        @Json(name = "comment") val comment: String?
    )
}
