/*
 * An error with status 401 that uses the given message, or the access-denied string resource when
 * the message is null.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class UnauthorizedError(stablesMessage: String? = null) : Error(
    message = stablesMessage ?: getStringOrEmpty(R.string.access_denied_message), statusCode = 401
)
