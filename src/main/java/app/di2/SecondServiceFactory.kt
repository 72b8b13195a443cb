package app.di2

import app.di2.parameters.ParametersHolder
import app.di2.scope.Scope2
import app.prefs.Preferences
import app.pelnetro.TrackedEventScheduler
import app.pelnetro.TrackedEventTasks

/**
 * Returns a TrackedEventScheduler typed as TrackedEventTasks. The passed parameters are never
 * read.
 */
object SecondServiceFactory : (Scope2, ParametersHolder) -> TrackedEventTasks {
    override fun invoke(scope: Scope2, parameters: ParametersHolder): TrackedEventTasks {
        		// Its only input is Preferences, resolved from the same scope.
        		return TrackedEventScheduler(scope.get(Preferences::class,null,null))
    }
}
