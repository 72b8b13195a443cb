package koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: qh.a_2,
    private val qualifier: oh.a_2?,
    private val params: (() -> nh.a_2)?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: q1.a_2): T {
        // The instance is resolved for kClass, not modelClass, and cast unchecked to T.
        val viewModel = ch.a_2(params, extras)
        return scope.b(kClass, qualifier) { viewModel } as T
    }
}
