/*
 * Reports invoice and rental detail events: a download carrying booking properties and the payment
 * detail view, an invoice request flagged by whether all were asked for, and a vehicle tab
 * selection tagged with the rental detail view.
 */
package analytics

import bike.donkey.core.android.model.RideHistory

class InvoiceAnalytics : AnalyticsTracker() {
    fun trackInvoiceDownloaded(booking: RideHistory.Booking) {
        trackEvent(
            ButtonClick.DOWNLOAD_INVOICES.label,
            buildProperties().apply {
                putBookingProperties(this, booking)
                putViewProperties(this, AnalyticsView.PAYMENT_DETAIL)
            },
        )
    }

    fun trackInvoicesRequested(all: Boolean) {
        // The all flag is sent as given, true or false.
        trackEvent("Requested Invoices", buildProperties().apply { put("all", all) })
    }

    fun trackVehicleTabSelected() {
        trackEvent(
            "Selected Vehicle Tab",
            buildProperties().apply { putViewProperties(this, AnalyticsView.RENTAL_DETAIL) },
        )
    }
}
