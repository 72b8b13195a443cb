package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.work.WorkManager
import app.pelnetro.TrackedEventScheduler
import app.pelnetro.TrackedEventTasks

/**
 * Returns a TrackedEventScheduler typed as TrackedEventTasks. The passed parameters are never
 * read.
 */
object SecondServiceFactory : (Scope, ParametersHolder) -> TrackedEventTasks {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackedEventTasks {
        		// Its only input is WorkManager, resolved from the same scope.
        		return TrackedEventScheduler(scope.get(WorkManager::class,null,null))
    }
}
