/*
 * Returns a new ContactOption built with no arguments; neither the scope nor the parameters are
 * used.
 */
package app.di

import core.ContactOption
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactOptionSingle : Function2<Scope, ParametersHolder, ContactOption> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactOption {
        return ContactOption()
    }
}
