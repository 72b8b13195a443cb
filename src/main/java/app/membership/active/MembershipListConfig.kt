/*
 * Sets up the benefits layout's recycler with MembershipCategoryAdapterConfig, so it lists one row
 * per membership category.
 */
package app.membership.active

import app.ui.binding.LayoutMembershipBenefitsBinding
import ui.viewbinding.setupRecyclerView

internal class MembershipListConfig : kotlin.Function1<LayoutMembershipBenefitsBinding, Unit> {
    override operator fun invoke(p1: LayoutMembershipBenefitsBinding): Unit {
        p1.recycler.setupRecyclerView(MembershipCategoryAdapterConfig())
    }
}
