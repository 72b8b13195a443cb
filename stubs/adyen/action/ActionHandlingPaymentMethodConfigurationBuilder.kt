/*
 * Stand-in for Adyen Checkout 5.x action-core's configuration builder base (not served here): the
 * members drop-in 5.20's DropInConfiguration.Builder inherits and calls.
 */
package com.adyen.checkout.action.core.internal

import android.content.Context
import com.adyen.checkout.action.core.GenericActionConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import java.util.Locale

/**
 * Holds the shopper locale, environment and client key, plus an optional amount and analytics
 * setting; build() returns whatever the subclass's buildInternal() creates.
 */
abstract class ActionHandlingPaymentMethodConfigurationBuilder<C : Configuration, B : ActionHandlingPaymentMethodConfigurationBuilder<C, B>>(
    val shopperLocale: Locale?,
    val environment: Environment,
    val clientKey: String,
) {
    constructor(environment: Environment, clientKey: String) : this(null as Locale?, environment, clientKey)

    constructor(context: Context, environment: Environment, clientKey: String) :
        this(context.resources.configuration.locales[0], environment, clientKey)

    var amount: Amount? = null
    var analyticsConfiguration: AnalyticsConfiguration? = null
    val genericActionConfigurationBuilder = GenericActionConfiguration.Builder(environment, clientKey)

    fun build(): C = buildInternal()

    protected abstract fun buildInternal(): C
}
