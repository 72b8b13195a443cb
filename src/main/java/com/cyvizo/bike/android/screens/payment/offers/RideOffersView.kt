/*
 * Renders a screen of ride pricing choices and forwards the user's taps to a presenter that is
 * resolved through Koin. onInitialize inflates the layout, resolves the presenter and gives each
 * control a handler that calls one presenter method. After that, the presenter drives the screen
 * through the show and select overrides, most of which change views inside updateUi. Item details
 * and per-vehicle pricing open in bottom sheets built by one shared helper. The flags
 * scrollPending and dayDealsScrollPending let each scroll listener report to the presenter once
 * before it detaches.
 */
package com.cyvizo.bike.android.screens.payment.offers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.HtmlScrollBinding
import app.ui.binding.PriceRoadBinding
import databinding.RideOffersBinding
import evlerix.EvleRixAdapter
import evlerix.EvleRixItem
import app.view.ext.formatStr
import app.view.ext.formatStrings
import app.view.ext.getStringOrEmpty
import bike.donkey.core.extensions.localizedString
import app.view.ext.prefixDash
import app.view.ext.setThrottledClickListener
import extensions.stringRes
import app.ui.ext.bindScrollableHeader
import html.host
import org.koin.android.ext.android.getKoinScope
import app.dialogs2.applyPriceStyle
import app.donkey.state.quantifiedName
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class RideOffersView : RideOffersNavigation.OffersView() {

    /**
     * Set by scrollListener when scrolling settles to idle. The next onScrolled call uses it up,
     * so only a scroll that starts after a pause is reported.
     */
    private var scrollPending = false

    /**
     * Starts true so that the first showDayDeals call attaches the drag listener. While it stays
     * true, each later showDayDeals call attaches another listener, and each listener checks the
     * flag, so only the first drag reports to the presenter.
     */
    private var dayDealsScrollPending = true

    // Reports the first scroll that follows an idle state, then detaches itself.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = true
            }
        }

        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so once the
        // flag is armed, that call counts as the reported scroll too.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollPending) {
                presenter?.onRetryClick()
                scrollPending = false
                // This listener object is shared by the setPricing calls in showPricing and
                // showPricingForVehicle. Once it removes itself, neither caller reports again
                // until it is attached anew.
                recyclerView.removeOnScrollListener(this)
            }
        }
    }

    /**
     * The inflated callback runs before setContentView and show, so all text and listeners are in
     * place when the sheet appears. If the binding is null, nothing is shown.
     */
    private fun <VB : ViewBinding> showBottomSheet(
        binding: VB?,
        inflated: (BottomSheetDialog, VB) -> Unit,
    ) {
        val sheet = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        binding?.let {
            inflated(sheet, binding)
            sheet.setContentView(binding.root)
            sheet.show()
        }
    }

    override fun showPriceFrom(pricingFrom: String?) {
        updateUi {
            // For a null price the label is hidden and its text is left alone. Otherwise
            // ride_offer_from is formatted with the price followed by the note string, and
            // applyPriceStyle gets both the whole message and the bare price.
            detailSection.membershipPriceLabel.isVisible = pricingFrom != null
            pricingFrom?.let {
                val message =
                    R.string.ride_offer_from.formatStr(pricingFrom + stringRes(R.string.ride_offer_from_note))
                detailSection.membershipPriceLabel.applyPriceStyle(message, pricingFrom)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @OptIn(KoinInternalApi::class)
    override fun onInitialize(savedInstanceState: Bundle?) {
        // The presenter is resolved against this screen's viewModelStore, so its lifetime follows
        // that store and not this view object.
        injectWith(
            binding = RideOffersBinding.inflate(layoutInflater),
            presenter = resolveViewModel(
                RideOffersNavigation.RideOffersActions::class,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null,
            ),
            onLayoutBound = { it.apply {
                // The top system inset becomes top padding on the root, so the header sits below
                // the status area.
                adjustTopInsetFor { topInset -> root.updatePadding(top = topInset) }
                bindScrollableHeader(
                    title = stringRes(R.string.ride_offer_title),
                    titleLabel = titleLabel,
                    headerLabel = filterSection.label,
                    headerBar = filterSection.appBar,
                    scrollView = scrollView,
                )
                // Each control calls the presenter method written beside it; for example, the
                // try-again button calls onPricingClick. Since presenter is nullable, a click made
                // while no presenter is set does nothing.
                filterSection.backBtn.setThrottledClickListener {
                    presenter?.closeScreen()
                }
                bannerSection.root.setThrottledClickListener {
                    presenter?.onRideWithDealClick()
                }
                detailSection.root.setThrottledClickListener {
                    presenter?.onInfoClick()
                }
                continueBtn.setThrottledClickListener {
                    presenter?.onContinueClick()
                }
                summarySection.tryAgainBtn.setThrottledClickListener {
                    presenter?.onPricingClick()
                }
                evleRixTitleLabel.setThrottledClickListener {
                    presenter?.onRideJustClick()
                }
            } },
            state = savedInstanceState,
        )
    }

    override fun selectJustRide(select: Boolean) {
        updateUi {
            val radioButton = bannerSection.radio
            // Choosing just ride clears any selected list item, so only one choice looks selected.
            // Deselecting leaves the list selection as it is.
            if (select) {
                (listView.adapter as? EvleRixAdapter)?.clearSelection()
            }
            radioButton.isChecked = select
        }
    }

    override fun showVehicleCount(count: Int, vehicleType: VehicleType) {
        updateUi {
            // For example, with a count of 3 the format receives "3" and
            // vehicleType.quantifiedName(3). The button is also shown and enabled, which reverses
            // what showError and showNoOffers did.
            continueBtn.text = R.string.ride_offer_continue_with_bikes.formatStrings(
                count.toString(),
                vehicleType.quantifiedName(count)
            )
            continueBtnContainer.visibility = View.VISIBLE
            continueBtn.isEnabled = true
        }
    }

    override fun showError(errorMessage: String?) {
        updateUi {
            summarySection.apply {
                root.visibility = View.VISIBLE
                // A null message falls back to ride_offer_unexpected_error.
                messageView.text = errorMessage ?: getStringOrEmpty(R.string.ride_offer_unexpected_error)
            }
            // The content, list, continue button and spinner are hidden, and continue is disabled,
            // so this error summary is the only state left on screen.
            contentGroup.visibility = View.GONE
            evleRixSection.visibility = View.GONE
            continueBtnContainer.visibility = View.GONE
            continueBtn.isEnabled = false
            loadingSpinner.visibility = View.GONE
        }
    }

    override fun showRideFrom(from: String?) {
        updateUi {
            // Puts the banner in selectable mode, which reverses the changes made by
            // showPricingForVehicle.
            bannerSection.radio.visibility = View.VISIBLE
            bannerSection.pricingRoad.visibility = View.GONE
            bannerSection.justRideTitle.text = getStringOrEmpty(R.string.just_ride_title)
            bannerSection.justRideFromLabel.isVisible = from != null
            from?.let {
                bannerSection.justRideFromLabel.applyPriceStyle(
                    R.string.ride_offer_from.formatStr(from),
                    from
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showEvleRix(
        evleRix: EvleRixItem,
        vehicleType: VehicleType,
        numberOfVehicles: Int,
        alert: String?
    ) {
        showBottomSheet(HtmlScrollBinding.inflate(layoutInflater)) { sheet, bind ->
            bind.evleRixNameLabel.text = evleRix.name
            bind.evleRixDescriptionLabel.setHtmlText(evleRix.fullDescription, host)
            bind.alertLabel.apply {
                // When alert is null the label is hidden; each call inflates a fresh binding, so
                // no earlier alert text carries over.
                alert?.let { message ->
                    text = message
                }
                isVisible = alert != null
            }
            bind.durationLabel.text = evleRix.duration
            bind.priceLabel.text = evleRix.price
            bind.vehicleTypeLabel.text = "/${localizedString(vehicleType.nameStringId)}"
            bind.continueWithEvleRixBtn.text = R.string.ride_offer_continue_with_bikes.formatStrings(
                numberOfVehicles.toString(),
                vehicleType.quantifiedName(numberOfVehicles)
            )
            // Continue tells the presenter through onCloseClick and then dismisses the sheet. The
            // close button only dismisses it, and the presenter is not told.
            bind.continueWithEvleRixBtn.setThrottledClickListener {
                presenter?.onCloseClick()
                sheet.dismiss()
            }
            bind.closeEvleRixBtn.setThrottledClickListener {
                sheet.dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showDayDeals(dayDeals: List<EvleRixItem>, numberOfVehicles: Int, pricing: Pricing) {
        updateUi {
            // A new adapter is made on every call, so any earlier selection in the list is
            // dropped.
            listView.adapter =
                EvleRixAdapter(dayDeals) { evleRix ->
                    presenter?.onEvleRixSelected(evleRix)
                }
            // Reports the first drag of the day deal list, then detaches itself.
            if (dayDealsScrollPending) listView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && dayDealsScrollPending) {
                            presenter?.onTermsClick()
                            dayDealsScrollPending = false
                            recyclerView.removeOnScrollListener(this)
                        }
                    }
                }
            )
            // trimIndent strips the shared indent, which leaves the terms line followed by a line
            // holding "* " and the tip.
            footerText.text = """
            ${getStringOrEmpty(R.string.ride_offer_terms)}
            * ${getStringOrEmpty(R.string.ride_offer_terms_tip)}
        """.trimIndent()
            evleRixSection.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showPricing(pricing: Pricing, vehicleType: VehicleType, numberOfVehicles: Int) {
        showBottomSheet(PriceRoadBinding.inflate(layoutInflater)) { sheet, bind ->
            bind.pricingRoad.visibility = View.VISIBLE
            // Passing the shared scrollListener means a scroll in this sheet's pricing view can
            // use up the one report that scrollListener allows.
            bind.pricingRoad.setPricing(pricing, vehicleType, scrollListener)
            bind.justRideTitleLabel.text = """
                ${getStringOrEmpty(R.string.just_ride_title).prefixDash()}
                ${getStringOrEmpty(R.string.ride_offer_per_km).prefixDash()}
            """.trimIndent()
            bind.continueWithJustRideBtn.text = R.string.ride_offer_continue_with_bikes.formatStrings(
                numberOfVehicles.toString(),
                vehicleType.quantifiedName(numberOfVehicles)
            )
            // Every toggle is reported at once through onCheckedChanged. The final state goes to
            // onDontShowAgainChanged only when continue is tapped; closing the sheet sends no
            // final state.
            bind.dontShowAgainCheck.setOnCheckedChangeListener { _, isChecked ->
                presenter?.onCheckedChanged(isChecked)
            }
            bind.continueWithJustRideBtn.setThrottledClickListener {
                presenter?.onDontShowAgainChanged(
                    bind.dontShowAgainCheck.isChecked
                )
                sheet.dismiss()
            }
            bind.closeJustRideBtn.setThrottledClickListener {
                sheet.dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showPricingForVehicle(pricing: Pricing, vehicleType: VehicleType) {
        updateUi {
            // Switches the banner to inline pricing: the radio, the list and the from label are
            // hidden, and the pricing view is shown with the shared scrollListener.
            bannerSection.radio.visibility = View.GONE
            evleRixSection.visibility = View.GONE
            bannerSection.justRideFromLabel.visibility = View.GONE
            bannerSection.pricingRoad.visibility = View.VISIBLE
            bannerSection.pricingRoad.setPricing(pricing, vehicleType, scrollListener)
            // Produces two lines, each passed through prefixDash: the just-ride title, then the
            // per-km text.
            bannerSection.justRideTitle.text = """
            ${getStringOrEmpty(R.string.just_ride_title).prefixDash()}
            ${getStringOrEmpty(R.string.ride_offer_per_km).prefixDash()}
        """.trimIndent()
        }
    }

    override fun showNoOffers() {
        updateUi {
            // Shows the spinner and hides content, list, continue and the error summary. Continue
            // is also disabled, so no choice can be confirmed while no offers are shown.
            loadingSpinner.visibility = View.VISIBLE
            contentGroup.visibility = View.GONE
            evleRixSection.visibility = View.GONE
            continueBtnContainer.visibility = View.GONE
            continueBtn.isEnabled = false
            summarySection.root.visibility = View.GONE
        }
    }
}
