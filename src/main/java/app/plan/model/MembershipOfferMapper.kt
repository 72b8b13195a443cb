/*
 * Turns membership plans into display offers and binds an offer's tab entries to a TabLayout.
 * mapToOffers marks the plan whose id equals the current one as active, and calls buildTabItems
 * for each plan. buildTabItems builds one tab entry per plan item, with localized free-time,
 * extra-time and prepay texts. bindTabs then shows one tab per entry and passes the entry under
 * the selected tab position to a callback.
 */
package app.plan.model

import androidx.core.view.isVisible
import app.donkey.state.logoResource
import app.ui.ext.addTabSelectedAction
import app.view.ext.capitalizeFirst
import app.view.ext.formatAmount
import app.view.ext.formatDurationLong
import app.view.ext.formatDurationShort
import app.view.ext.formatInt
import app.view.ext.formatStr
import app.view.ext.formatStrings
import app.view.ext.getStringOrEmpty
import bike.donkey.core.android.model.MembershipPlan
import checks.minutesToMillis
import com.google.android.material.tabs.TabLayout

/**
 * The output keeps the input's order and size. With four fallback images, a logo-less plan at
 * index 5 gets index 5 % 4 = 1, which is offer_image_2.
 */
fun List<MembershipPlan>.mapToOffers(
    currentPlanId: Int
): List<MembershipOffer> {
    return mapIndexed { index, plan ->
        MembershipOffer(
            membershipPlan = plan,
            tabItems = plan.buildTabItems(),
            isActive = plan.id == currentPlanId,
            // Plans without their own logo cycle through the default images
            imageResId = plan.logoResource()
                ?: MembershipOffer.imageResIds[index % MembershipOffer.imageResIds.size]
        )
    }
}

/**
 * A null plan or null items list yields an empty list rather than null.
 */
fun MembershipPlan?.buildTabItems(): List<MembershipOffer.TabItem> {
    return this?.items?.map { item ->
        val minutes = if (item.isLimited) item.timeLimit else item.freeTime
        val duration = minutes.minutesToMillis().formatDurationLong()
        val durationShort = minutes.minutesToMillis().formatDurationShort()
        // A null, zero or negative ride count becomes null, so no free-rides text is added.
        val freeRidesCount = item.ridesCount?.takeIf { count -> count > 0 }?.toString()
        // Zero or negative minutes means no free time. Both free-time texts then become null, and
        // the custom-pricing texts switch to their "without free time" variants.
        val hasFreeTimeBehavior = minutes > 0
        // This is only computed for an item with neither a name nor a description. It takes the
        // smallest minimumDuration across the plan's payment options and keeps it only if it is
        // above 1. For example, options 3 and 6 give "3", options 1 and 6 give null, and missing
        // payment options also give null.
        val minimumPayInAdvanceMonths = item.takeIf {
            it.name == null && it.description == null
        }?.let {
            this.paymentOptions?.minOfOrNull { it.minimumDuration }
        }
            ?.takeIf { it > 1 }
            ?.toString()
        val vehicleName = item.vehicleType.nameStringId.formatInt().capitalizeFirst()
        // The case order matters: free rides take precedence over the limit wording.
        val freeTimeTitle = when {
            !hasFreeTimeBehavior -> null
            freeRidesCount != null -> R.string.membership_offer_free_time_title_with_free_rides.formatStrings(
                freeRidesCount,
                durationShort
            )
            item.isLimited -> R.string.membership_offer_free_time_title_limit.formatStr(
                durationShort
            )
            else -> R.string.membership_offer_free_time_title.formatStr(durationShort)
        }
        val freeTimeDescription = when {
            !hasFreeTimeBehavior -> null
            item.isLimited -> R.string.membership_offer_free_time_description_limit.formatStr(
                durationShort
            )
            else -> R.string.membership_offer_free_time_description.formatStr(duration)
        }?.let {
            if (freeRidesCount != null) {
                "$it ${R.string.membership_offer_free_time_description_free_rides.formatStr(freeRidesCount)}"
            } else {
                it
            }
        }
        // Without custom pricing the title is a fixed string, whatever the free time is.
        val extraTimeTitle = when {
            item.hasCustomPricing && !hasFreeTimeBehavior ->
                R.string.membership_offer_extra_time_title_custom_without_free_time.formatStrings(
                    item.customPrice.formatAmount(this.currency),
                    item.customStep.minutesToMillis().formatDurationShort()
                )
            item.hasCustomPricing ->
                R.string.membership_offer_extra_time_title_custom.formatStrings(
                    item.customPrice.formatAmount(this.currency),
                    item.customStep.minutesToMillis().formatDurationShort()
                )
            else -> R.string.membership_offer_extra_time_title_free.getStringOrEmpty()
        }
        val extraTimeDescription = when {
            item.hasCustomPricing && !hasFreeTimeBehavior ->
                R.string.membership_offer_extra_time_description_custom_without_free_time.formatStrings(
                    item.customPrice.formatAmount(this.currency),
                    item.customStep.minutesToMillis().formatDurationShort()
                )
            // Only this variant also passes the short free-time duration, as a third argument.
            item.hasCustomPricing ->
                R.string.membership_offer_extra_time_description_custom.formatStrings(
                    item.customPrice.formatAmount(this.currency),
                    item.customStep.minutesToMillis().formatDurationShort(),
                    durationShort
                )
            else -> R.string.membership_offer_extra_time_description.formatStr(duration)
        }
        // The item's own name or description wins. The prepay text can appear only when both are
        // null, because only then is minimumPayInAdvanceMonths non-null.
        val planItemName = item.name ?: minimumPayInAdvanceMonths?.let {
            R.string.membership_offer_item_name_min_prepay.formatStr(it)
        }
        val planItemDescription = item.description ?: minimumPayInAdvanceMonths?.let {
            // The same month count fills both placeholders.
            R.string.membership_offer_item_description_min_prepay.formatStrings(it, it)
        }
        // The footnote belongs to the plan, so every tab entry carries the same one.
        MembershipOffer.TabItem(
            name = vehicleName,
            freeTimeTitle = freeTimeTitle,
            freeTimeDescription = freeTimeDescription,
            extraTimeTitle = extraTimeTitle,
            extraTimeDescription = extraTimeDescription,
            planItemName = planItemName,
            planItemDescription = planItemDescription,
            footnote = this.footnote
        )
    } ?: emptyList()
}

fun TabLayout.bindTabs(
    items: List<MembershipOffer.TabItem>,
    onItemSelected: (MembershipOffer.TabItem) -> Unit
) {
    // Listeners are cleared first, so binding again does not stack callbacks from earlier
    // bindings.
    clearOnTabSelectedListeners()
    // With zero or one entry, existing tabs are neither removed nor rebuilt; the layout is only
    // hidden.
    if (items.size > 1) {
        removeAllTabs()
        items.forEach { tabItem ->
            addTab(newTab().setText(tabItem.name))
        }
    }
    isVisible = items.size > 1
    addTabSelectedAction { tab ->
        val tabItem = items.getOrNull(tab.position) ?: return@addTabSelectedAction
        onItemSelected(tabItem)
    }
}
