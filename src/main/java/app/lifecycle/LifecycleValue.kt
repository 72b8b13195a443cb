package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property of the owner that is cleared when the owner is destroyed. */
fun <T> LifecycleOwner.lifecycleValue(): ReadWriteProperty<Any?, T?> = LifecycleValue(this)

private class LifecycleValue<T>(owner: LifecycleOwner) : ReadWriteProperty<Any?, T?>, DefaultLifecycleObserver {
    private var value: T? = null

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}

/** Holds the object (a dialog, say) without keeping it alive. */
fun <T : Any> T?.wrap(): WeakReference<T>? = this?.let { WeakReference(it) }
