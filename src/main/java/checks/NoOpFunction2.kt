/*
 * A two-argument function whose invoke forwards to accept, which ignores both.
 */
package checks

internal object NoOpFunction2 : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        accept(p1, p2)
    }

    fun accept(first: Any, second: Any) {}
}
