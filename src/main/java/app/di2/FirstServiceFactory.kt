/*
 * Koin definition function that builds a RatingScheduler, typed as RatingTasks, from the
 * WorkManager resolved in the given scope; the parameters holder is never read.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.work.WorkManager
import app.pelnetro.RatingScheduler
import app.pelnetro.RatingTasks

object FirstServiceFactory : (Scope, ParametersHolder) -> RatingTasks {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RatingTasks {
        		// WorkManager is the only value taken from the scope.
        		return RatingScheduler(scope.get(WorkManager::class,null,null))
    }
}
