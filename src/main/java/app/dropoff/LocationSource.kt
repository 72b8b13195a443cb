package app.dropoff

import Bf.p_2
import Bf.w_2
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import rg.g_2

interface LocationSource {

    fun getCoordinates(): Coordinates?

    fun locationChannel(): g_2<LocationUpdate>

    fun observeLocations(): w_2<LocationUpdate>

    fun observeLocationUpdates(): p_2<LocationUpdate>

    fun observeLocationState(): w_2<LocationUpdate>

    /**
     * Both fetches suspend and may return null, so callers must handle having no location.
     */
    suspend fun fetchLastLocation(): LocationUpdate?

    suspend fun fetchCurrentLocation(): LocationUpdate?
}
