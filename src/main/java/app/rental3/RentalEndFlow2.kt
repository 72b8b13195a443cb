/*
 * Provides the shared ride-ending and vehicle-switching steps for presenters built on
 * RentalEndPresenter, while subclasses supply the actual end and switch continuations.
 * selectDropoff stores the dropoff candidates and restores the END_RENTAL flow before continuing.
 * When a process fails, handleOnlineError turns the error code into a fee, zone, photo or lock
 * dialog. Each confirm callback first updates the zone state in onlineFlow and then reruns the
 * same process through wrapProcessAction. showLockingScreen routes back into the same
 * continuations according to whichever flow onlineFlow reports as active.
 */
package app.rental3

import app.rental3.RentalEndPresenter.RentalProcess2 as EndProcess
import resources.StringResolver
import app.rental4.LockRepository
import app.rental4.NearbyRepository
import app.rental4.RentalFlowRepository
import app.rental4.RentalRepository
import app.rental4.SettingsStore
import app.rental4.UserRepository
import app.camera.PhotoCaptureSource
import app.payment.adyen.SyveFenActions
import app.rental2.BalanceChecker
import app.storage2.FlowEntry
import app.pelnetro.WelvetecPhotoTasks
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import app.device.AnalyticsTracker
import tasks.PendingTask
import io.reactivex.rxjava3.disposables.Disposable
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.android.model.getLostVehicleFee
import bike.donkey.core.android.model.getRelocationFeeFor
import bike.donkey.core.android.networking.errors.OnlineFlowError
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.core.model.LocationUpdate
import checks.intOrMinusOne
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.welvetec.WelvetecPhotoScreen
import com.cyvizo.bike.android.screens.locking.ebike.LockingEBikeNavigator
import com.cyvizo.bike.android.screens.support.SupportNavigator
import app.dropoff.LocationSource
import app.dropoff.distanceMeters
import app.dropoff.nearestDropoff
import help.AccountSection

/**
 * The constructor arguments that are not declared as properties are passed straight through to
 * RentalEndPresenter, and the rest become the flow, lock, location, photo and balance helpers used
 * below.
 */
