/*
 * Adapts model types to app values, parsing the server time text into epoch milliseconds and
 * mapping a charge response to an OngoingCharge.
 */
package app.donkey.state

import app.billing.OngoingCharge
import app.format.DateFormatter
import bike.donkey.core.android.model.Me
import bike.donkey.core.android.networking.model.Me as MeResponse

val Me.serverTime: Long?
    get() = serverTimeValue
        ?.let { DateFormatter.parse(it) }
        ?.time

fun MeResponse.Charge.toChargeRecord(): OngoingCharge {
    return OngoingCharge(id.toLong(), paidWith, amount)
}
