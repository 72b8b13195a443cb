package app.recaptcha

import Bf.p_2
import Bf.q_2
import app.rental4.LockController
import bike.donkey.core.android.model.Lock

fun LockController.scanDevicesAroundRx(): p_2<Lock> {
    return p_2.s<Lock> { emitScanResults(this, it) }
}

/**
 * Each lock reported by observeLocks is handed to the emitter as it arrives, and completion is
 * forwarded too.
 */
private fun emitScanResults(
    lockController: LockController,
    emitter: q_2<Lock>,
) {
    lockController.observeLocks({ lock ->
        emitter.i(lock)
    }, { // on complete
        emitter.a()
    })
    // stopScan calls shutdown on the whole controller rather than a scan-only stop.
    emitter.d { stopScan(lockController) }
}

private fun stopScan(lockController: LockController) = lockController.shutdown()
