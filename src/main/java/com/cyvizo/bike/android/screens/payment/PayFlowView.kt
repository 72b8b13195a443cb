/*
 * Runs a multi-step payment screen: show swaps fragments into a container with direction-dependent
 * slide animations and stores the result in currentFragment, which later calls inspect for
 * checkout-specific behavior. Many view callbacks (verification, emails, phone number, sign-in,
 * retry, dialog result) only forward to the presenter. The rest write identical values into the
 * detail panel and the header summary panel so the two stay in step. showTitle installs a scroll
 * listener that switches between the large title and a compact header bar. On completion the
 * header buttons are disabled and the screen finishes with result 1 after two seconds.
 */
package com.cyvizo.bike.android.screens.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.VehicleType
import app.rider.checkout.CheckoutView
import com.cyvizo.bike.android.R
import app.ui.binding.DetailScreenBinding2
import app.dialogs.dismissDialog
import dialogs.loadString
import app.dialogs.showConfirmDialog
import app.dialogs.showErrorDialogFromHost
import app.view.ext.formatFreeTime
import app.view.ext.formatInt
import app.view.ext.resolveString
import app.view.ext.setThrottledClickListener
import app.dialogs.showMessageDialog
import app.core2.ActivityContext
import app.core2.MvpView
import app.core2.createBackCallback
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.donkey.state.TrackedState
import app.donkey.state.quantifiedName
import checks.minutesToMillis
import timing.Delayer

/**
 * currentFragment is the shared state here: show and showLastFragment write it, while the info
 * button, showModeDone and the scroll listener read it.
 */
internal class PayFlowView : PayFlowScreen.PayFlowBaseView() {

    /**
     * App links have no effect on this screen.
     */
    override fun resolveAppLink(link: TrackedState.StartableState) {
        // no-op
    }

