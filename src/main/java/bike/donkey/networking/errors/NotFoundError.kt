/*
 * Status-404 failure whose given message goes to Fallbacks.orDefault, with the not_available
 * string as the default.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.Fallbacks
import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class NotFoundError(message: String?): Error(
    message = Fallbacks.orDefault(message, ResourceStrings.get(R.string.not_available)),
    statusCode = 404
)
