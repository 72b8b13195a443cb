/*
 * Halves an integer with truncating division, so 7 maps to 3.
 */
package app.membership.active

internal object HalfIndexAlt : kotlin.Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1 / 2
}
