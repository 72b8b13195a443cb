/* Stand-in for Cash App Pay Kit's CashAppPayCurrency (app.cash.paykit:core is not served here). */
package app.cash.paykit.core.models.sdk

enum class CashAppPayCurrency(val backendValue: String) {
    USD("USD"),
}
