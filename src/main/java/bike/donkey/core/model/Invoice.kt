/*
 * A data class pairing an invoice id with its URL.
 */
package bike.donkey.core.model

data class Invoice(val id: Int, val url: String)
