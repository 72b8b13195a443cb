/*
 * Adapts LayoutMembershipFaqBinding.inflate to a three-argument function value, passing inflater,
 * optional parent and attach flag through unchanged.
 */
package app.membership.active

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LayoutMembershipFaqBinding

internal class RecyclerInflater : kotlin.Function3<LayoutInflater, ViewGroup?, Boolean, LayoutMembershipFaqBinding> {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutMembershipFaqBinding
            = LayoutMembershipFaqBinding.inflate(p1, p2, p3)
}
