package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import services.AppServices

internal object AppServicesSingle : Function2<Scope, ParametersHolder, AppServices> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppServices {
        // The shared helpers read the application context through this one instance.
        return AppServices(scope.androidContext())
    }
}
