package app.donkey.state

/** A survey as the survey screen shows it: the question as its title, and the answers in order. */
data class SurveyItem(
    val title: String,
    val answers: List<SurveyAnswerItem>
)
