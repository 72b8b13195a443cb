/*
 * Records one analytics event for each app screen it is told about. Each show method names a fixed
 * event and, inside the lambda given to track, fills in properties from the arguments or from
 * shared state: the current booking, membership plan and funnel from configProvider, the wallet
 * from paymentRepository, and the selected payment method from paymentSettings. The put helpers
 * are called in a fixed order within each lambda, and most screens reuse one of a few property
 * bundles: booking/hub, rental/vehicle, membership or wallet. Nothing is cached between calls, so
 * each event reflects that shared state at the moment the method runs.
 */
package analytics

import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.MembershipPlanAccount
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.model.Survey
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.model.TheftInsuranceType
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

/**
 * None of the members used here without qualification are declared in this class: track, the put
 * helpers, startFlow, configProvider, profileRepository, paymentRepository and paymentSettings.
 */
class ViewTracker : AnalyticsTracker() {

    /**
     * Only the first rental's evleRix is sent, so for a null or empty list that argument is null,
     * while putBookingRentals still receives the list as given.
     */
    fun showAddVehicleView(rentals: List<Rental>?) {
        track("Add Vehicle View") {
            putBookingRentals(rentals)
            putEvleRixProperties(rentals?.firstOrNull()?.evleRix)
        }
    }

    fun showEditEmailView(funnel: Funnel) {
        track("Edit Email View") {
            putFunnel(funnel)
        }
    }

    /**
     * Uses only the ride history booking's properties, with no city, hub or funnel data; the same
     * bundle serves the payment and rental detail screens.
     */
    fun showChargeDetailView(booking: RideHistory.Booking?) {
        track("Charge Detail View") {
            putBookingProperties(booking)
        }
    }

    /**
     * Passes isMarketingEvent = true and puts no properties; the other screens that pass this flag
     * are plans and pricing, rental, search, side menu, unlock membership, the membership screens
     * and specify bike location.
     */
    fun showContactUsView() {
        track("Contact Us View", isMarketingEvent = true)
    }

