package location

import model.LocationResult

/**
 * Single-shot lookup. The shown implementation reports failures as LocationResult values instead
 * of throwing.
 */
interface LocationProvider {
    suspend fun getLocation(): LocationResult
}
