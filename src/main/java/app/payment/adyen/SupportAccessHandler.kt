/*
 * Routes the caller to a phone or closed-hours callback.
 */
package app.payment.adyen

interface SupportAccessHandler {

    fun checkSupport(
        proceed: (phone: String) -> Unit,
        supportClosed: (hours: String) -> Unit,
    )
}
