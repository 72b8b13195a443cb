/*
 * An error with status 412 that carries a TopUpDetails value; a null message becomes an empty
 * string.
 */
package bike.donkey.core.android.networking.errors

class TopUpRequiredError(
    message: String?,
    val topUpDetails: TopUpDetails,
) : Error(message = message.orEmpty(), statusCode = 412)
