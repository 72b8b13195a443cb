package common

/** A value that may be absent, held where a nullable type cannot be used directly. */
data class Optional<T>(val value: T?)

fun <T> T?.toOptional(): Optional<T> = Optional(this)
