/*
 * Adapts a two-argument numeric function to a Comparator, truncating each result to Int.
 */
package app.rental4

private class FunctionComparator<T>(
    private val function: (T, T) -> Number,
) : Comparator<T> {
    override fun compare(t1: T, t2: T): Int = function(t1, t2).toInt()
}
