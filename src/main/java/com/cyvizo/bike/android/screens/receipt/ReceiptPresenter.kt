/*
 * Drives a rental receipt screen: it shows the cost breakdown when created, lets the rider score
 * the ride and tick reasons, and on continue schedules the rating upload and routes to a
 * vehicle-problem screen or a survey. ratingFlow holds the rating being edited and screenState
 * holds the current step. receiptDetails and actions are derived from these two, so the view only
 * observes them. rate() must move the step to RATING before onContinue treats the rating as
 * something to submit; contact-support options are handled separately through selectOption.
 */
package com.cyvizo.bike.android.screens.receipt

import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.RatingRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.SupportHelper
import analytics.AnalyticsTrackers
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.SurveyTrigger
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.Rating
import bike.donkey.core.model.RatingPlatform
import bike.donkey.core.model.RentalProcess
import app.payment.adyen.SupportAccessHandler
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen.ReceiptAction
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen.ReceiptStep
import com.cyvizo.bike.android.screens.receipt.ReceiptScreen.ReceiptViewModel
import com.cyvizo.bike.android.screens.survey.SurveyNavigation
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemScreen
import app.ridehistory.detail.ContactMethod
import app.dialogs2.showRatingDialog
import app.dialogs2.showSupportHoursDialog
import app.dialogs2.showVehicleConfirmDialog
import state.getRentalState
import app.donkey.state.selectReasons
import intents.callSupport
import intents.emailSupport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valdenex.ReasonState
import valdenex.ReasonsUiModel
import resources.StringResolver
import kotlinx.coroutines.flow.filterNotNull
import app.pelnetro.RatingTasks

