package app.context

import android.content.Context

class ContextProviderImpl private constructor(override val context: Context) : ContextProvider {

    companion object {
        /** Keeps the application context, never an activity's. */
        fun create(context: Context): ContextProvider = ContextProviderImpl(context.applicationContext)
    }
}
