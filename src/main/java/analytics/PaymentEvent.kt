/*
 * Names payment events; each label equals its constant name exactly.
 */
package analytics

enum class PaymentEvent(val label: String) {
    ADD_CARD("ADD_CARD"),
    PURCHASE("PURCHASE"),
    RETRY_DUE_TO_FAILED_CHARGE("RETRY_DUE_TO_FAILED_CHARGE")
}
