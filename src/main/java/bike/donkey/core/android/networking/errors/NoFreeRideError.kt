/*
 * Status-404 error with the localized invalid-referral-code title and message. It sets
 * trackAnalytics to false, unlike the base default of true.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class NoFreeRideError : Error(
	trackAnalytics = false,
	title = getStringOrEmpty(R.string.referral_code_invalid_title),
	message = getStringOrEmpty(R.string.referral_code_invalid_message),
	statusCode = 404,
)
