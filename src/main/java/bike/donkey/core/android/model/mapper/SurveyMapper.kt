package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.networking.model.Survey

/**
 * Answers are mapped in their original order.
 */
fun Survey.toDomain() = bike.donkey.core.android.model.Survey(
    name,
    title,
    question,
    answers.map { it.toDomain() },
    isCommentAnswerEnabled,
    commentAnswerKey,
    commentAnswerText,
    commentAnswerDialogHeader,
    commentAnswerDialogText
)

/**
 * The raw text is passed through unchanged.
 */
fun Survey.Answer.toDomain() = bike.donkey.core.android.model.SurveyAnswer(
    key,
    textRaw
)
