package app.network.result

import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.android.networking.errors.NotFoundError

sealed class CallResult<out D> {

  open val data: D? = null
  open val error: Error? = null

  fun getOrThrow(): D {
    // Returns data, else throws the stored error, else throws NotFoundError when neither is set.
    return data ?: throw error ?: NotFoundError()
  }

  /** Runs action with the data of a success; returns this result. */
  inline fun onSuccess(action: (D) -> Unit): CallResult<D> {
    val value: D? = data
    if (this is Success && value != null) action(value)
    return this
  }

  /** Runs action with the error of a failure; returns this result. */
  inline fun onFail(action: (Error) -> Unit): CallResult<D> {
    val failure: Error? = error
    if (this is Fail && failure != null) action(failure)
    return this
  }

  data class Success<D : Any>(override val data: D) : CallResult<D>()
  data class Fail(override val error: Error) : CallResult<Nothing>()
}
