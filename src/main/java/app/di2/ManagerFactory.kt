package app.di2

import app.rental4.LockController
import com.cyvizo.bike.android.notifications.NotificationScheduler
import app.lockdevice.LocationProvider
import networking.api.ConfigStore
import networking.api.LockScanApi
import networking.SessionStore
import app.storage2.AuthStore

/**
 * Builds the lock controller with each dependency looked up by class.
 */
object ManagerFactory {

    /**
     * Named arguments tie each lookup to its constructor parameter, so reordering the constructor
     * does not swap dependencies.
     */
    fun create(scope: qh.a_2, parameters: nh.a_2): LockController =
        LockController(
            locationProvider = scope.b(LocationProvider::class, null, null),
            sessionStore = scope.b(SessionStore::class, null, null),
            lockScanApi = scope.b(LockScanApi::class, null, null),
            configStore = scope.b(ConfigStore::class, null, null),
            authStore = scope.b(AuthStore::class, null, null),
            notificationScheduler = scope.b(NotificationScheduler::class, null, null)
        )

}
