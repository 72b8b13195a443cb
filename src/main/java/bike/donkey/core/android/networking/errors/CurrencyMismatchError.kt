/*
 * Status-422 error with a localized title and message, both looked up from resources at the moment
 * the instance is built.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class CurrencyMismatchError : Error(
	title = getStringOrEmpty(R.string.currency_mismatch_dialog_title),
	message = getStringOrEmpty(R.string.currency_mismatch_dialog_message),
	statusCode = 422,
)
