/*
 * Empty zero-argument callback; invoking it changes no state.
 */
package app.hub.map

internal object NoOpRetryAction : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
