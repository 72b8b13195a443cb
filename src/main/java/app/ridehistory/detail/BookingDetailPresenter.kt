package app.ridehistory.detail

import accounts.BookingRepository
import app.rental4.SupportHelper
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import android.os.Bundle
import app.R
import app.dialogs2.showSupportHoursDialog
import app.dialogs2.showVehicleConfirmDialog
import app.dropoff.LocationSource
import app.dropoff.doOnErrorOrNotAllowed
import app.dropoff.doOnNewSingle
import app.dropoff.newBoundsBuilder
import app.intents.dialPhone
import app.intents.sendEmail
import app.map.MapController
import app.network.result.CallResult
import app.payment.adyen.SupportAccessHandler
import resources.StringResolver
import app.format.DateFormatter
import app.view.ext.orDefaultText
import app.view.ext.orNotAvailable
import app.view.ext.wrapParens
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.model.extensions.getDuration
import bike.donkey.core.android.model.extensions.getDurationFormatted
import bike.donkey.core.android.model.extensions.getFormatted
import bike.donkey.core.android.model.extensions.quantityText
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.CoordinatesBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale

internal class BookingDetailPresenter(
    private val bookingId: Int,
    private val history: BookingRepository,
    private val locations: LocationSource,
    private val support: SupportHelper,
    private val call: SupportAccessHandler,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers
) : BookingDetailContract.Presenter() {

    var mapController: MapController? = null
        private set
    private var sheetExpanded = false

    /**
     * This is read once from the cached bookings only. If no cached booking has this id, it stays
     * null and onViewReady closes the view.
     */
    private val booking: RideHistory.Booking? by lazy {
        history.getCachedBookings().firstOrNull { booking -> booking.id == bookingId }
    }

    private val rentalsById = mutableMapOf<Int, RideHistory.Rental>()

    private fun shouldShowTabs(rentalCount: Int) =
        rentalCount > 1

    override fun onViewReady(state: Bundle?) {
        val items = booking?.rentals?.map { rental ->
            RentalTabItem(
                rentalId = rental.id,
                vehicleName = rental.vehicleName.orNotAvailable(),
                vehicleIconRes = rental.vehicleType.icon,
                colorRes = rental.color.colorRes
            )
        }
        // A missing booking or one with no rentals closes the screen. A single rental skips the
        // tabs and is selected directly, which starts the fetch.
        if (items.isNullOrEmpty()) {
            getView()?.close()
        } else if (shouldShowTabs(items.size)) {
            getView()?.showTabs(items)
        } else {
            onRentalSelected(items.first().rentalId)
        }
        // This does nothing until onItemSelected has supplied a controller. Otherwise it resets
        // the map without animation, centred on the current coordinates at zoom 18.
        mapController?.execute {
            clear(isAnimated = false)
            moveTo(locations.getCoordinates(), false, 18f)
        }
    }

    override fun onRentalSelected(rentalId: Int?) {
        // The first selection fetches the booking and fills rentalsById. Later selections read
        // from that map. A failed fetch leaves the map empty, so the next selection fetches again.
        if (rentalsById.isEmpty()) loadRental(rentalId) else selectRentalDetail(rentalsById[rentalId])
        tracking.profileTracker.trackVehicleTabSelected()
    }

    override fun onOptionSelected(option: ContactOption, rentalDetail: RideHistory.Rental?) {
        when (option) {
            ContactOption.CHAT -> support.openContactUs(
                entryPoint = ContactUsEntryPoint.RIDE_HISTORY,
                rentalId = rentalDetail?.id,
                vehicleName = rentalDetail?.vehicleName,
                vehicleType = rentalDetail?.vehicleType
            )
            // The email is sent only when a rental with an id is selected. Otherwise this option
            // does nothing, but it is still tracked below.
            ContactOption.EMAIL -> rentalDetail?.id?.let { getView()?.sendEmail(arrayOf(strings.get(R.string.support_email_address)), strings.formatString(R.string.action_requires_vehicle_number, it.toString())) }
            // A successful check asks the user to confirm the vehicle before dialling. A failed
            // check shows the support hours instead.
            ContactOption.PHONE -> call.checkSupport(
                onSuccess = { phoneNumber -> getView()?.showVehicleConfirmDialog(rentalDetail?.vehicleName) { getView()?.dialPhone(phoneNumber) } },
                onError = { supportHours -> getView()?.showSupportHoursDialog(supportHours) }
            )
        }
        tracking.membershipTracker.pickContactSupportOption(option)
    }

    override fun onItemSelected(mapController: MapController) {
        this.mapController = mapController
    }

    /**
     * sheetExpanded makes sure fullscreen is turned off only once, on the first state change after
     * leaving STATE_EXPANDED, and not on every later change.
     */
    override fun onStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            getView()?.showFullscreen()
            sheetExpanded = true
        } else if (sheetExpanded) {
            getView()?.showFullscreen(false)
            sheetExpanded = false
        }
    }

    override fun onPause() {
        super.onPause()
        // This is tracked on every pause, even when the booking was not found and is null.
        tracking.settingsTracker.showRentalDetailView(booking)
    }

    private fun loadRental(rentalId: Int?) {
        launchInCoroutineScope {
            getView()?.showLoading()
            history.fetchBooking(bookingId).also { result ->
                if (result is CallResult.Success) {
                    val rentalList = result.getResult().rentals
                    // Rentals are merged by id, so a repeated id replaces the earlier entry
                    // instead of adding a duplicate.
                    rentalsById += rentalList.associateBy(RideHistory.Rental::id)
                    selectRentalDetail(rentalsById[rentalId])
                    showBookingDetail()
                }
            }.run {
                // Retry calls loadRental again with the same rental id, so the same tab is
                // selected once the fetch succeeds.
                handleError { getView()?.showError(it.message) { loadRental(rentalId) } }
            }
        }
    }

    private fun followLocation(mapController: MapController) {
        locations.observeLocationUpdates()
            .doOnNewSingle { mapController.moveTo(it.coordinates, false, 13f) }
            .doOnErrorOrNotAllowed { mapController.moveTo(MapController.DEFAULTS.defaultCoordinates, false, 4f) }
            .requestSingle()
    }

    private fun selectRentalDetail(rentalDetail: RideHistory.Rental?) {
        clearMapRoute(rentalDetail)
        showRentalDetail(rentalDetail)
    }

    private fun showRentalDetail(rentalDetail: RideHistory.Rental?) {
        rentalDetail?.let { detail ->
            getView()?.showRentalList(
                title = detail.vehicleName.orNotAvailable(),
                subtitle = strings.getText(detail.vehicleType.longerNameStringId).toLowerCase(Locale.ROOT),
                items = buildList {
                    add(
                        RentalDetailItem(
                            iconRes = R.drawable.ic_pickup,
                            primaryText = detail.pickupName.orDefaultText(),
                            secondaryText = detail.startTime?.let(DateFormatter::format)
                        )
                    )
                    detail.switches.forEach { switch ->
                        add(
                            RentalDetailItem(
                                iconRes = R.drawable.ic_switch,
                                primaryText = strings.formatString(R.string.rental_detail_switch_text, switch.fromVehicle),
                                secondaryText = DateFormatter.format(switch.atTime)
                            )
                        )
                    }
                    when {
                        // A cancelled rental has no drop-off, so this row shows the no-end text
                        // with the end time, if any.
                        detail.state == RideHistory.Rental.State.CANCELLED ->
                            add(
                                RentalDetailItem(
                                    iconRes = R.drawable.ic_cancelled,
                                    primaryText = strings.get(R.string.rental_detail_no_end),
                                    secondaryText = detail.endTime?.let { DateFormatter.format(it) }
                                )
                            )
                        else ->
                            add(
                                RentalDetailItem(
                                    iconRes = R.drawable.ic_dropoff,
                                    primaryText = detail.endName ?: strings.get(R.string.rental_detail_end_name_default),
                                    secondaryText = DateFormatter.format(detail.endTime)
                                )
                            )
                    }
                    val duration = getDuration(detail)
                    // The duration row is left out for cancelled rentals and when no duration can
                    // be computed.
                    if (detail.state != RideHistory.Rental.State.CANCELLED && duration != null) {
                        add(
                            RentalDetailItem(
                                iconRes = R.drawable.ic_duration,
                                primaryText = getDurationFormatted(detail)
                            )
                        )
                    }
                    add(
                        RentalDetailItem(
                            iconRes = R.drawable.ic_price,
                            primaryText = detail.totalCost.getFormatted(),
                            actionText = strings.get(R.string.rental_detail_total),
                            clickAction = { getRouter()?.openBooking(bookingId) }
                        )
                    )
                    // A red help row is added only for states that define a string resource.
                    detail.state.stringRes?.let { state ->
                        add(
                            RentalDetailItem(
                                iconRes = R.drawable.ic_help,
                                primaryText = strings.get(state),
                                primaryTextColorRes = R.color.colorDanger,
                                iconTintColorRes = R.color.colorDanger
                            )
                        )
                    }
                    add(
                        RentalDetailItem(
                            iconRes = R.drawable.ic_keyboard,
                            primaryText = strings.get(R.string.rental_detail_help),
                            clickAction = {
                                getView()?.run {
                                    showRental(detail)
                                    tracking.membershipTracker.trackContactSupportSheet(AnalyticsView.RENTAL_DETAIL, detail)
                                }
                            }
                        )
                    )
                }
            )
        }
    }

    private fun clearMapRoute(rentalDetail: RideHistory.Rental?) {
        mapController?.execute {
            // Markers from the previously selected rental are removed before the new route is
            // drawn.
            clear()
            rentalDetail?.startRentalLocation?.coordinates?.let { startCoordinates ->
                addMarker(
                    id = rentalDetail?.id?.toString(),
                    coordinates = startCoordinates,
                    icon = createIconFromRes(R.drawable.ic_map_pickup),
                    null,
                    null
                )
                val boundsBuilder = CoordinatesBounds.newBoundsBuilder().include(startCoordinates)
                val endCoordinates = rentalDetail?.syveFenLocation?.coordinates?.also { stopCoordinates ->
                    addMarker(
                        id = rentalDetail?.id?.toString(),
                        coordinates = stopCoordinates,
                        icon = createIconFromRes(R.drawable.ic_map_dropoff),
                        null,
                        null
                    )
                    boundsBuilder.include(stopCoordinates)
                }
                // Without an end location, the bounds contain only the start point.
                when (endCoordinates) {
                    null -> boundsBuilder.include(startCoordinates)
                }
                moveTo(boundsBuilder.build(), false)
            }
            // Without a start location, the map follows the user's position instead.
            if (rentalDetail?.startRentalLocation?.coordinates == null) followLocation(this)
        }
    }

    private fun showBookingDetail() {
        booking?.let { booking ->
            getView()?.showSummary(
                showRentalTabs = shouldShowTabs(rentalsById.size),
                totalPrice = booking.totalCost.getFormatted(),
                rentalInfoText = booking.rentals.lastOrNull()?.let { rental ->
                    quantityText(rental.vehicleType, booking.rentals.size).wrapParens()
                }
            ) {
                getRouter()?.openBooking(bookingId)
            }
        }
    }
}
