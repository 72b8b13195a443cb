/*
 * An error with status 422 that carries a list of integer ids; a null message becomes an empty
 * string.
 */
package bike.donkey.core.android.networking.errors

class VehiclesUnavailableError(val ids: List<Int>, message: String?) : Error(
    message = message.orEmpty(), statusCode = 422
)
