/*
 * Presents the side menu dashboard. On resume it shows cached user data at once, then fetches the
 * user from the network and redraws with fresh data. Each draw loads the wallet with debt and
 * builds dashboard tiles in a fixed order: one per membership plan item, an optional referral
 * tile, then a wallet tile. Click handlers open other screens through navigator extensions on the
 * shared `view`. Several of these flows use result callbacks that can finish the menu. `resetView`
 * is the one path that blanks the menu, and it also clears user caches when the reset is a logout.
 */
package com.cyvizo.bike.android.screens.side_menu

import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.UserRepository
import app.rental4.WalletRepository
import app.membership.active.MembershipNavigator
import analytics.AnalyticsTrackers
import android.annotation.SuppressLint
import android.os.Bundle
import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.MembershipPlanItem
import bike.donkey.core.android.model.User
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.Referral
import checks.intOrZero
import checks.isEven
import checks.isLastIndex
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import com.cyvizo.bike.android.screens.profile.ProfileScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardItem.ItemSize as DashboardItemSize
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.cyvizo.bike.android.screens.wallet.WalletScreen
import display.formatTotal
import app.donkey.state.getPeriodEndDate
import app.donkey.state.getRemainingDisplayText
import display.getRemainingPeriodText
import app.donkey.state.getRemainingValue
import app.donkey.state.planStateFor
import app.extras.Extras
import app.view.ext.capitalizeFirst
import app.view.ext.formatDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import membership.MembershipContract
import membership.plans.MembershipPlansContract
import app.network.result.CallResult
import placeholders.DefaultText
import resources.StringResolver
import ride_history.booking_list.RideHistoryContract

