/*
 * Maps survey answers between the core model and the UI item in both directions; a null text
 * becomes an empty string going to the item.
 */
package app.donkey.state

import bike.donkey.core.android.model.SurveyAnswer

fun SurveyAnswer.toSurveyAnswerItem(): SurveyAnswerItem {
    return SurveyAnswerItem(
        key,
        text ?: "",
        requiresComment
    )
}

fun SurveyAnswerItem.toSurveyAnswer(): SurveyAnswer {
    return SurveyAnswer(
        key,
        text,
        requiresComment = requiresComment
    )
}
