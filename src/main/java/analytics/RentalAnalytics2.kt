/*
 * Builds the rental app's analytics events: each public method names one event and fills its
 * properties inside a block passed to track. Inside that block it adds shared property groups
 * (vehicle, city, account, lock, hub, rental, funnel) and then event-specific keys. Events with a
 * rental, booking or hub look up the account's live-activity flag through profileRepository using
 * that hub's accountId. A location stored by setPinnedLocation waits in flowTracker until a
 * booking event measures its distance to the first selected vehicle and clears it, or until clear
 * runs at the end of a flow. trackAdwordsRevenue also logs a purchase directly to Firebase
 * Analytics.
 */
package analytics

import analytics.FunnelSource.ADD_VEHICLE
import analytics.FunnelSource.END_RENTAL
import analytics.FunnelSource.JUST_RIDE
import android.os.Bundle
import app.dropoff.distanceMeters
import app.lock.ScannedDevice
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.DiscountCode
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RentalStatus
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.ProblemIssue
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

/**
 * The class keeps no fields of its own; the only mutable value its methods read and write is
 * flowTracker.lastCoordinates.
 */
class RentalAnalytics2 : AnalyticsTracker() {

    /**
     * Shared body for trackLock and trackUnlock: the event name comes from the ButtonClick label,
     * and the caller picks the view. Every property group is fed through safe calls, so a null
     * rental still sends the event, with the rental-derived groups given nulls.
     */
    private fun trackButtonClick(event: ButtonClick, rental: Rental?, view: AnalyticsView) {
        track(event.label) {
            putViewProperties(view)
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            // The live-activity flag is looked up by the hub's accountId, which is null whenever
            // the rental or its hub is null.
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    fun trackApiError(message: String, statusCode: Int) {
        track("API Error") {
            put("error_message", message)
            put("request_status_code", statusCode)
            // The language is the fixed value "en" rather than one read from the device or the
            // rental.
            put("language", "en")
        }
    }

    fun trackRecaptchaToken(isSuccessful: Boolean, action: String, errorMessage: String?) {
        track("Recaptcha Token Generation") {
            put("is_successful", isSuccessful)
            put("action", action)
            // The error_message key is added only when a message exists, so a successful token
            // sends just is_successful and action.
            errorMessage?.let { put("error_message", it) }
        }
    }

    /**
     * cancellationReason defaults to null and is passed to put as it is, unlike the let-guarded
     * optional keys elsewhere in this class.
     */
    fun trackCancelledRental(rental: Rental?, cancellationType: String, cancellationReason: String? = null) {
        track("Cancelled Rental") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            // The pickup hub is added here, in addition to the city and account groups taken from
            // the same hub.
            putPickupHub(rental?.hub)
            putRentalProperties(rental)
            put("rental_cancellation_type", cancellationType)
            put("rental_cancellation_reason", cancellationReason)
        }
    }

    fun trackLiveActivity(rental: Rental?) {
        // It reuses the LIVE_ACTIVITY button label but calls track directly, so, unlike
        // trackButtonClick, it adds no view properties.
        track(ButtonClick.LIVE_ACTIVITY.label) {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    fun trackLock(rental: Rental?, fromNotification: Boolean) {
        trackButtonClick(
            ButtonClick.LOCK,
            rental,
            if (fromNotification) AnalyticsView.RENTAL_LIVE_ACTIVITY else AnalyticsView.RENTAL
        )
    }

    fun trackUnlock(rental: Rental?, fromNotification: Boolean) {
        trackButtonClick(
            ButtonClick.UNLOCK,
            rental,
            if (fromNotification) AnalyticsView.RENTAL_LIVE_ACTIVITY else AnalyticsView.RENTAL
        )
    }

    fun trackEndedRental(rental: Rental?, withVehicle: Boolean, endMode: String?) {
        track("Ended Rental") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            putPickupHub(rental?.hub)
            putRentalProperties(rental)
            // with_bike records whether the rental ended with the vehicle, next to the
            // caller-supplied end mode.
            put("with_bike", withVehicle)
            put("end_mode", endMode)
        }
    }

    fun trackFailedToLock(rental: Rental?, errorCode: String, requestStatusCode: Int? = null, errorMessage: String? = null) {
        // The isError flag is passed to track; the properties are limited to vehicle, lock and
        // rental, with no city or account groups.
        track("Failed To Lock", isError = true) {
            putVehicleProperties(rental?.vehicle)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
            put("error_code", errorCode)
            // The status code and message are optional and are added only when known, so a failure
            // without a request sends only error_code.
            requestStatusCode?.let { put("request_status_code", it) }
            errorMessage?.let { put("error_message", it) }
        }
    }

    fun trackFailedToSelectVehicle(vehicleId: Int, rentals: List<Rental> = emptyList()) {
        track("Failed To Select Vehicle From Link") {
            // The funnel follows the rentals list: an empty list (the default) gives JUST_RIDE,
            // and a list with one or more rentals gives ADD_VEHICLE.
            putBookingRentals(rentals)
            putVehicleId(vehicleId)
            putFunnel(if (rentals.isEmpty()) JUST_RIDE else ADD_VEHICLE)
        }
    }

    fun trackFailedToUnlock(rental: Rental?, errorCode: String, requestStatusCode: Int? = null, errorMessage: String? = null) {
        track("Failed To Unlock", isError = true) {
            putVehicleProperties(rental?.vehicle)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
            put("error_code", errorCode)
            requestStatusCode?.let { put("request_status_code", it) }
            errorMessage?.let { put("error_message", it) }
        }
    }

    fun trackLocked(rental: Rental?) {
        track("Locked", isError = true) {
            putVehicleProperties(rental?.vehicle)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    fun trackLoggedIn(funnel: FunnelSource) {
        track("Logged In") { putFunnel(funnel) }
    }

    fun trackLoggedOut() {
        track("Logged Out")
    }

    fun trackMadeBooking(booking: Booking, discountCode: DiscountCode?, theftInsuranceSelected: Boolean) {
        track("Made Booking", isError = true) {
            putCityProperties(booking.hub.city)
            putAccountProperties(city = booking.hub.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(booking.hub.accountId))
            putDiscountCode(discountCode)
            putEvleRixProperties(booking.evleRix)
            putHubProperties(booking.hub, booking.numberOfVehicles)
            putVehicleType(booking.vehicleType)
            // booking_distance_travelled is the distance in meters from the location stored by
            // setPinnedLocation to the first selected vehicle's location. The stored location is
            // cleared only inside the inner let, so with no selected vehicles it stays for a later
            // booking event. With a selected vehicle, one pinned location feeds at most one
            // booking event.
            flowTracker.lastCoordinates?.let {
                booking.selectedVehicles.firstOrNull()?.let {  selectedVehicle ->
                    put("booking_distance_travelled", distanceMeters(it, selectedVehicle.location))
                    flowTracker.lastCoordinates = null
                }
            }
            put("booking_theft_insurance_included", theftInsuranceSelected)
            // Both theft-insurance keys are always sent; the hourly price is added only when the
            // hub has pricing with an hourly theft-insurance value.
            put("booking_theft_insurance_type", booking.justRideTheftInsuranceType)
            booking.hub.pricing?.theftInsuranceHourValue?.let { put("booking_theft_insurance_hour_price", it) }
        }
    }

    fun trackSelectedMarker(hub: HubSpot?, noOfVehicles: Int?, funnel: FunnelSource) {
        track("Selected Marker On Search Map Screen") {
            // The vehicle count is passed through unchanged and may be null.
            putHubSpotProperties(hub, noOfVehicles)
            putFunnel(funnel)
        }
    }

    fun trackConfirmedSelection(hub: HubSpot?, noOfVehicles: Int?, type: VehicleType?, city: City?, funnel: FunnelSource) {
        track("Confirmed Selection On Search Map Screen") {
            putHubSpotProperties(hub, noOfVehicles)
            putCityProperties(city)
            // The account group uses the city argument, while the live-activity flag is looked up
            // from the selected hub spot's accountId.
            putAccountProperties(city = city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(hub?.accountId))
            putVehicleType(type)
            putFunnel(funnel)
        }
    }

    fun trackPickedUpBike(rental: Rental?) {
        track("Picked Up Bike") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            putPickupHub(rental?.hub)
            putRentalProperties(rental)
        }
    }

    /**
     * Sends the manual pin alongside the rental context and, when it exists, the rental status's
     * last locked position.
     */
    fun trackPinnedLocation(
        rental: Rental?,
        isVehicleInsideHub: Boolean,
        mapViewMode: String?,
        mapCurrentZoom: Int?,
        pinnedLocation: Coordinates,
        rentalStatus: RentalStatus?
    ) {
        track("Pinned Manual Bike Location") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            putPickupHub(rental?.hub)
            putRentalProperties(rental)
            put("is_bike_inside_hub", isVehicleInsideHub)
            mapViewMode?.let { put("map_view_mode", it) }
            put("map_current_zoom_level", mapCurrentZoom)
            // Each coordinate pair is sent twice: as one "latitude, longitude" string and as two
            // separate numeric keys.
            put("pinned_location", "${pinnedLocation.latitude}, ${pinnedLocation.longitude}")
            put("pinned_location_latitude", pinnedLocation.latitude)
            put("pinned_location_longitude", pinnedLocation.longitude)
            val lastLockedLocation = rentalStatus?.lastLockedLocation
            // last_locked_location_available is always sent, so events without a last locked
            // position can still be told apart.
            put("last_locked_location_available", lastLockedLocation != null)
            lastLockedLocation?.let { coordinates ->
                put("last_locked_location", "${coordinates.latitude}, ${coordinates.longitude}")
                put("last_locked_location_latitude", coordinates.latitude)
                put("last_locked_location_longitude", coordinates.longitude)
                // Accuracy is reported only together with a last locked location. toInt drops any
                // fraction, so a fractional accuracy such as 12.9 is sent as 12.
                rentalStatus?.lastLockedAccuracy?.let { put("last_locked_location_accuracy", it.toInt()) }
            }
        }
    }

    fun trackReportedBikeProblem(rental: Rental?, category: ProblemCategory, issue: ProblemIssue) {
        track("Reported Bike Problem") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(city = rental?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
            // The END_RENTAL funnel is attached only when a rental is given; a problem reported
            // without one has no funnel key.
            rental?.let { putFunnel(END_RENTAL) }
            put("problem_issue_id", issue.id)
            put("problem_category_id", category.id)
            put("problem_issue", issue.name)
            put("problem_category", category.name)
        }
    }

    fun trackScrolledPricing(booking: Booking) {
        track("Scrolled Pricing In Payment Options") {
            putCityProperties(booking.hub.city)
            putAccountProperties(city = booking.hub.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(booking.hub.accountId))
            putHubProperties(booking.hub, booking.numberOfVehicles)
            putVehicleType(booking.vehicleType)
        }
    }

    fun trackSelectedVehicleFromLink(
        hub: HubSpot?,
        vehicle: Vehicle?,
        rentals: List<Rental> = emptyList()
    ) {
        track("Selected Vehicle From Link") {
            putBookingRentals(rentals)
            putVehicleProperties(vehicle)
            // A link selects exactly one vehicle, so the hub spot is reported with a vehicle count
            // of 1.
            putHubSpotProperties(hub, 1)
            // The funnel rule is the same as in trackFailedToSelectVehicle: no rentals gives
            // JUST_RIDE, otherwise ADD_VEHICLE.
            putFunnel(if (rentals.isEmpty()) JUST_RIDE else ADD_VEHICLE)
        }
    }

    /**
     * Stores the origin that trackMadeBooking and trackAddedVehiclesToBooking later measure
     * against; passing null discards it.
     */
    fun setPinnedLocation(value: Coordinates?) {
        flowTracker.lastCoordinates = value
    }

    fun trackDropOffLocations(hub: HubSpot?, noOfVehicles: Int?) {
        track("Showed Drop-off Locations") {
            putHubSpotProperties(hub, noOfVehicles)
        }
    }

    fun trackLocksSniffs(sniffs: List<ScannedDevice>) {
        track("Reported Locks Sniffs On Start") {
            // partition splits the scan results into lock devices and every other device. Each
            // list is joined with commas using the items' toString, and a key is added only when
            // its list is non-empty.
            val (locks, onlines) = sniffs.partition { it is ScannedDevice.LockDevice }
            locks.takeIf { it.isNotEmpty() }?.let { put("sniffed_lock_names", it.joinToString(",")) }
            onlines.takeIf { it.isNotEmpty() }?.let { put("sniffed_lock_online_provider_api_ids", it.joinToString(",")) }
            putPhoneProperties()
        }
    }

    fun trackStartedEditing(funnel: FunnelSource, view: AnalyticsView, element: FormField) {
        track("Started Editing") {
            putFunnel(funnel)
            putViewProperties(view)
            // The form field is reported by its label under the generic element key.
            put("element", element.label)
        }
    }

    fun trackSwitchedBike(
        rental: Rental?,
        hubId: Int?,
        hubName: String?,
        fromVehicleId: Int?,
        reason: String,
        comment: String?
    ) {
        // Only rental properties plus switch details are sent; no vehicle, city, lock or account
        // groups are added here.
        track("Switched Bike") {
            putRentalProperties(rental)
            put("switch_bike_reason", reason)
            put("switch_bike_comment", comment)
            put("switch_bike_at_hub_id", hubId)
            put("switch_bike_at_hub_name", hubName)
            put("switch_bike_from_bike_id", fromVehicleId)
            // The target vehicle id is read from the rental's current vehicle, so the rental
            // passed in should already hold the new vehicle.
            put("switch_bike_to_bike_id", rental?.vehicle?.id)
            // The actor type is fixed to "user", and the id comes from settings rather than from
            // the rental.
            put("switch_bike_user_type", "user")
            put("switch_bike_user_id", settings.userId)
        }
    }

    fun trackUnlocked(rental: Rental?) {
        track("Unlocked", isError = true) {
            putVehicleProperties(rental?.vehicle)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    fun trackValidationError(
        booking: Booking?,
        funnel: FunnelSource,
        view: AnalyticsView,
        errorMessage: String
    ) {
        track("Validation Error") {
            putFunnel(funnel)
            putCityProperties(booking?.hub?.city)
            putAccountProperties(city = booking?.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            // A null booking sends null hub and vehicle count values to putHubProperties instead
            // of skipping the group.
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putViewProperties(view)
            put("error_message", errorMessage)
        }
    }

    fun trackPhoneVerified() {
        track("Verified Phone Number")
    }

    fun trackAddedDiscountCode(booking: Booking, discountCode: DiscountCode?, funnel: FunnelSource) {
        track("Added Discount Code") {
            putCityProperties(booking.hub.city)
            putAccountProperties(city = booking.hub.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(booking.hub.accountId))
            putDiscountCode(discountCode)
            putFunnel(funnel)
            putHubProperties(booking.hub, booking.numberOfVehicles)
            putVehicleType(booking.vehicleType)
        }
    }

    fun trackAddedVehiclesToBooking(
        booking: Booking, rentals: List<Rental>,
        discountCode: DiscountCode?,
        theftInsuranceSelected: Boolean
    ) {
        track("Added Vehicles To Booking") {
            putBookingRentals(rentals)
            putCityProperties(booking.hub.city)
            putAccountProperties(city = booking.hub.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(booking.hub.accountId))
            putDiscountCode(discountCode)
            putEvleRixProperties(booking.evleRix)
            putFunnel(ADD_VEHICLE)
            putHubProperties(booking.hub, booking.numberOfVehicles)
            putVehicleType(booking.vehicleType)
            // The distance is handled the same way as in trackMadeBooking: it is measured from the
            // stored pin to the first selected vehicle, and the pin is cleared only when such a
            // vehicle exists.
            flowTracker.lastCoordinates?.let {
                booking.selectedVehicles.firstOrNull()?.let { selectedVehicle ->
                    put("booking_distance_travelled", distanceMeters(it, selectedVehicle.location))
                    flowTracker.lastCoordinates = null
                }
            }
            // Unlike trackMadeBooking, only the inclusion flag is sent, with no theft-insurance
            // type or hourly price.
            put("booking_theft_insurance_included", theftInsuranceSelected)
        }
    }

    fun trackAdwordsRevenue(rental: Rental, revenue: BigDecimal) {
        track("Adwords Revenue") {
            putVehicleProperties(rental.vehicle)
            putCityProperties(rental.hub?.city)
            putAccountProperties(city = rental.hub?.city, isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental.hub?.accountId))
            putLockProperties(rental.vehicle?.lock)
            putRentalProperties(rental)
            // The raw revenue and its currency code are both sent, and revenue_converted converts
            // the amount with that currency, which can be null when the hub or its pricing is
            // missing.
            put("revenue", revenue)
            val currency = rental.hub?.pricing?.currencyCode
            put("currency", currency)
            put("revenue_converted", revenue.convertToEur(currency))
        }
        // The same revenue is also logged as a Firebase PURCHASE event. The rental's city name is
        // the affiliation, the amount is converted to a double, the discount source name is the
        // coupon, and the rental id string is the transaction id. For example, a rental with id 42
        // and revenue 12.50 logs value 12.5 and transaction id "42".
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, Bundle().apply {
            putString(FirebaseAnalytics.Param.AFFILIATION, rental.hub?.city?.name)
            putDouble(FirebaseAnalytics.Param.VALUE, revenue.toDouble())
            putString(FirebaseAnalytics.Param.CURRENCY, rental.hub?.pricing?.currencyCode)
            putString(FirebaseAnalytics.Param.COUPON, rental.discount?.sourceName)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, rental.id.toString())
        })
    }

    fun trackPhoneSubmitted(booking: Booking?, funnel: FunnelSource, view: AnalyticsView, phone: String) {
        // City and hub properties are sent without the account group, followed by the phone number
        // exactly as submitted.
        track("Submitted Phone Number") {
            putFunnel(funnel)
            putCityProperties(booking?.hub?.city)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putViewProperties(view)
            put("phone", phone)
        }
    }

    fun trackRiderEmail(booking: Booking?, funnel: FunnelSource, view: AnalyticsView, email: String) {
        // This event follows the same shape as trackPhoneSubmitted, with the co-rider email in
        // place of the phone number.
        track("Added Co-Rider Email") {
            putFunnel(funnel)
            putCityProperties(booking?.hub?.city)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putViewProperties(view)
            put("email", email)
        }
    }

    /** Forgets the flow ids and the stored location, once a flow has finished. */
    fun clear() = flowTracker.clear()
}
