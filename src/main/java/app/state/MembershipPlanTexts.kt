package app.state

import app.view.ext.formatStr
import bike.donkey.core.android.model.MembershipPlan
import com.cyvizo.bike.android.R

/** The plan's free rides over all its vehicle types as the plan card words them; null when it has none. */
val MembershipPlan.freeRidesText: String?
    get() = items.sumOf { it.ridesCount ?: 0 }.takeIf { it > 0 }
        ?.let { R.string.membership_offer_free_time_description_free_rides.formatStr(it.toString()) }
