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

  data class Success<D : Any>(override val data: D) : CallResult<D>()
  data class Fail(override val error: Error) : CallResult<Nothing>()
}
