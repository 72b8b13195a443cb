/*
 * Extracts the hub spots from a Nearby result as an iterable, unchanged.
 */
package app.hub.map

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby

internal object HubSpotsSelector : (Nearby) -> Iterable<HubSpot> {
    override fun invoke(nearby: Nearby): Iterable<HubSpot> = nearby.hubSpots
}
