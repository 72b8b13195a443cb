/*
 * Status-422 failure that carries a non-null attempt id and type entry. A null message becomes
 * empty.
 */
package bike.donkey.networking.errors

import bike.donkey.core.util.IsoDates
import java.util.Date

class TwoFactorRequiredError(
    val attemptId: String,
    val typeEntry: String,
    resendAvailableAt: String?,
    message: String?
): Error(message = message ?: "", statusCode = 422) {

    /**
     * Inside this initializer the name refers to the constructor's String parameter, which shadows
     * the property. The string is parsed by IsoDates.parse on first read, and a null stays null
     * without being parsed.
     */
    private val resendAvailableAt: Date? by lazy {
        resendAvailableAt?.let(IsoDates::parse)
    }
}
