package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultServiceSingle : Function2<Scope, ParametersHolder, Hb.b_2> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Hb.b_2 {
        // Built from the scope's Context, and DefaultCompositeSingle requests it without a
        // qualifier.
        return Hb.e_2.a(scope.androidContext())
    }
}
