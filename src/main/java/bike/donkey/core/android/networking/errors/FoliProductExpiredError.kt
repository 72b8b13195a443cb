/*
 * Status-422 error with the localized expired title and text for an external membership. The empty
 * companion object allows extensions on the type.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class FoliProductExpiredError : Error(
	title = getStringOrEmpty(R.string.membership_external_error_expired_header),
	message = getStringOrEmpty(R.string.membership_external_error_expired_text),
	statusCode = 422,
) {
	companion object
}
