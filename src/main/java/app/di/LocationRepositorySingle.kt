package app.di

import strings.FlowType
import resources.StringResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationRepositorySingle : Function2<Scope, ParametersHolder, StringResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StringResolver {
        val localContext = scope.androidContext()
        // FlowType wraps the scope's Context so it can serve as the StringResolver.
        return FlowType(localContext)
    }
}
