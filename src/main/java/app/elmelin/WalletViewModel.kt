/*
 * Holds the UI state for managing ElmeLin on a wallet. refreshWallet loads the offers, the current
 * ElmeLin offer and the payment method into the shared stateFlow. Toggling, picking an offer and
 * disabling all end in purchaseOffer, which flips isElmeLinEnabled before calling the wallet
 * repository. It then either reverts the flag and shows an error dialog, or stores the offer from
 * the returned wallet. setElmeLin(false) only shows a confirmation dialog, while disableElmeLin
 * does the removal by purchasing a null offer.
 */
package app.elmelin

import analytics.AnalyticsTrackers
import app.elmelin.ElmeLinUiModel.ElmeLinDialog
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.WalletRepository
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Wallet
import coroutines.delay.runAfterDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import viewmodel.BaseViewModel

internal class WalletViewModel(
    private val wallet: WalletRepository, private val payment: PaymentMethodRepository, private val product: ProductState, private val tracking: AnalyticsTrackers
) : BaseViewModel<ElmeLinUiModel>(ElmeLinUiModel(isLoading = true)) {

  /**
   * Null when there is no booking, hub or city, so tracking calls then get a null city.
   */
  private val bookingCity: City? get() = product.booking?.hub?.city

  fun disableElmeLin(): Job = viewModelScope.launch {
    purchaseOffer(offer = null)
  }

  fun resetState() {
    stateFlow.update { it.copy(dialog = null) }
  }

  fun selectOffer(offer: Wallet.Offer): Job = viewModelScope.launch {
    // Picking the offer that is already selected does nothing, so the same purchase is not sent
    // twice.
    if (offer.id != stateFlow.value.selectedOffer?.id) purchaseOffer(offer)
  }

  fun refreshWallet(): Job = viewModelScope.launch {
    val settingsTracking = tracking.settingsTracker
    val currentWallet = wallet.getWallet()
    settingsTracking.showWalletManageElmeLinView(wallet = currentWallet)
    // If fetching the offers fails, the coroutine returns early and isLoading stays true.
    wallet.getOffers().runCatching { await() }.onFailure { return@launch }
        .onSuccess { offers ->
          val currentWallet = wallet.getWallet()
          val elmeLinOffer = currentWallet.elmeLinOffer

          // The active auto top-up offer is appended when the offer list does not contain it
          val offersList = offers.toMutableList().apply {
            if (elmeLinOffer != null && none { it.id == elmeLinOffer.id }) add(elmeLinOffer)
          }

          // With ElmeLin off, elmeLinOffer is null, so the selection falls back to the first
          // default offer, or to null if none is default. If the payment method can't be read, it
          // is stored as null.
          stateFlow.update { uiModel ->
            uiModel.copy(isLoading = false,
                isElmeLinEnabled = elmeLinOffer != null,
                offers = offersList,
                selectedOffer = elmeLinOffer ?: offers.firstOrNull { it.isDefault },
                paymentMethod = payment.observeSelectedPaymentMethod().runCatching { first() }.getOrNull())
          }
        }
  }

  fun setElmeLin(enabled: Boolean): Job = viewModelScope.launch {
    tracking.verificationTracker.trackElmeLinToggled(isEnabled = enabled, offer = stateFlow.value.selectedOffer)

    when (enabled) {
      // If no offer is default, null is passed, and purchaseOffer treats that as a request to
      // disable.
      true -> purchaseOffer(offer = stateFlow.value.offers.firstOrNull { it.isDefault })
      false -> {
        stateFlow.update { it.copy(dialog = ElmeLinDialog.TurnOffConfirmation) }
      }
    }
  }

  /**
   * Launches its own coroutine, so callers resume once it has started, not when the purchase
   * finishes.
   */
  private suspend fun purchaseOffer(offer: Wallet.Offer?): Job = viewModelScope.launch {
    val elmeLinEnabled = (offer != null)

    // The flag is set before the request so the switch moves at once, and clearing dialog closes
    // any open confirmation.
    stateFlow.update {
      it.copy(isProcessing = true, isElmeLinEnabled = elmeLinEnabled, dialog = null)
    }

    runAfterDelay {
      wallet.elmeLin(offer = offer).runCatching { await() }
    }.onFailure { exception ->
      tracking.verificationTracker.trackElmeLinFailed(wallet = wallet.getWallet(), offer = offer, city = bookingCity)
      // On failure the flag goes back to the opposite of the requested state. No dialog is shown
      // when the exception has no message.
      stateFlow.update {
        it.copy(isProcessing = false,
            isElmeLinEnabled = !elmeLinEnabled,
            dialog = exception.message?.let { error -> ElmeLinDialog.ElmeLinFailed(message = error) })
      }
    }.onSuccess { wallet ->
      when (elmeLinEnabled) {
        true -> tracking.verificationTracker.trackElmeLinEnabled(wallet = wallet, offer = offer, city = bookingCity)
        false -> tracking.verificationTracker.trackElmeLinDisabled(wallet = wallet, city = bookingCity)
      }
      // selectedOffer is taken from the returned wallet, so it becomes null after a successful
      // disable.
      stateFlow.update { state -> state.copy(isProcessing = false, isElmeLinEnabled = elmeLinEnabled, selectedOffer = wallet.elmeLinOffer) }
    }
  }
}
