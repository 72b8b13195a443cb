/*
 * Pairs a string-resource title with a time value stored as a Long.
 */
package bike.donkey.core.android.model

import androidx.annotation.StringRes

data class SnifferInterval(@StringRes val title: Int, val time: Long)
