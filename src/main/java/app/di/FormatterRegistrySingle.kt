package app.di

import duration.format.FormatterRegistry
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormatterRegistrySingle : Function2<Scope, ParametersHolder, FormatterRegistry> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FormatterRegistry {
        // FormatterRegistry is an object: it is initialized with the context and handed out as is.
        return FormatterRegistry.apply { initialize(scope.androidContext()) }
    }
}
