/*
 * Fills a list row with the string resources of the category at the bound position.
 */
package app.membership.active

import app.membership.plan.MembershipCategory
import app.ui.binding.ListItemBinding2

internal class MembershipCategoryBinder : kotlin.Function2<Int, ListItemBinding2, Unit> {
    override operator fun invoke(p1: Int, p2: ListItemBinding2): Unit {
        // A position with no matching category leaves the row unchanged.
        val category = MembershipCategory.fromOrdinal(p1) ?: return
        p2.subtitleText.setText(category.nameStringId)
        p2.titleText.setText(category.descriptionStringId)
    }
}
