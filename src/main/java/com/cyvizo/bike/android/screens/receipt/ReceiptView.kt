/*
 * Shows the receipt after a ride. It inflates MotionScreenBinding, gets a ReceiptViewModel from
 * Koin for the rental id, and binds the views once the layout is bound. The view model drives the
 * screen through three flows: steps decide which views show, actions set the button's label, and
 * receiptDetails fill the caption and the reason list. It also calls showReceipt, showLoading and
 * showThankYou. Input goes back the other way: star taps go to rate, reason toggles go to setFlag,
 * and the button goes to onContinue.
 */
package com.cyvizo.bike.android.screens.receipt

import android.os.Bundle
import android.view.View
import app.donkey.state.TrackedState
import app.donkey.state.quantifiedName
import app.ui.binding.MotionScreenBinding
import app.view.ext.formatAmount
import app.view.ext.formatStrings
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen.ReceiptAction
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen.ReceiptStep
import com.google.android.flexbox.FlexboxLayoutManager
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import valdenex.ReasonAdapter

/**
 * The receipt after a ride: the charges, then the star rating with its reasons, then a thank you.
 * The rental id comes in under "RENTAL_ID", as ReceiptScreen.show puts it.
 */
internal class ReceiptView : ReceiptScreen.AbstractReceiptView() {

    /**
     * A toggled reason sets the flag under its key; while no presenter is attached the toggle is
     * dropped.
     */
    private val reasonAdapter = ReasonAdapter { reason, isChecked ->
        presenter?.setFlag(reason.valdeNex.key, isChecked)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // A missing extra gives -1, which is passed to the view model unchanged.
        val rentalId = intent.getIntExtra("RENTAL_ID", -1)
        injectWith(
            binding = MotionScreenBinding.inflate(layoutInflater),
            presenter = get<ReceiptScreen.ReceiptViewModel> { parametersOf(rentalId) },
            onLayoutBound = { bindScreen(it) },
            state = savedInstanceState,
        )
    }

    override fun resolveAppLink(link: TrackedState.StartableState) {
        // Deep links wait until the receipt is closed.
    }

    private fun bindScreen(binding: MotionScreenBinding) = with(binding) {
        // Without a presenter nothing is bound, so the listeners and collectors below are not set
        // up.
        val viewModel = presenter ?: return@with
        // The flexbox layout wraps the reason chips over several lines instead of one scrolling
        // row.
        listView.layoutManager = FlexboxLayoutManager(this@ReceiptView)
        listView.adapter = reasonAdapter
        // When the rating is skipped, the bar is hidden from the start.
        ratingBar.visibility = if (viewModel.isRatingSkipped()) View.GONE else View.VISIBLE
        // The fromUser check means only the rider's touches call rate; ratings set from code do
        // not feed back into the view model.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) viewModel.rate(rating.toInt())
        }
        actionButton.setOnClickListener { viewModel.onContinue() }
        // Each flow is collected in its own coroutine, so a flow that is waiting does not hold up
        // the others.
        launch { viewModel.steps().collect { showStep(it) } }
        launch {
            viewModel.actions.collect { action ->
                actionButton.setText(
                    when (action) {
                        ReceiptAction.SKIP -> R.string.skip
                        ReceiptAction.SUBMIT -> R.string.submit
                        ReceiptAction.DONE -> R.string.action_done
                    }
                )
            }
        }
        launch {
            viewModel.receiptDetails.collect { model ->
                captionText.text = model.title
                reasonAdapter.submitList(model.reasons)
            }
        }
    }

    /**
     * RECEIPT shows only the body, and RATING shows the caption and the reason list. THANK_YOU
     * hides all three and then sets up the thank-you state.
     */
    private fun showStep(step: ReceiptStep) = updateUi {
        bodyText.visibility = if (step == ReceiptStep.RECEIPT) View.VISIBLE else View.GONE
        captionText.visibility = if (step == ReceiptStep.RATING) View.VISIBLE else View.GONE
        listView.visibility = if (step == ReceiptStep.RATING) View.VISIBLE else View.GONE
        if (step == ReceiptStep.THANK_YOU) showThankYou()
    }

    /**
     * The button is disabled first, so a second tap cannot trigger the action again while the
     * screen pops with RESULT_OK.
     */
    override fun showLoading() = updateUi {
        // The receipt is done with; the loading state shows while the screen closes.
        actionButton.isEnabled = false
        overlay.visibility = View.VISIBLE
        popOrFinish(RESULT_OK)
    }

    /**
     * Example: 2 vehicles, no insurance or reservation, discount 10 and no free time give two
     * lines, "2 <type name>: <subtotal>" and "<pricingName> (10%): - <discount>".
     */
    override fun showReceipt(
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
    ) = updateUi {
        // One line a charge; insurance, reservation and discount only when the ride had them.
        bodyText.text = listOfNotNull(
            "$vehicleNumber ${vehicleType.quantifiedName(vehicleNumber)}: ${subtotalCost.formatAmount(currency)}",
            insuredVehicles?.let {
                "${R.string.summary_bike_group_prophylactic_fix.formatStrings("$it", vehicleType.quantifiedName(it))}: " +
                    insuranceCost.formatAmount(currency)
            },
            reservedVehicles?.let {
                "${R.string.summary_bike_group_reserved.formatStrings("$it", vehicleType.quantifiedName(it))}: " +
                    reservationCost.formatAmount(currency)
            },
            discountValue?.let { "$pricingName ($it%): - ${discountCost.formatAmount(currency)}" },
            freeTimeMinutes?.let { "$pricingName: $it min" },
        ).joinToString("\n")
        // The total goes into the title rather than the body, so it stays visible above the charge
        // lines.
        titleText.text = "${getString(R.string.total)}: ${totalCost.formatAmount(currency)}"
    }

    /**
     * The body's visibility is not touched here; for the THANK_YOU step, showStep has already
     * hidden it.
     */
    override fun showThankYou() = updateUi {
        ratingBar.visibility = View.GONE
        captionText.visibility = View.GONE
        listView.visibility = View.GONE
        titleText.setText(R.string.thanks)
    }
}