abstract class RentalEndFlow2(
    rentalId: Int,
    rentals: RentalRepository,
    endNavFlow: SyveFenActions,
    tracking: AnalyticsTrackers,
    device: AnalyticsTracker,
    settings: SettingsStore,
    strings: StringResolver,
    user: UserRepository,
    protected val onlineFlow: RentalFlowRepository,
    protected val onlineLock: LockRepository,
    protected val locations: LocationSource,
    private val nearby: NearbyRepository,
    private val camera: PhotoCaptureSource,
    private val outOfFundsWatcher: BalanceChecker,
    private val welvetecPhotoScheduler: WelvetecPhotoTasks
) : RentalEndPresenter(
    rentalId,
    rentals,
    endNavFlow,
    tracking,
    device,
    settings,
    strings,
    user
) {
    /**
     * Maps keys to hub spots. It is written only by selectDropoff and read by handleOnlineError to
     * find the nearest dropoff, so it stays null until selectDropoff runs.
     */
    protected var dropoffs: Map<String, HubSpot>? = null
    /**
     * Set together with dropoffs by selectDropoff.
     */
    protected var selectedDropoffId: String? = null

    protected var pendingMarker: Disposable? = null

    /**
     * Continues the end-ride process. wrapProcessAction, selectDropoff and showLockingScreen all
     * route here for every process except SWITCH_VEHICLE.
     */
    protected abstract fun continueSyveFen(onSuccess: () -> Unit)

    /**
     * The SWITCH_VEHICLE counterpart of continueSyveFen, reached through wrapProcessAction and
     * showLockingScreen.
     */
    protected abstract fun continueSwitchVehicle(onSuccess: () -> Unit)

    /**
     * SWITCH_VEHICLE gets the switch label, and every other process, LOCK included, gets the
     * end-ride label. The result is passed to each fee dialog in handleOnlineError.
     */
    private fun getProcessTitle(process: EndProcess): String {
        return when (process) {
            EndProcess.SWITCH_VEHICLE -> R.string.nui_switch_vehicle_button
            else -> R.string.nui_end_ride_button
        }.let(strings::get)
    }

    /**
     * Returns a deferred lambda, so nothing runs until a dialog confirm or the photo screen
     * invokes it. Calling it restarts the whole process with the original onSuccess.
     */
    private fun wrapProcessAction(process: EndProcess, onSuccess: () -> Unit): () -> Unit {
        return {
            when (process) {
                EndProcess.SWITCH_VEHICLE -> continueSwitchVehicle(onSuccess)
                else -> continueSyveFen(onSuccess)
            }
        }
    }

    protected companion object

    /**
     * If no view is bound, nothing starts and onSuccess is never called. A result code of 1
     * records the photo as taken, while any other code records false but still continues.
     */
    private fun showWelvetecPhotoScreen(onSuccess: () -> Unit) {
        view?.let { view ->
            RiderActivity.startForResult(view, WelvetecPhotoScreen(rentalId)) { resultCode, _ ->
                rentalStatus?.welvetecPhotoTake = resultCode == 1
                // The caller supplies the process continuation to run after the photo screen.
                onSuccess()
            }
        }
    }

    /**
     * LOCK, and any process other than the two named ones, maps to NONE.
     */
    private fun EndProcess.toLockingProcess() = when (this) {
        EndProcess.SWITCH_VEHICLE -> LockingEBikeNavigator.LockingEBikeFunnel.SWITCH_VEHICLE
        EndProcess.END_RENTAL -> LockingEBikeNavigator.LockingEBikeFunnel.END_RENTAL
        else -> LockingEBikeNavigator.LockingEBikeFunnel.NONE
    }

    /**
     * Nothing happens without a bound view. The end-ride option is enabled only for the LOCK
     * process, and any result other than 1, null included, is ignored.
     */
    protected fun showLockingScreen(process: EndProcess, onSuccess: (locking: Boolean, end: Boolean) -> Unit) {
        view?.let { view ->
            with(LockingEBikeNavigator) { view.show(
                rentalId,
                process.toLockingProcess(),
                isSyveFenAvailable = process == EndProcess.LOCK
            ) { result: Int?, extra ->
                when (result) {
                    // The active flow is read when the locking result arrives. An END_RENTAL flow
                    // reports (false, false) after continuing, and SWITCH_VEHICLE reports (true,
                    // false). With no flow, locking is reported as true, and the "TO_END_RENTAL"
                    // extra is false when absent. Any other flow calls nothing.
                    1 -> when (onlineFlow.getActiveFlow(rental?.id, rental?.vehicle?.id)) {
                        FlowEntry.END_RENTAL ->
                            continueSyveFen { onSuccess(false, false) }
                        FlowEntry.SWITCH_VEHICLE ->
                            continueSwitchVehicle { onSuccess(true, false) }
                        // No active flow: report the locking result directly
                        null -> onSuccess(
                            true,
                            (extra.get("TO_END_RENTAL") as Boolean?).orFalse()
                        )
                        else -> {}
                    }
                }
            } }
        }
    }

    /**
     * The END_RENTAL flow is restored for the current rental and vehicle ids before any state is
     * changed.
     */
    override fun selectDropoff(dropoffs: Map<String, HubSpot>?, selectedDropoffId: String?, onSuccess: () -> Unit) {
        // The stored dropoffs feed the nearest dropoff lookup in handleOnlineError, so they must
        // be set before continueSyveFen can fail.
        onlineFlow.restoreFlow(FlowEntry.END_RENTAL, rental?.id, rental?.vehicle?.id)
        this@RentalEndFlow2.dropoffs = dropoffs
        this@RentalEndFlow2.selectedDropoffId = selectedDropoffId

        // A locked vehicle on an out-of-funds account enters both the outside and greyzone states
        // before continueSyveFen runs. Any other combination, such as an unlocked vehicle or
        // sufficient funds, leaves both states untouched.
        if (rental?.vehicle?.lock?.state == Lock.State.LOCKED && outOfFundsWatcher.isOutOfFunds()) {
            onlineFlow.enterOutside()
            onlineFlow.enterGreyzone()
        }
        continueSyveFen(onSuccess)
    }

    /**
     * The flow state is cleared before the base class unbinds.
     */
    override fun unbind() {
        onlineFlow.clearState()
        super.unbind()
    }

    /**
     * Only OnlineFlowError codes lead to dialogs. Any other throwable shows its message, and the
     * throwable is never rethrown.
     */
    protected fun Throwable.handleOnlineError(process: EndProcess, current: LocationUpdate.New, onSuccess: () -> Unit) {
        if (this is OnlineFlowError) {
            val processEntry = getProcessTitle(process)
            val action = wrapProcessAction(process, onSuccess)
            // A flow id carried by the error is stored before any dialog, so a retry started from
            // a dialog runs after it is set. A null id leaves the stored one unchanged.
            flowId?.let(onlineFlow::setFlowId)
            val type = rental?.vehicle?.type.orDefaultType()
            // The nearest dropoff is taken from the stored dropoffs for the vehicle type, and
            // distance is measured from the current coordinates. Either value can be null, for
            // example before selectDropoff has stored any dropoffs.
            val nearest = current.nearestDropoff(dropoffs?.values?.toList(), rental?.vehicle?.type)
            val distance = nearest?.location.distanceMeters(current.coordinates)
            // Each fee dialog looks up the account of the nearest dropoff and computes its fees
            // from the vehicle type and that distance.
            when (getCode()) {
                OnlineFlowError.Code.RELOCATION_FEE_DIALOG -> {
                    logEvent(DialogEvent.RELOCATION_FEE)
                    val account = nearby.getAccount(nearest?.accountId.intOrMinusOne())
                    view?.showSummaryDialog(
                        type,
                        account.getRelocationFeeFor(type, distance),
                        processEntry,
                        { onlineFlow.enterOutside(); action() },
                        {
                            view?.let { with(SupportNavigator) { it.showRelocationFee() } }
                        }
                    )
                }
                // Confirming this dialog marks the flow as in zone before the retry. The support
                // callback logs a click and then opens contact us for this rental.
                OnlineFlowError.Code.LOST_VEHICLE_FEE_DIALOG -> {
                    logEvent(DialogEvent.LOST_VEHICLE_FEE)
                    val account = nearby.getAccount(nearest?.accountId.intOrMinusOne())
                    view?.showLostVehicleDialog(
                        account.getRelocationFeeFor(type, distance),
                        account.getLostVehicleFee(type),
                        processEntry,
                        { onlineFlow.markInZone(); action() },
                        {
                            logAnalyticsEvent(ButtonClick.CONTACT_SUPPORT, AnalyticsView.LOST_VEHICLE_FEE)
                            view?.let {
                                with(ContactUsRouter) { it.showContactUs(ContactUsEntryPoint.LOST_VEHICLE_FEE, rentalId) }
                            }
                        }
                    )
                }
                // Beyond the fees, this dialog offers a shortcut that selects the nearest dropoff
                // through updates, which does nothing when no nearest identifier exists.
                // Confirming enters the outside state before the retry.
                OnlineFlowError.Code.OUTSIDE_DIALOG -> {
                    logEvent(DialogEvent.FIND_DROPOFF_OUTSIDE_GREYZONE)
                    val account = nearby.getAccount(nearest?.accountId.intOrMinusOne())
                    view?.showFeeConfirm(
                        account.getLostVehicleFee(type),
                        nearest?.name, distance,
                        account.getRelocationFeeFor(type, distance),
                        { nearest?.identifier?.let { updates?.onDropoffSelected(it) } },
                        processEntry,
                        { onlineFlow.enterOutside(); action() },
                        { view?.let { with(SupportNavigator) { it.showHelp(AccountSection.CANT_RETURN_BIKE) } } }
                    )
                }
                // This is the same as the outside dialog, except that confirming enters the
                // greyzone state instead.
                OnlineFlowError.Code.GREYZONE_DIALOG -> {
                    logEvent(DialogEvent.FIND_DROPOFF_INSIDE_GREYZONE)
                    val account = nearby.getAccount(nearest?.accountId.intOrMinusOne())
                    view?.showCostDialog(
                        type,
                        nearest?.name, distance,
                        account.getRelocationFeeFor(type, distance),
                        { nearest?.identifier?.let { updates?.onDropoffSelected(it) } },
                        processEntry,
                        { onlineFlow.enterGreyzone(); action() },
                        { view?.let { with(SupportNavigator) { it.showHelp(AccountSection.CANT_RETURN_BIKE) } } }
                    )
                }
                // Once the process is resolved, a rental that requires a welvetec photo takes it
                // before onSuccess runs.
                OnlineFlowError.Code.VEHICLE_UNLOCKED -> {
                    // The callback ignores both lock results. Without a required photo, onSuccess
                    // runs directly and the process is not restarted.
                    lock(false, process) { _, _ ->
                        if (rental?.welvetecPhotoRequired.orFalse()) {
                            showWelvetecPhotoScreen(wrapProcessAction(process, onSuccess))
                        } else {
                            onSuccess()
                        }
                    }
                }
                OnlineFlowError.Code.INVALID_LOCATION -> {
                    // The first callback is empty, so only the second one acts, by logging the
                    // click and opening contact us.
                    view?.showTypeDialog(type, {}, {
                        logAnalyticsEvent(ButtonClick.CONTACT_SUPPORT, AnalyticsView.INVALID_LOCATION)
                        view?.let { view -> with(ContactUsRouter) { view.showContactUs(ContactUsEntryPoint.INVALID_LOCATION, rentalId) } }
                    })
                }
                // After the photo screen closes, with any result, the same process is restarted
                // through wrapProcessAction.
                OnlineFlowError.Code.WELVETEC_PHOTO_REQUIRED -> {
                    showWelvetecPhotoScreen(wrapProcessAction(process, onSuccess))
                }
                else -> view?.showMessage(message)
            }
        }
        // Errors that are not OnlineFlowError skip every dialog. Ending a rental this way also
        // cancels the scheduled welvetec photo for this rental, while switching or locking leaves
        // it in place.
        if (this !is OnlineFlowError) {
            // Only END_RENTAL cancels the scheduled photo. LOCK and SWITCH_VEHICLE errors show the
            // message and nothing else.
            if (process == EndProcess.END_RENTAL) {
                welvetecPhotoScheduler.cancelWelvetecPhoto(rentalId)
            }
            view?.showMessage(message)
        }
    }
}
