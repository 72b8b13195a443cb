/*
 * Runs the ride checkout screen for either a vehicle booking or a membership plan purchase. On
 * creation it picks a presentation state from the current product and fills the price, discount,
 * theft insurance, terms and legal text sections; afterwards it reacts to user actions that the
 * view forwards. The injected repositories hold all working state: the selected payment method,
 * the stored discount code, the wallet balance, the membership and consent. Each interaction is
 * tracked against the product's funnel. Confirming needs a selected payment method, then passes an
 * optional partner consent step before a wallet challenge or the loading state starts. Child
 * screens for adding funds or picking a payment method return through callbacks that reset the
 * cached balance and redraw the wallet section.
 */
package app.rider.checkout

import app.rental4.BookingRepository
import app.rental4.ConsentRepository
import app.rental4.DeepLinkHandler
import app.rental4.DiscountCodeFetcher
import app.rental4.FreeRideManager
import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.NearbyRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.UserRepository
import app.rental4.WalletRepository
import analytics.AnalyticsTrackers
import analytics.ButtonClick
import analytics.FunnelSource
import analytics.funnelOf
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.dialogs.showConfirmDialog
import app.dialogs.showErrorDialogRes
import app.dialogs.showProgressDialogRes
import app.flow.awaitFirst
import app.view.ext.formatAmount
import app.view.ext.formatDurationLong
import app.view.ext.formatDurationShort
import app.view.ext.formatMoney
import app.view.ext.httpRegex
import app.view.ext.sanitize
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainSingle
import app.state.freeRidesText
import app.donkey.state.getRemainingRides
import app.donkey.state.getTimeLeft
import app.donkey.state.hasCustomPricingForVehicle
import app.donkey.state.hasYearlyBilling
import app.donkey.state.isLimitedForVehicle
import app.donkey.state.logoResource
import app.donkey.state.minDuration
import app.donkey.state.nextPaymentCostFormatted
import app.donkey.state.nextPaymentDateFormatted
import app.donkey.state.priceFormatted
import app.donkey.state.singularName
import app.donkey.state.totalCostFormatted
import app.donkey.state.vehicleTimeAllowance
import resources.StringResolver
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.Discount
import bike.donkey.core.android.model.DiscountCode
import bike.donkey.core.android.model.FreeTime
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.freeRidesLeftStringId
import bike.donkey.core.android.model.freeTimeLeftStringId
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.android.model.getMembershipLegalStringRes
import bike.donkey.core.android.model.extensions.forCheck
import bike.donkey.core.android.model.extensions.getPriceFormatted
import bike.donkey.core.android.networking.errors.TopUpRequiredError
import bike.donkey.core.model.Product
import bike.donkey.core.model.TheftInsuranceType
import bike.donkey.core.model.orDefault
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.addfunds.AddFundsScreen
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import checks.minutesToMillis
import checks.noOp
import app.view.ext.orDefaultCurrency
import checks.orEuro
import checks.orFalse
import checks.orZero
import feature.Feature
import java.math.BigDecimal
import java.util.Currency
import app.format.CustomLinkHandler

/**
 * The presenter keeps no mutable fields of its own. Besides the repositories, the only state it
 * changes is product.product, which is replaced when theft insurance is toggled, and
 * deeplink.freeRide, which is cleared.
 */
