/*
 * Provides a Helper backed by a new SimpleHelper on each call. DefaultHelperSingle yields the
 * DefaultHelper variant of the same type.
 */
package app.di

import helper.Helper
import helper.SimpleHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultWorkerSingle : Function2<Scope, ParametersHolder, Helper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Helper {
        return SimpleHelper()
    }
}
