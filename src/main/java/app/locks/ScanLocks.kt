package app.locks

import app.rental4.LockController
import bike.donkey.core.android.model.Lock
import io.reactivex.rxjava3.core.Observable

/**
 * Scans for the locks around as an Observable of each lock found; the scan's sniffs reach
 * [LockController.sniffsSubject] once uploaded. A failed scan ends in its error.
 */
fun LockController.scanLocks(): Observable<Lock> = Observable.create { emitter ->
    observeLocks({ emitter.onNext(it) }) { result ->
        result.exceptionOrNull()?.let { emitter.tryOnError(it) } ?: emitter.onComplete()
    }
}
