/*
 * Holds one membership plan ready for display: the plan itself, one tab entry per plan item with
 * its formatted texts, whether it is the current plan, and the drawable to show.
 */
package app.plan.model

import bike.donkey.core.android.model.MembershipPlan

data class MembershipOffer(
    val membershipPlan: MembershipPlan,
    val tabItems: List<TabItem>,
    val isActive: Boolean,
    val imageResId: Int
) {
    data class TabItem(
        val name: String,
        val freeTimeTitle: String?,
        val freeTimeDescription: String?,
        val extraTimeTitle: String,
        val extraTimeDescription: String?,
        val planItemName: String?,
        val planItemDescription: String?,
        val footnote: String?
    )

    companion object {
        /**
         * Fallback images, chosen by the offer's list position modulo this list's size when a plan
         * has no logo of its own.
         */
        val imageResIds = listOf(
            R.drawable.offer_image_1,
            R.drawable.offer_image_2,
            R.drawable.offer_image_3,
            R.drawable.offer_image_4
        )
    }
}
