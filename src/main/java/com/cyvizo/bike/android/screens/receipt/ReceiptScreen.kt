/*
 * Declares the contract for the receipt screen. A Navigator extension opens ReceiptView with a
 * rental id. An abstract activity renders the loading, receipt and thank-you states, and an
 * abstract presenter exposes rating, action, step and detail flows plus the user's inputs. The
 * view and presenter name each other through the generic parameters of their base classes.
 * ReceiptStep and ReceiptAction list the stages and choices these flows carry.
 */
package com.cyvizo.bike.android.screens.receipt

import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.Rating
import app.ui.binding.MotionScreenBinding
import app.ridehistory.detail.ContactMethod
import com.cyvizo.bike.android.R
import app.core2.Navigator
import app.extras.Extras
import java.math.BigDecimal
import java.util.Currency
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import valdenex.ReasonsUiModel
import app.flow.MutableFlowSource
import kotlinx.coroutines.flow.StateFlow

object ReceiptScreen {
  private const val SCREEN_NAME = "receipt"

  enum class ReceiptStep {
    RECEIPT,
    RATING,
    THANK_YOU,
  }

  enum class ReceiptAction {
    SKIP,
    DONE,
    SUBMIT,
  }

  fun Navigator.show(
    rentalId: Int,
    fromPopup: Boolean = false,
    onResult: (Int, Extras) -> Unit
  ) {
    // The rental id goes under the RENTAL_ID extra key, so the receiving side must read that exact
    // key.
    val intent = intentTo(ReceiptView::class)
      .withExtra("RENTAL_ID" to rentalId)
    // When fromPopup is true, the screen-in/out animation pair replaces the push pair. onResult is
    // handed to startActivityWithCallbacks as the (Int, Extras) callback.
    intent.startActivityWithCallbacks(onResult).overrideTransition(
      if (fromPopup) R.anim.anim_screen_in else R.anim.anim_push_in,
      if (fromPopup) R.anim.anim_screen_out else R.anim.anim_push_out
    )
  }


  internal abstract class AbstractReceiptView : BaseDeepLinkActivity<AbstractReceiptView, ReceiptViewModel, MotionScreenBinding>() {
    abstract fun showLoading()

    /**
     * Costs are BigDecimal with a separate Currency. The vehicle counts, discount value and free
     * minutes are nullable, so implementations must handle null.
     */
    abstract fun showReceipt(
      vehicleType: VehicleType,
      vehicleNumber: Int,
      subtotalCost: BigDecimal,
      currency: Currency,
      insuredVehicles: Int?,
      insuranceCost: BigDecimal,
      reservedVehicles: Int?,
      reservationCost: BigDecimal,
      discountValue: Int?,
      discountCost: BigDecimal,
      pricingName: String,
      freeTimeMinutes: Long?,
      totalCost: BigDecimal
    )

    abstract fun showThankYou()
  }

  internal abstract class ReceiptViewModel : BaseScreenFragment<AbstractReceiptView>() {
    abstract fun ratings(): StateFlow<Rating>

    abstract val actions: StateFlow<ReceiptAction>

    /**
     * Unlike the other members, this returns a MutableFlowSource rather than a read-only
     * StateFlow.
     */
    abstract fun steps(): MutableFlowSource<ReceiptStep>

    abstract val receiptDetails: StateFlow<ReasonsUiModel>

    abstract fun isRatingSkipped(): Boolean

    abstract fun setFlag(key: String, isChecked: Boolean)

    abstract fun selectOption(option: ContactMethod)
    abstract fun onContinue()

    abstract fun rate(score: Int)

    abstract fun submitRating()
  }
}
