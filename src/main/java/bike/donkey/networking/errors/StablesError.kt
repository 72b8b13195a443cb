/*
 * Failure whose status code comes from the caller. The code string is kept raw, and the message
 * goes to Fallbacks.orDefault with error_unknown as the default.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.Fallbacks
import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class StablesError(
    message: String?,
    val code: String?,
    statusCode: Int
): Error(
    message = Fallbacks.orDefault(message, ResourceStrings.get(R.string.error_unknown)),
    statusCode = statusCode
)
