/*
 * Declares the offline end-of-rental presenter, which adds no behaviour of its own. It passes
 * every constructor argument, in the same order, straight to ActiveRentalPresenter, so all its
 * logic comes from that class.
 */
package app.rental3

import app.rental4.LockController
import app.rental4.NearbyRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.device.AnalyticsTracker
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import resources.StringResolver

class RentalEndFlowOffline(
    rentalId: Int,
    rentals: RentalRepository,
    endNavFlow: SyveFenActions,
    tracking: AnalyticsTrackers,
    device: AnalyticsTracker,
    settings: SettingsStore,
    strings: StringResolver,
    user: UserRepository,
    bluetooth: LockController,
    nearby: NearbyRepository,
    outOfFundsWatcher: BalanceChecker
) : ActiveRentalPresenter(
    rentalId,
    rentals,
    endNavFlow,
    tracking,
    device,
    settings,
    strings,
    user,
    bluetooth,
    nearby,
    outOfFundsWatcher
)
