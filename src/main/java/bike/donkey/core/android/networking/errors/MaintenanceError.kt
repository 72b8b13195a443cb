/*
 * Status-503 error whose message is the localized parse-error string, with the default title.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class MaintenanceError : Error(
	message = getStringOrEmpty(R.string.error_parse),
	statusCode = 503,
)
