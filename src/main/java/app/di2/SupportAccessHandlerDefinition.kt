/*
 * Supplies SupportAccessHandler as SupportAccessHandlerImpl, built from SupportHelper and the
 * device AnalyticsTracker resolved from the scope.
 */
package app.di2

import app.rental4.SupportHelper
import app.payment.adyen.SupportAccessHandler
import app.payment.adyen.SupportAccessHandlerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.device.AnalyticsTracker

object SupportAccessHandlerDefinition : Function2<Scope, ParametersHolder, SupportAccessHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportAccessHandler {
        return SupportAccessHandlerImpl(scope.get<SupportHelper>(), scope.get<AnalyticsTracker>())
    }
}
