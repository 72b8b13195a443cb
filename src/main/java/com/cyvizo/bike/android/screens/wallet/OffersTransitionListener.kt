/*
 * Calls the given callback when a transition ends, so WalletView can chain its next animation step
 * after a crossfade finishes.
 */
package com.cyvizo.bike.android.screens.wallet

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class OffersTransitionListener(private val action: () -> Unit) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        action()
    }
}
