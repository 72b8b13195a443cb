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
import app.ui.binding.CardListBinding
import di.ScopeProvider
import app.dialogs.showAccessDeniedDialog
import app.view.ext.DimenUtils
import app.view.ext.formatAmount
import app.view.ext.formatStrings
import app.view.ext.setThrottledClickListener
import app.donkey.state.TrackedState
import state.quantifiedName
import java.math.BigDecimal
import java.util.Currency

class SummaryView : SummaryScreen.SummaryScreenView() {

  /**
   * Enter and exit share one interpolator and the same 200 ms duration.
   */
  private fun configureTransitions() {
    val interpolator = AccelerateDecelerateInterpolator()
    window.sharedElementEnterTransition.setInterpolator(interpolator).duration = 200L
    window.sharedElementExitTransition.setInterpolator(interpolator).duration = 200L
  }


  override fun showDismissDialog() {
    showAccessDeniedDialog {
      navigateBack(5)
    }
  }

  override fun onViewCreated(savedInstanceState: Bundle?) {
    // The enter transition is postponed in onCreate, and in this class only setAdapter resumes it.
    injectWith(
      binding = CardListBinding.inflate(layoutInflater),
      presenter = ScopeProvider.scopeOf(this).get(SummaryScreen.SummaryScreenPresenter::class, null, null),
      onCreate = {
        observeTopInset {
          (cardView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = it + DimenUtils.getPixels(R.dimen.grid_2)
        }
        configureTransitions()
        postponeEnterTransition()
        infoBtn.setThrottledClickListener { presenter?.onInfoClick() }
        closeBtn.setThrottledClickListener { presenter?.onCloseClick() }
        backgroundLayout.setThrottledClickListener { presenter?.onCloseClick() }
      },
      savedInstanceState = savedInstanceState
    )

    // Back press goes through the presenter, the same path as the close button and the background
    // tap.
    onBackPressedDispatcher.addCallback(this, createBackCallback { presenter?.onCloseClick() })
  }

  override fun handleDeepLink(link: TrackedState.StartableState) {
    // Deep links are not handled on this screen.
  }

  /**
   * The content is hidden first, and the result is delivered 400 ms later, so the exit transition
   * runs without it. A null result code is reported as RESULT_CANCELED.
   */
  override fun finishWithResult(resultCode: Int?) = updateUi {
    summaryContent.visibility = View.INVISIBLE
    summaryContent.postDelayed({
      setResultCode(currentIntent, resultCode ?: RESULT_CANCELED)
      finishAfterTransition()
    }, 400L)
  }

  /**
   * The minus sign is joined by hand to the formatted amount, so the lint warning is suppressed.
   */
  @SuppressLint("SetTextI18n")
  override fun showDiscount(
    percent: Int,
    price: BigDecimal,
    currency: Currency?
  ) = updateUi {
    titleText.text = getString(R.string.summary_bike_group_discount, "$percent")
    valueText.text = "- ${price.formatAmount(currency)}"
    discountLayout.visibility = View.VISIBLE
  }

  override fun showTheftInsurance(
    numberOfVehicles: Int,
    vehicleType: VehicleType,
    price: BigDecimal,
    currency: Currency?
  ) = updateUi {
    labelText.text = R.string.summary_bike_group_prophylactic_fix.formatStrings(
      "$numberOfVehicles",
      vehicleType.quantifiedName(numberOfVehicles)
    )
    insurancePriceText.text = price.formatAmount(currency)
    insuranceLayout.visibility = View.VISIBLE
  }

  override fun showReservation(
    numberOfVehicles: Int,
    vehicleType: VehicleType,
    price: BigDecimal,
    currency: Currency?
  ) = updateUi {
    footerText.text = R.string.summary_bike_group_reserved.formatStrings(
      "$numberOfVehicles",
      vehicleType.quantifiedName(numberOfVehicles)
    )
    priceText.text = price.formatAmount(currency)
    reservationLayout.visibility = View.VISIBLE
  }

  override fun showSubtotalAmount(subtotal: BigDecimal, currency: Currency?) = updateUi {
    noteText.text = subtotal.formatAmount(currency)
    subtotalLayout.visibility = View.VISIBLE
  }

  override fun setAdapter(adapter: SummaryAdapter) = updateUi {
    recyclerView.layoutManager = LinearLayoutManager(this@SummaryView)
    recyclerView.adapter = adapter

    // Posting waits until the list has a layout pass with the new adapter, so the shared-element
    // transition runs against measured items. The content is revealed 400 ms later.
    recyclerView.post {
      startPostponedEnterTransition()
      summaryContent.postDelayed({ summaryContent.visibility = View.VISIBLE }, 400L)
    }
  }

  override fun showTotal(total: BigDecimal, currency: Currency?) = updateUi {
    totalText.text = total.formatAmount(currency)
  }
}
