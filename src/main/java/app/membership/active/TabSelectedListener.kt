/*
 * On tab selection, binds the matching plan tab item and the view model's payment methods into the
 * tabbed HTML layout.
 */
package app.membership.active

import androidx.compose.runtime.State as ComposeState
import app.membership.plan.bindPlanTab
import app.plan.model.MembershipOffer
import com.google.android.material.tabs.TabLayout
import app.ui.binding.TabbedHtmlBinding

internal class TabSelectedListener(private val binding: TabbedHtmlBinding,
                                  private val viewModel: MembershipNavigator.MembershipViewModel,
                                  private val tabItems: ComposeState<List<MembershipOffer.TabItem>>) :
        kotlin.Function1<TabLayout.Tab, Unit> {
    override fun invoke(p1: TabLayout.Tab) {
        // The tab position indexes the latest tab item list, so tabs and items must share order
        // and count; a position past the end throws.
        val tabItem = tabItems.value[p1.position]
        binding.bindPlanTab(tabItem, viewModel.getPaymentMethods())
    }
}
