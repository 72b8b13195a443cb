package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable var that holds whatever was last set on it, null until then.
 */
fun <T> messageHolder(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
