/*
 * Provides a static composition local for an optional set of entries, which stays null unless a
 * provider supplies one.
 */
package app.compose.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val extraSets: ProvidableCompositionLocal<Set<LocalSetEntry>?> = staticCompositionLocalOf { null }
