package payments

/**
 * The gateway that takes a payment type (the me response's bpw_payment_method_to_supported_gateway
 * values), stored per wallet payment type by WalletPrefs.
 */
enum class MoneyParser(val providerName: String) {
    Adyen("adyen"),
    Stripe("stripe"),
    Braintree("braintree"),
    NotSupported("not_supported");

    fun asString() = providerName

    companion object {
        /** Throws for a gateway name it does not know. */
        fun toMoney(value: String) = entries.first { it.providerName == value }

        fun parse(value: String?) = entries.firstOrNull { it.providerName == value } ?: NotSupported
    }
}
