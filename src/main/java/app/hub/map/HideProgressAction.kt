/*
 * Turns off the map's loading state; skipped while no view exists.
 */
package app.hub.map

internal class HideProgressAction (private val presenter: HubMapPresenter): () -> Unit{
  override fun invoke() {
    presenter.mapView?.setLoading(false)
  }
}
