package config

import android.content.SharedPreferences

/** Feature-flag settings, read from the "feature-flags" preferences. */
class ServiceConfig(private val preferences: SharedPreferences)
