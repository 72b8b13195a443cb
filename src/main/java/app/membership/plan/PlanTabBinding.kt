package app.membership.plan

import androidx.core.view.isGone
import app.format.CustomLinkHandler
import app.plan.model.MembershipOffer
import app.ui.binding.TabbedHtmlBinding
import app.ui.ext.setTextOrHide

fun TabbedHtmlBinding.bindPlanTab(selectedTab: MembershipOffer.TabItem, customLinkHandlers: Set<CustomLinkHandler>) {
    timeNameLabel.isGone = selectedTab.freeTimeTitle == null
    // The icon stays visible while either the title or the description is present, even when the
    // title label itself hides.
    timeImg.isGone = selectedTab.freeTimeTitle == null && selectedTab.freeTimeDescription == null
    timeNameLabel.setHtmlText(selectedTab.freeTimeTitle, customLinkHandlers)
    timeDescriptionLabel.setTextOrHide(selectedTab.freeTimeDescription)

    moneyNameLabel.setHtmlText(selectedTab.extraTimeTitle, customLinkHandlers)
    moneyDescriptionLabel.setTextOrHide(selectedTab.extraTimeDescription)

    itemNameLabel.setHtml(selectedTab.planItemName)
    itemDescriptionLabel.setHtml(selectedTab.planItemDescription)
    // The item box hides only when both the name and the description are null.
    planItemBox.isGone = selectedTab.planItemName == null && selectedTab.planItemDescription == null
    footnoteLabel.setTextOrHide(selectedTab.footnote)
}
