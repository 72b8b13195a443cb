/*
 * Serves bookings, charges, payment history and ride history for the current session. It calls the
 * booking API with the session's authorization id and keeps bookings in a local store. Ride
 * history pages fill that store. A single-booking fetch reuses a cached booking only once it holds
 * details, and marks each successful result as detailed.
 */
package app.rental4

import app.donkey.state.toPdfDownloadRequest
import app.download.FileDownloader
import app.network.result.CallResult
import app.network.result.fromNullable
import app.storage2.AuthStore
import app.storage2.RideHistoryStore
import app.view.ext.dayKey
import bike.donkey.core.android.model.Charge
import bike.donkey.core.android.model.PaymentHistory
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.android.networking.errors.NoMoreData
import bike.donkey.core.android.networking.errors.UnknownError
import bike.donkey.core.model.Invoice
import networking.api.BookingApi

class BookingRepository2(
    private val session: AuthStore,
    private val service: BookingApi,
    private val downloader: FileDownloader,
    private val cache: RideHistoryStore,
) {
    // Only returns a cached booking when details were requested and it already has them.
    private fun findDetailedBooking(bookingId: Int, detailed: Boolean = true): RideHistory.Booking? =
        cache.get(bookingId)?.takeIf { detailed && it.isDetailed }

    fun getBooking(bookingId: Int): RideHistory.Booking? =
        cache.get(bookingId)

    suspend fun fetchBooking(bookingId: Int): CallResult<RideHistory.Booking> {
        // A booking that is missing from the cache, or cached without details, falls through to a
        // network call, so this method never returns an undetailed cached booking.
        val booking = findDetailedBooking(bookingId)
            ?.let { it.fromNullable() }
            ?: service.getBooking(session.getAuthorizationId(), bookingId)
        // The booking is stored on success even when it came from the cache, so the store keeps
        // isDetailed set for later lookups.
        if (booking is CallResult.Success)
            cache.updateBooking(booking.data.copy(isDetailed = true))
        return booking
    }

    suspend fun fetchCharges(bookingId: Int): CallResult<List<Charge>> =
        service.getCharges(session.getAuthorizationId(), bookingId)

    fun getCachedBookings(): List<RideHistory.Booking> =
        cache.getAll()

    fun downloadInvoices(
        invoices: List<Invoice>,
        started: () -> Unit,
        completed: () -> Unit,
        failed: () -> Unit,
    ) {
        // Each invoice becomes one PDF download request, and the three callbacks go to the
        // downloader unchanged.
        val requests = invoices.map(Invoice::toPdfDownloadRequest)
        downloader.download(requests, started, completed, failed)
    }

    suspend fun fetchRideHistory(afterBookingId: Int?): CallResult<RideHistory> {
        val historyRequest = service.getRideHistory(session.getAuthorizationId(), afterBookingId)
        // The result pairs this response's totals with every booking now in the store, across all
        // pages loaded since the last clear.
        return runCatching {
            when (historyRequest) {
                is CallResult.Success -> historyRequest.data.also { history ->
                    if (afterBookingId == null)
                        // A null afterBookingId is treated as a fresh load. Clearing happens
                        // before the empty check, so a first page with no bookings still leaves
                        // the store empty.
                        cache.clear()
                    if (history.bookings.isEmpty())
                        // runCatching catches this below and returns it as a Fail: the same value
                        // if it is an Error, otherwise UnknownError.
                        throw NoMoreData(null)

                    // Mark bookings whose day differs from the one before them (or the last cached one).
                    val bookings = history.bookings.mapIndexed { index, booking ->
                        booking.copy(isFirstInMonth =
                            history.bookings.getOrNull(index - 1)?.startAt?.let(::dayKey) ?:
                            cache.getAll().lastOrNull()?.startAt?.let(::dayKey) !=
                            booking.startAt?.let(::dayKey)
                        )
                    }

                    // Bookings are added only after the marks are computed, so index 0 was
                    // compared with the previous page's last booking. With an empty store and days
                    // A, A, B, the marks are true, false, true.
                    cache.addBookings(bookings)
                }.let { history ->
                    RideHistory(history.ridesCount, history.co2Savings, history.distance, cache.getAll())
                }.let { it.fromNullable() }
                is CallResult.Fail -> historyRequest
            }
        }.fold(
            onSuccess = { it },
            onFailure = {
                CallResult.Fail((it as? Error) ?: UnknownError())
            }
        )
    }

    suspend fun fetchPaymentHistory(bookingId: Int): CallResult<PaymentHistory> =
        service.getPaymentHistory(session.getAuthorizationId(), bookingId)
}
