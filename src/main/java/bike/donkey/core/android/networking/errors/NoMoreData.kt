/*
 * Status-204 error that passes its nullable message through orNotAvailable.
 */
package bike.donkey.core.android.networking.errors

import app.view.ext.orNotAvailable

class NoMoreData(message: String?) : Error(
	message = message.orNotAvailable(),
	statusCode = 204,
)
