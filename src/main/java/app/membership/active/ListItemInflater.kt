/*
 * Inflates a ListItemBinding2 row using the parent view group's own inflater.
 */
package app.membership.active

import android.view.ViewGroup
import app.ui.binding.ListItemBinding2
import app.view.ext.layoutInflater

internal class ListItemInflater : kotlin.Function1<ViewGroup, ListItemBinding2> {
    /**
     * Attach is false, so the row comes back unattached while still taking its layout params from
     * the parent.
     */
    override operator fun invoke(p1: ViewGroup): ListItemBinding2
            = ListItemBinding2.inflate(p1.layoutInflater, p1, false)
}
