/*
 * Passes planStartDate and then order, in that order, to formatStrings on
 * membership_switched_to_other; planExpiryDate is ignored.
 */
package bike.donkey.core.android.model

import app.view.ext.formatStrings
import bike.donkey.core.R

private val MembershipPlanStateLambda6: (String, String, String) -> String? = { order, planExpiryDate, planStartDate ->
    R.string.membership_switched_to_other.formatStrings(planStartDate, order)
}
