package app.di2

import app.rental4.LockController
import com.cyvizo.bike.android.notifications.NotificationScheduler
import app.lockdevice.LocationProvider
import networking.api.ConfigStore
import networking.api.LockScanApi
import networking.SessionStore
import app.storage2.AuthStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the lock controller with each dependency looked up by class.
 */
object ManagerFactory {

    /**
     * Named arguments tie each lookup to its constructor parameter, so reordering the constructor
     * does not swap dependencies.
     */
    fun create(scope: Scope, parameters: ParametersHolder): LockController =
        LockController(
            locationProvider = scope.get(LocationProvider::class, null, null),
            sessionStore = scope.get(SessionStore::class, null, null),
            lockScanApi = scope.get(LockScanApi::class, null, null),
            configStore = scope.get(ConfigStore::class, null, null),
            authStore = scope.get(AuthStore::class, null, null),
            notificationScheduler = scope.get(NotificationScheduler::class, null, null)
        )

}
