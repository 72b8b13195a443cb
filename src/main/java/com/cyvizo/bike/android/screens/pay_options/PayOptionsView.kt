/*
 * Drives a ride-offers screen that shows a loading state, an error state or content with a
 * day-deal list, a price road, a just-ride card and a continue button. Each user action is
 * forwarded to the nullable presenter, which calls back into these contract methods to switch
 * states. showLoading and showError hide the content and disable continue, while showDayDeals and
 * showPriceRoad reveal the content group. scrollListener is one object handed to both the screen's
 * price road and the just-ride sheet's road, so they share scrollPending. onInit must run attach
 * before any other method touches the layout's views.
 */
package com.cyvizo.bike.android.screens.pay_options

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import bike.donkey.core.extensions.formatRes
import app.view.ext.localized
import checks.normalize
import bike.donkey.core.extensions.notNullOrEmpty
import bike.donkey.core.extensions.onClick
import checks.orDefault
import bike.donkey.core.extensions.res
import bike.donkey.model.Pricing
import bike.donkey.model.R
import bike.donkey.model.VehicleType
import bike.donkey.mvp.inject.providePresenter
import bike.donkey.mvp.view.attach
import bike.donkey.views.R as ViewsR
import bike.donkey.views.toolbar.setupScrollTitle

import com.cyvizo.bike.android.R as AppR
import com.cyvizo.bike.android.extensions.vehicleLabel
import com.cyvizo.bike.android.links.linksFor
import com.cyvizo.bike.android.screens.pay_options.PayOptionsContract.PayOptionsBaseView
import com.cyvizo.bike.android.screens.pay_options.PayOptionsContract.PayOptionsPresenter
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.bottom_sheet_day_deal.view.*
import kotlinx.android.synthetic.main.bottom_sheet_just_ride.view.*
import kotlinx.android.synthetic.main.pay_options.*

class PayOptionsView : PayOptionsBaseView() {

    // Becomes true when a scroll settles to idle, so the first-scroll report fires on the next
    // movement after that settle, not on the first movement.
    private var scrollPending = false

    // Once the first deal-list drag is reported this stays false for the life of the view, so
    // later calls to showDayDeals never report again.
    private var canTrackEvleRixScroll = true

