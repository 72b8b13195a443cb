/*
 * Null-safe lock helpers where a missing state counts as not available.
 */
package bike.donkey.model.extensions

import bike.donkey.model.Lock

fun Lock.State?.orNotAvailable(): Lock.State =
    this ?: Lock.State.NOT_AVAILABLE

fun Lock.State?.isNotAvailable(): Boolean =
    (this == null || this == Lock.State.NOT_AVAILABLE)

/**
 * Only an explicit UNLOCKED state counts as unlocked; a null lock or a null state counts as
 * locked.
 */
fun Lock?.isLocked(): Boolean =
    (Lock.State.UNLOCKED != this?.state)

fun Lock?.isUnlocked(): Boolean =
    (Lock.State.UNLOCKED == this?.state)
