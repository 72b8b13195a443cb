/*
 * Status-422 failure. A null message becomes an empty string.
 */
package bike.donkey.networking.errors

class TopUpFailedError(message: String?): Error(message = message ?: "", statusCode = 422)
