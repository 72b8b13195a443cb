package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultRepositorySingle : Function2<Scope, ParametersHolder, Hb.h_2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Hb.h_2 {
        // Uses the same Context as DefaultServiceSingle, but calls Hb.e_2.b instead of a.
        return Hb.e_2.b((scope.androidContext()))
    }
}
