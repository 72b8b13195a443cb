/*
 * Implements a Koin definition as a function object. When the container invokes it, it builds
 * FreeRideInteractor as the FreeRideApi from eight dependencies resolved from the same scope.
 */
package app.di2

import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.MeRepository
import app.rental4.PaymentMethodRepository
import app.rental4.ProductState
import app.rental4.UserRepository
import app.rental4.WalletRepository
import analytics.AnalyticsTrackers
import app.payment.adyen.FreeRideApi
import app.payment.adyen.FreeRideInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FreeRideApiDefinition : Function2<Scope, ParametersHolder, FreeRideApi> {
    /**
     * The parameters holder is ignored. The object needs nothing from the caller beyond what the
     * scope supplies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreeRideApi {
        // The arguments are positional, so their order must stay aligned with the
        // FreeRideInteractor constructor.
        return FreeRideInteractor(scope.get<MeRepository>(), scope.get<UserRepository>(), scope.get<ProductState>(), scope.get<WalletRepository>(), scope.get<FreeRideManager>(), scope.get<MembershipService>(), scope.get<AnalyticsTrackers>(), scope.get<PaymentMethodRepository>())
    }
}
