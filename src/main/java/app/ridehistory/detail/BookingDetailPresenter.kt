/*
 * Shows one booking from the ride history: the booking is first read from the repository's cache
 * to build vehicle tabs, or to select the only rental straight away. Selecting a rental fetches
 * the full booking once, keeps its rentals by id, and later selections read from that map. Each
 * selection redraws the map markers and rebuilds the detail rows shown in the view. The map
 * controller is handed in later through onItemSelected, so map work requested while it is still
 * null is skipped. Contact options lead to chat, email or phone support, and each choice is
 * tracked.
 */
package app.ridehistory.detail

import app.rental4.BookingRepository2 as BookingRepository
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
import mvp.dialPhone
import mvp.sendEmail
import app.payment2.BookingNavigator
import app.view.ext.formatDateShort
import bike.donkey.core.android.model.icon
import app.map.MapController
import app.network.result.CallResult
import app.payment.adyen.SupportAccessHandler
import resources.StringResolver
import app.view.ext.orDefaultText
import app.view.ext.orNotAvailable
import app.view.ext.wrapParens
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.model.extensions.duration
import bike.donkey.core.android.model.extensions.durationFormatted
import bike.donkey.core.android.model.extensions.formatted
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
) : BookingDetailRoute.BookingDetailPresenter() {

    /**
     * Set only through onItemSelected; while it is null, onCreate and clearMapRoute do no map work
     * at all.
     */
    var mapController: MapController? = null
        private set
    /**
     * Remembers that the sheet was last expanded, so leaving that state turns fullscreen off once
     * and not on every later state change.
     */
    private var sheetExpanded = false

    /**
     * Resolved from the cached bookings on first access; null when the id is not cached, in which
     * case onCreate closes the view.
     */
    private val booking: RideHistory.Booking? by lazy {
        history.getCachedBookings().firstOrNull { booking -> booking.id == bookingId }
    }

    /**
     * Filled only by a successful fetch in loadRental; while it is empty, every rental selection
     * triggers a new fetch.
     */
    private val rentalsById = mutableMapOf<Int, RideHistory.Rental>()

    /**
     * One rental gives no tabs, two or more show tabs; showBookingDetail uses the same rule on the
     * fetched rental count.
     */
    private fun shouldShowTabs(rentalCount: Int) =
        rentalCount > 1

    override fun onCreate(state: Bundle?) {
        val items = booking?.rentals?.map { rental ->
            RentalTabItem(
                rentalId = rental.id,
                text = rental.vehicleName.orNotAvailable(),
                iconRes = rental.vehicleType.icon,
                colorRes = rental.color.colorRes
            )
        }
        // A missing booking and a booking without rentals both close the screen.
        if (items.isNullOrEmpty()) {
            view?.close()
        } else if (shouldShowTabs(items.size)) {
            view?.showTabs(items)
        } else {
            // With a single rental, no tab is shown and that rental is selected directly, which
            // starts the first fetch.
            onRentalSelected(items.first().rentalId)
        }
        // Centers on the current coordinates at zoom 18 when the map is ready; a rental selection
        // redraws it later.
        mapController?.whenReady { map -> map.run {
            clearMarkers()
            moveTo(locations.getCoordinates(), false, 18f)
        } }
    }

    override fun onRentalSelected(rentalId: Int?) {
        // Before any successful fetch, the requested id is passed to loadRental so the fetched
        // rental gets selected; afterwards an unknown id yields null, which clears the markers,
        // follows the user's location and shows no rows.
        if (rentalsById.isEmpty()) loadRental(rentalId) else selectRentalDetail(rentalsById[rentalId])
        // Also tracked for the automatic selection made by onCreate.
        tracking.profileTracker.trackVehicleTabSelected()
    }

    override fun onOptionSelected(option: ContactMethod, rentalDetail: RideHistory.Rental) {
        when (option) {
            ContactMethod.CHAT -> support.openContactUs(
                from = ContactUsEntryPoint.RIDE_HISTORY,
                rentalId = rentalDetail?.id,
                vehicleName = rentalDetail?.vehicleName,
                vehicleType = rentalDetail?.vehicleType
            )
            // Email is only sent when the rental has an id, which is placed in the formatted
            // message text.
            ContactMethod.EMAIL -> rentalDetail?.id?.let { view?.sendEmail(arrayOf(strings.get(R.string.support_email_address)), strings.formatString(R.string.action_requires_vehicle_number, it.toString())) }
            // checkSupport decides the branch: with a phone number, the user confirms the vehicle
            // and then dials; otherwise the support hours are shown.
            ContactMethod.PHONE -> call.checkSupport(
                proceed = { phoneNumber -> view?.showVehicleConfirmDialog(rentalDetail?.vehicleName) { view?.dialPhone(phoneNumber) } },
                supportClosed = { supportHours -> view?.showSupportHoursDialog(supportHours) }
            )
        }
        // Tracked for every option, even when the email branch sent nothing.
        tracking.membershipTracker.pickContactSupportOption(option)
    }

    override fun onItemSelected(mapController: MapController) {
        this.mapController = mapController
    }

    /**
     * Example: EXPANDED turns fullscreen on, a following DRAGGING turns it off, and a later
     * COLLAPSED makes no call.
     */
    override fun onStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            view?.showFullscreen()
            sheetExpanded = true
        } else if (sheetExpanded) {
            view?.showFullscreen(false)
            sheetExpanded = false
        }
    }

    override fun onPaused() {
        super.onPaused()
        // Reports the cached booking, which may be null.
        tracking.settingsTracker.showRentalDetailView(booking)
    }

    private fun loadRental(rentalId: Int?) {
        runAsyncSingle {
            view?.showLoading()
            // Fetches the booking by id from the repository instead of using the cached copy, so
            // the rentals come from the fetch result.
            history.fetchBooking(bookingId).also { result ->
                if (result is CallResult.Success) {
                    val rentalList = result.data.rentals
                    // Merging keeps earlier entries and replaces those with the same id.
                    rentalsById += rentalList.associateBy(RideHistory.Rental::id)
                    selectRentalDetail(rentalsById[rentalId])
                    // Runs after the map is filled, so the tab flag reflects the fetched rental
                    // count.
                    showBookingDetail()
                }
            }.handleCallError {
                // Retrying repeats the whole load with the same requested rental id.
                view?.showError(it.message) { loadRental(rentalId) }
            }
        }
    }

    private fun followLocation(mapController: MapController) {
        // The first location fix moves the map at zoom 13; an error or a denied permission falls
        // back to the default center at zoom 4.
        locations.observeLocationUpdates()
            .doOnNewSingle { mapController.moveTo(it.coordinates, false, 13f) }
            .doOnErrorOrNotAllowed { mapController.moveTo(MapController.getDefaultCenter(), false, 4f) }
            .request()
    }

    private fun selectRentalDetail(rentalDetail: RideHistory.Rental?) {
        // The map is redrawn before the rows, and both accept null.
        clearMapRoute(rentalDetail)
        showRentalDetail(rentalDetail)
    }

    private fun showRentalDetail(rentalDetail: RideHistory.Rental?) {
        rentalDetail?.let { detail ->
            view?.showVehicleDetails(
                vehicleName = detail.vehicleName.orNotAvailable(),
                vehicleType = strings.getText(detail.vehicleType.longerNameStringId).lowercase(Locale.ROOT),
                details = buildList {
                    // Rows go in this order: pickup, one per vehicle switch, end or cancellation,
                    // duration, price, state warning, help.
                    add(
                        RentalDetailItem(
                            iconRes = R.drawable.ic_pickup,
                            primaryText = detail.pickupName.orDefaultText(),
                            secondaryText = detail.startTime.formatDateShort()
                        )
                    )
                    detail.switches.forEach { switch ->
                        add(
                            RentalDetailItem(
                                iconRes = R.drawable.ic_switch,
                                primaryText = strings.formatString(R.string.rental_detail_switch_text, switch.fromVehicle),
                                secondaryText = switch.atTime.formatDateShort()
                            )
                        )
                    }
                    when {
                        // Cancelled rentals get a "no end" row whose time is left empty when
                        // endTime is null.
                        detail.state == RideHistory.Rental.State.CANCELLED ->
                            add(
                                RentalDetailItem(
                                    iconRes = R.drawable.ic_cancelled,
                                    primaryText = strings.get(R.string.rental_detail_no_end),
                                    secondaryText = detail.endTime?.let { it.formatDateShort() }
                                )
                            )
                        else ->
                            add(
                                RentalDetailItem(
                                    iconRes = R.drawable.ic_dropoff,
                                    primaryText = detail.endName ?: strings.get(R.string.rental_detail_end_name_default),
                                    secondaryText = detail.endTime.formatDateShort()
                                )
                            )
                    }
                    val duration = detail.duration
                    // Duration is left out for cancelled rentals and when no duration can be
                    // derived.
                    if (detail.state != RideHistory.Rental.State.CANCELLED && duration != null) {
                        add(
                            RentalDetailItem(
                                iconRes = R.drawable.ic_duration,
                                primaryText = detail.durationFormatted
                            )
                        )
                    }
                    // Tapping the price opens the booking, but only while a view listener is
                    // available.
                    add(
                        RentalDetailItem(
                            iconRes = R.drawable.ic_price,
                            primaryText = detail.totalCost.formatted,
                            selectorText = strings.get(R.string.rental_detail_total),
                            clickAction = { getViewListener()?.let { BookingNavigator.showBooking(it, bookingId) } }
                        )
                    )
                    // A warning row in the danger color appears only for states that map to a
                    // string resource.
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
                    // The help row shows this rental in the view and tracks the opening of the
                    // support sheet.
                    add(
                        RentalDetailItem(
                            iconRes = R.drawable.ic_keyboard,
                            primaryText = strings.get(R.string.rental_detail_help),
                            clickAction = {
                                view?.run {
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

    /**
     * Without a pickup point, no markers are drawn and the camera follows the user's location
     * instead of fitting bounds.
     */
    private fun clearMapRoute(rentalDetail: RideHistory.Rental?) {
        mapController?.whenReady { map -> map.run {
            clearMarkers()
            rentalDetail?.startRentalLocation?.coordinates?.let { startCoordinates ->
                addMarker(
                    id = rentalDetail.id.toString(),
                    position = startCoordinates,
                    icon = createIconFromRes(R.drawable.ic_map_pickup),
                    null,
                    null
                )
                // The bounds start at the pickup point, and the end point is added when it is
                // known.
                val boundsBuilder = CoordinatesBounds.newBoundsBuilder().include(startCoordinates)
                val endCoordinates = rentalDetail?.syveFenLocation?.coordinates?.also { stopCoordinates ->
                    addMarker(
                        id = rentalDetail.id.toString(),
                        position = stopCoordinates,
                        icon = createIconFromRes(R.drawable.ic_map_dropoff),
                        null,
                        null
                    )
                    boundsBuilder.include(stopCoordinates)
                }
                // Without an end point, the start is included again, so the bounds hold only the
                // pickup point.
                when (endCoordinates) {
                    null -> boundsBuilder.include(startCoordinates)
                }
                // Fits the camera to the bounds without animation.
                moveTo(boundsBuilder.build(), false)
            }
            // Without a start location, the map follows the user's position instead.
            if (rentalDetail?.startRentalLocation?.coordinates == null) followLocation(this)
        } }
    }

    /**
     * Uses the cached booking for the total cost and the count text. For example, three rentals
     * take the last rental's vehicle type with a quantity of three, wrapped in parentheses.
     */
    private fun showBookingDetail() {
        booking?.let { booking ->
            view?.showSummary(
                show = shouldShowTabs(rentalsById.size),
                totalCost = booking.totalCost.formatted,
                numberOfVehicles = booking.rentals.lastOrNull()?.let { rental ->
                    rental.vehicleType.quantityText(booking.rentals.size).wrapParens()
                }
            ) {
                // Like the price row, this opens the booking only when a view listener exists.
                getViewListener()?.let { BookingNavigator.showBooking(it, bookingId) }
            }
        }
    }
}
