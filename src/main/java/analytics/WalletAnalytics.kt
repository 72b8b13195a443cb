/*
 * Sends analytics events for wallet top-ups, offers, auto top-up and withdrawals. Each method
 * builds a Segment Properties object with buildProperties and fills it through helper extensions
 * such as putWalletProperties, putWalletOffer, putCityProperties and putViewProperties. It then
 * passes the event name and properties to trackEvent. Whenever wallet fields are added, they use
 * the payment method type currently saved in paymentSettings. Methods that get no city or funnel
 * argument take their context from configProvider, which supplies the booking and membership plan,
 * or from profileRepository and paymentRepository.
 */
package analytics

import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.Wallet

import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import com.segment.analytics.Properties

/**
 * paymentSettings, configProvider, profileRepository and paymentRepository are not declared in
 * this class. Every method reads them when it is called, so events reflect the state at that
 * moment.
 */
class WalletAnalytics : AnalyticsTracker() {
    /**
     * Takes a nullable wallet, while trackElmeLinFailed requires one. Otherwise the two send the
     * same properties under different event names.
     */
    fun trackElmeLinEnabled(
        wallet: Wallet?,
        offer: Wallet.Offer?,
        city: City?,
    ) {
        trackEvent(
            "Enabled Wallet Auto Top-Up",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putCityProperties(city)
                putAccountProperties(city)
                putViewProperties(AnalyticsView.WALLET)
            },
        )
    }

    fun trackElmeLinFailed(
        wallet: Wallet,
        offer: Wallet.Offer?,
        city: City?,
    ) {
        trackEvent(
            "Failed To Enable Wallet Auto Top-Up",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putCityProperties(city)
                putAccountProperties(city)
                putViewProperties(AnalyticsView.WALLET)
            },
        )
    }

    /**
     * Adds the rentals passed in through putBookingRentals, and puts errorMessage unchanged under
     * wallet_withdraw_error.
     */
    fun trackWithdrawFailed(
        wallet: Wallet?,
        rentals: List<Rental>,
        errorMessage: String,
    ) {
        trackEvent(
            "Failed To Withdraw Wallet Funds",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putViewProperties(AnalyticsView.WALLET)
                putBookingRentals(rentals)
                put("wallet_withdraw_error", errorMessage)
            },
        )
    }

    /**
     * Takes its funnel, booking and plan context from configProvider rather than from arguments.
     * selectedPaymentType goes to putPaymentMethod, while putWalletProperties still reads the
     * saved choice from paymentSettings, so the two can differ while the user is picking.
     */
    fun trackOfferPicked(
        wallet: Wallet,
        offer: Wallet.Offer?,
        selectedPaymentType: PaymentType?,
    ) {
        trackEvent(
            "Picked Wallet Offer",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putFunnel(configProvider.funnelOf())
                putPaymentMethod(selectedPaymentType, selectedPaymentType.paymentProviderName())
                // City, account, EvleRix, hub and vehicle fields are added only when a booking
                // exists. Without a booking, the event carries no city properties at all.
                val booking = configProvider.booking
                if (booking != null) {
                    putCityProperties(booking.hub.city)
                    // The account flag comes from profileRepository.isLiveActivityAccount, looked
                    // up with the hub's accountId.
                    putAccountProperties(booking.hub.city, profileRepository.isLiveActivityAccount(booking.hub.accountId))
                    putEvleRixProperties(booking.evleRix)
                    putHubProperties(booking.hub, booking.numberOfVehicles)
                    putVehicleType(booking.vehicleType)
                }
                // Plan fields do not depend on the booking and are added whenever configProvider
                // holds a membership plan.
                configProvider.membershipPlan?.let { plan ->
                    putMembershipPlanProperties(plan)
                    putMembershipPaymentOption(plan.selectedPaymentOption)
                }
            },
        )
    }

    /**
     * Adds the same booking and plan fields as trackOfferPicked and trackToppedUp but no offer
     * fields, because no offer is passed in.
     */
    fun trackIncompatibleCurrency(
        wallet: Wallet?,
        selectedPaymentType: PaymentType?,
    ) {
        trackEvent(
            "Requested Offers For Incompatible Currency",
            buildProperties().apply {
                putFunnel(configProvider.funnelOf())
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putPaymentMethod(selectedPaymentType, selectedPaymentType.paymentProviderName())
                val booking = configProvider.booking
                if (booking != null) {
                    putCityProperties(booking.hub.city)
                    putAccountProperties(booking.hub.city, profileRepository.isLiveActivityAccount(booking.hub.accountId))
                    putEvleRixProperties(booking.evleRix)
                    putHubProperties(booking.hub, booking.numberOfVehicles)
                    putVehicleType(booking.vehicleType)
                }
                configProvider.membershipPlan?.let { plan ->
                    putMembershipPlanProperties(plan)
                    putMembershipPaymentOption(plan.selectedPaymentOption)
                }
            },
        )
    }

    fun trackWithdrawRequested(wallet: Wallet?) {
        trackEvent(
            "Requested Wallet Funds Withdrawal",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putViewProperties(AnalyticsView.WALLET)
            },
        )
    }

    /**
     * Sends the offer through putDiscontinuedOffer rather than putWalletOffer, so its fields land
     * under discontinued_wallet_offer_* keys.
     */
    fun trackElmeLinRequested(
        wallet: Wallet?,
        offer: Wallet.Offer?,
        city: City?,
    ) {
        trackEvent(
            DialogEvent.AUTO_TOP_UP.description,
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putCityProperties(city)
                putAccountProperties(city)
                putViewProperties(AnalyticsView.WALLET)
                putDiscontinuedOffer(offer)
            },
        )
    }

    /**
     * This method, trackPaymentMethodMissing and trackTopUpInProgress send view, wallet, offer,
     * city and account fields. Only this method and trackTopUpInProgress also add a funnel.
     */
    fun trackCurrencyApology(
        funnel: Funnel,
        wallet: Wallet,
        offer: Wallet.Offer?,
        city: City?,
    ) {
        trackEvent(
            DialogEvent.WE_APOLOGIZE_CURRENCY.description,
            buildProperties().apply {
                putViewProperties(AnalyticsView.WALLET)
                putFunnel(funnel)
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putCityProperties(city)
                putAccountProperties(city)
            },
        )
    }

    /** The add-funds screen asked for a payment method: the wallet had none it could top up with. */
    fun trackPaymentMethodMissing(wallet: Wallet, offer: Wallet.Offer?, city: City?) {
        trackEvent(
            DialogEvent.CHANGE_PAYMENT.description,
            buildProperties().apply {
                putViewProperties(AnalyticsView.WALLET)
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putCityProperties(city)
                putAccountProperties(city)
            },
        )
    }

    /**
     * Carries only the two experiment fields, with no view or wallet context. trackSeeOffers sends
     * the same keys under a different event name.
     */
    fun trackWalletFirstExperience(
        experimentStarted: Boolean,
        variant: String,
    ) {
        trackEvent(
            DialogEvent.WALLET_FIRST_EXPERIENCE.description,
            buildProperties().apply {
                put("experiment_started", experimentStarted)
                put("variant", variant)
            },
        )
    }

    fun trackTopUpInProgress(
        funnel: Funnel,
        wallet: Wallet,
        offer: Wallet.Offer?,
        city: City?,
    ) {
        trackEvent(
            DialogEvent.TOP_UP_STILL_IN_PROGRESS.description,
            buildProperties().apply {
                putViewProperties(AnalyticsView.WALLET)
                putFunnel(funnel)
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putCityProperties(city)
                putAccountProperties(city)
            },
        )
    }

    /**
     * The wallet comes from paymentRepository and the city from the first rental in
     * profileRepository. If there are no rentals, the city and account helpers receive null.
     */
    fun trackElmeLinToggled(isEnabled: Boolean, offer: Wallet.Offer?) {
        val rental = profileRepository.rentals.firstOrNull()
        trackEvent(
            SwitchToggleEvent.TOGGLED_AUTO_TOP_UP_SWITCH.description,
            buildProperties().apply {
                putWalletProperties(paymentRepository.getWallet(), paymentSettings.getSelectedPaymentMethod()?.type)
                putCityProperties(rental?.hub?.city)
                putAccountProperties(rental?.hub?.city, profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
                putViewProperties(AnalyticsView.WALLET)
                putWalletOffer(offer)
                put("enabled", isEnabled)
            },
        )
    }

    /**
     * The rental argument supplies the rental, city, account and EvleRix fields, while every
     * rental from profileRepository goes to putBookingRentals.
     */
    fun trackAddFunds(rental: Rental?, view: AnalyticsView, isOutOfFunds: Boolean) {
        trackEvent(
            ButtonClick.ADD_FUNDS.label,
            buildProperties().apply {
                putWalletProperties(paymentRepository.getWallet(), paymentSettings.getSelectedPaymentMethod()?.type)
                putBookingRentals(profileRepository.rentals)
                putRentalProperties(rental)
                putCityProperties(rental?.hub?.city)
                putAccountProperties(rental?.hub?.city, profileRepository.isLiveActivityAccount(rental?.hub?.accountId))
                putEvleRixProperties(rental?.evleRix)
                putViewProperties(view)
                // For example, isOutOfFunds = true sends out_of_funds and false sends low_funds.
                // No balance check is made here.
                put("add_funds_wallet_state", if (isOutOfFunds) "out_of_funds" else "low_funds")
            },
        )
    }

    /**
     * Builds exactly the same properties as trackOfferPicked under a different event name, so a
     * change to one property set needs the same change in the other.
     */
    fun trackToppedUp(
        wallet: Wallet,
        offer: Wallet.Offer?,
        selectedPaymentType: PaymentType?,
    ) {
        trackEvent(
            "Topped Up Wallet",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putWalletOffer(offer)
                putFunnel(configProvider.funnelOf())
                putPaymentMethod(selectedPaymentType, selectedPaymentType.paymentProviderName())
                val booking = configProvider.booking
                if (booking != null) {
                    putCityProperties(booking.hub.city)
                    putAccountProperties(booking.hub.city, profileRepository.isLiveActivityAccount(booking.hub.accountId))
                    putEvleRixProperties(booking.evleRix)
                    putHubProperties(booking.hub, booking.numberOfVehicles)
                    putVehicleType(booking.vehicleType)
                }
                configProvider.membershipPlan?.let { plan ->
                    putMembershipPlanProperties(plan)
                    putMembershipPaymentOption(plan.selectedPaymentOption)
                }
            },
        )
    }

    /**
     * Attaches only the WALLET view, with no wallet, amount or funnel.
     */
    fun trackWithdrawn() {
        trackEvent(
            "Withdrawn Wallet Funds",
            buildProperties().apply {
                putViewProperties(AnalyticsView.WALLET)
            },
        )
    }

    fun trackSeeOffers(experimentStarted: Boolean, variant: String) {
        trackEvent(
            ButtonClick.SEE_OFFERS.label,
            buildProperties().apply {
                put("experiment_started", experimentStarted)
                put("variant", variant)
            },
        )
    }

    /**
     * Tagged with PAYMENT_VIEW, unlike the other wallet events in this class, which use WALLET.
     */
    fun trackWalletInfo(funnel: Funnel, wallet: Wallet) {
        trackEvent(
            ButtonClick.WALLET_INFO.label,
            buildProperties().apply {
                putViewProperties(AnalyticsView.PAYMENT_VIEW)
                putFunnel(funnel)
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
            },
        )
    }

    /**
     * Has no offer parameter, so unlike the enabled and failed auto top-up events it sends no
     * offer fields.
     */
    fun trackElmeLinDisabled(
        wallet: Wallet?,
        city: City?,
    ) {
        trackEvent(
            "Disabled Wallet Auto Top-Up",
            buildProperties().apply {
                putWalletProperties(wallet, paymentSettings.getSelectedPaymentMethod()?.type)
                putCityProperties(city)
                putAccountProperties(city)
                putViewProperties(AnalyticsView.WALLET)
            },
        )
    }

    /**
     * Writes nothing when offer is null. Otherwise it copies the amount, bonus, minimum amount,
     * currency code and id, and the currency entry is null when the offer has no currency.
     */
    private fun Properties.putDiscontinuedOffer(offer: Wallet.Offer?) {
        offer?.let { o ->
            put("discontinued_wallet_offer_deposit", o.amount)
            put("discontinued_wallet_offer_bonus", o.bonus)
            put("discontinued_wallet_offer_min_amount", o.minAmount)
            put("discontinued_wallet_offer_currency", o.currency?.currencyCode)
            put("discontinued_wallet_offer_offer_id", o.id)
        }
    }

}
