package app.preferences

import android.content.Context

/** The app's [Preferences], kept with the application context. */
class PreferencesImpl(context: Context) : Preferences {
    private val context: Context = context.applicationContext
}
