/*
 * Picks the reason list for a positive or negative, first-time or repeat rating, ordered by
 * position.
 */
package app.donkey.state

fun RatingReasons2.selectReasons(isPositive: Boolean, isFirstTimeRental: Boolean) = when {
    isFirstTimeRental && isPositive -> this.firstTimePositive
    isPositive -> positiveRepeats
    isFirstTimeRental -> this.firstTimeNegative
    else -> negativeRepeats
}.sortedBy { it.position }
