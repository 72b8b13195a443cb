/*
 * Describes a survey parsed from JSON: a question with a list of keyed answers, plus optional
 * settings for a free-text comment answer. Every property has a default, so keys missing from the
 * JSON fall back to an empty name, an empty answer list, disabled comments or null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Survey(

    @Json(name = "survey_name") val name: String = "",
    @Json(name = "title") val title: String? = null,
    @Json(name = "question") val question: String? = null,
    @Json(name = "answers") val answers: List<Answer> = emptyList(),
    @Json(name = "free_text_answer_enabled") val isCommentAnswerEnabled: Boolean = false,
    @Json(name = "free_text_answer_key") val commentAnswerKey: String? = null,
    @Json(name = "free_text_answer_text") val commentAnswerText: String? = null,
    @Json(name = "free_text_answer_header") val commentAnswerDialogHeader: String? = null,
    @Json(name = "free_text_answer_prompt") val commentAnswerDialogText: String? = null

) {

    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "key") val key: String = "",
        @Json(name = "text") val textRaw: String? = null
    ) {



    }

}
