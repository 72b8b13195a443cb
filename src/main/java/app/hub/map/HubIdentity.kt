/*
 * Identity mapping for hub spots: returns the same spot it receives.
 */
package app.hub.map

import bike.donkey.core.android.model.HubSpot

internal object HubIdentity : (HubSpot) -> HubSpot {
    override fun invoke(spot: HubSpot): HubSpot = spot
}
