/*
 * Declares the online end-of-rental flow as an UnlockFlow with no members of its own. Every
 * dependency is handed to the superclass constructor.
 */
package app.rental3

import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import app.camera.PhotoCaptureSource
import app.device.AnalyticsTracker
import app.dropoff.LocationSource
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import resources.StringResolver
import app.pelnetro.WelvetecPhotoTasks

/**
 * The arguments go to UnlockFlow by position, in a different order from this constructor's
 * parameters: device and settings move ahead of strings and user. Any change to either list must
 * keep each value in its matching slot.
 */
class RentalEndFlowOnline(
    rentalId: Int,
    rentals: RentalRepository,
    endNavFlow: SyveFenActions,
    tracking: AnalyticsTrackers,
    user: UserRepository,
    strings: StringResolver,
    onlineFlow: RentalFlowRepository,
    onlineLock: LockRepository,
    device: AnalyticsTracker,
    settings: SettingsStore,
    locations: LocationSource,
    nearby: NearbyRepository,
    camera: PhotoCaptureSource,
    outOfFundsWatcher: BalanceChecker,
    welvetecPhotoScheduler: WelvetecPhotoTasks
) : UnlockFlow(
    rentalId,
    rentals,
    endNavFlow,
    tracking,
    device,
    settings,
    strings,
    user,
    onlineFlow,
    onlineLock,
    locations,
    nearby,
    camera,
    outOfFundsWatcher,
    welvetecPhotoScheduler
)
