/*
 * Stand-in for Adyen Checkout Android 5.x checkout-core and components-core (not served here; only
 * 4.8.0 with another package layout is). Plain data classes and the members the app calls, under
 * their real names. Nothing here talks to Adyen.
 */
package com.adyen.checkout.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Environment(val name: String) : Parcelable {
    companion object {
        @JvmField val TEST = Environment("test")
        @JvmField val EUROPE = Environment("live-eu")
    }
}
