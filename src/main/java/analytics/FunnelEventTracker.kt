/*
 * Records the user's steps through the rental, sign-up and membership funnels as named analytics
 * events. Every public method calls the inherited track with an event name and a block whose
 * receiver collects the event's properties. Most names come from the description of an EventType,
 * SwitchToggleEvent or DialogEvent constant, and four are written as literal strings. Inside the
 * block, the receiver is handed to shared put helpers for view, funnel, hub, vehicle, lock, wallet
 * and theft-insurance data, and a few raw keys are added with put. The class declares no state of
 * its own, so the methods do not depend on being called in any order.
 */
package analytics

import app.hub.map.CService
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.model.TheftInsuranceType

class FunnelEventTracker : AnalyticsTracker() {

    /**
     * trackContinue and trackInfo are the only methods that take the view from the caller. Every
     * other method tags a fixed view or no view at all.
     */
    fun trackContinue(
        funnel: Funnel,
        originView: AnalyticsView,
    ) {
        track(EventType.CONTINUE.description) {
            putViewProperties(this, originView)
            putFunnel(this, funnel)
        }
    }

    fun trackEditPhoneNumber(funnel: Funnel) {
        track(EventType.EDIT_PHONE_NUMBER.description) {
            putViewProperties(this, AnalyticsView.VERIFY_PHONE)
            putFunnel(this, funnel)
        }
    }

