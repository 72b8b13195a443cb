/*
 * Declares ride history storage; get is an operator, so callers can write store[bookingId].
 */
package app.storage2

import bike.donkey.core.android.model.RideHistory
import repository.RepositoryCache

interface RideHistoryStore : RepositoryCache {

    override fun clear()
    fun getAll(): List<RideHistory.Booking>

    operator fun get(bookingId: Int): RideHistory.Booking?
    fun updateBooking(booking: RideHistory.Booking)
    fun addBookings(bookings: List<RideHistory.Booking>)
}
