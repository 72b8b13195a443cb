/*
 * Callback that marks a hub as selected, clears the pending deep-link hub and zooms to the map's
 * current bounds.
 */
package app.hub.map

import bike.donkey.core.android.model.Hub
import checks.orFalse

internal class HubSelectedAction(
    private val presenter: HubMapPresenter,
    private val hub: Hub
) : () -> Unit {
    override fun invoke() {
        presenter.setSelectedHubId(hub.identifier)
        presenter.deepLinkHandler.hub = null
        // Zooming is skipped when there is no map or no bounds; the location flag defaults to
        // false.
        val bounds = presenter.map?.getBounds()
        if (bounds != null) {
            presenter.zoomToBounds(bounds, presenter.map?.isLocationEnabled().orFalse(), true)
        }
    }
}
