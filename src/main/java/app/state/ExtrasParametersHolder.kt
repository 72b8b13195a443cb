/*
 * Koin parameter holder used when creating a ViewModel. It starts from the values of an optional
 * initial holder, or an empty list when there is none. For both index-based and type-based
 * lookups, a request for SavedStateHandle returns one built from the CreationExtras and ignores
 * the held values.
 */
package app.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

internal class ExtrasParametersHolder(
    initialValues: (() -> ParametersHolder)?,
    private val extras: CreationExtras
) : ParametersHolder(initialValues?.invoke()?.values?.toMutableList() ?: arrayListOf()) {

    // Requests for Y_2 are built from the creation extras instead of the held values.
    @Suppress("UNCHECKED_CAST")
    private fun <T> getOrCreate(clazz: KClass<*>, block: () -> T): T {
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            block.invoke()
        }
    }

    override fun <T> elementAt(i: Int, clazz: KClass<*>): T {
        return getOrCreate(clazz) { super.elementAt<T>(i, clazz) }
    }

    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return getOrCreate(clazz) { super.getOrNull<T>(clazz) }
    }
}
