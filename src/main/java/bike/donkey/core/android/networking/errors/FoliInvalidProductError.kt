/*
 * Status-422 error with the localized invalid-product title and text for an external membership.
 * The empty companion object allows extensions on the type.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class FoliInvalidProductError : Error(
	title = getStringOrEmpty(R.string.membership_external_error_invalid_product_header),
	message = getStringOrEmpty(R.string.membership_external_error_invalid_product_text),
	statusCode = 422,
) {
	companion object
}
