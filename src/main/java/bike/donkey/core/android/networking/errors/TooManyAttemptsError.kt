/*
 * Status-429 error that passes the given message through and turns null into an empty string.
 */
package bike.donkey.core.android.networking.errors

class TooManyAttemptsError(message: String?) : Error(
	message = message ?: "",
	statusCode = 429,
)
