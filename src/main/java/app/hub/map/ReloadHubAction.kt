/*
 * Callback that reloads one hub, using the id and coordinates captured at construction.
 */
package app.hub.map

import bike.donkey.core.model.Coordinates

internal class ReloadHubAction(
  private val presenter: HubMapPresenter,
  private val hubId: String,
  private val coordinates: Coordinates
): () -> Unit {
  override fun invoke() = presenter.reloadHub(hubId, coordinates)
}
