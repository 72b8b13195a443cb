/*
 * Lists the stages of unlocking as a sealed set of states, each setting the progress the page
 * shows. WeakSignal and Searching keep the default Indefinite progress and mark themselves
 * indeterminate. The other stages give definite targets that rise from 0.5 through 0.65 and 0.8 to
 * 1, and Error carries a message.
 */
package com.cyvizo.bike.android.screens.unlocking

import design.components.ProgressState

sealed class UnlockingState private constructor(val progressState: ProgressState = ProgressState.Indefinite) {
    open val isIndeterminate: Boolean = false

    internal data object WeakSignal : UnlockingState() {
        override val isIndeterminate: Boolean = true
    }

    internal data object Searching : UnlockingState() {
        override val isIndeterminate: Boolean = true
    }

    internal data object Connecting : UnlockingState(progressState = ProgressState.Definite(0.5f))
    internal data object Connected : UnlockingState(progressState = ProgressState.Definite(0.65f))

    internal data object SendingCommand : UnlockingState(progressState = ProgressState.Definite(0.8f))

    internal data object Unlocked : UnlockingState(progressState = ProgressState.Definite(1f))
    internal data class Error(val message: String) : UnlockingState(progressState = ProgressState.Definite(0f, 1f))
}
