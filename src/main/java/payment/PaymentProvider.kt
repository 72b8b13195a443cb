package payment

/**
 * The gateway that takes a payment method, as the server names it in
 * "bpw_payment_method_to_supported_gateway" ({method: gateway}).
 */
enum class PaymentProvider(val providerName: String) {
    Stripe("stripe"),
    Adyen("adyen"),
    Braintree("braintree"),
    NotSupported("not_supported");

    fun asString(): String = providerName

    companion object {
        // A null or unknown gateway name gives NotSupported.
        fun parse(value: String?): PaymentProvider =
            values().firstOrNull { it.providerName.equals(value, ignoreCase = true) } ?: NotSupported
    }
}
