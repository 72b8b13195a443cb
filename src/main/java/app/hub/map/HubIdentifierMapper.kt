/*
 * Maps a hub spot to its identifier, falling back to an empty string when null.
 */
package app.hub.map

import bike.donkey.core.android.model.HubSpot

internal object HubIdentifierMapper : (HubSpot) -> String {
    override fun invoke(spot: HubSpot): String = spot.identifier.orEmpty()
}
