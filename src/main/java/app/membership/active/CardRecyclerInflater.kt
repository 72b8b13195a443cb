/*
 * Adapts LayoutDashboardBinding.inflate to a three-argument function value, passing the inflater,
 * optional parent and attach flag through unchanged.
 */
package app.membership.active

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LayoutDashboardBinding

internal class CardRecyclerInflater : kotlin.Function3<LayoutInflater, ViewGroup?, Boolean, LayoutDashboardBinding> {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutDashboardBinding
            = LayoutDashboardBinding.inflate(p1, p2, p3)
}
