package checks

// The Kotlin callers spell the getters of NoOpLambdasKt's values as functions.
@Suppress("UNCHECKED_CAST")
fun <T> getNoOpFunction0(): () -> T = { Unit as T }
fun <T> getNoOpFunction1(): (T) -> Unit = {}
fun <T, U> getNoOpFunction2(): (T, U) -> Unit = { _, _ -> }
