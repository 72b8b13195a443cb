/*
 * Maps an index to half its value with integer division, so 5 gives 2.
 */
package app.membership.active

internal object HalfIndex : kotlin.Function1<Int, Int> {
    override fun invoke(p1: Int): Int = p1 / 2
}
