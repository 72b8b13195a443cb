/*
 * Holds ride history bookings in a list kept only in memory, so the contents last as long as the
 * instance.
 */
package app.storage2

import bike.donkey.core.android.model.RideHistory
import okhttp3.internal.toImmutableList

class InMemoryRideHistory : RideHistoryStore {
    private val bookings = mutableListOf<RideHistory.Booking>()

    fun clearCache() = clear()
    override fun clear() = bookings.clear()

    override fun getAll(): List<RideHistory.Booking> = bookings.toImmutableList()

    override fun get(bookingId: Int): RideHistory.Booking? = bookings.find { it.id == bookingId }

    /**
     * Appends without checking ids, so a duplicate id is kept and get returns the earlier one.
     */
    override fun addBookings(bookings: List<RideHistory.Booking>) {
        this.bookings.addAll(bookings)
    }

    override fun updateBooking(booking: RideHistory.Booking) {
        val index = bookings.indexOfFirst { it.id == booking.id }
        if (index == -1) return

        // Replaces the stored booking but carries over its isFirstInMonth value, ignoring the
        // incoming one.
        bookings[index] = booking.copy(isFirstInMonth = bookings[index].isFirstInMonth)
    }
}
