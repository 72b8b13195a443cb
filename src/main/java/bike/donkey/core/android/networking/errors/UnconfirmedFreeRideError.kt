/*
 * An error with status 428 that carries a FreeRide, with its title and message taken from the
 * referral string resources.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import bike.donkey.model.FreeRide
import app.view.ext.getStringOrEmpty

class UnconfirmedFreeRideError(val freeRide: FreeRide) : Error(
    false,
    title = getStringOrEmpty(R.string.referral_almost_there_title),
    message = getStringOrEmpty(R.string.referral_almost_there_message),
    statusCode = 428,
)
