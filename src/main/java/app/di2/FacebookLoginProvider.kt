/*
 * Builds a SignInRepository from the free-ride referral store, the auth session, SessionApi, app
 * settings, the string resolver and the Facebook LoginManager, all found in the scope.
 */
package app.di2

import resources.StringResolver
import app.rental4.SignInRepository
import app.storage2.AppSettings
import app.storage2.AuthStore
import app.storage2.FreeRideStore
import com.facebook.login.LoginManager
import networking.api.SessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookLoginProvider : Function2<Scope, ParametersHolder, SignInRepository> {
    /**
     * LoginManager is fetched from the scope, not created here, so a definition for it must exist
     * or this get throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SignInRepository =
        SignInRepository(
            referral = scope.get(FreeRideStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(SessionApi::class, null, null),
            cache = scope.get(AppSettings::class, null, null),
            strings = scope.get(StringResolver::class, null, null),
            fbManager = scope.get(LoginManager::class, null, null)
        )
}
