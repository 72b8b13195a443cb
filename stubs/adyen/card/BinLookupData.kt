/* Stand-in for Adyen Checkout 5.x card BinLookupData (card 5.x is not served here). */
package com.adyen.checkout.card

data class BinLookupData(val brand: String? = null)
