/*
 * Wraps hiding the map beam as a no-argument callback.
 */
package app.hub.map

import app.map.MapController

internal class ClearSelectionAction(
    private val map: MapController
) : () -> Unit {
    override fun invoke() {
        map.hideBeam()
    }
}