class SideMenuPresenter(
    private val user: UserRepository,
    private val membership: MembershipService,
    private val wallet: WalletRepository,
    private val referral: FreeRideManager,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers
) : DashboardScreen.DashboardPresenterBase() {

    /**
     * Shared result handler for membership flows. Only result code 2 finishes the menu, passing
     * that code on; every other code and all extras are ignored.
     */
    private val resultCallback: (Int, Extras) -> Unit = { resultCode, _ ->
        if (resultCode == 2) {
            view?.finishWithResult(resultCode)
        }
    }

    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker.showSideMenuView()
        if (user.isSessionValid()) {
            // UNDISPATCHED runs the body on the caller's thread until its first suspension. The
            // cached user, if any, is drawn before the network fetch, and the fetched result then
            // overwrites it.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { // Immediately
                // Try load last known
                user.getUser()?.let {
                    val wallet = wallet.loadWalletWithDebt(true)
                    loadUserData(it, wallet)
                }
                // The wallet is reloaded after the fetch, so both passes draw with a wallet
                // fetched in that same pass.
                val result = user.fetchUser()
                when (result) {
                    is CallResult.Success -> {
                        val wallet = wallet.loadWalletWithDebt(true)
                        loadUserData(result.data, wallet)
                    }

                    else -> Unit
                }
                // Only a NotFoundError resets the menu and clears caches. Other failures leave
                // whatever the cached pass showed.
                result.handleCallError { error ->
                    if (error is NotFoundError) {
                        resetView(onLogout = true)
                    }
                }
            }
        } else {
            // Without a valid session the view is blanked, but caches are kept.
            resetView(onLogout = false)
        }
    }

    override fun saveStateInto(state: Bundle) {
    }

    /**
     * Each pause records a logout event and resets the view with `onLogout = true`, which clears
     * user caches.
     */
    override fun onPaused() {
        logout()
    }

    /**
     * In free ride mode the menu shows loading instead of finishing.
     */
    override fun closeScreen() {
        view?.let { view ->
            if (view.isFreeRide()) {
                view.showLoading()
            } else {
                view.finishWithResult()
            }
        }
    }

    override fun onLoad() {
        view?.let { view ->
            with(SupportNavigator) { view.showAbout() }
        }
    }

    /**
     * Routes by whether a plan exists. Both branches use `resultCallback`. Plan tiles also call
     * this method as their click action.
     */
    override fun onRefresh() {
        if (membership.hasPlan()) {
            view?.let { view ->
                with(MembershipNavigator) { view.navigateToMembership(onResult = resultCallback) }
            }
        } else {
            view?.let { view ->
                with(MembershipPlansContract) { view.show(resultCallback) }
            }
        }
    }

    override fun onSupportClicked() {
        view?.let { view ->
            with(ContactUsRouter) { view.showContactUs(ContactUsEntryPoint.SIDE_MENU) }
        }
    }

    override fun onDashboardDetailClosed() {
        view?.showLoading()
    }

    override fun onFreeRideClicked() {
        showFreeRide()
    }

    override fun onSettingsClicked() {
        tracking.subscriptionTracker.showGetStarted()
        view?.let { view ->
            with(GetStartedScreen) { view.show() }
        }
    }

    override fun onHelpClicked() {
        view?.let { view ->
            with(SupportNavigator) { view.showHelp(popup = false) }
        }
    }

    override fun onTripsClicked() {
        view?.let { view ->
            with(SupportNavigator) { view.showHowItWorks() }
        }
    }

    override fun onAccountClicked() {
        view?.showEmpty()
    }

    override fun logout() {
        tracking.accountTracker.trackLoggedOut()
        resetView(onLogout = true)
    }

    override fun onInfoClicked() {
        view?.let { view ->
            MembershipContract.showMembership(view, resultCallback)
        }
    }

    override fun onDiscountClicked() {
        view?.let { view ->
            with(SupportNavigator) { view.showPricingGeneral() }
        }
    }

    override fun onDashboardClicked() {
        view?.let { view ->
            with(RiderActivity) { view.showScreen(ProfileScreen) }
        }
    }

    override fun onSwitchClicked() {
        view?.let { view ->
            RideHistoryContract.navigateTo(view)
        }
    }

    override fun onWalletClicked() {
        showWallet()
    }

    private fun createMenuItems(
        membership: Membership?,
        userReferral: Referral?,
        freeRideAllowed: Boolean,
        wallet: Wallet
    ): Array<DashboardItem> {
        // An invalid session makes `takeIf` yield null, so the result is an empty array with no
        // wallet tile either. A null membership or plan gives an empty item list, but the wallet
        // tile is still added. A null entry in the plan items throws at `item!!`.
        return membership?.plan
            ?.items.orEmpty()
            .takeIf { user.isSessionValid() }
            ?.mapIndexed { index, item ->
                createPlanItem(
                    item = item!!,
                    index = index,
                    items = membership?.plan?.items.orEmpty(),
                    membership = membership,
                    freeRideAllowed = freeRideAllowed
                )
            }
            ?.let { planItems ->
                planItems.toMutableList().also {
                    // The referral tile is only added when `isMembershipUnpaid()` was true for the
                    // caller.
                    if (freeRideAllowed) {
                        it += createReferralItem(
                            reward = userReferral,
                            currentMembership = membership
                        )
                    }
                    // `it.size` counts plan and referral tiles before the wallet is added. For
                    // example, two plan tiles without free ride pass 2, which is even, so the
                    // wallet tile is LARGE.
                    it += createWalletItem(
                        wallet = wallet,
                        freeRideAllowed = freeRideAllowed,
                        dashboardItemSize = it.size
                    )
                }.toTypedArray()
            } ?: emptyArray()
    }

    @SuppressLint("DefaultLocale")
    private fun updateMembership(
        allItems: List<MembershipPlanItem?>,
        currentMembership: Membership?
    ) {
        // Builds the detail panel with one row per plan item. Null items fall back to the default
        // vehicle type through `orDefaultType`.
        view?.showDashboard(
            title = strings[R.string.active_plan],
            dashboardItemDetails = allItems.map {
                // `type` feeds both the remaining-count lookups and the vehicle's display name.
                val type = it?.vehicleType.orDefaultType()
                DashboardItem.DashboardItemDetail(
                    name = currentMembership
                        ?.getRemainingValue(type)
                        ?: strings[R.string.n_a],
                    valueLimit = currentMembership?.getRemainingDisplayText(type),
                    value = strings.getText(type.longerNameStringId)
                        .capitalizeFirst()
                )
            }.toTypedArray(),
            footnote = currentMembership?.plan
                .planStateFor(currentMembership)
                .expirationTextWith(
                    currentMembership?.getPeriodEndDate()?.formatDate(),
                    currentMembership?.getRemainingPeriodText(),
                    currentMembership?.nextPlan?.name
                ).orEmpty()
        )
    }

    private fun loadUserData(
        user: User,
        wallet: Wallet
    ) {
        // Every `membership` read below refers to the injected service, because the parameter
        // named `user` shadows only the repository.
        launchInCoroutineScope {
            view?.run {
                showUserName(user.name)
                showOffline()
                showWallet(wallet)
                val hasMembershipPlan = membership.hasPlan()
                // Referral visibility, the referral tile and the message all hinge on
                // `isMembershipUnpaid()`.
                val freeRideAllowed = membership.isMembershipUnpaid()
                setItems(
                    createMenuItems(
                        membership = membership.getMembership(),
                        userReferral = referral.referral,
                        freeRideAllowed = freeRideAllowed,
                        wallet = wallet
                    )
                )
                setActive(hasMembershipPlan)
                // With free ride allowed, the message tells a plan holder that a purchase is
                // pending. Without a plan, it shows the unlock text. When free ride is not
                // allowed, no message is set here.
                if (freeRideAllowed) {
                    showMessage(
                        text = strings[
                            if (hasMembershipPlan) {
                                R.string.free_ride_awaiting_purchase
                            } else {
                                R.string.free_ride_unlock
                            }
                        ]
                    )
                }
                setFreeRideVisible(freeRideAllowed)
            }
        }
    }

    /**
     * Blanks every menu element and restores the default unlock message. The view is updated
     * before caches are cleared.
     */
    private fun resetView(onLogout: Boolean) {
        view?.let { view ->
            with(view) {
                showRetry()
                showUserName(null)
                setItems()
                setActive(active = false)
                showWallet(wallet = null)
                setFreeRideVisible()
                showMessage(text = strings[R.string.free_ride_unlock])
            }
        }
        // Only logout clears user caches. An invalid-session reset keeps them.
        if (onLogout) {
            user.clearCaches()
        }
    }

    private fun createPlanItem(
        item: MembershipPlanItem,
        index: Int,
        items: List<MembershipPlanItem?>,
        membership: Membership?,
        freeRideAllowed: Boolean
    ): DashboardItem {
        // Without a membership the count shows a placeholder and no limit text.
        return DashboardItem(
            value = membership?.getRemainingValue(item.vehicleType) ?: DefaultText.placeholder(),
            valueLimit = membership?.getRemainingDisplayText(item.vehicleType),
            name = strings[item.vehicleType.ridesStringId],
            size = if (items.size == 1 && freeRideAllowed) {
                DashboardItemSize.LARGE
            } else {
                DashboardItemSize.REGULAR
            },
            infoClick = { updateMembership(items, membership) }.takeIf {
                index.isLastIndex(items)
            },
            itemClick = {
                onRefresh()
            }
        )
    }

    private fun createWalletItem(
        wallet: Wallet,
        freeRideAllowed: Boolean,
        dashboardItemSize: Int
    ): DashboardItem {
        // The wallet tile's size depends on how many tiles precede it, as counted by
        // `createMenuItems`.
        return DashboardItem(
            value = formatTotal(wallet),
            name = strings[R.string.wallet],
            size = if (freeRideAllowed) {
                DashboardItemSize.REGULAR
            } else {
                if (dashboardItemSize.isEven) {
                    DashboardItemSize.LARGE
                } else {
                    DashboardItemSize.REGULAR
                }
            },
            itemClick = { showWallet() }
        )
    }

    private fun createReferralItem(
        reward: Referral?,
        currentMembership: Membership?,
    ): DashboardItem {
        // The number shown is the reward's free months when a membership exists, otherwise its
        // free rides. A missing reward shows 0 through `intOrZero`.
        return DashboardItem(
            value = (if (reward != null) {
                if (currentMembership != null) reward.freeMonths.toInt() else reward.freeRides
            } else {
                null
            }).intOrZero()
                .toString(),
            name = reward
                ?.takeIf {
                    currentMembership != null
                }
                ?.let { strings.getQuantityString(R.plurals.free_months, it.freeMonths.toInt()) }
                ?: strings.getQuantityString(
                    R.plurals.free_rides,
                    reward?.freeRides.intOrZero()
                ),
            itemClick = {
                showFreeRide()
            }
        )
    }

    /**
     * Tracks which offer is being shown, the free membership or free rides, before launching the
     * flow.
     */
    private fun showFreeRide() {
        if (membership.hasPlan()) {
            tracking.subscriptionTracker.showFreeMembership()
        } else {
            tracking.subscriptionTracker.showFreeRides()
        }
        view?.let {
            // Only result code 1 finishes the menu. The callback reads `view` afresh, since it may
            // have changed while the flow was open.
            FreeRideContract.launch(it) { resultCode, _ ->
                if (resultCode == 1) {
                    view?.finishWithResult(resultCode)
                }
            }
        }
    }

    /**
     * Any wallet screen result other than 5 triggers a wallet reload and a rebuild of all tiles.
     * This keeps the wallet tile and the header in step. Result 5 leaves the menu unchanged.
     */
    private fun showWallet() {
        view?.let {
            RiderActivity.openScreen(
                view = it,
                screen = WalletScreen
            ) { resultCode, _ ->
                if (resultCode != 5) {
                    launchInCoroutineScope {
                        val nextWallet = wallet.loadWalletWithDebt(true)
                        view?.showWallet(nextWallet)
                        // The tiles are rebuilt with current membership and referral data, because
                        // wallet tile sizing depends on them.
                        view?.setItems(
                            createMenuItems(
                                membership = membership.getMembership(),
                                userReferral = referral.referral,
                                freeRideAllowed = membership.isMembershipUnpaid(),
                                wallet = nextWallet
                            )
                        )
                    }
                }
            }
        }
    }
}
