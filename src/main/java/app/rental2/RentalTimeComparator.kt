package app.rental2

/**
 * Comparator for Pair<Int, Long> by second element (Long).
 */
internal class RentalTimeComparator : Comparator<Pair<Int, Long>> {
    override fun compare(a: Pair<Int, Long>, b: Pair<Int, Long>): Int {
        // Ascending, so the earliest deadline sorts first; stable sorting keeps ties in order.
        return a.second.compareTo(b.second)
    }
}
