/*
 * Loads a booking's charges from the repository and turns each into a ChargeDetailItem with a
 * resolved payment name and formatted amounts. It then hands the list, the total or an error
 * message to the view. Loading starts in onCreate. onPaused sends an analytics event with the
 * booking looked up by the same id.
 */
package app.booking

import analytics.AnalyticsTrackers
import android.os.Bundle
import app.network.result.CallResult
import app.network.result.fromNullable
import app.rental4.BookingRepository2
import resources.StringResolver
import bike.donkey.core.android.model.extensions.totalFormatted
import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.android.networking.errors.UnknownError

class ChargeDetailPresenter(
    private val bookingId: Int,
    private val history: BookingRepository2,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers
) : ChargeDetailScreen.ChargeDetailBase() {
    override fun onPaused() {
        super.onPaused()

        tracking.settingsTracker.showChargeDetailView(history.getBooking(bookingId))
    }

    override fun onCreate(state: Bundle?) {
        loadCharges()
    }

    override fun loadCharges() = runSingle {
        // The view is put into its loading state before the fetch, and the later success or fail
        // callback replaces it.
        view?.showLoading()

        val result = history.fetchCharges(bookingId)

        // The total is shown as soon as the fetch succeeds, before mapping, so the total can
        // appear even when mapping later throws and showError runs.
        if (result is CallResult.Success)
            view?.showTotal(result.data.totalFormatted)

        try {
            // A failed fetch passes through unchanged, and a successful one is mapped charge by
            // charge.
            when (result) {
                is CallResult.Success -> result.data
                    .map {
                        // The reserved amount comes from the authorized value, and the payment
                        // name is resolved from the payment type's string resource.
                        ChargeDetailItem(
                            imgRes = it.paymentType.imageRes,
                            paymentName = strings.get(it.paymentType.nameRes),
                            paymentDate = it.createdAtFormatted,
                            backgroundRes = it.state.backgroundRes,
                            reservedAmount = it.authorizedFormatted,
                            chargedAmount = it.chargedFormatted,
                            releasedAmount = it.releasedFormatted,
                            refundedAmount = it.refundedFormatted,
                            subtotalAmount = it.totalFormatted,
                            errorMessage = it.errorMessage
                        )
                    }
                    .fromNullable()
                is CallResult.Fail -> result
            }
        } catch(ex: Throwable) {
            // Any throwable that is not already an Error becomes UnknownError, so onFail always
            // receives an Error whose message goes to showError.
            CallResult.Fail(ex as? Error ?: UnknownError())
        }.onSuccess { view?.showCharges(it) }.onFail { view?.showError(it.message) }
    }

}
