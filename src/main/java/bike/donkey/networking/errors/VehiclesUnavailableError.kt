/*
 * Status-422 failure that carries a nullable list of vehicle ids. A null message becomes empty.
 */
package bike.donkey.networking.errors

class VehiclesUnavailableError(val ids: List<Int>?, message: String?): Error(message = message ?: "", statusCode = 422)