    override fun onDestroy() {
        // Presenter resources are cleared before the base teardown runs; a null presenter skips
        // this.
        presenter?.clearResources()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Fragments that already exist, for example after a restore, mean content is on screen, so
        // the progress overlay is hidden; with no fragments it stays until show runs.
        if (supportFragmentManager.fragments.isNotEmpty()) {
            binding?.containerProgress?.visibility = View.GONE
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Runs before injectWith so a fragment restored by the fragment manager is already in
        // currentFragment when the info button or the scroll logic first reads it.
        showLastFragment()
        injectWith(
            binding = DetailScreenBinding2.inflate(layoutInflater),
            presenter = getViewModel<PayFlowScreen.PayFlowPresenter>(),
            onLayoutBound = { with(it) {
                // Only a current fragment that is an MvpView reaches the presenter; null or any
                // other fragment type makes the tap do nothing.
                headerPanel.infoBtn.setThrottledClickListener {
                    (currentFragment as? MvpView<*, *>)?.let { presenter?.onFocusChanged(it) }
                }
                headerPanel.backBtn.setThrottledClickListener {
                    presenter?.closeScreen()
                }
                // Every back stack change empties cardView, so bottom views added through
                // stickyBottom for one fragment do not stay when another appears; the new fragment
                // has to add its own again.
                supportFragmentManager.addOnBackStackChangedListener {
                    cardView.removeAllViews()
                }
            } },
            state = savedInstanceState
        )
        // System back uses the same presenter path as the header back button, so both exits behave
        // the same.
        onBackPressedDispatcher.addCallback(this, createBackCallback {
            presenter?.closeScreen()
        })
    }

    override fun show(view: ActivityContext, animateFragment: Boolean, addToBackStack: Boolean) {
        updateUi {
            containerProgress.isVisible = false
            val fragment = view as? Fragment
            if (fragment != null) {
                // The four animations are enter, exit, popEnter and popExit. With animateFragment
                // true a push uses slide_left_enter/slide_left_exit and a pop uses
                // slide_right_enter/slide_right_exit; with false, left and right swap in all four.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        if (animateFragment) {
                            R.anim.slide_left_enter
                        } else {
                            R.anim.slide_right_enter
                        },
                        if (animateFragment) {
                            R.anim.slide_left_exit
                        } else {
                            R.anim.slide_right_exit
                        },
                        if (animateFragment) {
                            R.anim.slide_right_enter
                        } else {
                            R.anim.slide_left_enter
                        },
                        if (animateFragment) {
                            R.anim.slide_right_exit
                        } else {
                            R.anim.slide_left_exit
                        }
                    )
                    .replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName).apply {
                        if (addToBackStack) {
                            addToBackStack(null)
                        }
                        commit()
                    }
            }
            // A view that is not a Fragment leaves the container as it was but sets
            // currentFragment to null, which turns off the checkout-specific handling.
            currentFragment = fragment
        }
    }

    override fun showModeLoading(mode: PayFlowScreen.PayFlowMode) {
        // Any open dialog is dismissed first so that only one dialog is on screen; the message
        // depends on the mode.
        dismissDialog()
        showMessageDialog(null, loadString(when (mode) {
            PayFlowScreen.PayFlowMode.BOOKING -> R.string.payment_booking_failed
            PayFlowScreen.PayFlowMode.MEMBERSHIP -> R.string.payment_membership_failed
        }))
    }

    override fun showMode(mode: PayFlowScreen.PayFlowMode) {
        dismissDialog()
        // The title depends on the mode, while the message comes from one fixed string resource
        // for both modes.
        showErrorDialogFromHost(
            (when (mode) {
                PayFlowScreen.PayFlowMode.BOOKING -> R.string.booking_error_title
                PayFlowScreen.PayFlowMode.MEMBERSHIP -> R.string.membership_plan_error_title
            }).resolveString(),
            2131951999.resolveString()
        )
    }

    override fun showModeDone(mode: PayFlowScreen.PayFlowMode) {
        updateUi {
            dismissDialog()
            // Back and info are disabled so that the user cannot leave or open info during the
            // delay before the screen finishes.
            headerPanel.backBtn.isEnabled = false
            headerPanel.infoBtn.isEnabled = false
            // Only a checkout screen shows the payment state
            (currentFragment as? CheckoutView)?.apply {
                when (mode) {
                    PayFlowScreen.PayFlowMode.BOOKING -> showPaymentMethodSelected()
                    PayFlowScreen.PayFlowMode.MEMBERSHIP -> showPaymentMethodPending()
                }
            }
            // After 2000 ms the screen finishes with result code 1; this happens even when the
            // current fragment is not a CheckoutView.
            Delayer.runDelayed(2_000L) {
                finishWithResult(1)
            }
        }
    }

    override fun showActionDialog(title: String, message: String, actionLabel: String, action: () -> Unit) {
        dismissDialog()
        // The dialog has one action only, because secondaryAction is null.
        showConfirmDialog(title, message, actionLabel, action, secondaryAction = null)
    }

    /**
     * This and several callbacks below only hand the data to the presenter and do nothing while it
     * is null.
     */
    override fun showTwoFactorVerification(authVerification: AuthVerification) {
        presenter?.onVerificationRequested(authVerification)
    }

    override fun showEmails(emails: List<String>) {
        presenter?.onEmailsConfirmed(emails)
    }

    override fun scrollTo(view: View) {
        updateUi {
            // post delays the scroll until queued layout has run, so view.bottom is measured;
            // view.bottom is relative to the view's own parent, so the target only matches scroll
            // content when that parent starts at the content's top.
            scrollView.post {
                scrollView.smoothScrollTo(0, view.bottom)
            }
        }
    }

    override fun showInfoButton(show: Boolean) {
        updateUi {
            headerPanel.infoBtn.isVisible = show
        }
    }

    override fun stickyBottom(view: View) {
        updateUi {
            // Views pile up with each call until the next back stack change empties cardView.
            cardView.addView(view)
        }
    }

    override fun showLoading() {
        // No indicator is shown here; the request goes to the presenter.
        presenter?.onLoadRequested()
    }

    override fun hideLoading() {
        updateUi {
            // Hiding loading scrolls back so that the top of contentFrame is in view.
            scrollView.smoothScrollTo(0, contentFrame.top)
        }
    }

    override fun showModeWithMessage(mode: PayFlowScreen.PayFlowMode, message: String) {
        dismissDialog()
        // Same title choice as showMode, but with a message supplied by the caller.
        showErrorDialogFromHost(
            (when (mode) {
                PayFlowScreen.PayFlowMode.BOOKING -> R.string.booking_error_title
                PayFlowScreen.PayFlowMode.MEMBERSHIP -> R.string.membership_plan_error_title
            }).resolveString(), message
        )
    }

    override fun openNextStep(proceed: Boolean) {
        presenter?.onDialogResult(proceed)
    }

    override fun sendVerificationCode(phoneNumber: String) {
        presenter?.onPhoneNumberVerification(phoneNumber)
    }

    private fun showLastFragment() {
        // Null when the fragment manager holds no fragments.
        currentFragment = supportFragmentManager.fragments.lastOrNull()
    }

    override fun navigateToHome() {
        presenter?.onRetry()
    }

    override fun showBookingDeal(booking: EvleRix, quantity: Int, vehicleType: VehicleType) {
        updateUi {
            // Content flipper child 0 is the booking layout, which every booking variant selects,
            // while showMembership selects child 1.
            showTitle(booking?.name.orEmpty())
            contentFlipper.displayedChild = 0
            descriptionLabel.setText(R.string.screen_payment_booking_deal_description)
            descriptionLabel.isVisible = true
            detailPanel.run {
                // The vehicle's name varies with the count, while value2 shows the raw number;
                // quantity 3 gives "3".
                value1TextView.text = vehicleType.quantifiedName(quantity)
                value2TextView.text = quantity.toString()
                icon2ImageView.setImageResource(vehicleType.riderImage)
                // The detail flipper child index is the mode's enum ordinal, so the enum order
                // must match the child order in the layout.
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
            headerPanel.summaryPanel.run {
                value1TextView.text = vehicleType.quantifiedName(quantity)
                value2TextView.text = quantity.toString()
                icon2ImageView.setImageResource(vehicleType.riderImage)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
        }
    }

    override fun showVehicleError(quantity: Int, vehicleType: VehicleType) {
        updateUi {
            // The generic flow title takes the place of the deal name.
            showTitle(R.string.payment_flow_title.resolveString())
            contentFlipper.displayedChild = 0
            // Only this variant hides the description. The other booking variants set its text and
            // make it visible again.
            descriptionLabel.isVisible = false
            detailPanel.run {
                value1TextView.text = vehicleType.quantifiedName(quantity)
                value2TextView.text = quantity.toString()
                icon2ImageView.setImageResource(vehicleType.riderImage)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
            headerPanel.summaryPanel.run {
                value1TextView.text = vehicleType.quantifiedName(quantity)
                value2TextView.text = quantity.toString()
                icon2ImageView.setImageResource(vehicleType.riderImage)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
        }
    }

    override fun showVehicleBooking(quantity: Int, vehicleType: VehicleType) {
        updateUi {
            // Same layout as the deal variant, with the basic item title and the booking
            // description.
            showTitle(R.string.screen_payment_basic_item.resolveString())
            contentFlipper.displayedChild = 0
            descriptionLabel.setText(R.string.screen_payment_booking_description)
            descriptionLabel.isVisible = true
            detailPanel.run {
                value1TextView.text = vehicleType.quantifiedName(quantity)
                value2TextView.text = quantity.toString()
                icon2ImageView.setImageResource(vehicleType.riderImage)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
            headerPanel.summaryPanel.run {
                value1TextView.text = vehicleType.quantifiedName(quantity)
                value2TextView.text = quantity.toString()
                icon2ImageView.setImageResource(vehicleType.riderImage)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
        }
    }

    override fun showMembership(
        membershipName: String,
        basicPrice: String,
        homeCopy: String,
        homeTitle: String,
        reducedPrice: String
    ) {
        updateUi {
            showTitle(2131952838.resolveString())
            // Child 1 is the membership layout.
            contentFlipper.displayedChild = 1
            discountLabel.setText(membershipName)
            // An empty reduced price falls back to homeCopy; reducedPrice "" with homeCopy "Free"
            // shows "Free".
            priceTextView.text = reducedPrice.ifEmpty { homeCopy }
            detailPanel.run {
                label3TextView.setText(basicPrice)
                label10TextView.setText(homeTitle)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.MEMBERSHIP.ordinal
            }
            headerPanel.summaryPanel.run {
                label3TextView.setText(basicPrice)
                label10TextView.setText(homeTitle)
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.MEMBERSHIP.ordinal
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showFreeTime(minutes: Long, promoTimeMin: Int?, isPromo: Boolean) {
        updateUi {
            // Clearing first means that slots not filled by this call show blank text and not
            // values from an earlier call.
            clearFields()
            var counter = 0
            // Each (value, label) pair goes to the slot given by its position: the first to slot
            // one, the second to slot two, and every later pair to slot three, each overwriting
            // the one before; with four pairs, slot three shows the fourth. A null pair blanks its
            // slot.
            formatFreeTime(minutes.minutesToMillis()).forEach {
                lateinit var values: Array<TextView>
                lateinit var labels: Array<TextView>
                when (counter) {
                    0 -> {
                        values = arrayOf(
                            detailPanel.firstFreeValue,
                            headerPanel.summaryPanel.firstFreeValue
                        )
                        labels = arrayOf(
                            detailPanel.firstFreeLabel,
                            headerPanel.summaryPanel.firstFreeLabel
                        )
                    }

                    1 -> {
                        values = arrayOf(
                            detailPanel.secondFreeValue,
                            headerPanel.summaryPanel.secondFreeValue
                        )
                        labels = arrayOf(
                            detailPanel.secondFreeLabel,
                            headerPanel.summaryPanel.secondFreeLabel
                        )
                    }

                    else -> {
                        values = arrayOf(
                            detailPanel.thirdFreeValue,
                            headerPanel.summaryPanel.thirdFreeValue
                        )
                        labels = arrayOf(
                            detailPanel.thirdFreeLabel,
                            headerPanel.summaryPanel.thirdFreeLabel
                        )
                    }
                }
                values.forEach { value ->
                    value.text = it?.first ?: ""
                }
                labels.forEach { label ->
                    label.text = it?.second ?: ""
                }
                counter++
            }
            // The multiplier text appears only when promoTimeMin is non-null; for promoTimeMin 5
            // it reads "X 5", and otherwise it stays empty from clearFields.
            promoTimeMin?.let { promoTime ->
                val value = "X $promoTime"
                detailPanel.label11TextView.text = value
                headerPanel.summaryPanel.label11TextView.text = value
            }
            // stateFlipper child 1 is the free-time state; hideFreeTime selects 0 and
            // showDiscountPercentage selects 2, so whichever of the three runs last decides what
            // shows.
            detailPanel.stateFlipper.displayedChild = 1
            headerPanel.summaryPanel.stateFlipper.displayedChild = 1
            // Promo free time uses the "available after period" wording; regular free time uses
            // the plain free-time label.
            val label = if (isPromo) R.string.screen_payment_available_after_period else R.string.screen_payment_free_time
            val value = label.resolveString()
            detailPanel.label9TextView.text = value
            headerPanel.summaryPanel.label9TextView.text = value
        }
    }

    override fun hideFreeTime() {
        updateUi {
            detailPanel.stateFlipper.displayedChild = 0
            headerPanel.summaryPanel.stateFlipper.displayedChild = 0
        }
    }

    override fun showDiscountPercentage(percentage: Int) {
        updateUi {
            detailPanel.run {
                // The percentage is shown as a bare number; 15 gives "15".
                label6TextView.text = percentage.toString()
                label5TextView.setText(R.string.screen_payment_subscription_discount_label)
                label4TextView.setText(R.string.yes)
                stateFlipper.displayedChild = 2
            }
            headerPanel.summaryPanel.run {
                label6TextView.text = percentage.toString()
                label5TextView.setText(R.string.screen_payment_subscription_discount_label)
                label4TextView.setText(R.string.yes)
                stateFlipper.displayedChild = 2
            }
        }
    }

    override fun fillPhoneNumber(phoneNumber: String) {
        presenter?.onPhoneNumberEntered(phoneNumber)
    }

    /**
     * The description is rendered as HTML, and the quantity is fixed at "1" in both panels.
     */
    override fun showDescription(description: String) {
        updateUi {
            showTitle(R.string.payment_flow_booking_title.resolveString())
            contentFlipper.displayedChild = 0
            descriptionLabel.setHtmlText(description)
            descriptionLabel.isVisible = true
            detailPanel.run {
                value1TextView.text = 2131820577.formatInt()
                value2TextView.text = "1"
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
            headerPanel.summaryPanel.run {
                value1TextView.text = 2131820577.formatInt()
                value2TextView.text = "1"
                detailFlipper.displayedChild = PayFlowScreen.PayFlowMode.BOOKING.ordinal
            }
        }
    }

    override fun navigateToSignIn() {
        presenter?.onLoginRequested()
    }

    override fun finishFlow() {
        presenter?.onCreateAccountRequested()
    }

    /**
     * Resets the three free-time slots and the promo multiplier in both panels.
     */
    private fun clearFields() = updateUi {
        detailPanel.run {
            firstFreeValue.text = ""
            firstFreeLabel.text = ""
            secondFreeValue.text = ""
            secondFreeLabel.text = ""
            thirdFreeValue.text = ""
            thirdFreeLabel.text = ""
            label11TextView.text = ""
        }
        headerPanel.summaryPanel.run {
            firstFreeValue.text = ""
            firstFreeLabel.text = ""
            secondFreeValue.text = ""
            secondFreeLabel.text = ""
            thirdFreeValue.text = ""
            thirdFreeLabel.text = ""
            label11TextView.text = ""
        }
    }

    /**
     * The header copy has line breaks turned into spaces, so "Bike\nBooking" becomes "Bike
     * Booking". Each call sets a new scroll listener in place of the last one.
     */
    private fun showTitle(title: String) = updateUi {
        val scrollCheckout = headerPanel.summaryPanel.detailFlipper
        titleLabel.text = title
        headerPanel.titleTextView.text = title.replace("\n", " ")
        // The thresholds are the title's pivotY (half its height unless a pivot was set) and the
        // detail flipper's y. With pivotY 40 and flipper y 600, scrollY 30 is the start state, 300
        // the header state and 650 the end state.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            when {
                // Start state
                scrollY.toFloat() <= titleLabel.pivotY -> {
                    // Checking the current visibility before each change means a view is only
                    // updated when its state really changes, not on every scroll event.
                    if (headerPanel.bar.isVisible) {
                        // isInvisible keeps the bar's space in the layout, so content does not
                        // jump when the bar appears.
                        headerPanel.bar.isInvisible = true
                    }
                    if (!titleLabel.isVisible) {
                        titleLabel.isVisible = true
                    }
                    // The summary flipper is only hidden or shown while a CheckoutView is current;
                    // with any other fragment it is left as it is.
                    if (scrollCheckout.visibility == View.VISIBLE && currentFragment is CheckoutView) {
                        scrollCheckout.visibility = View.GONE
                    }
                }
                // flip to header state
                scrollY.toFloat() > titleLabel.pivotY && scrollY.toFloat() < detailPanel.detailFlipper.y -> {
                    if (!headerPanel.bar.isVisible) {
                        headerPanel.bar.isVisible = true
                    }
                    if (titleLabel.isVisible) {
                        titleLabel.isInvisible = true
                    }
                    if (scrollCheckout.visibility == View.VISIBLE && currentFragment is CheckoutView) {
                        scrollCheckout.visibility = View.GONE
                    }
                }
                // end state
                scrollY.toFloat() >= detailPanel.detailFlipper.y -> {
                    if (!headerPanel.bar.isVisible) {
                        headerPanel.bar.isVisible = true
                    }
                    if (titleLabel.isVisible) {
                        titleLabel.isInvisible = true
                    }
                    // Only past the detail panel does the header summary show for a checkout,
                    // because the full panel has scrolled out of view.
                    if (scrollCheckout.visibility != View.VISIBLE && currentFragment is CheckoutView) {
                        scrollCheckout.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private companion object
}
