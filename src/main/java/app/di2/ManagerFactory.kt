/*
 * Builds a LockController from six collaborators that it resolves by class from a Koin scope.
 */
package app.di2

import app.rental4.LockController
import com.cyvizo.bike.android.notifications.NotificationScheduler
import app.lockdevice.LocationProvider
import networking.api.ConfigStore
import networking.api.LockScanApi
import networking.api.SessionStore
import app.storage2.AuthStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ManagerFactory {

    /**
     * The (Scope, ParametersHolder) signature matches a Koin definition lambda. Each get passes no
     * qualifier or parameters, so each type must be registered unqualified, and a missing one
     * makes Koin throw.
     */
    fun create(scope: Scope, parameters: ParametersHolder): LockController =
        LockController(
            lockProvider = scope.get(LocationProvider::class, null, null),
            eKeyService = scope.get(SessionStore::class, null, null),
            sniffService = scope.get(LockScanApi::class, null, null),
            batteryService = scope.get(ConfigStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            notifications = scope.get(NotificationScheduler::class, null, null)
        )

}
