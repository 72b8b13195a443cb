/*
 * onInitialize inflates the binding, gets the presenter from Koin as a ViewModel and wires every
 * input to it. The presenter then drives the screen through the overridden view methods, and each
 * of them changes views inside updateUi. Several methods write the same views, so the last call
 * wins: six methods set submitButton.isEnabled, six toggle the progress bar, three write planText
 * and four write discountText. When these methods change a check box's state, its change listener
 * fires, so the presenter hears those changes as well.
 */
package app.rider.checkout

import android.os.Bundle
import androidx.core.view.isVisible
import app.dialogs.showConfirmDialog
import app.format.CustomLinkHandler
import app.view.ext.formatAmount
import app.view.ext.formatDurationShort
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.VehicleType
import checks.minutesToMillis
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.math.BigDecimal
import java.util.Currency

/**
 * The checkout step of the pay flow: what is bought and its price, membership and free rides, the
 * discount code, the payment method with the wallet or pre-authorisation amount, the lost-vehicle
 * cover, the terms and the confirm button. Every tap goes to the presenter.
 */
class PaymentConfirmationViewImpl : PaymentConfirmationModule.PaymentConfirmationView() {

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Every listener reaches the presenter through a safe call, so a tap while presenter is
        // null does nothing. The discount input and its message start hidden until
        // showDiscountForm, showMessage or a discount result reveals them.
        injectWith(
            binding = PaymentConfirmationBinding.inflate(layoutInflater),
            presenter = getViewModel<PaymentConfirmationModule.Presenter>(),
            onLayoutBound = { binding ->
                binding.discountInput.isVisible = false
                binding.discountText.isVisible = false
                binding.discountButton.setThrottledClickListener { presenter?.onCheckDiscountClick() }
                binding.discountInput.setOnEditorActionListener { input, _, _ ->
                    presenter?.onCodeSubmitted(input.text.toString(), true)
                    // The action ID is ignored, so any editor action submits the code. Returning
                    // true marks the action as handled, so the EditText's default handling does
                    // not run.
                    true
                }
                binding.paymentMethodButton.setThrottledClickListener { presenter?.onAddPaymentMethodClick() }
                binding.walletText.setThrottledClickListener { presenter?.onWalletInfoClick() }
                binding.costText.setThrottledClickListener { presenter?.onRentalCostsClick(binding.costText.maxLines > 1) }
                binding.reservationCheck.setOnCheckedChangeListener { _, checked -> presenter?.leaseWallet(checked) }
                binding.lostVehicleCheck.setOnCheckedChangeListener { _, checked -> presenter?.onTheftInsuranceSelected(checked) }
                binding.termsCheck.setOnCheckedChangeListener { _, checked -> presenter?.onAgreeToTermsChanged(checked) }
                binding.submitButton.setThrottledClickListener {
                    // Each tap calls onRentNowClick and then onConfirmClick(false), in this order.
                    presenter?.onRentNowClick()
                    presenter?.onConfirmClick(false)
                }
            },
            state = savedInstanceState,
        )
    }

    /**
     * Reverses showPaymentMethodPending. The progress bar is shared, so this also hides any
     * discount or confirm spinner that is still showing.
     */
    override fun showPaymentMethodSelected() = updateUi {
        progress.isVisible = false
        submitButton.isEnabled = true
    }

    override fun showPaymentMethodPending() = updateUi {
        progress.isVisible = true
        submitButton.isEnabled = false
    }

    /**
     * The label is set on the submit button, not on a screen title.
     */
    override fun setTitle(label: String) = updateUi { submitButton.text = label }

    override fun setPriceVisible(visible: Boolean) = updateUi { priceText.isVisible = visible }

    /**
     * Changing fitsSystemWindows alone does not re-run inset handling. requestApplyInsets asks for
     * the insets to be dispatched again, so the new setting takes effect.
     */
    override fun setTopInsetEnabled(enabled: Boolean) = updateUi {
        root.fitsSystemWindows = enabled
        root.requestApplyInsets()
    }

    /**
     * Only the discount button is locked; the submit button keeps its state.
     */
    override fun setDiscountLoading(loading: Boolean) = updateUi {
        progress.isVisible = loading
        discountButton.isEnabled = !loading
    }

    /**
     * Keeps the first line of the wallet text, puts the currency code below it and drops any later
     * lines. Example: the lines "Pre-authorisation 10.00" and "USD" with EUR become
     * "Pre-authorisation 10.00" and "EUR". An empty text gives a blank first line.
     */
    override fun showCurrency(currency: Currency) = updateUi {
        walletText.isVisible = true
        walletText.text = "${walletText.text.lines().first()}\n${currency.currencyCode}"
    }

    /**
     * This can enable the submit button but never disables it: a disabled button becomes enabled
     * only when hasNoRentals is true. The wallet text is hidden here, and only showCurrency or
     * showPreauthAmount can show it again.
     */
    override fun showWalletPayment(icon: Int, amount: BigDecimal, currency: Currency, hasNoRentals: Boolean) = updateUi {
        paymentMethodButton.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        paymentMethodButton.text = amount.formatAmount(currency)
        walletText.isVisible = false
        submitButton.isEnabled = submitButton.isEnabled || hasNoRentals
    }

    override fun hideLostVehicleSection() = updateUi { lostVehicleCheck.isVisible = false }

    /**
     * The cost text's click listener reports maxLines > 1 as the current expanded flag. So
     * collapsed must be exactly one line, and expanded lifts the limit with Int.MAX_VALUE.
     */
    override fun setCostsExpanded(expanded: Boolean) = updateUi {
        costText.maxLines = if (expanded) Int.MAX_VALUE else 1
    }

    /**
     * Shows the method's displayInfo when there is one; otherwise shows the label of its type.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) = updateUi {
        paymentMethodButton.setCompoundDrawablesWithIntrinsicBounds(paymentMethod.iconRes, 0, 0, 0)
        paymentMethodButton.text = paymentMethod.info?.displayInfo ?: paymentMethod.type.labelResId.getStringOrEmpty()
    }

    /**
     * A null name hides the plan text and clears it.
     */
    override fun showPlanName(planName: String?) = updateUi {
        planText.isVisible = planName != null
        planText.text = planName
    }

    override fun hideCostBreakdown() = updateUi { costText.isVisible = false }

    override fun hideFreeRides() = updateUi { freeRidesText.isVisible = false }

    /**
     * Joins the parts that are present with a space. Example: 3 and "30 min" give "3 30 min". If
     * both are null, the text is empty but still visible.
     */
    override fun showFreeRides(rides: Int?, minutesLabel: String?) = updateUi {
        freeRidesText.isVisible = true
        freeRidesText.text = listOfNotNull(rides?.toString(), minutesLabel).joinToString(" ")
    }

    override fun showPriceSummary(title: String?, cost: String?) = updateUi {
        planText.isVisible = true
        planText.text = title
        priceText.text = cost
    }

    /**
     * title is a drawable resource set as the plan text's start icon; null becomes 0, which
     * removes the icon. Null parts are skipped, so "2 rides" with no payment date gives the single
     * line "2 rides".
     */
    override fun showMembershipPlanState(title: Int?, freeRidesCount: String?, price: String?,
                                         paymentDate: String?, billingTitle: String?, billingSubtitle: String?) = updateUi {
        planText.isVisible = true
        planText.setCompoundDrawablesWithIntrinsicBounds(title ?: 0, 0, 0, 0)
        planText.text = listOfNotNull(freeRidesCount, paymentDate).joinToString("\n")
        priceText.text = price
        costText.isVisible = true
        costText.text = listOfNotNull(billingTitle, billingSubtitle).joinToString("\n")
    }

    /**
     * setTermsVisible and showTermsSection do the same thing; whichever runs last sets the
     * visibility that refreshSubmitButton reads.
     */
    override fun setTermsVisible(show: Boolean) = updateUi { termsCheck.isVisible = show }

    override fun setDiscountVisible(show: Boolean) = updateUi { discountButton.isVisible = show }

    override fun showTermsSection(enabled: Boolean) = updateUi { termsCheck.isVisible = enabled }

    override fun setSubmitEnabled(enabled: Boolean) = updateUi { submitButton.isEnabled = enabled }

    /** Confirming needs the terms ticked only while they are shown. */
    override fun refreshSubmitButton() = updateUi {
        // Ticking the box only tells the presenter, so the button follows the box only when this
        // runs. If the box is visible and unchecked, the button is disabled; if the box is hidden,
        // the button is enabled whatever the box holds.
        submitButton.isEnabled = !termsCheck.isVisible || termsCheck.isChecked
    }

    override fun showDiscountForm() = updateUi {
        discountInput.isVisible = true
        discountInput.requestFocus()
    }

    /**
     * Clearing the input means a reopened form starts empty.
     */
    override fun hideDiscount() = updateUi {
        discountInput.isVisible = false
        discountInput.text.clear()
        discountText.isVisible = false
    }

    /**
     * A null message hides the text; any other message replaces a discount result shown there.
     */
    override fun showMessage(message: String?) = updateUi {
        discountText.isVisible = message != null
        discountText.text = message
    }

    /**
     * The cost text and the reservation box show only when a fee is given. Setting isChecked fires
     * the box's listener when the state changes, so alwaysAllowed also reaches
     * presenter.leaseWallet.
     */
    override fun showCostBreakdown(reservationFee: String?, vehicleType: VehicleType, reservationDuration: Long, alwaysAllowed: Boolean) = updateUi {
        costText.isVisible = reservationFee != null
        costText.text = R.string.payment_confirmation_reservation.getStringOrEmpty()
            .format(reservationFee.orEmpty(), formatDurationShort(reservationDuration.minutesToMillis()))
        reservationCheck.isVisible = reservationFee != null
        reservationCheck.isChecked = alwaysAllowed
    }

    override fun showFreeMinutes(freeMinutes: Long) = updateUi {
        discountText.isVisible = true
        discountText.text = R.string.discount_name_n_minute_free.formatStr(freeMinutes.toString())
    }

    override fun showDiscountPercentage(percent: Int) = updateUi {
        discountText.isVisible = true
        discountText.text = R.string.discount_x_percentage.formatStr(percent.toString())
    }

    /**
     * The box shows when either flag is set but is ticked only for V2: V1 alone shows an unticked
     * box. A change of tick reaches onTheftInsuranceSelected through the listener.
     */
    override fun showLostVehicleSection(canShowTheftInsuranceV1: Boolean, canShowTheftInsuranceV2: Boolean,
                                        lostVehicleMessage: String, lostVehicleFee: String) = updateUi {
        lostVehicleCheck.isVisible = canShowTheftInsuranceV1 || canShowTheftInsuranceV2
        lostVehicleCheck.text = "$lostVehicleMessage\n$lostVehicleFee"
        lostVehicleCheck.isChecked = canShowTheftInsuranceV2
    }

    override fun showLegalText(legalText: String, linkHandlers: Set<CustomLinkHandler>) = updateUi {
        // this.legalText names the binding's view, because the parameter with the same name would
        // otherwise shadow it.
        this.legalText.setHtmlText(legalText, linkHandlers)
    }

    /** The hub partner's consent: accepting or declining both go on to payment. */
    override fun showLegalLinks(titleText: String, tncLabel: String, privacyPolicyLabel: String,
                                clickableLinks: Set<CustomLinkHandler>, confirmAction: (Boolean) -> Unit) {
        // OK passes true to confirmAction and Cancel passes false. The links in the message use
        // clickableLinks.
        showConfirmDialog(
            title = titleText,
            message = "$tncLabel\n$privacyPolicyLabel",
            primaryButton = R.string.ok.getStringOrEmpty(),
            primaryAction = { confirmAction(true) },
            secondaryButton = R.string.cancel.getStringOrEmpty(),
            secondaryAction = { confirmAction(false) },
            customLinkHandlers = clickableLinks,
        )
    }

    /**
     * A non-clickable view does not react to taps, so onWalletInfoClick fires only when
     * canSelectWallet is true. showCurrency later keeps only the first line of this text.
     */
    override fun showPreauthAmount(visible: Boolean, canSelectWallet: Boolean, amount: BigDecimal, currency: Currency) = updateUi {
        walletText.isVisible = visible
        walletText.isClickable = canSelectWallet
        walletText.text = R.string.payment_confirmation_preauth.getStringOrEmpty() + " " + amount.formatAmount(currency)
    }

    /**
     * Resets the button to the add label with no icon, undoing showPaymentMethod or
     * showWalletPayment.
     */
    override fun clearPaymentMethod() = updateUi {
        paymentMethodButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        paymentMethodButton.text = R.string.payment_method_label_add.getStringOrEmpty()
    }

    override fun showLoading() = updateUi { progress.isVisible = true }

    override fun hideLoading() = updateUi { progress.isVisible = false }

    /**
     * Locks submit while confirming. setSubmitEnabled or showPaymentMethodSelected can unlock it
     * as well.
     */
    override fun setConfirmLoading(loading: Boolean) = updateUi {
        progress.isVisible = loading
        submitButton.isEnabled = !loading
    }
}
