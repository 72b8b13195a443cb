package references

import java.lang.ref.WeakReference

/** A weak reference to the value, so holding it does not keep the value alive. */
fun <T> toReference(value: T): WeakReference<T> = WeakReference(value)