    /**
     * The funnel comes from the caller, not from configProvider. With a null booking, every
     * booking-derived argument below becomes null through the safe calls, but each helper is still
     * called.
     */
    fun showCreateAccountView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("Create Account View") {
            putCityProperties(booking?.hub?.city)
            // The account flag is looked up from the hub's accountId at event time; with no
            // booking, null is passed to isLiveActivityAccount.
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
        }
    }

    fun showDeleteAccountView() {
        track("Delete Account View")
    }

    /**
     * Same bundle as the login screen plus the vehicle type; the 2FA, extra riders, verify phone
     * and add phone screens also add it.
     */
    fun showEditCreditCardView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("Edit Credit Card View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putVehicleType(booking?.vehicleType)
        }
    }

    fun showExtraRidersView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("Extra Riders View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putVehicleType(booking?.vehicleType)
        }
    }

    fun showHelpView() {
        track("Help View")
    }

    fun showHowItWorksView() {
        track("How It Works View")
    }

    /**
     * Unlike the credit card and 2FA screens, login, sign in and create account do not send the
     * vehicle type.
     */
    fun showLoginView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("Login View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
        }
    }

    fun show2faView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("2FA View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putVehicleType(booking?.vehicleType)
        }
    }

    /**
     * The account properties come from the plan's own account, so a null plan sends null for both
     * the plan and its account.
     */
    fun showMembershipPlanCommitmentOptionsView(plan: MembershipPlan?) {
        track(
            eventName = "Membership Plan Commitment Options View",
            isMarketingEvent = true,
        ) {
            putMembershipPlanProperties(plan)
            putMembershipAccount(plan?.account)
        }
    }

    fun showMembershipDetailView(plan: MembershipPlan?) {
        track(
            eventName = "Membership Detail View",
            isMarketingEvent = true,
        ) {
            putMembershipPlanProperties(plan)
            putMembershipAccount(plan?.account)
        }
    }

    /**
     * Takes the account directly, as no single plan is chosen on this screen.
     */
    fun showMembershipPlansView(account: MembershipPlanAccount?) {
        track(
            eventName = "Membership Plans View",
            isMarketingEvent = true,
        ) {
            putMembershipAccount(account)
        }
    }

    fun showBlankView() {
    }

    /**
     * The sticky button flag is sent as given. The insurance type and hourly price are passed on
     * together at the end, after the booking and plan data.
     */
    fun showPaymentView(
        isStickyButtonEnabled: Boolean,
        theftInsuranceType: TheftInsuranceType,
        theftInsuranceHourPrice: String?,
    ) {
        track(eventName = "Payment View") {
            put("is_sticky_rent_now_button", isStickyButtonEnabled)
            // The funnel is read from configProvider at the moment the event is built, not
            // supplied by the caller.
            putFunnel(configProvider.funnelOf())

            // Here the wallet is fetched from paymentRepository, whereas the wallet screens below
            // send the wallet passed in by their caller.
            putWalletProperties(
                wallet = paymentRepository.getWallet(),
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            // When there is no current booking, the city, account, day deal, hub and vehicle
            // properties are left out of the event entirely rather than sent empty. Inside run,
            // hub, evleRix, numberOfVehicles and vehicleType belong to the current booking.
            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            // Within run, this is the current plan, and selectedPaymentOption is read from that
            // plan; with no plan, neither helper is called.
            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }

            putTheftInsurance(theftInsuranceType, theftInsuranceHourPrice)
        }
    }

    fun showPaymentDetailView(booking: RideHistory.Booking?) {
        track("Payment Detail View") {
            putBookingProperties(booking)
        }
    }

    /**
     * startFlow is called before the view event is tracked, so the flow has already started when
     * the event is recorded.
     */
    fun showAddPaymentMethodView() {
        startFlow(AddOnFlowOutcome.ADD_PAYMENT_METHOD)

        // Same wallet, booking and plan bundle as the payment screen, but with no sticky button
        // flag and no theft insurance.
        track("Add Payment Method View") {
            putFunnel(configProvider.funnelOf())

            putWalletProperties(
                wallet = paymentRepository.getWallet(),
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }
        }
    }

    /**
     * Same properties as the add vehicle screen: the rentals list plus the first rental's evleRix.
     */
    fun showPaymentSummaryView(rentals: List<Rental>?) {
        track("Payment Summary View") {
            putBookingRentals(rentals)
            putEvleRixProperties(rentals?.firstOrNull()?.evleRix)
        }
    }

    fun showPlansAndPricingView() {
        track("Plans And Pricing View", isMarketingEvent = true)
    }

    fun showProfileView() {
        track("Profile View")
    }

    /**
     * Properties come from one rental: its vehicle, its hub's city and account, the lock on that
     * vehicle, then the rental itself. A null rental passes null to every helper.
     */
    fun showReceiptView(rental: Rental?) {
        track("Receipt View") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(rental?.hub?.city, profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            // The let yields the same value as rental?.vehicle?.lock: null if either the rental or
            // its vehicle is null.
            putLockProperties(rental?.let { it.vehicle?.lock })
            putRentalProperties(rental)
        }
    }

    /**
     * Unlike the add vehicle and payment summary screens, no evleRix is sent here.
     */
    fun showRentalView(rentals: List<Rental>?) {
        track("Rental View", isMarketingEvent = true) {
            putBookingRentals(rentals)
        }
    }

    fun showRentalDetailView(booking: RideHistory.Booking?) {
        track("Rental Detail View") {
            putBookingProperties(booking)
        }
    }

    fun showRideHistoryView() {
        track("Ride History View")
    }

    /**
     * The booking is non-null here, so hub, city and accountId are read without safe calls, and
     * the funnel is not sent.
     */
    fun showRideOffersView(booking: Booking) {
        track("Ride Offers View") {
            putCityProperties(booking.hub.city)
            putAccountProperties(booking.hub.city, profileRepository.isLiveActivityAccount(booking.hub.accountId))
            putHubProperties(booking.hub, booking.numberOfVehicles)
            putVehicleType(booking.vehicleType)
        }
    }

    fun showSearchView() {
        track("Search View", isMarketingEvent = true)
    }

    fun showSideMenuView() {
        track("Side Menu View", isMarketingEvent = true)
    }

    fun showSignInView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("Sign In View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
        }
    }

    /**
     * Same rental bundle as the receipt screen, but this one is flagged as a marketing event.
     */
    fun showSpecifyBikeLocationView(rental: Rental?) {
        track(
            eventName = "Specify Bike Location View",
            isMarketingEvent = true,
        ) {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(rental?.hub?.city, profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
            putLockProperties(rental?.let { it.vehicle?.lock })
            putRentalProperties(rental)
        }
    }

    fun showSurveyView(survey: Survey?) {
        track("Survey View") {
            // The event is tracked even for a null survey, just without survey_name.
            if (survey != null) {
                put("survey_name", survey.name)
            }
        }
    }

    fun showUnlockMembershipView() {
        track("Unlock Membership View", isMarketingEvent = true)
    }

    fun showVerifyPhoneNumberView(
        funnel: Funnel,
        booking: Booking?
    ) {
        track("Verify Phone Number View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putVehicleType(booking?.vehicleType)
        }
    }

    /**
     * The wallet is taken from the caller, but the payment type sent with it is always the one
     * currently selected in paymentSettings.
     */
    fun showWalletView(wallet: Wallet?) {
        track("Wallet View") {
            putFunnel(configProvider.funnelOf())

            putWalletProperties(
                wallet = wallet,
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }
        }
    }

    /**
     * Two payment types appear here: the selected one from paymentSettings goes with the wallet
     * properties, and the paymentType argument goes to putPaymentMethod. They can differ.
     */
    fun showWalletFaqView(wallet: Wallet?, paymentType: PaymentType?) {
        track("Wallet FAQ View") {
            putFunnel(configProvider.funnelOf())

            putWalletProperties(
                wallet = wallet,
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            // paymentProviderName is called on a nullable PaymentType, so it must accept a null
            // receiver; the same nullable value is passed as the first argument.
            putPaymentMethod(paymentType, paymentType.paymentProviderName())

            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }
        }
    }

    /**
     * The event name does not follow the method name; the property bundle matches showWalletView.
     */
    fun showWalletManageElmeLinView(wallet: Wallet?) {
        track("Wallet Manage Auto Top-Up View") {
            putFunnel(configProvider.funnelOf())

            putWalletProperties(
                wallet = wallet,
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }
        }
    }

    /**
     * Same properties as the wallet FAQ screen, including the paymentType argument as a separate
     * payment method.
     */
    fun showWalletOffersView(wallet: Wallet?, paymentType: PaymentType?) {
        track("Wallet Offers View") {
            putFunnel(configProvider.funnelOf())

            putWalletProperties(
                wallet = wallet,
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            putPaymentMethod(paymentType, paymentType.paymentProviderName())

            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }
        }
    }

    /**
     * Same properties as the wallet offers screen; only the event name differs.
     */
    fun showWalletTopUpDetailsView(wallet: Wallet?, paymentType: PaymentType?) {
        track("Wallet Top-Up Details View") {
            putFunnel(configProvider.funnelOf())

            putWalletProperties(
                wallet = wallet,
                paymentType = paymentSettings.getSelectedPaymentMethod()?.type,
            )

            putPaymentMethod(paymentType, paymentType.paymentProviderName())

            configProvider.booking?.run {
                putCityProperties(hub.city)
                putAccountProperties(hub.city, profileRepository.isLiveActivityAccount(hub.accountId))
                putEvleRixProperties(evleRix)
                putHubProperties(hub, numberOfVehicles)
                putVehicleType(vehicleType)
            }

            configProvider.membershipPlan?.run {
                putMembershipPlanProperties(this)
                putMembershipPaymentOption(selectedPaymentOption)
            }
        }
    }

    fun showAboutView() {
        track("About View")
    }

    /**
     * Sends only the account passed in, not a plan, matching the membership plans screen.
     */
    fun showActiveMembershipView(account: MembershipPlanAccount?) {
        track(
            eventName = "Active Membership View",
            isMarketingEvent = true,
        ) {
            putMembershipAccount(account)
        }
    }

    /**
     * Same bundle and helper order as the verify phone number screen: city, account, funnel, hub,
     * vehicle type.
     */
    fun showAddPhoneNumberView(funnel: Funnel, booking: Booking?) {
        track("Add Phone Number View") {
            putCityProperties(booking?.hub?.city)
            putAccountProperties(booking?.hub?.city, profileRepository.isLiveActivityAccount(booking?.hub?.accountId))
            putFunnel(funnel)
            putHubProperties(booking?.hub, booking?.numberOfVehicles)
            putVehicleType(booking?.vehicleType)
        }
    }

    /**
     * Sends the same plan and account properties as showMembershipDetailView, but track is called
     * without isMarketingEvent, so whatever default the base class sets applies.
     */
    fun trackPlanDetailClosed(plan: MembershipPlan?) {
        track("Closed Membership Detail View") {
            putMembershipPlanProperties(plan)
            putMembershipAccount(plan?.account)
        }
    }
}
