package app.core2

/** A view or listener told when the session is no longer authorized. */
interface UnauthorizedListener {
    fun onUnauthorized()
}
