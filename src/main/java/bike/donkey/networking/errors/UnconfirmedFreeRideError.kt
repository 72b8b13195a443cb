/*
 * Status-428 failure that carries the unconfirmed FreeRide, with analytics turned off and referral
 * title and message strings.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.model.FreeRide
import bike.donkey.networking.R

class UnconfirmedFreeRideError(val freeRide: FreeRide): Error(
    trackAnalytics = false,
    title = ResourceStrings.get(R.string.referral_almost_there_title),
    message = ResourceStrings.get(R.string.referral_almost_there_message),
    statusCode = 428
)
