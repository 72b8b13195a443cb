package app.network.result

import bike.donkey.core.android.networking.errors.NotFoundError

fun <D> CallResult<D>.toResult(): Result<D> = when (this) {
  is CallResult.Success -> Result.success(data)
  is CallResult.Fail -> Result.failure(error)
}

/**
 * Null maps to Fail(NotFoundError(null)), and any non-null value becomes Success.
 */
fun <T : Any> T?.fromNullable(): CallResult<T> {
  return if (this != null) {
    CallResult.Success(this)
  } else {
    CallResult.Fail(NotFoundError(null))
  }
}
