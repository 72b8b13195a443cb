/* Stand-in for Adyen Checkout 5.x online-banking-sk OnlineBankingSKConfiguration (not served here). */
package com.adyen.checkout.onlinebankingsk

import com.adyen.checkout.action.core.GenericActionConfiguration
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.core.Environment
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Made here through its public constructor. Adyen's class is built through its Builder.
 */
@Parcelize
class OnlineBankingSKConfiguration(
    override val environment: Environment,
    override val clientKey: String,
    val shopperLocale: Locale?,
    val amount: Amount?,
    val analyticsConfiguration: AnalyticsConfiguration?,
    val genericActionConfiguration: GenericActionConfiguration,
) : Configuration
