package app.rental2

import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Rental
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import checks.longOrZero
import checks.millisToMinutes
import checks.minutesToMillis
import checks.orFalse
import clock.Clock
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.map.BannerUiModel
import events.Event
import app.view.ext.formatAmount
import app.view.ext.formatDuration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import rentalstate.getRentalType
import rentalstate.isDone
import rentalstate.isPickedUp
import rentalstate.parsePickedUpAt
import rentalstate.parseStartedAt
import rentalstate.total

class RentalPresenter {

    private class LocationCoordinatesFlow(
        private val source: Flow<LocationUpdate>
    ) : Flow<Coordinates> {
        override suspend fun collect(collector: FlowCollector<Coordinates>) {
            source.collect(CoordinatesCollector(collector))
        }
    }

    // Passes on only updates that carry coordinates.
    private class CoordinatesCollector(
        private val downstream: FlowCollector<Coordinates>
    ) : FlowCollector<LocationUpdate> {
        override suspend fun emit(value: LocationUpdate) {
            value.coordinates?.let { downstream.emit(it) }
        }
    }

    private inner class RentalPriceFlow(
        private val source: Flow<Pair<List<Rental>, Boolean>>
    ) : Flow<RentalContract.RentalIndicatorState> {
        override suspend fun collect(collector: FlowCollector<RentalContract.RentalIndicatorState>) {
            source.collect(RentalPriceCollector(collector))
        }
    }

    private inner class RentalPriceCollector(
        private val downstream: FlowCollector<RentalContract.RentalIndicatorState>
    ) : FlowCollector<Pair<List<Rental>, Boolean>> {
        override suspend fun emit(value: Pair<List<Rental>, Boolean>) {
            val (rentalIndicator, isInitial) = value
            // Built once per emission so every state from this update carries the same initial
            // flag.
            val badgeCountUpdater = BadgeCountUpdater(isInitial, this@RentalPresenter)

            // Refresh the balance whenever there are rentals
            if (rentalIndicator.isNotEmpty()) {
                // The refresh happens before the pay-as-you-go check, so other rental types
                // trigger it too.
                outOfFundsWatcher.refresh()
            }

            // Only a pay-as-you-go rental leads to an indicator
            val result: RentalContract.RentalIndicatorState? = rentalIndicator
                .firstOrNull()
                ?.takeIf { it.getRentalType() == Rental.Type.PAYG }
                ?.let { payg ->
                    rentalIndicator.distinctBy { it.startedAt }.let { distinctRentals ->
                        val elapsedRide = { r: Rental ->
                            val start = if (r.reservation) r.parsePickedUpAt() else r.parseStartedAt()
                            if (start == null) 0L else Clock.currentMillis() - start.time
                        }
                        when {
                            // Rentals sharing a start time count once, so duplicates of one rental
                            // do not switch to the multiple-pickup title. The total still sums
                            // every entry, priced in the first rental's hub currency.
                            distinctRentals.size > 1 -> RentalContract.RentalIndicatorState(
                                title = stringResolver
                                    .getString(
                                        R.string.ride_multiple_pickups,
                                        total(rentalIndicator)
                                            .formatAmount(payg.hub?.pricing?.currency)
                                    ),
                                subtitle = null,
                                badgeCount = badgeCountUpdater
                            )

                            // Reservations not yet picked up show the remaining reservation time
                            rentalIndicator.all { it.reservation } &&
                                    rentalIndicator.none { it.isPickedUp() || it.isDone() } -> {
                                val title = stringResolver.get(R.string.reservation_title)
                                val subtitle = payg.parseStartedAt()?.let { startDate ->
                                    val durationMillis = payg.hub?.pricing?.reservation?.duration?.minutesToMillis()
                                    // The name says elapsed, but this is the time left: start plus
                                    // reservation length minus now. A reservation started 5
                                    // minutes ago with a 15-minute duration leaves 10 minutes.
                                    // With no duration in the pricing it adds 0, so the result is
                                    // negative.
                                    val elapsedMillis = startDate.time + durationMillis.longOrZero() -
                                        Clock.currentMillis()
                                    // An expired reservation, or one with no known duration, shows
                                    // zero instead of a negative time.
                                    val remainingMinutes = elapsedMillis.millisToMinutes().coerceAtLeast(0)
                                    // Converting back from whole minutes means the formatted value
                                    // never carries seconds.
                                    val remainingMillis = remainingMinutes.minutesToMillis()
                                    remainingMillis.formatDuration()?.let { formatted ->
                                        stringResolver.getString(R.string.reservation_timer, formatted)
                                    }
                                }
                                RentalContract.RentalIndicatorState(title, subtitle, badgeCountUpdater)
                            }

                            // Otherwise the total price and the longest ride time, at least one minute
                            else -> {
                                val title = stringResolver.getString(
                                    R.string.ride_multiple_pickups,
                                    total(rentalIndicator)
                                        .formatAmount(payg.hub?.pricing?.currency)
                                )
                                // Reservations are timed from pickup, other rentals from their
                                // start; a missing start counts as 0 ms.
                                val maxRideMillis = rentalIndicator.maxOfOrNull(elapsedRide)
                                val subtitle = maxRideMillis?.let {
                                    // A ride that has just started, or has no parseable start,
                                    // still shows one minute rather than zero.
                                    val maxRideMinutes = it.millisToMinutes().coerceAtLeast(1)
                                    maxRideMinutes.minutesToMillis().formatDuration()
                                }
                                RentalContract.RentalIndicatorState(title, subtitle, badgeCountUpdater)
                            }
                        }
                    }
                }
            // An empty list or a first rental that is not pay-as-you-go emits nothing, so
            // collectors keep the last state.
            result?.let { downstream.emit(it) }
        }
    }

