/* Stand-in for Adyen Checkout 5.x action-core GenericActionConfiguration and its Builder (not served here). */
package com.adyen.checkout.action.core

import android.os.Parcelable
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import kotlinx.parcelize.Parcelize

@Parcelize
class GenericActionConfiguration(
    private val configurations: List<Configuration> = emptyList(),
    override val environment: Environment = Environment.TEST,
    override val clientKey: String = "",
) : Configuration {
    fun getAllConfigurations(): List<Configuration> = configurations

    class Builder(private val environment: Environment, private val clientKey: String) {
        /**
         * Always builds with no action configurations. Adyen's builder also carries the action
         * configurations added to it.
         */
        fun build(): Configuration = GenericActionConfiguration(emptyList(), environment, clientKey)
    }
}
