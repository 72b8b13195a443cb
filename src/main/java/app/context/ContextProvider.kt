package app.context

import android.content.Context

/** Hands out the application's context to whatever the DI graph builds with it. */
interface ContextProvider {
    val context: Context
}
