/*
 * Builds the list of support items for one SupportCategory and shows it in the view, marking one
 * entry as the default. onCreate records an analytics screen, sets the title, and then runs
 * loadItemsFor inside an Rx Single. loadItemsFor picks a builder by category, and the builders
 * read rentals, hub pricing, membership, wallet, booking and nearby account data. The builders
 * share a few helpers: linkHandlers comes from the attached view, and account() finds the account
 * of the rental that is not done. Relocation and lost-vehicle fees fall back to built-in
 * per-vehicle-type values when no account is returned.
 */
package com.cyvizo.bike.android.screens.support

import app.rental4.HubPricingRepository
import app.rental4.MembershipService
import app.rental4.NearbyRepository
import app.rental4.ProductState
import app.rental4.RentalRepository
import app.rental4.WalletRepository
import analytics.AnalyticsTrackers
import android.net.Uri
import android.os.Bundle
import app.dialogs.ChartEntry
import app.donkey.state.isDone
import app.donkey.state.singularName
import app.rx.observeOnMainSingle
import app.view.ext.formatDistance
import app.view.ext.capitalizeFirst
import app.view.ext.formatAmount
import app.view.ext.formatDurationFixed
import app.view.ext.formatDurationOrNull
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import app.view.ext.wrapBold
import app.view.ext.wrapLink
import appinfo.AppInfo
import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.DayDealsPricing
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.VehicleType.BIKE
import bike.donkey.core.android.model.VehicleType.CARGO
import bike.donkey.core.android.model.VehicleType.EBIKE
import bike.donkey.core.android.model.VehicleType.ECARGO
import bike.donkey.core.android.model.VehicleType.ESCOOTER
import bike.donkey.core.android.model.VehicleType.TRAILER
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.extensions.toReservation
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.android.model.relocationFees
import bike.donkey.core.model.Reservation
import checks.getNoOpFunction0
import checks.intOrMinusOne
import checks.minutesToMillis
import checks.toBigDecimal
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.support.SupportItem.DetailedItem
import com.cyvizo.bike.android.screens.support.SupportNavigator.SupportCategory
import com.cyvizo.bike.android.screens.support.SupportNavigator.SupportCategory.*
import java.util.Currency
import kotlinx.coroutines.rx3.rxSingle
import mvp.deepLinkHandlers
import resources.StringResolver
import help.AccountSection

