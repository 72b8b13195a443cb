/*
 * Predicate that passes only location updates of the New subtype.
 */
package app.hub.map

import bike.donkey.core.model.LocationUpdate

internal object IsNewLocationFilter: (LocationUpdate) -> Boolean {
  override fun invoke(p1: LocationUpdate): Boolean = p1 is LocationUpdate.New
}