    // Reports the first scroll of the price road once it has come to rest
    val scrollListener = object : RecyclerView.OnScrollListener() {
        // Example: the user flings the road and it stops, so the state goes idle and scrollPending
        // turns true, but nothing is reported until onScrolled runs again.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollPending = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollPending) {
                presenter?.onFirstScroll()
                scrollPending = false
                // Removing the listener from the list it fired on makes the report one-shot for
                // that list.
                recyclerView.removeOnScrollListener(this)
            }
        }
    }

    // Inflates the layout, lets the caller bind views before the content is set and shown, and
    // passes the dialog first so button handlers can dismiss it; if inflation yields null, no
    // dialog appears.
    private fun showBottomSheet(layoutRes: Int, bind: (BottomSheetDialog, View) -> Unit) {
        val dialog = BottomSheetDialog(this)
        val sheet = View.inflate(this, layoutRes, null)
        if(sheet == null) return
        bind(dialog, sheet)
        dialog.setContentView(sheet)
        dialog.show()
    }


    // The alert label is hidden when the alert is null or empty, and the continue button notifies
    // the presenter before dismissing the sheet.
    @SuppressLint("SetTextI18n")
    override fun showEvleRixSheet(evleRix: EvleRix, vehicleType: VehicleType, numberOfVehicles: Int, alert: String?) = showBottomSheet(AppR.layout.bottom_sheet_day_deal) { sheet, root ->
        root.evleRixNameLabel.text = evleRix.name
        root.evleRixDescriptionLabel.setLinkText(evleRix.description, this.linksFor())
        root.alertLabel.run {
            val hasAlert = alert.notNullOrEmpty()
            if (hasAlert) text = alert
            isVisible = hasAlert
        }
        root.durationLabel.text = evleRix.duration
        root.priceLabel.text = evleRix.price
        // The slash prefix reads the vehicle type as a unit after the price, for example "/" plus
        // the localized type name.
        root.vehicleTypeLabel.text = "/${localized(vehicleType.nameStringId)}"

        // For three vehicles this fills rent_x_vehicles with "3" and the label vehicleLabel
        // returns for that type and count of three.
        root.continueWithEvleRixBtn.text = R.string.rent_x_vehicles.formatRes(numberOfVehicles.toString(), vehicleLabel(vehicleType, numberOfVehicles))
        root.continueWithEvleRixBtn.onClick {
            presenter?.onEvleRixContinueClick()
            sheet.dismiss()
        }

        root.closeEvleRixBtn.onClick { sheet.dismiss() }
    }

    @SuppressLint("SetTextI18n")
    override fun showDayDeals(dayDeals: List<EvleRix>, numberOfVehicles: Int, pricing: Pricing) {
        // A new adapter replaces any earlier one on each call, and a tap on a deal is forwarded to
        // the presenter.
        evleRixList.adapter = EvleRixAdapter(
            list = dayDeals,
            numberOfVehicles = numberOfVehicles,
            pricing = pricing,
        ) { evleRix ->
            presenter?.onEvleRixClick(evleRix)
        }

        evleRixSection.isVisible = true
        contentGroup.isVisible = true

        // Each call adds another listener; the flag limits the report to the first drag ever, and
        // each listener removes itself on its first drag whether or not it reported.
        evleRixList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (canTrackEvleRixScroll) {
                        presenter?.onEvleRixScrolled()
                        canTrackEvleRixScroll = false
                    }
                    recyclerView.removeOnScrollListener(this)
                }
            }
        })

        // trimIndent strips the shared indent, leaving two lines: the VAT note and the footnote
        // marked with an asterisk.
        evleRixFootnoteLabel.text = """
            ${res(R.string.all_prices_include_vat)}
            * ${res(R.string.ride_offers_footnote_compared_to_just_ride)}
        """.trimIndent()
    }

    // Same binding flow as the day-deal sheet, but shows a price road that reports scrolls through
    // the shared scrollListener.
    @SuppressLint("SetTextI18n")
    override fun showJustRideSheet(pricing: Pricing, vehicleType: VehicleType, numberOfVehicles: Int) = showBottomSheet(AppR.layout.bottom_sheet_just_ride) { sheet, root ->
        root.pricingRoad.isVisible = true
        root.pricingRoad.setup(
            pricing = pricing,
            vehicleType = vehicleType,
            scrollListener = scrollListener,
        )
        root.justRideDescriptionLabel.text = """
                ${res(R.string.just_ride_description).normalize()}
                ${res(R.string.ride_offers_text_dont_wait_for_bike_fixes).normalize()}
            """.trimIndent()
        root.continueWithJustRideBtn.text = R.string.rent_x_vehicles.formatRes(numberOfVehicles.toString(), vehicleLabel(vehicleType, numberOfVehicles))
        // The checkbox state goes to the presenter on every change, and its final state is passed
        // again when continue is tapped.
        root.dontShowAgainCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter?.onDontShowAgainChanged(isChecked)
        }
        root.continueWithJustRideBtn.onClick {
            presenter?.onJustRideContinueClick(root.dontShowAgainCheck.isChecked)
            sheet.dismiss()
        }
        root.closeJustRideBtn.onClick { sheet.dismiss() }
    }

    override fun updateContinueButton(
        count: Int,
        vehicleType: VehicleType
    ) {
        // Reveals and enables the button that showLoading and showError hide and disable.
        continueBtn.text = R.string.rent_x_vehicles.formatRes(count.toString(), vehicleLabel(vehicleType, count))
        continueBtnContainer.isVisible = true
        continueBtn.isEnabled = true
    }

    // The message goes through orDefault with the generic loading-failed string as the fallback,
    // and every other state view is hidden.
    override fun showError(errorMessage: String?) {
        loadingErrorView.isVisible = true
        errorLabel.text = errorMessage.orDefault(this.getString(R.string.error_loading_failed))
        contentGroup.isVisible = false
        evleRixSection.isVisible = false
        continueBtnContainer.isVisible = false
        continueBtn.isEnabled = false
        loadingSpinner.isVisible = false
    }

    // Switches the card to the selectable just-ride form, with the radio shown and the price road
    // hidden.
    override fun showJustRideFrom(from: String?) {
        radio.isVisible = true
        pricingRoad.isVisible = false
        justRideDescriptionLabel.text = res(R.string.just_ride_description)
        justRideFromLabel.isVisible = from.notNullOrEmpty()
        // The same check sets the text only when the label is visible, so an empty or null value
        // leaves no stale price shown.
        if (from.notNullOrEmpty()) justRideFromLabel.text = res(R.string.ride_offers_text_just_ride_from, from)
    }

    override fun setJustRideSelected(select: Boolean) {
        // The list is refreshed only when selecting. If the adapter is not a EvleRixAdapter,
        // nothing happens.
        if (select) {
            val adapter = evleRixList.adapter
            (adapter as? EvleRixAdapter)?.refresh()
        }
        radio.isChecked = select
    }

    // The reverse of showError: only the spinner stays visible, and continue stays disabled until
    // updateContinueButton runs.
    override fun showLoading() {
        loadingSpinner.isVisible = true
        contentGroup.isVisible = false
        evleRixSection.isVisible = false
        continueBtnContainer.isVisible = false
        continueBtn.isEnabled = false
        loadingErrorView.isVisible = false
    }

    // Shows the price road in place of the selectable card and the deal list, so the radio and the
    // deal section are hidden.
    @SuppressLint("SetTextI18n")
    override fun showPriceRoad(pricing: Pricing, vehicleType: VehicleType) {
        radio.isVisible = false
        evleRixSection.isVisible = false
        justRideFromLabel.isVisible = false
        contentGroup.isVisible = true
        pricingRoad.isVisible = true
        pricingRoad.setup(
            pricing = pricing,
            vehicleType = vehicleType,
            scrollListener = scrollListener,
        )
        justRideDescriptionLabel.text = """
            ${res(R.string.just_ride_description).normalize()}
            ${res(R.string.ride_offers_text_dont_wait_for_bike_fixes).normalize()}
        """.trimIndent()
    }

    @SuppressLint("SetTextI18n")
    override fun onInit(savedInstanceState: Bundle?) {
        // attach inflates the pay_options layout, gets the presenter from providePresenter and
        // runs init, which wires the title to scrolling and forwards every button tap to the
        // presenter.
        attach(
            layout = AppR.layout.pay_options,
            presenterProvider = providePresenter(null, PayOptionsPresenter::class, null),
            init = {
                setupScrollTitle(res(R.string.ride_offers_title_ride_offers), titleLabel, scroll)
                // The toolbar layout in use provides one of these home buttons
                val homeBtn: ImageButton? = findViewById(ViewsR.id.closeHomeBtn)
                    ?: findViewById(ViewsR.id.backHomeBtn)
                    ?: findViewById(ViewsR.id.backHomeLightBtn)
                homeBtn?.onClick { presenter?.onBackClick() }
                justRideCard.onClick { presenter?.onJustRideClick() }
                membershipCard.onClick { presenter?.onMembershipClick() }
                continueBtn.onClick { presenter?.onContinueClick() }
                tryAgainBtn.onClick { presenter?.onTryAgainClick() }
            },
            savedInstanceState = savedInstanceState,
        )
    }
}
