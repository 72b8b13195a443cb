/*
 * Predicate passing only location updates of the LocationUpdate.New kind.
 */
package app.hub.map

import bike.donkey.core.model.LocationUpdate

internal object NewLocationFilter : (LocationUpdate) -> Boolean {
    override fun invoke(update: LocationUpdate): Boolean = update is LocationUpdate.New
}
