/*
 * Provides a Helper backed by a new DefaultHelper on each call. DefaultWorkerSingle supplies the
 * SimpleHelper variant of the same type.
 */
package app.di

import helper.DefaultHelper
import helper.Helper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultHelperSingle : Function2<Scope, ParametersHolder, Helper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Helper {
        return DefaultHelper()
    }
}
