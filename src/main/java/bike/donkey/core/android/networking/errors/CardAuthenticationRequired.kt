/*
 * Status-433 error whose message is the localized authorisation-required ride banner text, while
 * its title stays the default.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

class CardAuthenticationRequired : Error(
	message = getStringOrEmpty(R.string.map_banner_error_authorisation_required_ride),
	statusCode = 433,
)