    fun trackEnterDiscountCode(funnel: Funnel) {
        track(EventType.ENTER_DISCOUNT_CODE.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)
        }
    }

    /**
     * Sends only the search-view properties, with no funnel. The filter values themselves go
     * through trackSearchFilterChanged.
     */
    fun trackFilter() {
        track(EventType.FILTER.description) {
            putViewProperties(this, AnalyticsView.SEARCH_VIEW)
        }
    }

    fun trackInfo(
        funnel: Funnel,
        originView: AnalyticsView,
    ) {
        track(EventType.INFO.description) {
            putViewProperties(this, originView)
            putFunnel(this, funnel)
        }
    }

    /**
     * Both vehicle and hub may be null. The lock is read through vehicle?.lock, so a null vehicle
     * also hands null to putLockProperties. Apart from the event name, the body is the same as
     * trackReportVehicleProblem.
     */
    fun trackMarkedAsMissing(
        vehicle: Vehicle?,
        hub: HubSpot?,
        numberOfVehiclesAtHub: Int?,
        funnel: Funnel,
    ) {
        // Passes requiresLocation = true, as do trackReportVehicleProblem and trackStartedAddVehicle. The
        // other events leave that argument out.
        track(
            eventName = EventType.MARKED_AS_MISSING.description,
            requiresLocation = true,
        ) {
            putViewProperties(this, AnalyticsView.SEARCH_VIEW)
            putVehicleProperties(this, vehicle)
            putHubSpotProperties(
                properties = this,
                hubSpot = hub,
                numberOfVehiclesAtHub = numberOfVehiclesAtHub,
            )
            putFunnel(this, funnel)
            putLockProperties(this, vehicle?.lock)
        }
    }

    fun trackMemberships(funnel: Funnel) {
        track(EventType.MEMBERSHIPS.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_OPTIONS)
            putFunnel(this, funnel)
        }
    }

    /**
     * Accepts any EventType but always tags it with the JUST_SO_YOU_KNOW view. An event raised
     * from another screen is still reported under that view.
     */
    fun trackEvent(
        event: EventType,
        funnel: Funnel,
    ) {
        track(event.description) {
            putViewProperties(this, AnalyticsView.JUST_SO_YOU_KNOW)
            putFunnel(this, funnel)
        }
    }

    fun trackPrivacyPolicy(funnel: Funnel) {
        track(EventType.PRIVACY_POLICY.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)
        }
    }

    /**
     * The hourly price is nullable and is passed through unchanged. How a missing price is
     * recorded is decided inside putTheftInsurance.
     */
    fun trackReadMore(
        funnel: Funnel,
        theftInsuranceType: TheftInsuranceType,
        theftInsuranceHourPrice: String?,
    ) {
        track(EventType.READ_MORE.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)

            putTheftInsurance(
                properties = this,
                theftInsuranceType = theftInsuranceType,
                theftInsuranceHourPrice = theftInsuranceHourPrice,
            )
        }
    }

    /**
     * The is_sticky_rent_now_button key is also written by trackSubscribe, so both events record
     * which of the two buttons was pressed.
     */
    fun trackRentNow(
        funnel: Funnel,
        fromStickyButton: Boolean,
        theftInsuranceType: TheftInsuranceType,
        theftInsuranceHourPrice: String?,
    ) {
        track(EventType.RENT_NOW.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)

            put(
                "is_sticky_rent_now_button",
                fromStickyButton,
            )

            putTheftInsurance(
                properties = this,
                theftInsuranceType = theftInsuranceType,
                theftInsuranceHourPrice = theftInsuranceHourPrice,
            )
        }
    }

    fun trackRentXVehicles(funnel: Funnel) {
        track(EventType.RENT_X_VEHICLES.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_OPTIONS)
            putFunnel(this, funnel)
        }
    }

    /**
     * Mirrors trackMarkedAsMissing, including the location requirement. The two events therefore
     * carry the same vehicle, hub and lock properties.
     */
    fun trackReportVehicleProblem(
        vehicle: Vehicle?,
        hub: HubSpot?,
        numberOfVehiclesAtHub: Int?,
        funnel: Funnel,
    ) {
        track(
            eventName = EventType.REPORT_VEHICLE_PROBLEM.description,
            requiresLocation = true,
        ) {
            putViewProperties(this, AnalyticsView.SEARCH_VIEW)
            putVehicleProperties(this, vehicle)
            putHubSpotProperties(
                properties = this,
                hubSpot = hub,
                numberOfVehiclesAtHub = numberOfVehiclesAtHub,
            )
            putFunnel(this, funnel)
            putLockProperties(this, vehicle?.lock)
        }
    }

    fun trackResendCode(funnel: Funnel) {
        track(EventType.RESEND_CODE.description) {
            putViewProperties(this, AnalyticsView.VERIFY_PHONE)
            putFunnel(this, funnel)
        }
    }

    /**
     * Every booking-derived value uses a safe call. With no booking, or a booking without a hub,
     * each helper below receives null instead of the call failing.
     */
    fun trackReservationSwitchToggled(
        enabled: Boolean,
        funnel: Funnel,
        wallet: Wallet?,
        booking: Booking?,
    ) {
        track(SwitchToggleEvent.TOGGLED_RESERVATION_SWITCH.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)

            putFunnel(this, funnel)

            // The payment method type is read from paymentSettings when the event fires, not
            // passed in by the caller. It therefore reflects the selection current at that moment.
            // paymentSettings is not declared in this class.
            val defaultPaymentMethodType = paymentSettings
                .getSelectedPaymentMethod()?.type

            putWalletProperties(
                properties = this,
                wallet = wallet,
                defaultPaymentMethodType = defaultPaymentMethodType,
            )

            // The booking's city goes to two places: putCityProperties here and
            // putAccountProperties just below.
            putCityProperties(this, booking?.hub?.city)

            // This account id is only used to ask profileRepository whether live activity applies.
            // The resulting Boolean is what reaches the event.
            val original = booking?.hub?.accountId
            putAccountProperties(
                properties = this,
                city = booking?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(original),
            )

            putEvleRixProperties(this, booking?.evleRix)

            putHubProperties(
                properties = this,
                hub = booking?.hub,
                numberOfVehicles = booking?.numberOfVehicles,
            )

            putPickupHub(this, booking?.hub)

            // Written last, after all the booking properties. trackTheftInsuranceToggled uses the
            // same enabled key.
            put("enabled", enabled)
        }
    }

    /**
     * Like trackEvent it takes any EventType, but it tags the THATS_FAR_AWAY view instead. It also
     * puts the funnel before the view.
     */
    fun trackFunnelEvent(
        event: EventType,
        funnel: Funnel,
    ) {
        track(event.description) {
            putFunnel(this, funnel)
            putViewProperties(this, AnalyticsView.THATS_FAR_AWAY)
        }
    }

    /**
     * The funnel is fixed to MEMBERSHIP_SIGN_UP rather than taken from the caller. The sticky flag
     * is stored under the same key as in trackRentNow.
     */
    fun trackSubscribe(
        fromStickyButton: Boolean,
    ) {
        track(EventType.SUBSCRIBE.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)

            putFunnel(this, Funnel.MEMBERSHIP_SIGN_UP)

            put(
                "is_sticky_rent_now_button",
                fromStickyButton,
            )
        }
    }

    fun trackTerms(funnel: Funnel) {
        track(EventType.TERMS_AND_CONDITIONS.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)
        }
    }

    /**
     * Adds the new switch state alongside the same theft-insurance properties as trackReadMore. A
     * dashboard can then pair the toggle with the price shown at that moment.
     */
    fun trackTheftInsuranceToggled(
        enabled: Boolean,
        funnel: Funnel,
        theftInsuranceType: TheftInsuranceType,
        theftInsuranceHourPrice: String?,
    ) {
        track(SwitchToggleEvent.TOGGLED_ADD_THEFT_INSURANCE_SWITCH.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)
            put("enabled", enabled)

            putTheftInsurance(
                properties = this,
                theftInsuranceType = theftInsuranceType,
                theftInsuranceHourPrice = theftInsuranceHourPrice,
            )
        }
    }

    fun trackUpdate(funnel: Funnel) {
        track(EventType.UPDATE.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)
        }
    }

    fun trackWhatsCoveredByTheftInsurance(
        funnel: Funnel,
        theftInsuranceType: TheftInsuranceType,
        theftInsuranceHourPrice: String?,
    ) {
        track(EventType.WHATS_COVERED_BY_THE_THEFT_INSURANCE.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)
            putFunnel(this, funnel)

            putTheftInsurance(
                properties = this,
                theftInsuranceType = theftInsuranceType,
                theftInsuranceHourPrice = theftInsuranceHourPrice,
            )
        }
    }

    /**
     * Carries the same rental and day deal properties as trackStartedAddVehicle, so the start and
     * dismiss events can be paired. Unlike the start event, it does not pass requiresLocation = true.
     */
    fun trackDismissedAddVehicle(rentals: List<Rental>) {
        // Reports no view, unlike most methods here, because it sets only rental and day deal
        // properties.
        track("Dismissed Add Vehicle Process") {
            putBookingRentals(this, rentals)
            // Only the first rental's evleRix is reported. An empty list yields null, while
            // putBookingRentals still receives the empty list.
            putEvleRixProperties(this, rentals.firstOrNull()?.evleRix)
        }
    }

    /**
     * Carries the same view, hub and funnel properties as trackThatsFarAway, and only the event
     * name differs. The helpers are called in a different order.
     */
    fun trackJustSoYouKnow(
        hub: HubSpot?,
        numberOfVehiclesAtHub: Int?,
        funnel: Funnel,
    ) {
        track(DialogEvent.JUST_SO_YOU_KNOW.description) {
            putViewProperties(this, AnalyticsView.SEARCH_VIEW)

            putHubSpotProperties(
                properties = this,
                hubSpot = hub,
                numberOfVehiclesAtHub = numberOfVehiclesAtHub,
            )

            putFunnel(this, funnel)
        }
    }

    fun trackThatsFarAway(
        hub: HubSpot?,
        numberOfVehiclesAtHub: Int?,
        funnel: Funnel,
    ) {
        track(DialogEvent.THATS_FAR_AWAY.description) {
            putViewProperties(this, AnalyticsView.SEARCH_VIEW)
            putFunnel(this, funnel)
            putHubSpotProperties(
                properties = this,
                hubSpot = hub,
                numberOfVehiclesAtHub = numberOfVehiclesAtHub,
            )
        }
    }

    /**
     * Both outcomes are recorded, so dismissed and acted-on errors can be counted from one event
     * name.
     */
    fun trackVehicleSelectionError(
        hub: HubSpot?,
        numberOfVehiclesAtHub: Int?,
        funnel: Funnel,
        errorType: CService.ErrorType,
        dismissed: Boolean,
    ) {
        track(DialogEvent.VEHICLE_SELECTION_ERROR.description) {
            putViewProperties(this, AnalyticsView.SEARCH_VIEW)
            putFunnel(this, funnel)

            putHubSpotProperties(
                properties = this,
                hubSpot = hub,
                numberOfVehiclesAtHub = numberOfVehiclesAtHub,
            )

            // The type value comes from the description of the error type, not from the enum
            // constant's name.
            put("type", errorType.description())

            // The outcome is a two-value string. For example, dismissed = true gives outcome
            // "dismiss", and dismissed = false gives "act".
            put(
                "outcome",
                if (dismissed) {
                    "dismiss"
                } else {
                    "act"
                },
            )
        }
    }

    /**
     * Here the booking is non-null, so its hub and vehicle count are read directly. That differs
     * from the nullable booking in trackReservationSwitchToggled. No vehicle or lock properties
     * are added.
     */
    fun trackVehicleUnavailable(
        booking: Booking,
        funnel: Funnel,
    ) {
        track(DialogEvent.VEHICLE_UNAVAILABLE.description) {
            putViewProperties(this, AnalyticsView.PAYMENT_VIEW)

            putFunnel(this, funnel)

            putHubProperties(
                properties = this,
                hub = booking.hub,
                numberOfVehicles = booking.numberOfVehicles,
            )
        }
    }

    fun trackStartedAddVehicle(rentals: List<Rental>) {
        track(
            eventName = "Started Add Vehicle Process",
            requiresLocation = true,
        ) {
            putBookingRentals(this, rentals)
            // Takes evleRix from the first rental only, the same way trackDismissedAddVehicle
            // does.
            putEvleRixProperties(this, rentals.firstOrNull()?.evleRix)
        }
    }

    /**
     * A key is written only when the map has a non-null entry for that type. A type missing from
     * the map produces no key at all rather than false. For example, {BIKE=true, EBIKE=false}
     * yields filter_bike=true and filter_ebike=false, with no escooter or trailer keys. Any other
     * VehicleType values are not reported.
     */
    fun trackSearchFilterChanged(filters: Map<VehicleType, Boolean>) {
        track("Changed Search View Filter Settings") {
            filters[VehicleType.BIKE]?.let {
                put("filter_bike", it)
            }

            filters[VehicleType.EBIKE]?.let {
                put("filter_ebike", it)
            }

            filters[VehicleType.ESCOOTER]?.let {
                put("filter_escooter", it)
            }

            filters[VehicleType.TRAILER]?.let {
                put("filter_trailer", it)
            }
        }
    }

    /**
     * Shares the extra riders view with trackAddFromContacts, so the event name alone tells the
     * two actions apart.
     */
    fun trackAddAnotherCoRider(funnel: Funnel) {
        track(EventType.ADD_ANOTHER_CO_RIDER.description) {
            putViewProperties(this, AnalyticsView.EXTRA_RIDERS_VIEW)
            putFunnel(this, funnel)
        }
    }

    fun trackAddFromContacts(funnel: Funnel) {
        track(EventType.ADD_FROM_CONTACTS.description) {
            putViewProperties(this, AnalyticsView.EXTRA_RIDERS_VIEW)
            putFunnel(this, funnel)
        }
    }

    /**
     * Uses a literal event name rather than an EventType. It tags the VERIFY_PHONE view, as
     * trackResendCode and trackEditPhoneNumber do.
     */
    fun trackRequest(funnel: Funnel) {
        track("Requested Verification Code") {
            putViewProperties(this, AnalyticsView.VERIFY_PHONE)
            putFunnel(this, funnel)
        }
    }
}
