/*
 * Supplies WalletFlow as DropInPaymentHandler, built from the Android context,
 * AdyenPaymentRepository, AnalyticsTrackers and ApiKeys.
 */
package app.di2

import app.rental4.AdyenPaymentRepository
import analytics.AnalyticsTrackers
import app.payment.adyen.DropInPaymentHandler
import app.payment.adyen.WalletFlow
import keys.ApiKeys
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletFlowDefinition : Function2<Scope, ParametersHolder, WalletFlow> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletFlow {
        // The androidContext() call fails if Koin was started without an Android context.
        return DropInPaymentHandler(scope.androidContext(), scope.get<AdyenPaymentRepository>(), scope.get<AnalyticsTrackers>(), scope.get<ApiKeys>())
    }
}
