/*
 * Runs the wallet screen. The presenter is built from the SECRET_CODE and ADD_FUNDS_DIRECTLY
 * extras. WalletView forwards add-funds, offer, top-up and payment-update taps to the presenter,
 * which answers through the view methods below. A top-up may pass through a Stripe payment
 * confirmation and a verifying progress dialog before finishTopUp returns the new Wallet with
 * RESULT_OK. Closing goes through a confirmation, and choosing a payment method opens
 * PaymentMethodsActivity for a result.
 */
package com.cyvizo.bike.android.screens.wallet

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import bike.donkey.core.util.ResourceStrings
import app.view.ext.debounceClick
import app.view.ext.extra
import bike.donkey.core.extensions.getStringExtra
import bike.donkey.core.utils.weak
import bike.donkey.model.Wallet
import bike.donkey.views.dismissProgress
import bike.donkey.views.extensions.setupScreen
import bike.donkey.views.showConfirmation
import bike.donkey.views.showDialog
import bike.donkey.views.showProgress
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment_methods.PaymentMethodItem
import com.cyvizo.bike.android.screens.payment_methods.PaymentMethodsActivity
import com.cyvizo.bike.android.views.ActivityHost
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import m.b.b.i.b_2

class WalletActivity : WalletContract.BaseActivity() {

    override fun initialize(savedInstanceState: Bundle?) {
        setUpLayout(R.layout.activity_wallet, getPresenter(null, WalletContract.Presenter::class) {
            // ADD_FUNDS_DIRECTLY defaults to false when the launching intent omits it.
            b_2.b(getStringExtra("SECRET_CODE"), extra("ADD_FUNDS_DIRECTLY", false))
        }, {
            setUpInsets()
            setupScreen(ResourceStrings.get(bike.donkey.model.R.string.account_entry_wallet),
                    findViewById<TextView>(R.id.screenTitleLabel),
                    findViewById<NestedScrollView>(R.id.scroll))

            findViewById<WalletView>(R.id.walletView).apply {
                setAddFundsClick {
                    presenter?.onAddFundsClicked()
                }
                setCloseOffersClick {
                    presenter?.onCloseOffersClicked()
                }
                setOfferClick {
                    presenter?.onOfferClicked(it)
                }
                setTopUpClick {
                    // The top-up button always passes false to onTopUpClicked.
                    presenter?.onTopUpClicked(false)
                }
                setUpdatePaymentClick {
                    presenter?.onUpdatePaymentClicked()
                }
            }

            // Use whichever home button the layout provides
            val homeButton = findViewById<ImageButton>(bike.donkey.views.R.id.closeHomeBtn)
                    ?: findViewById<ImageButton>(bike.donkey.views.R.id.backHomeBtn)
                    ?: findViewById<ImageButton>(bike.donkey.views.R.id.backHomeLightBtn)
            // The lookup tries closeHomeBtn, then backHomeBtn, then backHomeLightBtn. If the
            // layout has none of them, homeButton is null and no close handler is attached.
            homeButton?.debounceClick {
                presenter?.onCloseClicked()
            }
        })
    }

    private fun setUpInsets() {
        // The listener runs whenever insets are dispatched, so the top spacer keeps matching the
        // status-bar height. The insets are returned unchanged for the rest of the hierarchy.
        findViewById<ConstraintLayout>(R.id.container).setOnApplyWindowInsetsListener { _, windowInsets ->
            findViewById<View>(R.id.topSpace).layoutParams.height = getStatusBarHeight(windowInsets)
            windowInsets
        }
    }

    override fun onCloseRequested() {
        // The closing block is handed to showConfirmation rather than run directly, so the screen
        // stays open until that dialog invokes it.
        showConfirmation {
            setResultIntent(getLaunchIntent(), 5)
                    .close()
                    .applyTransition(bike.donkey.model.R.anim.slide_in_from_left, bike.donkey.model.R.anim.slide_out_to_right)
        }
    }

