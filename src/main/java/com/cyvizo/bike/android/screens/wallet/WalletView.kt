/*
 * Card view that shows wallet balances and can swap the balance details for a list of top-up
 * offers and a payment section. Property setters push data into the inflated layout before storing
 * it, and the click callbacks let a host replace the default open and close behaviour. Opening
 * runs in steps: listeners are cleared, header and body crossfade, then offer tags animate in and
 * the payment section slides in, and listeners are rebound at the end. With no offers yet, a
 * loader shows and bindOffers finishes the sequence once offers arrive; closing runs the steps in
 * reverse.
 */
package com.cyvizo.bike.android.screens.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import bike.donkey.core.extensions.asString
import bike.donkey.core.extensions.childList
import bike.donkey.core.extensions.dimenPx
import checks.hasValue
import bike.donkey.core.extensions.isTrue
import bike.donkey.core.extensions.onClick
import bike.donkey.core.util.toDecimal
import bike.donkey.model.Wallet
import bike.donkey.views.PriceTag
import bike.donkey.views.animation.slideVisibility
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment_methods.PaymentMethod
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.android.synthetic.main.wallet_view.view.*

class WalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_ANIM_DURATION = 300L
    }

    init {
        inflate(context, R.layout.wallet_view, this)
        setBackgroundResource(R.drawable.background_card)
        elevation = dimenPx(R.dimen.top_material_elevation)

        // Outline clipping is turned off on the card and on each container down to the offers
        // list.
        clipToOutline = false
        findViewById<ConstraintLayout>(R.id.bodySection).clipToOutline = false
        findViewById<FrameLayout>(R.id.offersContainer).clipToOutline = false
        findViewById<LinearLayout>(R.id.offersList).clipToOutline = false

        bindClickListeners()
    }

    // The initializer does not run the setter, so the balance views keep their layout values until
    // funds is first assigned.
    var funds: Wallet = Wallet(
        0.toDecimal(),
        0.toDecimal(),
        null
    )
        set(value) {
            bindFunds(value)
            field = value
        }

    // The field is assigned after binding, so inside bindOffers this property still holds the
    // previous list and the new one arrives only as the parameter.
    var offers: List<Wallet.Offer> = emptyList()
        set(value) {
            bindOffers(value)
            field = value
        }

    var paymentMethod: PaymentMethod? = null
        set(value) {
            bindPaymentMethod(value)
            // The new value is passed explicitly because the backing field is not updated until
            // the next line.
            updateTopUpEnabled(offers, value)
            field = value
        }

    var offerClick: ((Wallet.Offer) -> Unit)? = null

    var addFundsClick: (() -> Unit)? = null
    var closeOffersClick: (() -> Unit)? = null
    var updatePaymentClick: (() -> Unit)? = null
    var topUpClick: (() -> Unit)? = null

    private fun showOfferTags() {
        forEachOfferItem(ShowOfferTagsAction)
    }

    private fun hideOfferTags() {
        forEachOfferItem(HideOfferTagsAction)
    }

    // Called before each animated state change so taps during the transitions do nothing; every
    // sequence ends by calling bindClickListeners again.
    private fun clearClickListeners() {
        addFundsBtn.setOnClickListener(null)
        closeBtn.setOnClickListener(null)
        updateBtn.setOnClickListener(null)
        topUpBtn.setOnClickListener(null)
    }

    private fun bindClickListeners() {
        addFundsBtn.onClick {
            // invoke returns Unit, which is never null, so the default showOffers runs only when
            // no callback is set.
            addFundsClick?.invoke() ?: showOffers()
        }

        closeBtn.onClick {
            // Same pattern: hidePaymentSection is the fallback only when closeOffersClick is null.
            closeOffersClick?.invoke() ?: hidePaymentSection()
        }

        updateBtn.onClick {
            updatePaymentClick?.invoke()
        }

        topUpBtn.onClick {
            topUpClick?.invoke()
        }
    }

    // Runs the code on each of the first three offer items.
    private fun forEachOfferItem(code: (ConstraintLayout, Int) -> Unit) {
        (0..2).forEach { index ->
            offersList.childList()[index].let { view ->
                code(view as ConstraintLayout, index)
            }
        }
    }

    private fun selectOffer(offer: Wallet.Offer) {
        // Matches items by the view tag that bindOffers set to the offer id, updating background,
        // selection and radio button together before notifying offerClick.
        offersList.childList().forEach { view ->
            val isSelectedOffer = view.tag == offer.id
            view.setOfferBackground(isSelectedOffer)
            view.isSelected = isSelectedOffer
            view.findViewById<MaterialRadioButton>(R.id.selectedRadio).isChecked = isSelectedOffer
        }
        offerClick?.invoke(offer)
    }

    private fun View.setOfferBackground(selected: Boolean) {
        background = if (selected) {
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_wallet_offer_item,
                context.theme
            )
        } else {
            // A null background removes the drawable entirely for unselected items.
            null
        }
    }

    // show defaults to true, so callers passing only a trailing lambda reveal the section;
    // endAction is handed to slideVisibility before the visibility change is made.
    private fun animatePaymentSection(show: Boolean = true, endAction: (() -> Unit)? = null) {
        paymentSection.slideVisibility(
            this,
            Gravity.TOP,
            DEFAULT_ANIM_DURATION,
            endAction
        )
        paymentSection.isVisible = show
    }

    private fun animateToOffers(toOffers: Boolean, endAction: () -> Unit) {
        // beginDelayedTransition records the current layout, so the visibility changes made just
        // after it are animated; the targets limit the animation to the two swapped containers.
        TransitionManager.beginDelayedTransition(
            bodySection,
            AutoTransition()
                .setDuration(DEFAULT_ANIM_DURATION)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTarget(fundsDetailsContainer)
                .addTarget(offersContainer)
                .addListener(OffersTransitionListener(endAction))
        )

        offersContainer.isVisible = toOffers
        fundsDetailsContainer.isVisible = !toOffers
    }

    private fun animateHeaderBalance(toBalance: Boolean) {
        // Same crossfade technique as animateToOffers but with no end callback, so callers do not
        // wait for it.
        TransitionManager.beginDelayedTransition(
            headerSection,
            AutoTransition()
                .setDuration(DEFAULT_ANIM_DURATION)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTarget(headerBalanceContainer)
                .addTarget(headerAddFundsContainer)
        )

        headerBalanceContainer.isVisible = toBalance
        headerAddFundsContainer.isVisible = !toBalance
    }

    private fun bindFunds(wallet: Wallet) {
        totalBalance.setPrice(wallet.total, wallet.currency)
        depositedAmount.setPrice(wallet.deposited, wallet.currency)
        bonusAmount.setPrice(wallet.bonus, wallet.currency)
    }

    private fun bindOffers(offers: List<Wallet.Offer>) {
        // Iterates over the existing item views, not the offers: with three items and two offers,
        // the third item is hidden, and offers beyond the item count are not shown.
        for (index in offersList.childList().indices) {
            val offer = offers.getOrNull(index)
            val offerItem = offersList.childList()[index]

            if (offer != null) {
                offerItem.apply {
                    findViewById<PriceTag>(R.id.depositTv).setPrice(offer.amount, offer.currency)
                    findViewById<PriceTag>(R.id.bonusTv).setPrice(offer.bonus, offer.currency)
                    tag = offer.id
                    isSelected = offer.default
                    findViewById<MaterialRadioButton>(R.id.selectedRadio).isChecked = offer.default
                    setOfferBackground(offer.default)
                    isVisible = true
                }

                val showTag = offer.tag?.isNotBlank().isTrue()

                // Text is only replaced when a tag is shown, so a hidden label may still hold an
                // earlier offer's text.
                if (showTag) {
                    offerItem.offerTag.text = offer.tag
                }
                offerItem.offerTag.isVisible = showTag

                // Replaces any earlier listener, so each item always selects the offer it was last
                // bound to.
                offerItem.onClick {
                    selectOffer(offer)
                }
            } else {
                offerItem.isVisible = false
            }
        }

        // Uses the new list from the parameter, since the offers property is not updated until the
        // setter returns.
        updateTopUpEnabled(offers, paymentMethod)

        // Must be computed before the loader is hidden below; it is true only when showOffers
        // opened the panel while the list was empty and left the loader showing.
        val awaitingOffers = offersContainer.isVisible && offersLoader.isVisible

        if (!offersList.isVisible) {
            offersList.isVisible = true
            offersLoader.isGone = true
        }

        // Finishes the steps showOffers skipped for an empty list; until this runs, the click
        // listeners cleared by showOffers stay cleared.
        if (awaitingOffers && !paymentSection.isVisible) {
            showOfferTags()
            animatePaymentSection {
                bindClickListeners()
            }
        }
    }

    private fun bindPaymentMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) {
            paymentMethodInfo.text = paymentMethod.describe()
            paymentMethodLogo.setImageResource(paymentMethod.iconRes())
            updateBtn.text = R.string.button_update.asString()
        } else {
            paymentMethodInfo.text = ""
            paymentMethodLogo.setImageResource(R.drawable.ic_credit_card_black_24dp)
            updateBtn.text = R.string.add_payment_method_title.asString()
        }
    }

    private fun updateTopUpEnabled(offers: List<Wallet.Offer>, paymentMethod: PaymentMethod?) {
        // Top-up is enabled only with at least one offer and a payment method for which hasValue
        // holds.
        topUpBtn.isEnabled = offers.isNotEmpty() && paymentMethod.hasValue()
    }

    // Order: clear listeners, crossfade the header and body, then, once the body transition ends,
    // either reveal offers and the payment section or show the loader.
    fun showOffers() {
        clearClickListeners()
        animateHeaderBalance(toBalance = false)
        animateToOffers(toOffers = true) {
            if (offers.isNotEmpty()) {
                offersList.isVisible = true
                offersLoader.isGone = true
                showOfferTags()
                animatePaymentSection {
                    bindClickListeners()
                }
            } else {
                // Listeners are not rebound in this branch; bindOffers rebinds them when offers
                // arrive.
                offersList.isGone = true
                offersLoader.isVisible = true
            }
        }
    }

    // Reverse of showOffers: tags fade out while the payment section slides away, then the header
    // and body crossfade back, and listeners return only after the last transition ends.
    fun hidePaymentSection() {
        clearClickListeners()
        hideOfferTags()
        animatePaymentSection(show = false) {
            animateHeaderBalance(toBalance = true)
            animateToOffers(toOffers = false) {
                bindClickListeners()
            }
        }
    }

}
