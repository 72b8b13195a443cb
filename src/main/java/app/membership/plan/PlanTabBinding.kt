/*
 * Fills one tabbed HTML layout from the selected plan tab, with free-time, extra-time and
 * plan-item sections. Each view is hidden when the tab fields it shows are null.
 */
package app.membership.plan

import androidx.core.view.isGone
import app.format.CustomLinkHandler
import app.plan.model.MembershipOffer
import app.ui.binding.TabbedHtmlBinding
import app.ui.ext.setTextOrHide

fun TabbedHtmlBinding.bindPlanTab(selectedTab: MembershipOffer.TabItem, customLinkHandlers: Set<CustomLinkHandler>) {
    summaryHtml.isGone = selectedTab.freeTimeTitle == null
    // The image stays visible while either free-time field is present, whereas the summary depends
    // on the title alone.
    imageOne.isGone = selectedTab.freeTimeTitle == null && selectedTab.freeTimeDescription == null
    summaryHtml.setHtmlText(selectedTab.freeTimeTitle, customLinkHandlers)
    badgeText.setTextOrHide(selectedTab.freeTimeDescription)

    quoteHtml.setHtmlText(selectedTab.extraTimeTitle, customLinkHandlers)
    captionText.setTextOrHide(selectedTab.extraTimeDescription)

    footerHtml.setHtmlText(selectedTab.planItemName)
    descriptionHtml.setHtmlText(selectedTab.planItemDescription)
    // The group is hidden only when both the plan item name and its description are null; with
    // just one of them it stays visible.
    contentGroup.isGone = selectedTab.planItemName == null && selectedTab.planItemDescription == null
    bodyHtml.setTextOrHide(selectedTab.footnote)
}
