/*
 * Gives LocationSource a second name; code can use either, and both mean the same type.
 */
package location

import app.dropoff.LocationSource

/**
 * Being an alias, it creates no new type, so anything that takes a LocationSource also accepts a
 * LocationRepository.
 */
typealias LocationRepository = LocationSource
