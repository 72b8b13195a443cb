/*
 * Exposes location updates through one contract, as a coroutine Flow, RxJava Single and Observable
 * streams, suspend fetches, and a synchronous nullable coordinate read.
 */
package app.dropoff

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import kotlinx.coroutines.flow.Flow

interface LocationSource {

    fun getCoordinates(): Coordinates?

    fun locationChannel(): Flow<LocationUpdate>

    fun observeLocations(): Single<LocationUpdate>

    fun observeLocationUpdates(): Single<LocationUpdate>

    fun observeLocationState(): Observable<LocationUpdate>

    suspend fun fetchLastLocation(): LocationUpdate?

    suspend fun fetchCurrentLocation(): LocationUpdate?
}
