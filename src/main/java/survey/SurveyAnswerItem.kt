package survey

/** One answer of a survey as its screen shows it; requiresComment asks for a comment before sending. */
data class SurveyAnswerItem(val key: String, val text: String, val requiresComment: Boolean)
