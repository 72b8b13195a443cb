/*
 * Defines surveys by identifier, each with a title resource and a fixed list of answers, and looks
 * one up by its identifier.
 */
package bike.donkey.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
enum class Survey(val identifier: String, @StringRes val titleId: Int, val answers: List<SurveyAnswer>, val isMultiAnswer: Boolean = false) {
    /**
     * Allows several answers at once; only the last option, other, is open, via the third
     * SurveyAnswer argument.
     */
    MEMBERSHIP_CANCELLATION(
        identifier = "membership_cancellation",
        titleId = R.string.survey_membership_cancellation_title,
        answers = listOf(
            SurveyAnswer(identifier = "no_bikes", R.string.survey_membership_cancellation_option_no_bikes),
            SurveyAnswer(identifier = "maintenance", R.string.survey_membership_cancellation_option_maintanence),
            SurveyAnswer(identifier = "too_expensive", R.string.survey_membership_cancellation_option_too_expensive),
            SurveyAnswer(identifier = "leaving_town", R.string.survey_membership_cancellation_option_leaving_town),
            SurveyAnswer(identifier = "got_my_own_bike", R.string.survey_membership_cancellation_option_got_my_own_bike),
            SurveyAnswer(identifier = "other", R.string.survey_membership_cancellation_option_other, true),
        ),
        isMultiAnswer = true
    );

    companion object {
        private val map = values().associateBy(Survey::identifier)

        /**
         * Null for any identifier matching no constant; the only match is
         * "membership_cancellation".
         */
        fun from(identifier: String) = map[identifier]
    }
}
