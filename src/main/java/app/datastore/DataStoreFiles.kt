package app.datastore

import android.content.Context
import java.io.File

/**
 * Appends ".preferences_pb" to the name, e.g. "settings" becomes "settings.preferences_pb".
 */
internal fun Context.preferencesFile(name: String): File =
    f1.a_2.a(this, name + ".preferences_pb")
