/*
 * An error with status 422 that holds an attempt id and a type entry. The resend-available time
 * string is parsed as an ISO date only on first access, and the result is null when the string is
 * null.
 */
package bike.donkey.core.android.networking.errors

import app.view.ext.parseIsoDate
import java.util.Date

class TwoFactorRequiredError(
    val attemptId: String,
    val typeEntry: String,
    resendAvailableAt: String?,
    message: String?
) : Error(message = message.orEmpty(), statusCode = 422) {

    /**
     * The supplier class keeps the raw string, and lazy caches whatever parse result the first
     * read produces.
     */
    private val resendAvailableDate by lazy(ResendAvailableDateSupplier(resendAvailableAt))

    private class ResendAvailableDateSupplier(private val resendAvailableAt: String?) :
        () -> Date? {

        override fun invoke(): Date? {
            return resendAvailableAt?.parseIsoDate()
        }
    }
}
