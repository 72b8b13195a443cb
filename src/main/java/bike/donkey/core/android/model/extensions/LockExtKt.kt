/*
 * Reads a possibly null lock's state as locked or unlocked, and maps a missing state to
 * NOT_AVAILABLE.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.Lock

fun Lock?.isLocked(): Boolean =
    Lock.State.LOCKED == this?.state

/**
 * READY_TO_LOCK also counts as unlocked, and a null lock is neither locked nor unlocked.
 */
fun Lock?.isUnlocked(): Boolean =
    Lock.State.READY_TO_LOCK == this?.state ||
            Lock.State.UNLOCKED == this?.state

fun Lock.State?.orNotAvailable(): Lock.State =
    this ?: Lock.State.NOT_AVAILABLE

fun Lock.State?.isNotAvailable(): Boolean =
    this == null || this == Lock.State.NOT_AVAILABLE
