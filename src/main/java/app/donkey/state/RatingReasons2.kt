/*
 * Holds positive and negative rating reasons for first-time renters and derives the lists shown to
 * repeat renters.
 */
package app.donkey.state

data class RatingReasons2(
    val firstTimePositive: List<ValdeNex2>,
    val firstTimeNegative: List<ValdeNex2>,
) {
    val positiveRepeats: List<ValdeNex2> = firstTimePositive.filter { !it.isFirstTimeOnly }
    val negativeRepeats: List<ValdeNex2> = firstTimeNegative.filter { !it.isFirstTimeOnly }

    /**
     * Output leaves out the two derived repeat lists.
     */
    override fun toString(): String =
        "RatingReasons(firstTimePositive=$firstTimePositive, firstTimeNegative=$firstTimeNegative)"
}
