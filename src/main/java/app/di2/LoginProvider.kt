/*
 * Builds a RatingRepository from the auth session and RatingApi.
 */
package app.di2

import app.rental4.RatingRepository
import app.storage2.AuthStore
import networking.api.RatingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginProvider : Function2<Scope, ParametersHolder, RatingRepository> {
    /**
     * Both lookups are unqualified and params is ignored, so the repository always wraps the
     * scope's default instances.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RatingRepository =
        RatingRepository(
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(RatingApi::class, null, null),
        )
}
