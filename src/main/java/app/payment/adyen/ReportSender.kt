package app.payment.adyen

/**
 * Sends reports, then signals completion through the given callback.
 */
interface ReportSender {
    fun sendReports(onReportsSent: () -> Unit)
}
