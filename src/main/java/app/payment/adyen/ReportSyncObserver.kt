/*
 * Sends lock-scan reports when the session, Bluetooth, location and network are all ready, and
 * notifies the caller once results arrive. sendReports stores the callback and starts a scan that
 * stops after ten seconds; the pipeline started on ON_START tracks each sniffs emission, then on
 * the main thread invokes and clears the stored callback. Subscriptions are cleared on ON_STOP and
 * disposed for good on ON_DESTROY.
 */
package app.payment.adyen

import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.AnalyticsTrackers
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.device.AnalyticsTracker
import app.locks.scanLocks
import app.rental4.LockController
import app.rental4.UserRepository
import app.rx.observeOnMainObservable
import app.rx.subscribeQuietly
import app.rx.takeUntilTimeout
import checks.getNoOpFunction0
import java.util.concurrent.TimeUnit

class ReportSyncObserver(
    private val device: AnalyticsTracker,
    private val locks: LockController,
    private val tracking: AnalyticsTrackers,
    private val user: UserRepository,
) : ReportSender, LifecycleEventObserver {

    private var pendingCallback: (() -> Unit)? = null
    private val disposables = CompositeDisposable()

    override fun sendReports(onReportsSent: () -> Unit) {
        if (canSendReports()) {
            // If the readiness check fails, the callback is never stored or invoked; a later call
            // overwrites an earlier pending callback.
            pendingCallback = onReportsSent
            locks.scanLocks()
                .takeUntilTimeout(10L, TimeUnit.SECONDS)
                .subscribeQuietly(disposables)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> startUploadPipeline()
            Lifecycle.Event.ON_STOP -> clearSubscriptions()
            Lifecycle.Event.ON_DESTROY -> disposeSubscriptions()
            else -> getNoOpFunction0<Unit>()
        }
    }

    private fun disposeSubscriptions() {
        // A disposed CompositeDisposable immediately disposes anything added later, so after
        // ON_DESTROY neither scans nor the pipeline run again.
        disposables.dispose()
    }

    private fun canSendReports(): Boolean {
        return user.isSessionValid() && device.isBluetoothReady() && device.locationStatus && device.isOnline()
    }

    private fun startUploadPipeline() {
        locks.sniffsSubject
            .doOnNext { sniffs -> tracking.accountTracker.trackLocksSniffs(sniffs) }
            .observeOnMainObservable()
            .doOnNext {
                // Only the first emission after sendReports fires the callback; later emissions
                // find it null.
                pendingCallback?.invoke()
                pendingCallback = null
            }.subscribeQuietly(disposables)
    }

    private fun clearSubscriptions() {
        // Unlike dispose, clear keeps the container reusable, so the next ON_START can subscribe
        // again.
        disposables.clear()
    }

    private companion object
}
