package app.di2

import app.config2.ConfigSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.work.WorkManager
import com.cyvizo.bike.android.schedulers.AdyenStatusPoller
import com.cyvizo.bike.android.schedulers.StatusPoller

/**
 * Callers get an AdyenStatusPoller but see only the StatusPoller type. Resolution parameters are
 * not used.
 */
object BikeSchedulerFactory : (Scope, ParametersHolder) -> StatusPoller {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StatusPoller {
        // Arguments are positional: WorkManager first, then ConfigSource. Swapping them must match
        // the constructor.
        return AdyenStatusPoller(
            scope.get(WorkManager::class, null, null),
            scope.get(ConfigSource::class, null, null))
    }
}
