/*
 * Status-404 failure built with trackAnalytics false and with referral-code title and message
 * strings. NotFoundError also uses 404.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class NoFreeRideError: Error(
    trackAnalytics = false,
    title = ResourceStrings.get(R.string.referral_code_invalid_title),
    message = ResourceStrings.get(R.string.referral_code_invalid_message),
    statusCode = 404
)
