/*
 * Empty callback; calling it performs no action and returns Unit.
 */
package app.hub.map

internal object NoOpDialogAction: () -> Unit {
  override fun invoke() {}
}
