package valdenex

import rating.RatingReason

/**
 * Pairs a rating reason with whether it is currently selected.
 */
data class ReasonState(
    val valdeNex: RatingReason,
    val isChecked: Boolean
)
