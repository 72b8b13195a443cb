/*
 * Exposes the stored authorization token as the session id, read again on each access.
 */
package app.recaptcha

import app.storage2.AuthStore
import auth.AuthProvider

internal class SessionIdProvider(private val session: AuthStore) : AuthProvider {
    override val sessionId: String?
        get() = session.getAuthorizationToken()
}
