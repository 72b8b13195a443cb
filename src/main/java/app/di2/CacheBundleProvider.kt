/*
 * Creates a NearbyRepository from the nearby cache config, NearbyApi, the clock and NearbyStore
 * found in the scope.
 */
package app.di2

import app.rental4.NearbyRepository
import crypto.Hmac
import app.config2.NearbyCacheConfig
import app.storage2.NearbyStore
import clock.Clock
import networking.api.NearbyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheBundleProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * Hmac is constructed here rather than resolved, so each invocation gives its repository a new
     * Hmac. The result is typed Any.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        NearbyRepository(
            config = scope.get(NearbyCacheConfig::class, null, null),
            service = scope.get(NearbyApi::class, null, null),
            clock = scope.get(Clock::class, null, null),
            accountCache = scope.get(NearbyStore::class, null, null),
            hmac = Hmac(),
        )
}
