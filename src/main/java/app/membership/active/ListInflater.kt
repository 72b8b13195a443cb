/*
 * Adapts LayoutMembershipBenefitsBinding.inflate to a three-argument function value; the inflater,
 * optional parent and attach flag pass through unchanged.
 */
package app.membership.active

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LayoutMembershipBenefitsBinding

internal class ListInflater : kotlin.Function3<LayoutInflater, ViewGroup?, Boolean, LayoutMembershipBenefitsBinding> {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutMembershipBenefitsBinding
            = LayoutMembershipBenefitsBinding.inflate(p1, p2, p3)
}
