/*
 * Wraps the wallet FAQ composable as a parcelable, modal rider screen.
 */
package com.cyvizo.bike.android.screens.addfunds.faq

import addfunds.faq.WalletFaq
import androidx.compose.runtime.Composable
import com.cyvizo.bike.android.compose.RiderScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletFaqScreen(
  val paymentType: PaymentType? = null,
) : RiderScreen {
  @Composable
  override fun Content() {
    WalletFaq(paymentType)
  }

  override fun isModal(): Boolean = true
}
