/*
 * Registers a TabLayout listener that forwards only tab selections to a block; reselect and
 * unselect do nothing.
 */
package app.ui.ext

import com.google.android.material.tabs.TabLayout

inline fun TabLayout.addTabSelectedAction(
    crossinline block: (TabLayout.Tab) -> Unit
) = addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Null tabs are skipped.
        tab?.also(block)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
})
