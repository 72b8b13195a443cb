/*
 * Each mutableProperty call makes a new delegate holding its own value; getValue and setValue
 * ignore thisRef and property.
 */
package app.delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A plain read-write property that starts out null. */
fun <T> mutableProperty(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
