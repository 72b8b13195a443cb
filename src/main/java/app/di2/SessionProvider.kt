/*
 * Builds a RentalFlowRepository from app.storage2.FlowStore, the auth session and RentalFlowApi.
 */
package app.di2

import app.rental4.RentalFlowRepository
import app.storage2.AuthStore
import app.storage2.FlowStore
import networking.api.RentalFlowApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionProvider : Function2<Scope, ParametersHolder, RentalFlowRepository> {
    /**
     * This FlowStore is the storage type, not the api.FlowStore used by CheckoutBundleProvider;
     * the import decides which one is looked up.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RentalFlowRepository =
        RentalFlowRepository(
            cache = scope.get(FlowStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(RentalFlowApi::class, null, null),
        )
}
