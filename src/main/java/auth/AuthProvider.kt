package auth

/** The session token that AuthInterceptor sends as the Authorization header; null when signed out. */
interface AuthProvider {
    val sessionId: String?
}
