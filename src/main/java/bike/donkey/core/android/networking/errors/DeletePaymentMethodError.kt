/*
 * Status-422 error that keeps the entry string and falls back to the localized delete-payment
 * failure message when message is null.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class DeletePaymentMethodError(
	val entry: String?,
	message: String?,
) : Error(
	message = message ?: getStringOrEmpty(R.string.delete_payment_failure_dialog_message),
	statusCode = 422,
) {
	companion object
}
