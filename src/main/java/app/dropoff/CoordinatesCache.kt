/*
 * Declares a repository cache that saves and loads one optional Coordinates value.
 */
package app.dropoff

import bike.donkey.core.model.Coordinates

import repository.RepositoryCache

interface CoordinatesCache : RepositoryCache {
    fun saveCoordinates(value: Coordinates?)

    fun loadCoordinates(): Coordinates?
}
