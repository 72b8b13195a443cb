/*
 * Empty zero-argument callback; invoking it has no effect.
 */
package app.hub.map

internal object NoOpCancelAction: () -> Unit {
  override fun invoke() {}
}
