/*
 * Maps a checkout session to session details, then those details to a session model.
 */
package app.session

import com.adyen.checkout.sessions.core.CheckoutSession
import com.adyen.checkout.sessions.core.SessionModel
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetails

fun CheckoutSession.toSessionDetails(): SessionDetails {
    // Environment and client key come from the session itself; every other field comes from its
    // setup response.
    return SessionDetails(
        id = sessionSetupResponse.id,
        sessionData = sessionSetupResponse.sessionData,
        amount = sessionSetupResponse.amount,
        expiresAt = sessionSetupResponse.expiresAt,
        returnUrl = sessionSetupResponse.returnUrl,
        sessionSetupConfiguration = sessionSetupResponse.configuration,
        shopperLocale = sessionSetupResponse.shopperLocale,
        environment = environment,
        clientKey = clientKey
    )
}

fun SessionDetails.toSessionModel(): SessionModel {
    // Only the id and session data carry into the model.
    return SessionModel(id, sessionData)
}
