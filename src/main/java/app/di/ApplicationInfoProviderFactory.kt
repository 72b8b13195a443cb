/*
 * Builds an ActivityTracker around the Application resolved from the scope, so an Application
 * definition must exist when this factory runs.
 */
package app.di

import android.app.Application
import app.activity.ActivityTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationInfoProviderFactory : Function2<Scope, ParametersHolder, ActivityTracker> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActivityTracker {
        return ActivityTracker(scope.get<Application>())
    }
}
