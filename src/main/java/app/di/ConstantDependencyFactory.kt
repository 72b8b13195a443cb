/*
 * Returns the RealmSessionManager object as the RealmSession, so every resolution yields that same
 * instance whatever the scope or parameters.
 */
package app.di

import data.realm.RealmSession
import data.realm.RealmSessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConstantDependencyFactory : Function2<Scope, ParametersHolder, RealmSession> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RealmSession {
        return RealmSessionManager
    }
}
