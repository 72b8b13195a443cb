/*
 * Creates a StringResolver around the Android context taken from the Koin scope, producing a new
 * resolver each time the definition runs.
 */
package app.di

import resources.StringResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationRepositorySingle : Function2<Scope, ParametersHolder, StringResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResolver {
        val localContext = scope.androidContext()
        // The StringResolver reads the strings through the scope's Context.
        return StringResolver(localContext)
    }
}
