/*
 * Zero-argument callback whose invocation does nothing at all.
 */
package app.hub.map

internal object NoOpClickAction: () -> Unit {
  override fun invoke() {}
}
