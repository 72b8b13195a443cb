/*
 * Wraps LockController's callback-based scan in an RxJava Observable. Each subscription starts
 * observeLocks and forwards every Lock found, and it shuts the controller down when the scan ends.
 */
package app.recaptcha

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import app.rental4.LockController
import bike.donkey.core.android.model.Lock

fun LockController.scanDevicesAroundRx(): Observable<Lock> {
    return Observable.create<Lock> { emitScanResults(this, it) }
}

private fun emitScanResults(
    lockController: LockController,
    emitter: ObservableEmitter<Lock>,
) {
    lockController.observeLocks({ lock ->
        emitter.onNext(lock)
    }, { // on complete
        emitter.onComplete()
    })
    // RxJava runs this cancellable both on dispose and after onComplete, so either one stops the
    // scan through shutdown.
    emitter.setCancellable { stopScan(lockController) }
}

private fun stopScan(lockController: LockController) = lockController.shutdown()
