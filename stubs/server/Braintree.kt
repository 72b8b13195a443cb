/*
 * Stand-in for Braintree's client API (the gateway the Braintree SDK reaches at its client token's configUrl) and
 * PayPal's approval page: the configuration with PayPal on, the billing agreement set up, the approval page, which
 * sends the browser back to the app's return link, and the approved account as a nonce. Whether that account pays
 * is the backend's answer (payments/paypal): unpaid unless a test sets paymentsPaid.
 */
package stubs.server

fun Backend.braintree(r: Router) {
    val returnUrls = mutableMapOf<String, String>()
    r.on("GET", "braintree/v1/configuration") {
        mapOf(
            "clientApiUrl" to baseUrl() + "braintree", "environment" to "sandbox", "merchantId" to "stub",
            "paypalEnabled" to true, "paypal" to mapOf("displayName" to "CyviZo", "environment" to "offline", "currencyIsoCode" to "EUR")
        )
    }
    r.on("POST", "braintree/v1/paypal_hermes/setup_billing_agreement") { req ->
        val token = "BA-${newId()}"
        returnUrls[token] = req.json["return_url"].asText() ?: invalid("INVALID_REQUEST", "return_url is missing")
        mapOf("agreementSetup" to mapOf("approvalUrl" to "${baseUrl()}braintree/checkout?ba_token=$token"))
    }
    r.on("GET", "braintree/checkout") { req ->
        val token = req.query["ba_token"].orEmpty()
        Redirect("${returnUrls[token] ?: notFound("Billing agreement")}?ba_token=$token")
    }
    r.on("POST", "braintree/v1/payment_methods/paypal_accounts") {
        mapOf("paypalAccounts" to listOf(mapOf("nonce" to "paypal-nonce-${newId()}", "type" to "PayPalAccount", "description" to "PayPal", "details" to mapOf("email" to "rider@paypal.example"))))
    }
}
