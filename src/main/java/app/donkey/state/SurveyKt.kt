/*
 * Converts a core survey into a survey item, turning a null question into an empty string and
 * mapping each answer.
 */
package app.donkey.state

import bike.donkey.core.android.model.Survey

fun Survey.toSurveyItem(): SurveyItem {
    return SurveyItem(
        question ?: "",
        answers.map { it.toSurveyAnswerItem() }
    )
}