    private class MappedLongFlow(
        private val source: Flow<Long>
    ) : Flow<Long> {
        override suspend fun collect(collector: FlowCollector<Long>) {
            source.collect(HubDistanceMapper(collector))
        }
    }

    private class CoordinatesFlagZipper {
        /**
         * An event whose content is missing or already taken counts as false.
         */
        suspend fun zip(coordinates: Coordinates?, event: Event<Boolean>): Pair<Boolean, Coordinates?> =
            event.getContent().orFalse() to coordinates
    }

    private inner class HubSpotsFetcher(
        private val flag: Boolean
    ) {
        suspend fun fetch(collector: FlowCollector<List<HubSpot>>) {
            collector.emit(
                currentAccountId()
                    ?.let { accountId ->
                        nearbyDropoffs.fetchHubSpots(accountId.toInt(), flag).await()
                    }
                    ?: emptyList()
            )
        }
    }

    // Shows the banner of the current funds status and hides the previous one once funds are okay.
    private inner class BalanceStateReducer(
        private val outOfFundsBanner: BannerUiModel,
        private val lowBalanceBanner: BannerUiModel,
        private val lastStatus: Ref.ObjectRef<FundsStatus>,
    ) {
        suspend operator fun invoke(previous: FundsStatus, current: FundsStatus): FundsStatus {
            when (current) {
                FundsStatus.OutOfFunds -> bannerHost?.showBanner(outOfFundsBanner, false)
                FundsStatus.LowBalance -> bannerHost?.showBanner(lowBalanceBanner, false)
                FundsStatus.Okay -> when (previous) {
                    FundsStatus.OutOfFunds -> bannerHost?.hideBanner(outOfFundsBanner)
                    FundsStatus.LowBalance -> bannerHost?.hideBanner(lowBalanceBanner)
                    else -> {}
                }
            }
            // Recorded for every status, including Okay after Okay, where no banner changes.
            lastStatus.element = current
            return current
        }
    }

    private inner class MapErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // On any error the declined message is shown, the pending deeplink is cleared with
            // null, and the map reloads for its current center and bounds.
            getViewState()?.showError(stringResolver.getText(R.string.payment_declined))
            getDeeplinkHandler().handle(null)
            onMapBoundsChanged(getMapView()?.center, getMapView()?.bounds)
        }
    }
}
