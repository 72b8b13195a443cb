/*
 * Wallet helpers: a null wallet becomes Wallet.EMPTY, the total is formatted with its currency,
 * and the total is compared against zero.
 */
package app.donkey.state

import app.view.ext.formatAmount
import bike.donkey.core.android.model.Wallet
import checks.toBigDecimal

fun Wallet?.orEmpty() = this ?: Wallet.EMPTY

val Wallet.totalFormatted: String
    get() = total.formatAmount(currency)

fun Wallet.hasZeroTotal() = total == 0.toBigDecimal()
