/*
 * Builds a LockRepository from the auth session and LockApi.
 */
package app.di2

import app.rental4.LockRepository
import app.storage2.AuthStore
import networking.api.LockApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RouteRepositoryProvider : Function2<Scope, ParametersHolder, LockRepository> {
    /**
     * Arguments are positional, so AuthStore must stay first and LockApi second to match the
     * constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LockRepository =
        LockRepository(
            scope.get(AuthStore::class, null, null),
            scope.get(LockApi::class, null, null)
        )
}
