/*
 * ViewModel factory that resolves view models from a Koin scope instead of constructing them. Each
 * create call wraps the optional parameter supplier together with the creation extras, then asks
 * the scope for an instance of kClass under the given qualifier.
 */
package koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val params: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val viewModel = AndroidParametersHolder(params, extras)
        // Resolution uses kClass, not modelClass, and the result is cast to T without a check.
        return scope.get<T>(kClass, qualifier) { viewModel } as T
    }
}
