package app.core2

/** A screen told when the user has denied a permission it asked for. */
interface ErrorHandler {
    fun onAccessDenied()
}
