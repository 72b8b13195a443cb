/*
 * Drives a payment summary screen from the rentals in RentalRepository. When the screen is created
 * it gives the view a SummaryAdapter and fills in the discount, theft insurance, reservation,
 * subtotal and total rows. The adapter's callback runs that same fill again. Each section filters
 * the rentals, returns early when nothing matches or no view is attached, and takes the currency
 * from the first matching rental's hub pricing. Resume events report the summary to analytics, and
 * dismissing opens pricing support.
 */
package com.cyvizo.bike.android.screens.summary

import adapters.SummaryAdapter
import analytics.AnalyticsTrackers
import android.os.Bundle
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.extensions.orDefaultType
import com.cyvizo.bike.android.screens.support.SupportNavigator
import app.donkey.state.discountTotal
import state.getRentalState
import app.donkey.state.rentalTotal
import app.donkey.state.reservationFeeTotal
import app.donkey.state.theftInsuranceTotal
import app.donkey.state.total
import app.rental4.RentalRepository

class SummaryPresenter(
    private val rentals: RentalRepository,
    private val tracking: AnalyticsTrackers,
) : SummaryScreen.SummaryPresenterBase() {

    /**
     * Calls super first, then reports the current rental list to the settings tracker on every
     * resume, not only the first.
     */
    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker
            .showPaymentSummaryView(rentals.rentals)
    }

    /**
     * The saved Bundle is ignored, so the rows are rebuilt from the repository each time the
     * screen is created.
     */
    override fun onCreate(state: Bundle?) {
        view?.setAdapter(createAdapter())
    }

    override fun onBackPressed() {
        view?.back()
    }

    /**
     * Opens the pricing support screen through SupportNavigator's extension on the view; does
     * nothing while no view is attached.
     */
    override fun onDismiss() {
        view?.let { view ->
            with(SupportNavigator) { view.showPricingInRental() }
        }
    }

    /**
     * Fills the summary rows before building the adapter so they show at once; the lambda re-runs
     * the fill each time SummaryAdapter invokes it.
     */
    private fun createAdapter(): SummaryAdapter {
        showSummaries()
        return SummaryAdapter(rentals) {
            showSummaries()
        }
    }

    /**
     * Section order is discount, theft insurance, reservation, subtotal, then total.
     */
    private fun showSummaries() {
        showDiscountSummary()
        showTheftInsuranceSummary()
        showReservationSummary()
        showSubtotal()

        // The total is shown whenever a view is attached, even with no rentals; the currency is
        // then null.
        view?.let { view ->
            val total = getRentals().total()
            val currency = getRentals().firstOrNull()?.hub?.pricing?.currency
            view.showTotal(total, currency)
        }
    }

    private fun showDiscountSummary() {
        val rentalsWithDiscount = getRentals().filter {
            it.discount != null
        }
        // With no discounted rentals the discount row is left as it was.
        if (rentalsWithDiscount.isEmpty()) return

        // The percentage comes from the first discounted rental only, while the price sums every
        // discounted rental.
        val percentage = rentalsWithDiscount.firstOrNull()?.discount?.percentage ?: return
        val view = view ?: return
        val price = rentalsWithDiscount.discountTotal()
        val currency = rentalsWithDiscount.firstOrNull()?.hub?.pricing?.currency

        view.showDiscount(percentage.toInt(), price, currency)
    }

    private fun showReservationSummary() {
        // Reservation is a Boolean flag, and cancelled rentals are not excluded here, unlike in
        // the theft insurance filter.
        val rentalsWithReservation = getRentals().filter { it.reservation }
        if (rentalsWithReservation.isEmpty()) return

        val view = view ?: return
        val vehicleCount = rentalsWithReservation.size
        // Vehicle type is taken from the first reserved rental, with orDefaultType supplying a
        // value when it is null.
        val vehicleType = rentalsWithReservation.firstOrNull()?.vehicle?.type.orDefaultType()
        val price = rentalsWithReservation.reservationFeeTotal()
        val currency = rentalsWithReservation.firstOrNull()?.hub?.pricing?.currency

        view.showReservation(vehicleCount, vehicleType, price, currency)
    }

    private fun showTheftInsuranceSummary() {
        // Cancelled rentals are dropped here, so their insurance is neither counted nor priced.
        val rentalsWithInsurance = getRentals().filter {
            it.theftInsurance &&
                it.getRentalState() != Rental.State.CANCELLED
        }
        if (rentalsWithInsurance.isEmpty()) return

        val view = view ?: return
        val vehicleCount = rentalsWithInsurance.size
        val vehicleType = rentalsWithInsurance.firstOrNull()?.vehicle?.type.orDefaultType()
        val price = rentalsWithInsurance.theftInsuranceTotal()
        val currency = rentalsWithInsurance.firstOrNull()?.hub?.pricing?.currency

        view.showTheftInsurance(vehicleCount, vehicleType, price, currency)
    }

    // The subtotal is only shown when some rental has a discount or an extra charge.
    private fun showSubtotal() {
        val show = getRentals().any {
            it.discount != null ||
                it.theftInsurance ||
                it.reservation
        }
        if (!show) return

        view?.let { view ->
            val subtotal = getRentals().rentalTotal()
            val currency = getRentals().firstOrNull()?.hub?.pricing?.currency
            view.showSubtotalAmount(subtotal, currency)
        }
    }

    /**
     * Reads the repository on each call, so every section sees the list as it is at that moment.
     */
    private fun getRentals() = rentals.rentals

}
