/*
 * Predicate that returns true only for PaymentMethodsScreen instances, usable wherever a (Screen)
 * -> Boolean is expected.
 */
package com.cyvizo.bike.android.screens.addfunds

import bike.donkey.core.android.compose.activity.Screen
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen

object IsPaymentMethodsScreen : (Screen) -> Boolean {
    override fun invoke(screen: Screen): Boolean {
        return screen is PaymentMethodsScreen
    }
}
