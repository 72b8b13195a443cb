/*
 * Status-408 error that carries the localized socket-timeout message and the default title.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class TimeoutError : Error(
	message = getStringOrEmpty(R.string.error_socket_timeout),
	statusCode = 408,
)
