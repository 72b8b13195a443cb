/*
 * An error with status 422 whose message is the given text, or an empty string when it is null.
 */
package bike.donkey.core.android.networking.errors

class TopUpFailedError(message: String?) : Error(message = message.orEmpty(), statusCode = 422)
