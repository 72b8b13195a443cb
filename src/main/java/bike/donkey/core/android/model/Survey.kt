/*
 * Holds a survey, its answer options and the settings for a free-text comment option. The answers
 * list is a var so that addCommentAnswer can replace it with a longer one.
 */
package bike.donkey.core.android.model

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

data class Survey(
    val name: String = "",
    val title: String? = null,
    val question: String? = null,
    var answers: List<SurveyAnswer> = emptyList(),
    val isCommentAnswerEnabled: Boolean = false,
    val commentAnswerKey: String? = null,
    val commentAnswerText: String? = null,
    val commentAnswerDialogHeader: String? = null,
    val commentAnswerDialogText: String? = null
) {
    /**
     * Builds a new list instead of changing the old one, and each call appends one more entry,
     * falling back to an empty key and the reason_other text.
     */
    fun addCommentAnswer() {
        answers = answers.toMutableList().apply {
            add(SurveyAnswer(
                key = commentAnswerKey ?: "",
                textRaw = commentAnswerText ?: getStringOrEmpty(R.string.reason_other),
                textRes = null,
                requiresComment = true
            ))
        }
    }
}
