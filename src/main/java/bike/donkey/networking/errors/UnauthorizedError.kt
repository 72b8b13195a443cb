/*
 * Status-401 failure. With no argument, null goes to Fallbacks.orDefault with
 * access_denied_message as the default.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.Fallbacks
import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class UnauthorizedError(stablesMessage: String? = null): Error(
    message = Fallbacks.orDefault(stablesMessage, ResourceStrings.get(R.string.access_denied_message)),
    statusCode = 401
)
