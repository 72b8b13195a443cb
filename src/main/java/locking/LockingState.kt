/*
 * Defines every locking stage as a sealed class whose cases carry a progress value and a
 * cancellable flag. Progress defaults to Indefinite and rises from Connecting 0.5 through
 * Connected 0.65, SendingCommand 0.8 and ReadyForAction 0.9 to Locked 1. Only Searching and
 * WeakSignal are always cancellable. SendingCommand and ReadyForAction take the flag as a
 * parameter.
 */
package locking

import design.components.ProgressState

sealed class LockingState(val progressState: ProgressState = ProgressState.Indefinite) {
    open val isCancellable: Boolean
        get() = false

    data object Searching : LockingState() {
        override val isCancellable = true
    }

    data object Connected : LockingState(progressState = ProgressState.Definite(0.65f))

    data object Connecting : LockingState(progressState = ProgressState.Definite(0.5f))

    data class SendingCommand(override val isCancellable: Boolean = false) :
        LockingState(progressState = ProgressState.Definite(0.8f))

    data class ReadyForAction(override val isCancellable: Boolean = false) :
        LockingState(progressState = ProgressState.Definite(0.9f))

    data object Locked : LockingState(progressState = ProgressState.Definite(1f))

    data class Error(val message: String) : LockingState(progressState = ProgressState.Definite(0f, 1f))

    data object WeakSignal : LockingState() {
        override val isCancellable = true
    }
}
