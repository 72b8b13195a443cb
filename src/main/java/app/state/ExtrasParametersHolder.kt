package app.state

import androidx.lifecycle.Y_2
import androidx.lifecycle.b0_2
import kotlin.reflect.KClass

/**
 * Starts from a mutable copy of the initial values, or from an empty list when none are given.
 */
internal class ExtrasParametersHolder(
    initialValues: (() -> nh.a_2)?,
    private val extras: q1.a_2
) : nh.a_2(initialValues?.invoke()?.e()?.toMutableList() ?: arrayListOf()) {

    // Requests for Y_2 are built from the creation extras instead of the held values.
    @Suppress("UNCHECKED_CAST")
    private fun <T> getOrCreate(clazz: KClass<*>, block: () -> T): T {
        return if (clazz == Y_2::class) {
            b0_2.b(extras) as T
        } else {
            block.invoke()
        }
    }

    /**
     * Both lookups pass through getOrCreate, so Y_2 is never taken from the held values.
     */
    override fun <T> a(index: Int, clazz: KClass<*>): T {
        return getOrCreate(clazz) { super.a<T>(index, clazz) }
    }

    override fun <T> d(clazz: KClass<*>): T {
        return getOrCreate(clazz) { super.d<T>(clazz) }
    }
}
