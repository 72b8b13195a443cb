/*
 * Builds UserRepository from stores, the user API, a notification scheduler, every RepositoryCache
 * binding and the API token provider.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryS : Lambda<app.rental4.UserRepository>(2), Function2<Scope, ParametersHolder, app.rental4.UserRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.UserRepository(
        scope.get<app.storage2.FreeRideStore>(null, null),
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.UserApi>(null, null),
        scope.get<com.cyvizo.bike.android.notifications.NotificationScheduler>(null, null),
        scope.getAll<repository.RepositoryCache>(),
        scope.get<token.ApiTokenProvider>(null, null)
    )
}
