package app.storage

import android.content.SharedPreferences
import app.startup.StartupMarker

/** The lock library's SDK state, kept in its own preferences file. */
interface StateStore : StartupMarker

class StateStoreImpl(private val preferences: SharedPreferences) : StateStore
