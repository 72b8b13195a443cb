/*
 * Drives the co-rider screen. On create it fills rows from the booking's stored emails, up to a
 * capacity, and hides the add button once the row count reaches that capacity. On continue it
 * drops blank entries, validates the rest and passes them to the view only if all of them are
 * valid. Each user action is reported to analytics, and invalid input also records the shown error
 * message.
 */
package pay.corider

import android.os.Bundle
import app.rental4.ProductState
import app.rental4.RentalRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.funnelOf
import app.validation.emailOf
import app.validation.isValidEmail
import checks.intOrZero
import pay.corider.CoriderContract.CoriderActions
import pay.corider.CoriderContract.CoriderPresenterView
import pay.corider.CoriderContract.CoriderScreen

/**
 * Presenter for corider view in mobile app
 *
 */
class CoriderPresenter(
    private val product: ProductState,
    private val tracking: AnalyticsTrackers,
    rentals: RentalRepository
) : CoriderActions() {

    /**
     * While any rental is still running, capacity is the booking's vehicle count; otherwise it is
     * the co-rider count.
     */
    private val capacity =
        if (!rentals.areAllRentalsEnded())
            product.booking?.numberOfVehicles.intOrZero()
        else
            product.booking?.numberOfCoriders.intOrZero()

    private fun updateAddButton(count: Int) {
        // Hides once the count reaches capacity, e.g. capacity 3 with a third row added gives 3 <=
        // 3. Nothing here shows the button again.
        if (capacity <= count) {
            view?.hideAddAnotherButton()
        }
    }

    private fun trackRiderEmail(email: String) =
        tracking.accountTracker.trackRiderEmail(
            product.booking,
            product.funnelOf(),
            AnalyticsView.EXTRA_RIDERS_VIEW,
            email
        )

    private fun allEmailsValid(emails: List<String>): Boolean {
        // all is true for an empty list, so continuing with only blank rows passes validation with
        // no emails.
        return emails.all { isValidEmail(it.emailOf().value) }.also { isEmailValid ->
            if (!isEmailValid)
                // The error text returned by the view is what gets sent to analytics as the rider
                // email.
                view?.showEmailError()?.let(::trackRiderEmail)
        }
    }

    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker.showExtraRidersView(product.funnelOf(), product.booking)
            // When the keyboard becomes visible, the loading indicator is hidden.
            getViewListener()?.observeKeyboardVisibility()?.let { keyboardVisibility ->
                keyboardVisibility
                    .doOnNext {
                        if (it) {
                            getViewListener()?.hideLoading()
                        }
                    }
                    ?.request()
            }
    }

    override fun onCreate(state: Bundle?) {
        // Stored emails are placed only up to capacity: the first fills the existing row and each
        // later one adds a row.
        product.booking?.emails
            ?.takeIf { it.isNotEmpty() }
            ?.also { emails ->
                emails.take(capacity).forEachIndexed { i, email ->
                    with(view) {
                        if (i == 0) {
                            this?.setCoriderFields(email)
                        } else {
                            this?.addAnotherField(email)
                        }
                    }
                }
                // The check uses the full stored list size, so storing more emails than the
                // capacity also hides the button.
                updateAddButton(emails.size)
                // Clearing the booking's list means a later onCreate falls back to a single empty
                // row.
                product.booking?.emails?.clear()
            } ?: run {
                view?.setCoriderFields()
                // One empty row is shown, so the button hides at once when capacity is 1 or less.
                updateAddButton(1)
            }
    }

    override fun onAddAnother() {
        tracking.bikeTracker.trackAddAnotherCoRider(product.funnelOf())
        // The new row count returned by addAnotherField drives the capacity check.
        view?.addAnotherField()?.let(::updateAddButton)
    }

    override fun onPickContact() {
        tracking.bikeTracker.trackAddFromContacts(product.funnelOf())
        view?.openContactPicker()
    }

    override fun onContinue(emails: List<String>) {
        tracking.bikeTracker.trackContinue(product.funnelOf(), AnalyticsView.EXTRA_RIDERS_VIEW)
        // Loading is shown before validation; with any invalid email, showEmails is not called.
        getViewListener()?.showLoading()
        emails
            .filter { it.isNotBlank() }
            .let {
                if (allEmailsValid(it)) it else null
            }?.let {
                // toList passes a copy of the filtered list.
                getViewListener()?.showEmails(it.toList())
            }
    }
}
