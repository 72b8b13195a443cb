/*
 * Checks whether support is open now; if so, it passes the phone number for the device's country
 * to proceed, otherwise the formatted support hours to supportClosed, so exactly one callback runs
 * per call.
 */
package app.payment.adyen

import app.device.AnalyticsTracker
import app.donkey.state.formatSupportHours
import app.rental4.SupportHelper

class SupportAccessHandlerImpl(
    private val support: SupportHelper,
    private val device: AnalyticsTracker,
) : SupportAccessHandler {

    override fun checkSupport(
        proceed: (phone: String) -> Unit,
        supportClosed: (hours: String) -> Unit,
    ) {
        if (support.isOpenNow()) {
            proceed(support.getPhoneNumber(device.countryCode))
        } else {
            val hours = support.getSupportHours().formatSupportHours()
            supportClosed(hours)
        }
    }
}
