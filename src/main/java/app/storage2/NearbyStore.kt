/*
 * Contract for holding nearby hub spots and accounts and finding the account of the nearest spot,
 * with an optional position argument.
 */
package app.storage2

import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby
import bike.donkey.core.model.Coordinates
import repository.RepositoryCache

interface NearbyStore : RepositoryCache {
    val hubSpots: List<HubSpot>
    fun setCoordinates(coordinates: Coordinates)
    fun setNearby(nearby: Nearby)
    fun addAccount(account: Account)
    fun getClosest(coordinates: Coordinates? = null): Account?
    operator fun get(accountId: Int): Account?
}
