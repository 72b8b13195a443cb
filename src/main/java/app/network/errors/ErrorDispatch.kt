package app.network.errors

import bike.donkey.core.android.networking.errors.Error

/**
 * Hands a networking [Error] that is meant for analytics (trackAnalytics) to [track]; any other
 * throwable is left alone.
 */
fun Throwable.dispatch(track: (Error) -> Unit) {
    (this as? Error)?.takeIf { it.trackAnalytics }?.let(track)
}

object NetworkErrorHandler {
    fun handleNetworkError(error: Throwable, track: (Error) -> Unit) = error.dispatch(track)
}

object ErrorHandling {
    fun handle(error: Throwable, track: (Error) -> Unit) = error.dispatch(track)
}
