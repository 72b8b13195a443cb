/*
 * Status-422 error with the localized already-used title and text for an external membership
 * product. The empty companion object allows extensions on the type.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class ProductAlreadyUsedError : Error(
	title = getStringOrEmpty(R.string.membership_external_error_already_used_header),
	message = getStringOrEmpty(R.string.membership_external_error_already_used_text),
	statusCode = 422,
) {
	companion object
}
