/*
 * Error whose status code comes from the caller. It keeps a code string and uses the localized
 * unknown-error text when message is null.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class StablesError(
	message: String?,
	val code: String?,
	statusCode: Int,
) : Error(
	message = message ?: getStringOrEmpty(R.string.error_unknown),
	statusCode = statusCode,
)
