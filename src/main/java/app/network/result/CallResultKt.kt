/*
 * Bridges CallResult with Kotlin's Result and with nullable or plain values.
 */
package app.network.result

import bike.donkey.core.android.networking.errors.NotFoundError

/**
 * A Fail's error becomes the Result's exception, so failures stay failures.
 */
fun <D> CallResult<D>.toResult(): Result<D> = when (this) {
  is CallResult.Success -> Result.success(data)
  is CallResult.Fail -> Result.failure(error)
}

/**
 * Null becomes a failure holding NotFoundError(null), and any non-null value becomes a Success.
 */
fun <T : Any> T?.fromNullable(): CallResult<T> {
  return if (this != null) {
    CallResult.Success(this)
  } else {
    CallResult.Fail(NotFoundError(null))
  }
}

fun <T : Any> T.toSuccess(): CallResult<T> = CallResult.Success(this)

/**
 * Success carries the transformed data; a failure keeps its error.
 */
fun <D, R : Any> CallResult<D>.map(transform: (D) -> R): CallResult<R> = when (this) {
  is CallResult.Success -> CallResult.Success(transform(data))
  is CallResult.Fail -> this
}
