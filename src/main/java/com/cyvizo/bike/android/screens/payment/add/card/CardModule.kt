package com.cyvizo.bike.android.screens.payment.add.card

import app.core2.Navigator
import com.cyvizo.bike.android.screens.payment.add.card.CardScreen.attachCardView

/**
 * Opens the card form (CardView) from a Compose screen; onAdded runs when the form finishes.
 */
object CardModule {
    fun launch(navigator: Navigator, onAdded: () -> Unit) {
        navigator.attachCardView { _, _ -> onAdded() }
    }
}
