package app.donkey.state

/** One answer of a survey as the screen shows and sends it. */
data class SurveyAnswerItem(
    val key: String,
    val text: String,
    val requiresComment: Boolean
)