class RideCheckoutPresenter(
        private val product: ProductState,
        private val discounts: DiscountCodeFetcher,
        private val membership: MembershipService,
        private val payments: PaymentMethodRepository,
        private val bookings: BookingRepository,
        private val referral: FreeRideManager,
        private val deeplink: DeepLinkHandler,
        private val wallet: WalletRepository,
        private val consent: ConsentRepository,
        private val me: MeRepository,
        private val strings: StringResolver,
        private val tracking: AnalyticsTrackers,
        private val rentals: RentalRepository,
        private val user: UserRepository,
        private val nearby: NearbyRepository,
) : PaymentConfirmationModule.Presenter() {

    /**
     * Both getters are evaluated on every access, so each call reads the current view and
     * listener; when they are null the safe calls simply do nothing.
     */
    private val riderView get() = view
    private val screen get() = getViewListener()

    /**
     * Reports that the payment view was shown, with the sticky button flag, the booking's
     * insurance type (the default when there is no booking) and the hourly insurance price.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        tracking.settingsTracker.showPaymentView(
                Feature.StickyRentNowButton.isEnabled(),
                product.booking?.justRideTheftInsuranceType.orDefault(),
                product.booking?.hub?.pricing?.theftInsuranceHourValue,
        )
    }

    override fun onCreate(state: Bundle?) {
        // Keyboard visibility
        screen?.observeKeyboardVisibility()?.doOnNext { visible ->
            if (visible) screen?.hideLoading()
        }?.request()

        // The top inset is enabled only when a product exists.
        riderView?.setTopInsetEnabled(!product.isNone)

        // When rentals are active, the first rental that carries a discount or free time seeds the
        // displayed discount, and a discount is preferred over free time within the same rental.
        // For example, rental A has neither and rental B has free time of 30, so 30 free minutes
        // are shown.
        if (rentals.rentals.isNotEmpty()) {
            val rentalList = rentals.rentals
            riderView?.showLoading()
            // first rental that carries a discount or free time
            rentalList.firstNotNullOfOrNull { rental ->
                rental.discount?.let(::toDiscountCode) ?: rental.freeTime?.let(::freeTimeToDiscountCode)
            }?.let(::applyDiscountCode)
        }

        // Product.None returns early, so the lost vehicle section, the terms section and the
        // payment method load are all skipped.
        when (val current = product.product) {
            is Product.None -> return

            is MembershipPlan -> showMembershipPlanState(current)

            is Booking -> {
                // takeIf applies to the plan that was looked up, so any product that is not a
                // booking yields null even when a membership exists.
                val membershipPlan = membership.getMembership()
                        ?.planWithPaymentOption
                        .takeIf { product.isBooking }

                membershipPlan?.let {
                    showMembershipState(current, it)
                }

                // Without a usable plan, a booking with an evleRix value gets its own pricing
                // state; every other booking gets the rental state.
                if (membershipPlan == null) {
                    current.evleRix?.let {
                        showEvleRixState(current)
                    } ?: run {
                        showRentalState(current)
                    }
                }
            }
        }
        // The V1 insurance option follows isBooking, while V2 also needs the feature flag and a
        // reserved booking. When there is no booking the whole section is hidden.
        product.booking?.let { booking ->
            riderView?.showLostVehicleSection(
                canShowTheftInsuranceV1 = product.isBooking,
                canShowTheftInsuranceV2 = Feature.SaveLastTheftInsurancePreference.isEnabled() && bookings.isReserved(),
                lostVehicleMessage = buildTheftInsuranceLabel(booking),
                lostVehicleFee = findLostVehicleFee(booking),
            )
        } ?: riderView?.hideLostVehicleSection()
        // While the terms are not accepted (as the rider's /me reports), the terms section is shown
        // and submit stays disabled until they are ticked; the funnel event is tracked only then.
        val isTncAccepted = me.isMeLoaded()
        // The terms section and the submit button get opposite flags, so exactly one of them
        // starts enabled.
        riderView?.showTermsSection(enabled = !isTncAccepted)
        riderView?.setSubmitEnabled(enabled = isTncAccepted)

        if (!isTncAccepted) {
            tracking.helpTracker.trackTncShown(product.funnelOf())
        }

        // Reads the first selected payment method once. onPaymentMethodSelected then draws the
        // payment row and, through showWalletBalance, the wallet or preauth amount.
        launchInCoroutineScope {
            onPaymentMethodSelected(payments.observeSelectedPaymentMethod().awaitFirst(true))
        }
    }

    /**
     * Hides the free rides and the discount entry and prices the booking from evleRix multiplied
     * by its vehicle count instead of a rental breakdown.
     */
    private fun showEvleRixState(booking: Booking) {
        riderView?.hideFreeRides()
        riderView?.setDiscountVisible(false)
        riderView?.showPriceSummary(
                title = booking.evleRix?.name,
                cost = booking.evleRix.getPriceFormatted(booking.numberOfVehicles),
        )
        updateReservationFee(booking)
        riderView?.refreshSubmitButton()

        // The four resources are formatted into one HTML text. Only the first id differs from the
        // rental state, and the URLs inside it become tracked link handlers.
        val legalText = strings.formatHtml(
                R.string.payment_confirmation_preauth_label,
                R.string.payment_confirmation_preauth_value,
                R.string.payment_confirmation_preauth,
                R.string.payment_confirmation_preauth_value,
        )
        riderView?.showLegalText(legalText, extractClickableLinks(legalText))
        riderView?.setTitle(strings[R.string.payment_confirmation_preauth_value])
    }

    /**
     * Sets up the ordinary pay-per-use booking: the discount entry, pending codes, membership
     * allowance, reservation fee and preauth legal text.
     */
    private fun showRentalState(booking: Booking) {
        riderView?.hideFreeRides()

        // The discount entry shows when there are no rentals, or when the first non-null rental
        // code is not blank. For example, rental codes null then "" give "", which hides the
        // entry; no code at all gives null, which orFalse turns into hidden.
        riderView?.setDiscountVisible(rentals.rentals.isEmpty()
                || rentals.rentals.firstNotNullOfOrNull { it.getDiscountCode() }?.let { !it.isBlank() }.orFalse()
        )

        // A pending deep-link value takes priority. Its code is submitted without a loader only if
        // checkFreeRide ends in error. With no pending value, a code already stored in bookings is
        // displayed directly.
        deeplink.getUserIdFromPreferences()?.let { pendingDiscount ->
            checkFreeRide {
                onCodeSubmitted(pendingDiscount.discountCode, false)
            }
        } ?: bookings.getDiscountCode()?.let(::applyDiscountCode)

        // subscriptionRequested is false here, so the plan name appears only when the membership
        // reports remaining rides or remaining time for this vehicle type.
        updateMembershipInfo(booking, membership.getMembership()?.planWithPaymentOption, false)
        updateReservationFee(booking)
        riderView?.refreshSubmitButton()

        val legalText = strings.formatHtml(
                R.string.payment_confirmation_preauth_amount_alert_label,
                R.string.payment_confirmation_preauth_value,
                R.string.payment_confirmation_preauth,
                R.string.payment_confirmation_preauth_value,
        )
        riderView?.showLegalText(legalText, extractClickableLinks(legalText))
        riderView?.setTitle(strings[R.string.payment_confirmation_preauth_value])
    }

    /**
     * Looks up the hub's account, takes the fee entry whose type matches the booking's vehicle
     * type and returns its uninsured fee. If the account, the fee list or the matching entry is
     * missing, it falls back to the vehicle type's own fee.
     */
    private fun findLostVehicleFee(booking: Booking): String {
        val vehicleType = booking.vehicleType
        return nearby.getAccount(booking.hub.accountId)
                ?.getLostVehicleFees()
                ?.find { it.type == vehicleType }
                ?.uninsuredFee
                ?: vehicleType.getLostVehicleFee(false)
    }

    /**
     * Builds one allowance sentence per vehicle type, then one billing sentence, then one payment
     * sentence, joined by spaces. For example, a plan with scooter and bike items, monthly billing
     * and a minimum duration of 3 gives four sentences: two allowances, the minimum-monthly text
     * with "3", and the pay text naming the button label.
     */
    private fun buildMembershipDescription(
            membershipPlan: MembershipPlan,
            buttonLabel: String,
            bookingVehicleType: VehicleType?,
            removeCustomPricingTags: Boolean,
    ): String {
        // A booking vehicle type limits the text to that one type. With null, every plan item
        // contributes a sentence, so items sharing a type repeat it.
        val vehicleTypes = bookingVehicleType?.let { listOf(it) } ?: membershipPlan.items.map { it.vehicleType }
        return vehicleTypes
                .map { vehicleType ->
                    val descriptionResId = vehicleType.getMembershipLegalStringRes(
                            membershipPlan.hasCustomPricingForVehicle(vehicleType),
                            membershipPlan.isLimitedForVehicle(vehicleType),
                    )
                    // The allowance is held in minutes and is converted to milliseconds before the
                    // long duration formatting.
                    strings.format(
                            descriptionResId,
                            membershipPlan.vehicleTimeAllowance(vehicleType).minutesToMillis().formatDurationLong(),
                    ).let { description ->
                        if (removeCustomPricingTags) {
                            // Only the membership plan purchase state passes true, so only the
                            // purchase text is passed through sanitize.
                            description.sanitize()
                        } else {
                            description
                        }
                    }
                }
                .toMutableList()
                .apply {
                    // Yearly billing takes priority. Otherwise a minimum duration above 1 uses the
                    // minimum-monthly text with that number, and 1 or less uses the plain monthly
                    // text.
                    add(
                            if (membershipPlan.hasYearlyBilling()) {
                                strings[R.string.payment_confirmation_membership_annual_description]
                            } else {
                                if (membershipPlan.minDuration() > 1) {
                                    strings.format(
                                            R.string.payment_confirmation_membership_min_monthly_description,
                                            membershipPlan.minDuration().toString(),
                                    )
                                } else {
                                    strings[R.string.payment_confirmation_membership_monthly_description]
                                }
                            }
                    )
                    add(strings.format(R.string.payment_confirmation_membership_pay_description, buttonLabel))
                }
                .joinToString(separator = " ")
    }

    /**
     * Chooses the hourly row when there is no evleRix and the insurance type is not NORMAL, priced
     * at the hourly rate in the booking's currency. Otherwise it uses the flat insurance price in
     * the pricing's own currency. Missing pricing formats as zero.
     */
    private fun buildTheftInsuranceLabel(booking: Booking): String {
        val theftInsurancePrice = booking.hub.pricing
        return if (booking.evleRix == null && booking.justRideTheftInsuranceType != TheftInsuranceType.NORMAL) {
            strings.formatArgs(
                    R.string.payment_confirmation_theft_insurance_hourly_row,
                    theftInsurancePrice?.theftInsuranceHourPrice.orZero().formatAmount(
                            currency = booking.currency,
                    ),
                    booking.vehicleType.singularName,
            )
        } else {
            strings.formatArgs(
                    R.string.payment_confirmation_theft_insurance_row,
                    theftInsurancePrice?.theftInsurance.orZero().formatAmount(
                            currency = theftInsurancePrice?.currency,
                    ),
                    booking.vehicleType.singularName,
            )
        }
    }

    /**
     * When the add-funds screen returns, the cached balance is cleared before the redraw, so the
     * wallet amount is loaded fresh.
     */
    override fun onAddFundsClick() {
        riderView?.let { view ->
            RiderActivity.showScreen(view, AddFundsScreen()) { _, _ ->
                wallet.setBalance(null)
                showWalletBalance(payments.getSelectedPaymentMethod())
            }
        }
    }

    /**
     * Only records the purchase click; submitting happens through onConfirmClick.
     */
    override fun onRentNowClick() {
        tracking.hubTracker.trackPurchaseClick(
                funnel = product.funnelOf(),
                theftInsuranceType = product.booking?.justRideTheftInsuranceType.orDefault(),
                theftInsuranceHourPrice = product.booking?.hub?.pricing?.theftInsuranceHourValue,
        )
    }

    /**
     * Works as a toggle. A stored code is removed and the discount row is hidden. With no code,
     * the entry form opens only when the free-ride check ends in error.
     */
    override fun onCheckDiscountClick() {
        tracking.bikeTracker.trackEnterDiscountCode(product.funnelOf())
        val discountCode = bookings.getDiscountCode()
        if (discountCode != null) {
            bookings.setDiscountCode(null)
            riderView?.hideLoading()
            riderView?.hideDiscount()
        } else {
            checkFreeRide {
                riderView?.showDiscountForm()
            }
        }
    }

    /**
     * Does nothing without a booking. Validation is scoped to the booking's hub, vehicle count and
     * vehicle type.
     */
    override fun onCodeSubmitted(code: String, showLoader: Boolean) {
        product.booking?.let { booking ->
            discounts
                    .fetchDiscountCode(
                            code = code,
                            hubIdentifier = booking.hubIdentifier,
                            noOfBikes = booking.numberOfVehicles,
                            vehicleType = booking.vehicleType,
                    )
                    .doOnSubscribe {
                        if (showLoader) riderView?.setDiscountLoading(true)
                        // Clearing the pending free ride at subscription means a deep-link code is
                        // attempted at most once, whatever the result.
                        deeplink.freeRide = null
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { discountCode ->
                        tracking.accountTracker.trackAddedDiscountCode(booking, discountCode, product.funnelOf())
                        // The code is stored before it is displayed, so onCheckDiscountClick can
                        // later find it and remove it.
                        bookings.setDiscountCode(discountCode)
                        applyDiscountCode(discountCode)
                    }
                    .catchErrors {
                        // The silent deep-link path passes false, so its failures are swallowed
                        // without a message.
                        if (showLoader) {
                            riderView?.showMessage(it.message)
                        }
                    }
                    .doFinally { if (showLoader) riderView?.setDiscountLoading(false) }
                    .request()
        }
    }

    /**
     * Free minutes take precedence over a percentage, and a code with neither changes nothing. For
     * example, freeMinutes 15 with percentage 20 shows only 15 free minutes. Both the screen and
     * the view receive the value.
     */
    private fun applyDiscountCode(discount: DiscountCode) {
        val minutes = discount.freeMinutes?.toLong()
        val percent = discount.percentage?.toInt()
        if (minutes != null) {
            screen?.showFreeTime(minutes)
            riderView?.showFreeMinutes(minutes)
        } else if (percent != null) {
            screen?.showDiscountPercentage(percentage = percent)
            riderView?.showDiscountPercentage(percent = percent)
        }
    }

    override fun onAgreeToTermsChanged(agreed: Boolean) {
        tracking.helpTracker.trackTncToggled(agreed, product.funnelOf())
        // Submit follows the checkbox directly, undoing the disabled state set in onCreate once
        // the terms are ticked.
        riderView?.setSubmitEnabled(agreed)
    }

    override fun onWalletInfoClick() {
        tracking.verificationTracker.trackWalletInfo(product.funnelOf(), wallet.getWallet())
        // When the wallet has no currency, the euro fallback is shown.
        riderView?.showCurrency(wallet.getWallet().currency.orEuro())
    }

    /**
     * Without a payment method, the method picker opens and the call returns before any tracking
     * or consent step.
     */
    override fun onConfirmClick(fromStickyButton: Boolean) {
        if (payments.getSelectedPaymentMethod() == null) {
            screen?.hideKeyboard()
            showPaymentMethods()
            return
        }
        // Booking and membership purchases are tracked as different events; any other product
        // records nothing.
        when (product.product) {
            is Booking -> tracking.bikeTracker.trackRentNow(
                    product.funnelOf(),
                    fromStickyButton,
                    product.booking?.justRideTheftInsuranceType.orDefault(),
                    product.booking?.hub?.pricing?.theftInsuranceHourValue,
            )
            is MembershipPlan -> tracking.bikeTracker.trackSubscribe(fromStickyButton)
            else -> noOp()
        }
        screen?.hideKeyboard()
        requireConsentThen {
            launchInCoroutineScope {
                // The method is read again inside the block because the consent step may have
                // waited on a dialog before it runs.
                val paymentMethod = payments.getSelectedPaymentMethod()
                // Non-wallet methods go straight to the screen's loading state. Only wallet
                // payments request a challenge first.
                if (paymentMethod?.type !is PaymentType.Wallet) {
                    screen?.showLoading()
                    return@launchInCoroutineScope
                }
                riderView?.setConfirmLoading(true)
                // The challenge carries the booking, prepared with the user's email by forCheck,
                // and the membership plan; either may be null.
                val result = wallet.requestChallenge(
                        product.booking?.forCheck(user.getUser()?.email),
                        product.membershipPlan,
                )
                // Only a top-up error opens add funds. Success and any other failure both continue
                // to the loading state.
                if (result.exceptionOrNull() is TopUpRequiredError) {
                    showAddFundsDialog()
                } else {
                    screen?.showLoading()
                }
                riderView?.setConfirmLoading(false)
            }
        }
    }

    override fun onRentalCostsClick(expanded: Boolean) {
        tracking.bikeTracker.trackReadMore(
                funnel = product.funnelOf(),
                theftInsuranceType = product.booking?.justRideTheftInsuranceType.orDefault(),
                theftInsuranceHourPrice = product.booking?.hub?.pricing?.theftInsuranceHourValue,
        )
        // The view receives the inverse of the current state, so each click flips the cost
        // section.
        riderView?.setCostsExpanded(expanded = !expanded)
    }

    /**
     * Loads the wallet total including debt, then shows it as the payment row when the wallet is
     * selected. Otherwise it shows the preauth amount, visible only when some method is chosen and
     * the membership cannot cover the product.
     */
    private fun showWalletBalance(paymentMethod: PaymentMethod?) {
        launchInCoroutineScope {
            val amount = wallet.loadWalletWithDebt(true).total
            if (paymentMethod?.type is PaymentType.Wallet) {
                riderView?.showWalletPayment(
                        icon = paymentMethod.type.iconResId,
                        amount = amount,
                        currency = resolveCurrency(),
                        hasNoRentals = rentals.rentals.isEmpty(),
                )
            } else {
                riderView?.showPreauthAmount(
                        visible = paymentMethod != null && !product.isMembershipUsable,
                        canSelectWallet = product.currency?.let { wallet.canUseCurrency(it) }.orFalse(),
                        amount = amount,
                        currency = resolveCurrency(),
                )
            }
        }
    }

    override fun onAddPaymentMethodClick() {
        tracking.purchaseTracker.trackFunnelEvent(ButtonClick.CHANGE_PAYMENT, product.funnelOf())
        showPaymentMethods()
    }

    /**
     * Runs block straight away unless the booking requires consent and the hub's config asks for
     * it. A config error also falls through to block.
     */
    private fun requireConsentThen(block: () -> Unit) {
        product.booking?.takeIf { it.requiresConsent }?.let { booking ->
            consent.fetchConsentConfig(booking.hubIdentifier)
                    .observeOnMainSingle()
                    .doOnSuccess { config ->
                        if (config.show) {
                            val version = config.version
                            val partnerName = config.partnerName
                            val tnc = config.tnc
                            val privacyPolicy = config.privacyPolicy
                            // All four config fields are required. If any is missing, or the view
                            // is gone so the call yields null, shown is null and checkout
                            // continues without a dialog.
                            val shown = if (version != null && partnerName != null && tnc != null && privacyPolicy != null) {
                                val consentVersion = version
                                val linkHandlers = setOf(
                                        CustomLinkHandler(link = tnc, keepDefault = true) {
                                            tracking.consentTracker.trackTermsClicked(product.funnelOf())
                                        },
                                        CustomLinkHandler(link = privacyPolicy, keepDefault = true) {
                                            tracking.consentTracker.trackPrivacyPolicyClicked(product.funnelOf())
                                        },
                                )
                                // Log consent shown
                                tracking.consentTracker.trackConsentSystemEvent(
                                        version = consentVersion,
                                        hub = booking.hub,
                                        noOfVehicles = booking.numberOfVehicles,
                                )
                                // Show consent with listeners
                                riderView?.showLegalLinks(
                                        titleText = partnerName,
                                        tncLabel = tnc,
                                        privacyPolicyLabel = privacyPolicy,
                                        clickableLinks = linkHandlers,
                                ) { accepted ->
                                    tracking.consentTracker.trackContinueClicked(product.funnelOf())
                                    // The rider's answer is saved whether accepted or declined,
                                    // and checkout proceeds after the save either way.
                                    subscribeConsent(booking.hubIdentifier, consentVersion, accepted, block)
                                }
                            } else {
                                null
                            }
                            if (shown == null) {
                                block()
                            }
                        } else {
                            block()
                        }
                    }
                    .catchErrors { block() }
                    .request()
        } ?: block()
    }

    /**
     * Tracking happens only when the save completes. block sits in doFinally, so checkout
     * continues even when saving fails.
     */
    private fun subscribeConsent(hubIdentifier: String, version: Int, accepted: Boolean, block: () -> Unit) {
        consent.setConsent(hubIdentifier, version, accepted)
                .doOnSubscribe {
                    screen?.showProgressDialogRes(R.string.consent_saving)
                }
                .observeOnMainCompletable()
                .doOnComplete {
                    val booking = product.booking
                    tracking.consentTracker.trackConsentCollected(
                            version,
                            accepted,
                            booking?.hub,
                            booking?.numberOfVehicles,
                    )
                }
                .doFinally { block() }
                .request()
    }

    /**
     * A wallet method is drawn entirely by showWalletBalance. Other methods are shown on the row,
     * or the row is cleared when nothing is selected.
     */
    private fun onPaymentMethodSelected(paymentMethod: PaymentMethod?) {
        when (paymentMethod?.type) {
            is PaymentType.Wallet -> Unit
            else -> {
                when (paymentMethod) {
                    null -> riderView?.clearPaymentMethod()
                    else -> riderView?.showPaymentMethod(paymentMethod)
                }
            }
        }

        showWalletBalance(paymentMethod)
    }

    /**
     * A null plan does nothing. Remaining rides take priority over remaining time. For example, 3
     * rides left shows the plural label with quantity 3 and no minutes. With neither value, the
     * plan row appears only when a subscription was requested.
     */
    private fun updateMembershipInfo(booking: Booking, membershipPlan: MembershipPlan?, subscriptionRequested: Boolean) {
        membershipPlan ?: return
        val remainingRides = membership.getMembership()?.getRemainingRides(booking.vehicleType)
        if (remainingRides != null) {
            riderView?.apply {
                showFreeRides(
                        rides = remainingRides,
                        minutesLabel = strings.plural(
                                stringResId = booking.vehicleType.freeRidesLeftStringId,
                                quantity = remainingRides,
                        ),
                )
            }
            updateMembershipPlan(membershipPlan, subscriptionRequested)
        } else {
            val remainingDuration = membership.getMembership()?.getTimeLeft(booking.vehicleType)
            if (remainingDuration != null) {
                riderView?.apply {
                    showFreeRides(
                            rides = null,
                            minutesLabel = strings.format(
                                    booking.vehicleType.freeTimeLeftStringId,
                                    formatDurationShort(remainingDuration.minutesToMillis()),
                            ),
                    )
                }
                updateMembershipPlan(membershipPlan, subscriptionRequested)
            } else if (subscriptionRequested) {
                updateMembershipPlan(membershipPlan, subscriptionRequested)
            }
        }
    }

    private fun updateMembershipPlan(membershipPlan: MembershipPlan, subscriptionRequested: Boolean) {
        // The price stays hidden unless the checkout itself is buying the subscription.
        riderView?.setPriceVisible(visible = subscriptionRequested)
        riderView?.showPlanName(membershipPlan.name)
    }

    /**
     * Stores the switch state as the booking-in-progress flag, then tracks the toggle with the
     * freshly loaded wallet.
     */
    override fun leaseWallet(canSubmit: Boolean) {
        launchInCoroutineScope {
            bookings.setBookingInProgress(canSubmit)
            tracking.bikeTracker.trackReservationSwitchToggled(
                    enabled = canSubmit,
                    funnel = product.funnelOf(),
                    wallet = wallet.loadWalletWithDebt(),
                    booking = product.booking,
            )
        }
    }

    override fun onUpdateTheftInsuranceClick() {
        // The funnel here is fixed to BOOKING rather than derived from the product.
        tracking.bikeTracker.trackWhatsCoveredByTheftInsurance(
                funnel = FunnelSource.BOOKING,
                theftInsuranceType = product.booking?.justRideTheftInsuranceType.orDefault(),
                theftInsuranceHourPrice = product.booking?.hub?.pricing?.theftInsuranceHourValue,
        )
    }

    override fun onTheftInsuranceSelected(selected: Boolean) {
        tracking.bikeTracker.trackTheftInsuranceToggled(
                enabled = selected,
                funnel = product.funnelOf(),
                theftInsuranceType = product.booking?.justRideTheftInsuranceType.orDefault(),
                theftInsuranceHourPrice = product.booking?.hub?.pricing?.theftInsuranceHourValue,
        )
        // The product is replaced with a copy carrying the choice, so later reads of
        // product.booking see it; the repository flag is set as well.
        product.booking?.let { product.product = it.copy(theftInsuranceSelected = selected) }
        bookings.setAgreed(selected)
    }

    /**
     * Shows the plan purchase with all of its vehicle types. The total cost line appears only when
     * the rider has no plan yet, and the discount, lost vehicle and cost sections are hidden.
     */
    private fun showMembershipPlanState(membershipPlan: MembershipPlan) {
        riderView?.showMembershipPlanState(
                title = membershipPlan.logoResource(),
                freeRidesCount = membershipPlan.freeRidesText,
                price = membershipPlan.priceFormatted(),
                paymentDate = membershipPlan.takeUnless { membership.hasPlan() }?.totalCostFormatted(),
                billingTitle = strings.format(R.string.billing_payment_schedule_format, membershipPlan.nextPaymentDateFormatted()),
                billingSubtitle = membershipPlan.nextPaymentCostFormatted(),
        )
        riderView?.setDiscountVisible(false)
        riderView?.hideLostVehicleSection()
        riderView?.hideCostBreakdown()
        riderView?.refreshSubmitButton()

        strings[R.string.payment_confirmation_membership_label].let { buttonLabel ->
            buildMembershipDescription(
                    membershipPlan = membershipPlan,
                    buttonLabel = buttonLabel,
                    bookingVehicleType = null,
                    removeCustomPricingTags = true,
            ).let { legalText ->
                riderView?.showLegalText(legalText, extractClickableLinks(legalText))
                riderView?.setTitle(buttonLabel)
            }
        }
    }

    /**
     * Shows a booking covered by a membership: allowance for this vehicle type only, with the plan
     * price visible because subscriptionRequested is true.
     */
    private fun showMembershipState(booking: Booking, membershipPlan: MembershipPlan) {
        riderView?.hideFreeRides()

        riderView?.setDiscountVisible(false)
        updateMembershipInfo(booking, membershipPlan, true)
        updateReservationFee(booking)
        riderView?.refreshSubmitButton()

        val buttonLabel = strings[R.string.payment_confirmation_preauth_value]

        val legalText = buildMembershipDescription(
                membershipPlan = membershipPlan,
                buttonLabel = buttonLabel,
                bookingVehicleType = booking.vehicleType,
                removeCustomPricingTags = false,
        )

        riderView?.showLegalText(legalText, extractClickableLinks(legalText))
        riderView?.setTitle(buttonLabel)
    }

    /**
     * The pending balance is read before it is cleared, so a top-up made on the add-funds screen
     * sends checkout on to loading.
     */
    private fun showAddFundsDialog() {
        riderView?.let { view ->
            RiderActivity.showScreen(view, AddFundsScreen()) { _, _ ->
                val pendingTopUp = wallet.getBalance()
                wallet.setBalance(null)
                showWalletBalance(payments.getSelectedPaymentMethod())
                if (pendingTopUp != null) {
                    screen?.showLoading()
                }
            }
        }
    }

    /**
     * When the rider returns with a pending top-up, a dialog reports it and OK clears the balance.
     * The returned selection is redrawn in every case.
     */
    private fun showPaymentMethods() {
        riderView?.let { view ->
            RiderActivity.showScreen(view, PaymentMethodsScreen(true)) { _, _ ->
                val pendingTopUp = wallet.getBalance()
                if (pendingTopUp != null) {
                    riderView?.showConfirmDialog(
                            strings[R.string.wallet_top_up_pending_title],
                            strings.format(R.string.wallet_top_up_pending_message, pendingTopUp.formatMoney()),
                            strings[R.string.ok],
                            { wallet.setBalance(null) },
                            secondaryButton = null,
                    )
                }
                onPaymentMethodSelected(payments.getSelectedPaymentMethod())
            }
        }
    }

    /**
     * Uses the wallet currency when the wallet is enabled and has one; otherwise the product
     * currency, or the default.
     */
    private fun resolveCurrency(): Currency {
        return wallet
                .takeIf { me.isWalletEnabled() }
                ?.getWallet()
                ?.currency
                ?: product.currency.orDefaultCurrency()
    }

    /**
     * Rental discounts are mapped to a percentage code and free time to a minutes code, so both
     * can go through applyDiscountCode.
     */
    private fun toDiscountCode(discount: Discount): DiscountCode =
            DiscountCode(id = discount.sourceId, code = discount.code, percentage = discount.percentage)

    private fun freeTimeToDiscountCode(freeTime: FreeTime): DiscountCode =
            DiscountCode(id = freeTime.sourceId, code = freeTime.code, freeMinutes = freeTime.minutes)

    /**
     * No reservation hides the breakdown. A fee of zero or below is passed as null; for example, 0
     * gives null while 1.50 is formatted in the booking's currency.
     */
    private fun updateReservationFee(booking: Booking) {
        when (val reservation = booking.reservation) {
            null -> riderView?.hideCostBreakdown()
            else -> {
                riderView?.showCostBreakdown(
                        reservationFee = reservation.fee.takeIf { it > BigDecimal.ZERO }?.let { fee -> fee.formatAmount(currency = booking.currency) },
                        vehicleType = booking.vehicleType,
                        reservationDuration = reservation.duration,
                        alwaysAllowed = bookings.isTermsAccepted(),
                )
            }
        }
    }

    /**
     * The first two URL matches, in text order, are taken as terms and then privacy policy; any
     * further URLs are ignored.
     */
    private fun extractClickableLinks(legalText: String): Set<CustomLinkHandler> {
        val matches = String.httpRegex().findAll(legalText).toList()

        // If not enough matches, return empty set
        if (matches.size < 2) return emptySet()

        val termsUrl = matches[0].value
        val privacyUrl = matches[1].value

        return setOf(
                CustomLinkHandler(termsUrl, keepDefault = true) {
                    tracking.bikeTracker.trackTerms(product.funnelOf())
                },
                CustomLinkHandler(privacyUrl, keepDefault = true) {
                    tracking.bikeTracker.trackPrivacyPolicy(product.funnelOf())
                },
        )
    }

    /**
     * A resolved free ride means a referral is already in use: it is cleared and the error dialog
     * is shown. doThis runs only when resolving fails.
     */
    private fun checkFreeRide(doThis: () -> Unit) {
        referral
                .resolveFreeRide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    deeplink.freeRide = null
                    riderView?.showErrorDialogRes(R.string.error_referral_code_used_text, R.string.ok)
                }
                .catchErrors {
                    doThis()
                }
                .request()
    }

}