class SupportScreenPresenter(
    private val category: SupportCategory,
    private val defaultContentName: String?,
    private val appInfo: AppInfo,
    private val productState: ProductState,
    private val hubPricingRepository: HubPricingRepository,
    private val rentalRepository: RentalRepository,
    private val walletRepository: WalletRepository,
    private val membershipService: MembershipService,
    private val stringResolver: StringResolver,
    private val analyticsTrackers: AnalyticsTrackers,
    private val nearbyRepository: NearbyRepository,
) : SupportNavigator.SupportRouter() {

    /**
     * Computed again on every read. With no view attached it yields an empty set, so any item
     * built at that moment gets no deep-link handlers.
     */
    private val linkHandlers
        get() = view?.deepLinkHandlers() ?: emptySet()

    /**
     * First rental that is not done, or null if there are none or all are done. Several builders
     * below use rentals.firstOrNull() instead, which ignores the done state.
     */
    private val activeRental: Rental? get() = rentalRepository.rentals.find { !it.isDone() }

    /**
     * Members get one membership item, custom or just-ride. Non-members get the day-deal item and
     * the hub pricing when those exist. In both cases a reservation item is then appended if a
     * rental has a reservation.
     */
    private suspend fun rentalPricingItems(): List<SupportItem> {
        val rentals = rentalRepository.rentals
        // Shadows the activeRental property: this is the first rental whatever its state, and it
        // may be null.
        val activeRental = rentals.firstOrNull()
        return buildList {
            if (membershipService.hasPlan()) {
                val membership = membershipService.getMembership()
                // Matches the plan item by the vehicle type of that rental. orDefaultType supplies
                // a type when there is no rental or no vehicle type.
                val membershipPlanItem = membership?.plan?.items
                    ?.find { it.vehicleType == (activeRental?.vehicle?.type).orDefaultType() }
                // The comparison with true also covers a null plan item. A null item, or one
                // without custom pricing, falls through to the just-ride membership item.
                if (membershipPlanItem?.hasCustomPricing == true) {
                    add(
                        DetailedItem.fromContentRich(
                            id = AccountSection.MEMBERSHIPS_WITH_CUSTOM_PRICING,
                            contentArgs = arrayOf(
                                membershipPlanItem.customPrice.formatAmount(membershipService.getMembership()?.plan?.currency),
                                membershipPlanItem.customStep.minutesToMillis().formatDurationFixed(2)
                            ),
                            linkHandlers = linkHandlers
                        )
                    )
                } else
                    add(
                        DetailedItem.fromContentRich(
                            id = AccountSection.MEMBERSHIPS_WITH_JUST_RIDE,
                            linkHandlers = linkHandlers
                        )
                    )
            } else {
                // The day-deal item is added only when the first rental carries an evleRix.
                if (activeRental?.evleRix != null)
                    add(buildEvleRixItem())

                // Hub pricing is added when hasCustomPricing is false or null. It is skipped only
                // when the value is true.
                activeRental
                    ?.hub
                    ?.pricing
                    ?.takeIf { it.hasCustomPricing != true }
                    ?.let { add(DetailedItem.fromPricing(it)) }

            }

            // Looks for the first rental flagged as a reservation. A null at any step, or a null
            // result from bikeReservationItem, means nothing is added.
            rentalRepository.rentals
                .find { it.reservation }
                ?.hub
                ?.pricing
                ?.reservation
                ?.toReservation()
                ?.let { bikeReservationItem(it) }
                ?.let { add(it) }
        }
    }

    /**
     * Where the day deals come from depends on the rentals. When every rental has ended they are
     * loaded from the repository; otherwise they are built from the first rental's hub, which may
     * be null.
     */
    private suspend fun buildEvleRixItem(): DetailedItem {
        val dayDeals: DayDealsPricing? =
            if (rentalRepository.areAllRentalsEnded())
                hubPricingRepository.loadDayDealsPricing()
            else
                hubPricingRepository.buildDayDealsPricing(rentalRepository.rentals.firstOrNull()?.hub)

        // The two format arguments are a subtitle and a "more info" text linked to the just-ride
        // pricing deep link.
        val contentArgs = arrayOf<Any>(
            getStringOrEmpty(R.string.EvleRixSubtitle),
            getStringOrEmpty(R.string.EvleRixMoreInfo).wrapLink(
                Uri.parse("donkey://just-ride-pricing")
            ),
        )

        // dayDeals is split into an account name and a list of (vehicle, schedule) pairs. The text
        // starts with the body line; each vehicle then adds a blank line, its capitalized name and
        // one "duration - price" line per schedule entry from EvleRixFormatter. If dayDeals is
        // null, the rich content is SupportState.None.
        val contentRich = dayDeals?.let { (accountName, schedules) ->
            val text = StringBuilder().apply {
                appendLine(R.string.EvleRixBody.formatStr(accountName))
                schedules.forEach { (vehicle, schedule) ->
                    appendLine()
                    appendLine(vehicle.singularName.capitalizeFirst())
                    appendLine(schedule.joinToString(separator = "\n", transform = EvleRixFormatter))
                }
            }
            SupportState.DynamicText(text.toString())
        } ?: SupportState.None

        return DetailedItem.fromContentRich(
            id = AccountSection.DAY_DEALS,
            contentArgs = contentArgs,
            linkHandlers = linkHandlers,
            contentRich = contentRich,
        )
    }

    /**
     * When all rentals have ended, nearby pricings are used; otherwise pricings for the first
     * rental's hub account are fetched. If that rental is null, accountId is null.
     */
    private suspend fun justRidePricingItems(): List<SupportItem> {
        val rentals = rentalRepository.rentals
        val activeRental = rentals.firstOrNull()
        val pricingList = if (rentalRepository.areAllRentalsEnded())
            hubPricingRepository.fetchNearbyPricings()
        else
            hubPricingRepository.fetchPricings(accountId = activeRental?.hub?.accountId)

        // A null or empty result becomes a single "rental unavailable" item instead of an empty
        // list.
        return if (!pricingList.isNullOrEmpty())
            // The second argument is true only for the pricing whose vehicle type equals the first
            // rental's vehicle type.
            pricingList.map {
                DetailedItem.fromPricing(
                    it,
                    activeRental?.vehicle?.type == it.vehicleType
                )
            }
        else
            listOf(SupportItem.SimpleItem(stringResolver.get(R.string.BikeRentalUnavailable)))
    }

    /**
     * Always produces three items in this order: a link to the just-ride pricing category, the
     * day-deal item, and one membership item.
     */
    private suspend fun membershipPricingItems(): List<SupportItem> {
        return buildList {
            add(
                SupportItem.LinkItem(
                    title = stringResolver.get(R.string.ServicesRide),
                    icon = R.drawable.ic_services_ride_blue,
                    destination = SupportCategory.PRICING_JUST_RIDE
                )
            )
            // Added unconditionally here, unlike rentalPricingItems, which adds it only when a
            // rental has an evleRix.
            add(buildEvleRixItem())
            val membershipPlan = membershipService.getMembership()
            // Only the plan's first item is considered, and only if it has custom pricing
            val customPricingPlanItem = membershipPlan
                ?.plan
                ?.items
                ?.firstOrNull()
                ?.takeIf {
                    it.hasCustomPricing
                }

            if (customPricingPlanItem != null) {
                add(
                    DetailedItem.fromContentRich(
                        id = AccountSection.MEMBERSHIPS_WITH_CUSTOM_PRICING,
                        contentArgs = arrayOf(
                            customPricingPlanItem.customPrice.formatAmount(membershipService.getMembership()?.plan?.currency),
                            customPricingPlanItem.customStep.minutesToMillis().formatDurationFixed(2)
                        ),
                        linkHandlers = linkHandlers
                    )
                )
            } else {
                add(
                    DetailedItem.fromContentRich(
                        id = AccountSection.MEMBERSHIPS_WITH_JUST_RIDE,
                        linkHandlers = linkHandlers
                    )
                )
            }
        }
    }

    /**
     * Built-in fallback with one entry per VehicleType. The insured fee is looked up with upToDate
     * = true and the uninsured fee with upToDate = false.
     */
    private fun lostVehicleFees() = VehicleType.values().map { vehicleType ->
        Account.LostVehicleFee(
            type = vehicleType,
            insuredFee = vehicleType.getLostVehicleFee(upToDate = true),
            uninsuredFee = vehicleType.getLostVehicleFee(upToDate = false)
        )
    }

    /**
     * Uses the hub account of the rental that is not done. A missing id goes through intOrMinusOne
     * before the lookup, and callers treat the result as nullable.
     */
    private fun account() = nearbyRepository.getAccount(
        accountId = activeRental
            ?.hub
            ?.accountId
            .intOrMinusOne()
    )

    /**
     * Uses the account's chart fees when present, otherwise the built-in tiers. Entry i becomes x
     * = i and y = i + 1, so three tiers give (0,1), (1,2) and (2,3). The open-ended tier, with
     * distance Long.MAX_VALUE, gets an empty x label.
     */
    private fun relocationChart(vehicleType: VehicleType?): List<ChartEntry> {
        return (account()?.chartRelocationFees
            ?: relocationFees(vehicleType)).mapIndexed { index, fee ->
            chartEntry(
                xValue = index,
                yValue = index + 1,
                xLabel = if (fee.distance == Long.MAX_VALUE) "" else fee.distance.formatDistance(),
                yLabel = fee.label
            )
        }
    }

    /**
     * Tiers come from the vehicle type, or the default type when it is null. The open-ended tier
     * (Long.MAX_VALUE) becomes an uninsured lost-vehicle fee listing, for every vehicle type, the
     * fee of that type's last tier. All other tiers become relocation fees with their maximum
     * distance. The currency is always EUR.
     */
    private fun relocationFees(vehicleType: VehicleType?): List<Account.Fee> = vehicleType
        .orDefaultType()
        .relocationFees
        .map { tier ->
            if (tier.maxDistanceRaw == Long.MAX_VALUE) {
                Account.Fee.UninsuredLostVehicles(
                    lostVehicleFees = VehicleType.values().map { it to it.relocationFees.last().feeRaw.toBigDecimal() },
                    currency = Currency.getInstance("EUR")
                )
            } else {
                Account.Fee.Relocation(
                    fee = tier.feeRaw.toBigDecimal(),
                    currency = Currency.getInstance("EUR"),
                    distance = tier.maxDistanceRaw
                )
            }
        }

    /**
     * Each axis value is paired with its label.
     */
    private fun chartEntry(xValue: Int, yValue: Int, xLabel: String, yLabel: String) =
        ChartEntry(xValue to xLabel, yValue to yLabel)

    /**
     * Returns null when there is no reservation or formatDurationOrNull gives null; either way
     * callers drop the item. The duration is in minutes and is converted to milliseconds first,
     * and the same text fills both content arguments.
     */
    private fun bikeReservationItem(reservation: Reservation?): DetailedItem? {
        val timeFormatted = reservation?.let {
            it.duration
                .minutesToMillis()
                .formatDurationOrNull(2)
        } ?: return null

        return DetailedItem.fromContentRich(
            id = AccountSection.BIKE_RESERVATION,
            contentArgs = arrayOf(timeFormatted, timeFormatted)
        )
    }

    /**
     * The label is chosen over every VehicleType plus null. The null case is what the HELP
     * category uses, and it also selects the default-type tiers in relocationChart.
     */
    private fun relocationFeeItem(vehicleType: VehicleType?) = DetailedItem.fromChart(
        id = AccountSection.PAY_RELOCATION_FEE,
        chartEntries = relocationChart(vehicleType),
        contentArgs = arrayOf(
            when (vehicleType) {
                null -> stringResolver.get(R.string.GeneralHelpRelocationFeeGeneralVehicle)
                BIKE -> stringResolver.get(R.string.GeneralRelocationFeeBike)
                EBIKE -> stringResolver.get(R.string.GeneralRelocationFeeEBike)
                ESCOOTER -> stringResolver.get(R.string.GeneralRelocationFeeEScooter)
                TRAILER -> stringResolver.get(R.string.ReservationServiceName)
                CARGO -> stringResolver.get(R.string.GeneralRelocationFeeCargoBike)
                ECARGO -> stringResolver.get(R.string.GeneralRelocationFeeECargoBike)
            }
        )
    )

    /**
     * Uses the account's fees, or the built-in list when account() is null. The description is an
     * HTML-style string joined with <br/>. It has an intro, a bold header with any surrounding
     * "**" removed, and one "- Type: insured / uninsured" row per vehicle type.
     */
    private fun lostVehicleFeeItem(): DetailedItem {
        val lostVehicleFees = account()?.getLostVehicleFees() ?: lostVehicleFees()

        val contentRich = buildString {
            appendLine(getStringOrEmpty(R.string.DetailsPageLostBikeFeePart1))
            append("<br/>")
            appendLine(getStringOrEmpty(R.string.StopsBreakdownFees).removeSurrounding("**").wrapBold())
            append("<br/>")
            lostVehicleFees.forEach {
                appendLine("- ${it.type.singularName.capitalizeFirst()}: ${it.insuredFee} / ${it.uninsuredFee}<br/>")
            }
        }

        // onCreate compares defaultContentName against this identifier when choosing the default
        // item.
        return DetailedItem(
            identifier = "PAY_LOST_VEHICLE_FEE",
            title = getStringOrEmpty(R.string.PayLostBikeFee),
            icon = R.drawable.ic_paylostbike_blue,
            description = contentRich,
            richContent = SupportState.None
        )
    }

    /**
     * Every SupportCategory has a branch, so adding a category forces a branch here and in
     * trackScreen.
     */
    private suspend fun loadItemsFor(category: SupportCategory): List<SupportItem> = when (category) {
        PRICING_JUST_RIDE -> justRidePricingItems()
        // Without a booking this category shows an empty list. listOfNotNull drops the reservation
        // item when bikeReservationItem returns null.
        BOOKING_JUST_RIDE -> productState.booking?.let {
            val account = nearbyRepository.getAccount(accountId = it.hub.accountId)
            val feePrice = account.getLostVehicleFee(it.vehicleType)

            listOfNotNull(
                DetailedItem.fromContentRich(AccountSection.ACCOUNT_CREATION),
                DetailedItem.fromContentRich(AccountSection.PHONE_VERIFICATION),
                DetailedItem.fromContentRich(
                    id = AccountSection.INSURANCE_AND_FUNDS,
                    contentArgs = arrayOf(feePrice.type.singularName, feePrice.uninsuredFee, feePrice.insuredFee)
                ),
                bikeReservationItem(it.reservation),
            )
        } ?: listOf()
        // The lost-vehicle fee is always looked up for BIKE, whatever is booked.
        BOOKING_MEMBERSHIP_PLAN -> {
            val account = account()
            val vehicleType = BIKE
            val lostVehicleFee = account.getLostVehicleFee(vehicleType)
            val reservation = productState.booking?.reservation
            listOfNotNull(
                DetailedItem.fromContentRich(AccountSection.ACCOUNT_CREATION),
                DetailedItem.fromContentRich(AccountSection.PHONE_VERIFICATION),
                DetailedItem.fromContentRich(
                    id = AccountSection.MEMBERSHIP_INSURANCE,
                    contentArgs = arrayOf(lostVehicleFee.uninsuredFee, lostVehicleFee.insuredFee)
                ),
                reservation?.let { bikeReservationItem(it) },
            )
        }
        DAY_DEAL_INFO -> listOf(buildEvleRixItem())
        PRICING_GENERAL -> membershipPricingItems()

        // Release builds show only the version text. Debug builds append "(<debug label> - <build
        // number>)".
        ABOUT -> {
            val version = stringResolver.format(R.string.VersionPlaceholder, appInfo.versionName)
            val versionAndBuild = when {
                appInfo.isDebugBuild -> "$version (${stringResolver.get(R.string.DebugPlaceholder)} - ${appInfo.buildNumber})"
                else -> version
            }

            listOf(
                DetailedItem.fromContentRich(AccountSection.HOW_WE_OPERATE),
                DetailedItem.fromContentRich(AccountSection.DONKEY_STORY),
                DetailedItem.fromContentRich(AccountSection.SUSTAINABILITY),
                SupportItem.SimpleItem(title = versionAndBuild)
            )
        }
        WALLET -> {
            // Both wallet amounts are zero, formatted in the wallet's currency.
            val amountForRide = 0.toBigDecimal()
            listOf(
                DetailedItem.fromContentRich(AccountSection.WALLET_ABOUT),
                DetailedItem.fromContentRich(AccountSection.WALLET_ADDING_FUNDS),
                DetailedItem.fromContentRich(
                    id = AccountSection.WALLET_PAY_FOR_RIDE,
                    contentArgs = arrayOf(amountForRide.formatAmount(walletRepository.getWallet().currency))
                ),
                DetailedItem.fromContentRich(
                    id = AccountSection.WALLET_AUTO_TOPUP,
                    contentArgs = arrayOf(0.toBigDecimal().formatAmount(walletRepository.getWallet().currency))
                ),
                DetailedItem.fromContentRich(AccountSection.WALLET_REFUND),
                DetailedItem.fromContentRich(AccountSection.WALLET_CURRENCY, linkHandlers = linkHandlers)
            )
        }
        // Uses the first rental's vehicle type. With no rental the type is null, which gives the
        // generic label and the default-type tiers.
        RELOCATION_FEE ->
            listOf(
                relocationFeeItem(rentalRepository.rentals.firstOrNull()?.vehicle?.type),
                lostVehicleFeeItem()
            )
        HELP -> listOf(
            DetailedItem.fromContentRich(AccountSection.CANT_FIND_BIKE),
            DetailedItem.fromContentRich(AccountSection.HOW_TO_ADD_BIKE),
            DetailedItem.fromContentRich(AccountSection.CANT_LOCK),
            DetailedItem.fromContentRich(AccountSection.CANT_UNLOCK),
            DetailedItem.fromContentRich(AccountSection.CANT_LOCK_ELECTRIC),
            DetailedItem.fromContentRich(AccountSection.CANT_UNLOCK_ELECTRIC),
            DetailedItem.fromContentRich(AccountSection.HAVE_FAULTY_BIKE),
            DetailedItem.fromContentRich(AccountSection.CANT_RETURN_BIKE),
            DetailedItem.fromContentRich(AccountSection.PIN_BIKE_LOCATION),
            relocationFeeItem(null),
            lostVehicleFeeItem(),
        )
        HOW_IT_WORKS -> listOf(
            DetailedItem.fromContentRich(AccountSection.HOW_TO_RENT_BIKE),
            DetailedItem.fromContentRich(AccountSection.HOW_TO_PICKUP_BIKE),
            DetailedItem.fromContentRich(AccountSection.ABOUT_INSURANCE),
            DetailedItem.fromContentRich(AccountSection.ABOUT_PAYMENT),
            DetailedItem.fromContentRich(AccountSection.STOPS_ON_WAY),
            DetailedItem.fromContentRich(AccountSection.HOW_TO_RETURN_BIKE),
            DetailedItem.fromContentRich(AccountSection.WHERE_TO_RETURN_BIKE)
        )
        PRICING_IN_RENTAL -> rentalPricingItems()
    }

    /**
     * Wraps the suspend builder in an Rx Single so onCreate can chain Rx operators on it.
     */
    private fun loadItems(category: SupportCategory) =
        rxSingle { loadItemsFor(category) }

    /**
     * Every category maps to exactly one tracker call; the pricing categories share the
     * plans-and-pricing view.
     */
    private fun trackScreen() = with(analyticsTrackers.settingsTracker) {
        when (category) {
            DAY_DEAL_INFO,
            PRICING_JUST_RIDE,
            BOOKING_JUST_RIDE,
            BOOKING_MEMBERSHIP_PLAN,
            WALLET, -> showBlankView()
            HOW_IT_WORKS -> showHowItWorksView()
            PRICING_GENERAL,
            PRICING_IN_RENTAL -> showPlansAndPricingView()
            ABOUT -> showAboutView()
            HELP,
            RELOCATION_FEE,
            -> showHelpView()
        }
    }

    /**
     * The loading indicator is shown on subscribe. The map step runs after observeOnMainSingle and
     * flags the first DetailedItem whose identifier equals defaultContentName. The flag is set on
     * the item object itself, so the same list is passed on. Errors go to showError with their
     * message, or an empty string. doOnEvent hides the loading indicator for every event that
     * reaches it.
     */
    override fun onCreate(state: Bundle?) {
        trackScreen()

        view?.setScreenTitle(stringResolver.get(category.titleResId))
        loadItems(category)
            .doOnSubscribe { view?.showLoading() }
            .observeOnMainSingle()
            .map { items ->
                items
                    .filterIsInstance<DetailedItem>()
                    .find { it.identifier == defaultContentName }
                    ?.isDefault = true
                // Returned unchanged apart from the isDefault flag set above.
                items
            }
            .catchErrors { error -> view?.showError(error.message.orEmpty()) }
            .doOnSuccess { items -> view?.showItems(items) }
            .doOnEvent { _, _ -> view?.showLoading(show = false) }
            .request()
    }

    /**
     * Only PRICING_JUST_RIDE navigates. Every other destination does nothing.
     */
    override fun openDestination(destination: SupportCategory) {
        when (destination) {
            PRICING_JUST_RIDE -> view?.let { with(SupportNavigator) { it.showPricingJustRide() } }
            else -> getNoOpFunction0<Unit>()
        }
    }
}
