/*
 * A one-argument function whose invoke forwards to accept, which ignores it.
 */
package checks

internal object NoOpFunction1 : (Any) -> Unit {
    override fun invoke(p1: Any) {
        accept(p1)
    }

    fun accept(it: Any) {}
}