    override fun showError(message: String?) {
        showDialog(ResourceStrings.get(bike.donkey.model.R.string.request_failed), message)
    }

    override fun finishTopUp(success: Boolean, newWalletState: Wallet) {
        // The updated Wallet goes back to the caller under the "wallet-state" extra of the launch
        // intent.
        setResultIntent(getLaunchIntent().withExtra("wallet-state" to newWalletState),
                RESULT_OK)
                .close()
                .applyTransition(bike.donkey.model.R.anim.slide_in_from_left, bike.donkey.model.R.anim.slide_out_to_right)
    }

    override fun showOffers(offersLoaded: Boolean) {
        findViewById<WalletView>(R.id.walletView).showOffers()
    }

    override fun hidePaymentSection() {
        findViewById<WalletView>(R.id.walletView).hidePaymentSection()
    }

    override fun showFunds(wallet: Wallet) {
        findViewById<WalletView>(R.id.walletView).setFunds(wallet)
    }

    override fun clearPaymentMethod() {
        // Passing null clears the payment method that WalletView shows.
        findViewById<WalletView>(R.id.walletView).setPaymentMethod(null)
    }

    override fun showCurrencyProblem(currency: String) {
        showDialog(ResourceStrings.get(bike.donkey.model.R.string.we_apologize_dialog_title),
                ResourceStrings.format(bike.donkey.model.R.string.wallet_currency_problem_dialog_message, currency))
    }

    override fun showCardAuthFailed() {
        showDialog(ResourceStrings.get(bike.donkey.model.R.string.request_failed),
                ResourceStrings.get(bike.donkey.model.R.string.card_auth_failed))
    }

    override fun confirmTopUpPayment(clientSecret: String, paymentMethodId: String) {
        ActivityHost(this)
        // Confirms the PaymentIntent identified by clientSecret with the already chosen
        // paymentMethodId. The Stripe SDK runs any required card authentication from this
        // activity.
        Stripe(this, "YOUR_STRIPE_PUBLISHABLE_KEY").confirmPayment(this,
                ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret))
    }

    override fun showTopUpInProgress() {
        showDialog(ResourceStrings.get(bike.donkey.model.R.string.topup_in_progress_dialog_title),
                ResourceStrings.get(bike.donkey.model.R.string.topup_in_progress_dialog_message))
    }

    override fun showIdealNotSupported() {
        showDialog(ResourceStrings.get(bike.donkey.model.R.string.we_apologize_dialog_title),
                ResourceStrings.get(bike.donkey.model.R.string.wallet_ideal_not_supported_dialog_message))
    }

    override fun showOfferList(offers: List<Wallet.Offer>) {
        findViewById<WalletView>(R.id.walletView).setOffers(offers)
    }

    override fun showVerifying(show: Boolean) {
        // Any existing progress dialog is dismissed first. Repeated calls with true therefore
        // leave a single dialog, and a call with false just clears it. Only a weak reference to
        // the new dialog is kept in sProgressRef.
        dismissProgress()
        if (show) {
            sProgressRef = showProgress(ResourceStrings.get(bike.donkey.model.R.string.wallet_topping_up_verifying_message)).weak()
        }
    }

    override fun showPaymentMethod(method: PaymentMethodItem) {
        findViewById<WalletView>(R.id.walletView).setPaymentMethod(method)
    }

    override fun openPaymentMethods() {
        // REQUEST_PAYMENT_DETAILS (18) tags this launch, so its result can be told apart from
        // other activity results.
        to(PaymentMethodsActivity::class).launchForResult(REQUEST_PAYMENT_DETAILS)
                .applyTransition(bike.donkey.model.R.anim.slide_in_from_right, bike.donkey.model.R.anim.slide_out_to_left)
    }

    companion object {
        private const val REQUEST_PAYMENT_DETAILS = 18
    }
}
