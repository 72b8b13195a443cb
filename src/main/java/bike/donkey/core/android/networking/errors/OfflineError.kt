/*
 * Error with the localized offline message. Its status is 0, which is no HTTP status code.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class OfflineError : Error(
	message = getStringOrEmpty(R.string.error_offline),
	statusCode = 0,
)
