/*
 * Maps a string entry to one of three exit layouts, each holding its layout resource id. fromEntry
 * returns null for an unknown entry.
 */
package app.exit

import androidx.annotation.LayoutRes

enum class LayoutVariant(private val entry: String, @LayoutRes val layoutRes: Int) {

    CONTROL("control", R.layout.layout_exit_control),

    COMPACT("compact", R.layout.layout_exit_compact),

    OWN_BUTTON("own_button", R.layout.layout_exit_own_button);

    companion object {

        val default: LayoutVariant = CONTROL

        private val byEntry = values().associateBy { it.entry }

        fun fromEntry(entry: String) = byEntry[entry]

    }

}
