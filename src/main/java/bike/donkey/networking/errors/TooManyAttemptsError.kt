/*
 * Status-429 failure. A null message becomes an empty string.
 */
package bike.donkey.networking.errors

class TooManyAttemptsError(message: String?): Error(message = message ?: "", statusCode = 429)
