/*
 * Creates a fresh CloseableScope on every call and ignores both the Koin scope and any parameters.
 */
package app.di

import app.flow.CloseableScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultConfigFactory : Function2<Scope, ParametersHolder, CloseableScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CloseableScope {
        return CloseableScope()
    }
}
