/*
 * Contract for a suspending lookup of a location, returning a LocationResult.
 */
package location

import app.lock.LocationResult2 as LocationResult

interface LocationProvider {
    suspend fun getLocation(): LocationResult
}
