/*
 * Immutable data for one survey option; selection changes need a copy.
 */
package bike.donkey.model

import androidx.annotation.StringRes

data class SurveyAnswer(
    val identifier: String,
    @StringRes val valueRes: Int = 0,
    val isOpen: Boolean = false,
    val isSelected: Boolean = false,
)
