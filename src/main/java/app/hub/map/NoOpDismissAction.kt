/*
 * Zero-argument callback that does nothing when invoked.
 */
package app.hub.map

internal object NoOpDismissAction: () -> Unit {
  override fun invoke() {}
}
