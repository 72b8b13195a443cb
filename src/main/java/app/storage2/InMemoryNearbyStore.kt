/*
 * Holds nearby hub spots and accounts in memory and finds the account whose spot lies nearest a
 * position. setNearby replaces both the spot list and the id-to-account map. addAccount layers
 * single accounts on top until the next setNearby. getClosest uses the given position or the last
 * stored one, asks nearestSpot for the nearest spot, and then looks up its accountId through get.
 * clear does nothing, so this state survives cache clears.
 */
package app.storage2

import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby
import bike.donkey.core.model.Coordinates
import app.dropoff.nearestSpot

class InMemoryNearbyStore : NearbyStore {

    private var coordinates: Coordinates? = null

    override fun clear() = Unit

    override fun setCoordinates(coordinates: Coordinates) {
        this.coordinates = coordinates
    }

    override var hubSpots: List<HubSpot> = emptyList()
        private set

    private var accountsById: Map<Int, Account> = emptyMap()

    override fun setNearby(nearby: Nearby) {
        hubSpots = nearby.hubSpots
        // associateBy keeps the last account when two share an id.
        accountsById = nearby.accounts.associateBy { it.id }
    }

    override fun addAccount(account: Account) {
        accountsById = accountsById + (account.id to account)
    }

    override fun getClosest(coordinates: Coordinates?): Account? {
        val coordinates = coordinates ?: this.coordinates
        // Yields null when no spot is found, the spot has no accountId, or that id is not in the
        // map.
        return coordinates.nearestSpot(hubSpots)?.accountId?.let(::get)
    }

    override operator fun get(accountId: Int): Account? {
        return accountsById[accountId]
    }
}
