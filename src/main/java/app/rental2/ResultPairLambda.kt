/*
 * Suspend callable that returns the pair it was constructed with, unchanged.
 */
package app.rental2

import bike.donkey.core.android.model.Rental

internal class ResultPairLambda(
    private val pair: Pair<List<Rental>, Boolean>
) {
    suspend operator fun invoke(): Pair<List<Rental>, Boolean> = pair
}
