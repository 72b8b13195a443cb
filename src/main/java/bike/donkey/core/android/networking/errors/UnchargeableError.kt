/*
 * An error with status 402 whose message is chosen from a string resource by the reason.
 */
package bike.donkey.core.android.networking.errors

import bike.donkey.core.R
import app.view.ext.getStringOrEmpty

/**
 * The when expression has no else branch, so every enum value needs its own branch, and a new
 * UnchargeableReason will not compile until one is added.
 */
class UnchargeableError(type: UnchargeableReason) : Error(
    message = when (type) {
        UnchargeableReason.RIDER -> getStringOrEmpty(R.string.unchargeable_rider)
        UnchargeableReason.ORGANIZER -> getStringOrEmpty(R.string.unchargeable_organizer)
        UnchargeableReason.AGAIN -> getStringOrEmpty(R.string.unchargeable_again)
    }, statusCode = 402
) {
    enum class UnchargeableReason {
        RIDER, ORGANIZER, AGAIN
    }
}
