package display

import app.view.ext.formatAmount
import bike.donkey.core.android.model.Wallet

/** The wallet's total (deposit plus bonus) with its currency. */
fun formatTotal(wallet: Wallet): String = wallet.total.formatAmount(wallet.currency)
