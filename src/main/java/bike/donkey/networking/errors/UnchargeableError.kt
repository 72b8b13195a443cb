/*
 * Status-402 failure whose message string is chosen by the given reason.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.ResourceStrings
import bike.donkey.networking.R

class UnchargeableError(type: UnchargeableReason): Error(
    message = ResourceStrings.get(
        when (type) {
            UnchargeableReason.RIDER -> R.string.unchargeable_rider
            UnchargeableReason.ORGANIZER -> R.string.unchargeable_organizer
            UnchargeableReason.AGAIN -> R.string.unchargeable_again
        }
    ),
    statusCode = 402
) {

    enum class UnchargeableReason {
        RIDER,
        ORGANIZER,
        AGAIN
    }
}
