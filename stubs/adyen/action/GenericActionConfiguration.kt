/* Stand-in for Adyen Checkout 5.x action-core GenericActionConfiguration (not served here). */
package com.adyen.checkout.action.core

import android.os.Parcelable
import com.adyen.checkout.components.core.internal.Configuration
import kotlinx.parcelize.Parcelize

@Parcelize
class GenericActionConfiguration(private val configurations: List<Configuration> = emptyList()) : Parcelable {
    fun getAllConfigurations(): List<Configuration> = configurations
}
