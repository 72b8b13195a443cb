/*
 * Returns the given list itself as an Iterable, with no copy or change.
 */
package app.rental2

import bike.donkey.core.android.model.Rental

internal object RentalsToIterable : (List<Rental>) -> Iterable<Rental> {
    override fun invoke(input: List<Rental>): Iterable<Rental> = input
}
