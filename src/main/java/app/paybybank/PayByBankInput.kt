/*
 * Mutable holder for a search query and an optional selected issuer.
 */
package app.paybybank

import A6.DimensProvider

class PayByBankInput(
    var query: String? = null,
    var selectedIssuer: DimensProvider? = null
)
