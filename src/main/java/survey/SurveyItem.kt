package survey

/** A survey as its screen shows it: the question and the answers to pick from, in order. */
data class SurveyItem(val title: String, val answers: List<SurveyAnswerItem>)
