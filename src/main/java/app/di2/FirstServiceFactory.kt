package app.di2

import app.di2.parameters.ParametersHolder
import app.di2.scope.Scope2
import app.prefs.Preferences
import app.pelnetro.RatingScheduler
import app.pelnetro.RatingTasks

/**
 * Builds a RatingScheduler and exposes it only as RatingTasks. Resolution parameters are ignored.
 */
object FirstServiceFactory : (Scope2, ParametersHolder) -> RatingTasks {
    override fun invoke(scope: Scope2, parameters: ParametersHolder): RatingTasks {
        		// Preferences is the only value taken from the scope.
        		return RatingScheduler(scope.get(Preferences::class,null,null))
    }
}
