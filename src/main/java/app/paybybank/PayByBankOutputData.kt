/*
 * Immutable component output pairing the issuer list with an optional selection, reporting whether
 * one is chosen.
 */
package app.paybybank

import A6.DimensProvider
import y5.ComponentOutputData

data class PayByBankOutputData(
    val selectedIssuer: DimensProvider?,
    val issuers: List<DimensProvider>
) : ComponentOutputData {

    override fun hasSelectedIssuer(): Boolean = (selectedIssuer != null)
}
