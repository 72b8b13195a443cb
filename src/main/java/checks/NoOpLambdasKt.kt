/*
 * Exposes the internal no-op objects as public values of their function types.
 */
package checks

val noOpFunction0: () -> Unit = NoOpFunction0
val noOpFunction1: (Any) -> Unit = NoOpFunction1
val noOpFunction2: (Any, Any) -> Unit = NoOpFunction2

