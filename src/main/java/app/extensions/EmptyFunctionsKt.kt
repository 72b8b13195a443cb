/*
 * Shared no-op lambdas; each getter returns the same instance every call.
 */
package app.extensions

private val noOpAction: () -> Unit = {}
private val noOpConsumer: (Any) -> Unit = {}

fun getNoOpAction(): () -> Unit = noOpAction
fun getNoOpConsumer(): (Any) -> Unit = noOpConsumer
