package checks

// The Kotlin callers spell the getters of NoOpLambdasKt's values as functions.
@Suppress("UNCHECKED_CAST")
fun <T> getNoOpFunction0(): () -> T = { Unit as T }
fun <T> getNoOpFunction1(): (T) -> Unit = {}
fun <T, U> getNoOpFunction2(): (T, U) -> Unit = { _, _ -> }

fun noOp(): () -> Unit = noOpFunction0

/** A value is present when it is not null and, for text, not blank. */
fun Any?.hasValue(): Boolean = this != null && (this !is CharSequence || isNotBlank())

@JvmName("hasValueOf")
fun hasValue(value: Any?): Boolean = value.hasValue()

val NO_OP: Unit = Unit