internal class ReceiptPresenter(
    private val rentalId: Int,
    private val rentals: RentalRepository,
    private val ratings: RatingRepository,
    private val membership: MembershipService,
    private val settings: SettingsStore,
    private val tracking: AnalyticsTrackers,
    private val strings: StringResolver,
    private val ratingScheduler: RatingTasks,
    private val support: SupportHelper,
    private val call: SupportAccessHandler,
    private val me: MeRepository,
) : ReceiptViewModel() {

    /**
     * Holds the rating being edited. setFlag, rate and the reason pruning in receiptDetails update
     * it by copying, and onContinue reads its final value.
     */
    private val ratingFlow: MutableStateFlow<Rating> = MutableStateFlow(Rating(rentalId))
    private val ratingState: StateFlow<Rating> = ratingFlow.asStateFlow()
    private val screenState: MutableStateFlow<ReceiptStep> = MutableStateFlow(ReceiptStep.RECEIPT)

    override fun ratings(): StateFlow<Rating> = ratingState

    override val receiptDetails: StateFlow<ReasonsUiModel> =
        combineTransform(ratingFlow, ratings.stateFlow.filterNotNull()) { state, reasons ->
            val items = reasons.selectReasons(state.isPositive, me.hasPendingPayment())
            // Keeps only ticked keys that are still offered, e.g. ticked {a, b} with offered keys
            // {b, c} gives {b}.
            val updated = state.copy(reasons = state.reasons.intersect(items.map { it.key }.toSet()))
            val title = strings[
                if (state.isPositive) R.string.reasons_title_positive
                else R.string.reasons_title_negative
            ]
            // Drop reasons that are no longer offered first; the model is emitted once the rating is stable
            if (updated != ratingFlow.value) {
                // Writing the pruned rating back triggers another pass of this transform; on that
                // pass the rating matches, so the model is emitted then. A change that needs
                // pruning therefore takes two passes to appear.
                ratingFlow.value = updated
            } else {
                emit(
                    ReasonsUiModel(
                        title = title,
                        reasons = items.map { ReasonState(it, state.reasons.contains(it.key)) }
                    )
                )
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ReasonsUiModel())

    override fun steps(): MutableStateFlow<ReceiptStep> = screenState

    /**
     * In the RATING step the button is SKIP when no reason is checked and SUBMIT when at least one
     * is; every other step shows DONE, which is also the value before anyone subscribes.
     */
    override val actions: StateFlow<ReceiptAction> = combine(
        receiptDetails.map { it.reasons.any(ReasonState::isChecked) },
        steps()
    ) { hasReasons, step ->
        when {
            step == ReceiptStep.RATING && !hasReasons -> ReceiptAction.SKIP
            step == ReceiptStep.RATING && hasReasons -> ReceiptAction.SUBMIT
            else -> ReceiptAction.DONE
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ReceiptAction.DONE)

    /**
     * True only when the rental state is CANCELLED and either all rentals have ended or the rental
     * has a paid reservation. A missing rental counts as no paid reservation.
     */
    override fun isRatingSkipped(): Boolean {
        return (rentals.areAllRentalsEnded() || loadRental()?.getPaidReservation().orFalse()) &&
            loadRental()?.getRentalState() == Rental.State.CANCELLED
    }

    override fun setFlag(key: String, isChecked: Boolean) {
        // Ticking adds the key and unticking removes it. A key that is not currently offered is
        // dropped again by the pruning in receiptDetails.
        ratingFlow.update {
            it.copy(reasons = if (isChecked) it.reasons + key else it.reasons - key)
        }
    }

    override fun rate(score: Int) {
        launchInCoroutineScope {
            // The score is stored before the step changes, so actions and onContinue see the new
            // score together with the RATING step.
            ratingFlow.value = ratingFlow.value.copy(score = score)
            // The refresh runs in a child coroutine, so the step switch below does not wait for
            // it.
            launch {
                ratings.refresh()
            }
            // Any positive score opens the RATING step, e.g. 4 gives RATING; 0 or a negative score
            // returns to RECEIPT.
            screenState.value = if (score > 0) ReceiptStep.RATING else ReceiptStep.RECEIPT
        }
    }

    override fun submitRating() {
        view?.showThankYou()
    }

    override fun onCreate(state: Bundle?) {
        val details = rentals.getRentalList(rentalId)
        view?.showReceipt(
            vehicleType = details.vehicleType,
            vehicleNumber = details.rentalCount,
            subtotalCost = details.rentalTotal,
            currency = details.currency,
            insuredVehicles = details.theftInsuranceCount,
            insuranceCost = details.theftInsuranceTotal,
            reservedVehicles = details.reservationCount,
            reservationCost = details.reservationFeeTotal,
            discountValue = details.discountPercentage,
            discountCost = details.discountTotal,
            pricingName = when {
                // A present evleRix takes priority. Its name is used, or the default day-deal
                // string when that name is null. Custom pricing comes next, and otherwise the
                // "off" label is shown.
                details.evleRix != null -> details.evleRix?.name ?: strings[R.string.day_deal_default_name]
                details.isCustomPricing -> strings[R.string.discount_name_n_minute_free]
                else -> strings[R.string.discount_name_off]
            },
            freeTimeMinutes = details.freeTimeMinutes,
            totalCost = details.total,
        )
    }

    override fun onResumed() {
        super.onResumed()
        // Reported on every resume, not only the first, with whatever rental the repository
        // returns at that moment.
        tracking.settingsTracker.showReceiptView(loadRental())
    }

    override fun selectOption(option: ContactMethod) {
        // The chosen option is tracked before it is handled, including options that fall to the
        // no-op branch.
        tracking.membershipTracker.pickContactSupportOption(option)
        when (option) {
            ContactMethod.EMAIL -> {
                // No email is composed unless the rental and its id load; the id is put into the
                // subject.
                loadRental()?.id?.let { id ->
                    view?.emailSupport(
                        emailAddresses = arrayOf(strings[R.string.support_email]),
                        subject = strings.format(R.string.rental_help_email_subject, id.toString())
                    )
                }
            }
            ContactMethod.CHAT -> {
                // The rental id, vehicle name and type are passed as they are and may be null.
                support.openContactUs(
                    ContactUsEntryPoint.RIDE_HISTORY,
                    loadRental()?.id,
                    loadRental()?.vehicle?.name,
                    loadRental()?.vehicle?.type
                )
            }
            ContactMethod.PHONE -> {
                // checkSupport chooses between dialling and showing opening hours. Dialling
                // happens only after the rider confirms the vehicle dialog.
                call.checkSupport(
                    proceed = { phone ->
                        view?.showVehicleConfirmDialog(loadRental()?.vehicle?.name) {
                            view?.callSupport(phone)
                        }
                    },
                    supportClosed = { hours -> view?.showSupportHoursDialog(hours) }
                )
            }
            else -> Unit
        }
    }

    override fun onContinue() {
        launchInCoroutineScope {
            // Only a positive score counts as a rating; a score of zero is treated like no rating
            // at all.
            val rating = ratingFlow.value.takeIf { it.score > 0 }
            when {
                // Leaving from any step other than RATING is recorded as a dismissed rating.
                steps().value != ReceiptStep.RATING -> handleReceiptClosed()

                // With reasons ticked, the rating is uploaded and tracked, and the step moves to
                // THANK_YOU before the follow-up routing in handleRating.
                rating != null && rating.reasons.isNotEmpty() -> {
                    ratingScheduler.scheduleRatingUpload(rating)
                    tracking.walletTracker.trackRatedRide(loadRental(), rating.score, rating.reasons)
                    steps().value = ReceiptStep.THANK_YOU
                    handleRating(rating)
                }
                // A score without reasons is uploaded and tracked the same way, but the step is
                // left unchanged and the loading state is shown after the routing.
                rating != null -> {
                    ratingScheduler.scheduleRatingUpload(rating)
                    tracking.walletTracker.trackRatedRide(loadRental(), rating.score, rating.reasons)
                    handleRating(rating)
                    view?.showLoading()
                }

                else -> handleReceiptClosed()
            }
        }
    }

    private fun handleReceiptClosed() {
        // Logs the dismissal with whatever rental currently loads, then shows the loading state.
        tracking.walletTracker.trackDismissedRating(loadRental())
        view?.showLoading()
    }

    private fun handleRating(rating: Rating) {
        val loadedRental = loadRental()
        val isCancelledRental = loadedRental?.getRentalState() == Rental.State.CANCELLED
        when {
            // A reason key containing "bike_problem", in any letter case, opens the
            // vehicle-problem screen unless the rental was cancelled. It takes priority over the
            // survey, e.g. score 4 with reason "Bike_Problem_brakes" opens the problem screen.
            !isCancelledRental && rating.reasons.any { it.contains("bike_problem", ignoreCase = true) } -> {
                view?.let {
                    with(VehicleProblemScreen) { it.show(RentalProcess.RATE_VEHICLE, rentalId) }
                }
            }
            // Otherwise only scores 3 to 5 lead to the survey. Scores 1 and 2 without a
            // bike-problem reason trigger no follow-up here.
            rating.score in SCORE_RANGE -> {
                // Show survey before (potentially) asking for playstore review
                view?.let {
                    with(SurveyNavigation) { it.showSurvey(
                        SurveyTrigger.SyveFen(rentalId),
                        onResult = { resultCode, _ ->
                            // A store review is only offered for survey result code 7
                            if (resultCode == 7 &&
                                settings.shouldAskForReview(rating.score, membership.hasPlan())
                            ) {
                                // Both buttons record the outcome in settings, which
                                // shouldAskForReview then takes into account on later rides.
                                view?.showRatingDialog(
                                    ratingPlatform = RatingPlatform.GOOGLE_PLAY,
                                    reviewAction = { settings.markReviewSubmitted() },
                                    notNowAction = { settings.markReviewCancelled() }
                                )
                            }
                        }
                    ) }
                }
            }
        }
    }

    /**
     * Not cached: each call asks the repository again, so methods that call it several times make
     * repeated lookups.
     */
    private fun loadRental(): Rental? = rentals.getRental(rentalId)

    private companion object {
        // The range is inclusive, so scores 3, 4 and 5 qualify for the survey.
        @JvmField
        val SCORE_RANGE = 3..5
    }
}
