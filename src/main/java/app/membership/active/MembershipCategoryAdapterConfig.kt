/*
 * Configures a recycler adapter to show one ListItemBinding2 row per MembershipCategory entry,
 * created by ListItemInflater and filled by MembershipCategoryBinder.
 */
package app.membership.active

import app.membership.plan.MembershipCategory
import app.ui.binding.ListItemBinding2
import ui.viewbinding.AdapterConfig

internal class MembershipCategoryAdapterConfig : kotlin.Function1<AdapterConfig<ListItemBinding2>, Unit> {
    override operator fun invoke(p1: AdapterConfig<ListItemBinding2>): Unit {
        p1.apply {
            onCreateBinding = ListItemInflater()
            // The row count follows the enum, so each added category adds a row.
            itemCount = MembershipCategory.entries.size
            bindAction = MembershipCategoryBinder()
        }
    }
}
