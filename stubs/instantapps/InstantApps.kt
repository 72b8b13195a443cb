// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps, not served here), which
// Stripe asks whether the app runs as an instant app: this app is installed, so the package manager's answer is no.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
