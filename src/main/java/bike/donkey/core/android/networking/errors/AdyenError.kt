/*
 * Status-422 error that carries the provider message, or the localized unknown-error text when
 * that message is null.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class AdyenError(adyenMessage: String?) : Error(
	message = adyenMessage ?: getStringOrEmpty(R.string.error_unknown),
	statusCode = 422,
) {
	companion object
}
