/*
 * The outcome the Adyen stand-ins give a payment. The app never sets it: a payment stays unpaid
 * ("Refused"). Only tests may set "Authorised" to act as a paid payment.
 */
package stubs.adyen

object AdyenPaymentStandIn {
    @Volatile
    var resultCode: String = "Refused"
}
