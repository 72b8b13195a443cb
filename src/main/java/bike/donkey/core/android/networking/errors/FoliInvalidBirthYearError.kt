/*
 * Status-422 error with the localized invalid-birth-year title and text for an external
 * membership. The empty companion object lets extension members be declared on the type.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class FoliInvalidBirthYearError : Error(
	title = getStringOrEmpty(R.string.membership_external_error_invalid_birth_year_header),
	message = getStringOrEmpty(R.string.membership_external_error_invalid_birth_year_text),
	statusCode = 422,
) {
	companion object
}
