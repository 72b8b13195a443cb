/*
 * Status-404 error whose message defaults to null and then goes through orNotAvailable.
 */
package bike.donkey.core.android.networking.errors

import app.view.ext.orNotAvailable

class NotFoundError(message: String? = null) : Error(
	message = message.orNotAvailable(),
	statusCode = 404,
)
