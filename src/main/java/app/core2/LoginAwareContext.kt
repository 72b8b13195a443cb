package app.core2

/** A screen that can send the rider back to sign in when the session is no longer valid. */
interface LoginAwareContext : ActivityContext {
    fun promptLogin()
}
