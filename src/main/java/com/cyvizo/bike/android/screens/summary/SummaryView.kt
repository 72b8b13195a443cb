/*
 * Shows a price summary card over a list and plays a shared-element transition into and out of it.
 * onInitialize inflates the binding, takes the presenter from Koin, routes every click and the
 * system back press to the presenter, and postpones the enter transition. The presenter then calls
 * the show methods, which fill texts and reveal their view groups. setAdapter attaches the list
 * and is what starts the postponed transition, while back hides the card and finishes after a
 * delay.
 */
package com.cyvizo.bike.android.screens.summary

import adapters.SummaryAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import app.core2.createBackCallback
import app.core2.navigateBackIfResult
import app.ui.binding.CardListBinding
import org.koin.android.ext.android.get
import app.dialogs.showAccessDeniedDialog
import app.view.ext.DimenUtils
import app.view.ext.formatAmount
import app.view.ext.formatStrings
import app.view.ext.setThrottledClickListener
import app.donkey.state.TrackedState
import app.donkey.state.quantifiedName
import java.math.BigDecimal
import java.util.Currency

class SummaryView : SummaryScreen.SummaryScreenView() {

  private fun configureTransitions() {
    val interpolator = AccelerateDecelerateInterpolator()
    // setInterpolator returns the transition, so the 200 ms duration is set on the same object;
    // enter and exit share one interpolator.
    window.sharedElementEnterTransition.setInterpolator(interpolator).duration = 200L
    window.sharedElementExitTransition.setInterpolator(interpolator).duration = 200L
  }


  fun showDismissDialog() {
    showAccessDeniedDialog {
      navigateBackIfResult(5)
    }
  }

  override fun onInitialize(savedInstanceState: Bundle?) {
    injectWith(
      binding = CardListBinding.inflate(layoutInflater),
      presenter = get<SummaryScreen.SummaryPresenterBase>(),
      onLayoutBound = { it.apply {
        // The top margin is the inset plus the grid_2 dimension, so an inset of 24 px and a 16 px
        // dimension give 40 px.
        adjustTopInsetFor {
          (card.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = it + DimenUtils.getPixels(R.dimen.grid_2)
        }
        configureTransitions()
        // The transition stays postponed until setAdapter runs startPostponedEnterTransition.
        postponeEnterTransition()
        // The close button goes to onDismiss, while the action button and the background both go
        // to onBackPressed.
        closeButton.setThrottledClickListener { presenter?.onDismiss() }
        actionButton.setThrottledClickListener { presenter?.onBackPressed() }
        coordinator.setThrottledClickListener { presenter?.onBackPressed() }
      } },
      state = savedInstanceState
    )

    // The system back press is routed through the presenter, so it takes the same exit path as the
    // buttons.
    onBackPressedDispatcher.addCallback(this, createBackCallback { presenter?.onBackPressed() })
  }

  override fun resolveAppLink(link: TrackedState.StartableState) {
    // Deep links are not handled on this screen.
  }

  override fun back(resultCode: Int?) = updateUi {
    // The card is hidden first, and the result is set 400 ms later; a null code becomes
    // RESULT_CANCELED.
    cardContainer.visibility = View.INVISIBLE
    cardContainer.postDelayed({
      setResult(resultCode ?: RESULT_CANCELED)
      finishAfterTransition()
    }, 400L)
  }

  @SuppressLint("SetTextI18n")
  override fun showDiscount(
    percent: Int,
    price: BigDecimal,
    currency: Currency?
  ) = updateUi {
    bodyText.text = getString(R.string.summary_bike_group_discount, "$percent")
    // The discount amount is shown with a leading minus sign.
    captionText.text = "- ${price.formatAmount(currency)}"
    groupStart.visibility = View.VISIBLE
  }

  override fun showTheftInsurance(
    numberOfVehicles: Int,
    vehicleType: VehicleType,
    price: BigDecimal,
    currency: Currency?
  ) = updateUi {
    codeText.text = R.string.summary_bike_group_prophylactic_fix.formatStrings(
      "$numberOfVehicles",
      vehicleType.quantifiedName(numberOfVehicles)
    )
    headerText.text = price.formatAmount(currency)
    groupCenter.visibility = View.VISIBLE
  }

  override fun showReservation(
    numberOfVehicles: Int,
    vehicleType: VehicleType,
    price: BigDecimal,
    currency: Currency?
  ) = updateUi {
    latiText.text = R.string.summary_bike_group_reserved.formatStrings(
      "$numberOfVehicles",
      vehicleType.quantifiedName(numberOfVehicles)
    )
    longiText.text = price.formatAmount(currency)
    groupEnd.visibility = View.VISIBLE
  }

  override fun showSubtotalAmount(subtotal: BigDecimal, currency: Currency?) = updateUi {
    statusText.text = subtotal.formatAmount(currency)
    groupBottom.visibility = View.VISIBLE
  }

  override fun setAdapter(adapter: SummaryAdapter) = updateUi {
    recyclerView.layoutManager = LinearLayoutManager(this@SummaryView)
    recyclerView.adapter = adapter

    // Posting waits until the list has been attached, and the card appears 400 ms after the
    // transition starts.
    recyclerView.post {
      startPostponedEnterTransition()
      cardContainer.postDelayed({ cardContainer.visibility = View.VISIBLE }, 400L)
    }
  }

  /**
   * Unlike the other show methods, this one reveals no group and only sets the text.
   */
  override fun showTotal(total: BigDecimal, currency: Currency?) = updateUi {
    detailText.text = total.formatAmount(currency)
  }
}
