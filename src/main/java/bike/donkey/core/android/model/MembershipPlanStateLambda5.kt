/*
 * Returns the membership_switched_to_current resource passed through formatStr with order; both
 * date arguments are ignored.
 */
package bike.donkey.core.android.model

import app.view.ext.formatStr
import bike.donkey.core.R

private val MembershipPlanStateLambda5: (String, String, String) -> String? = { order, planExpiryDate, planStartDate ->
    R.string.membership_switched_to_current.formatStr(order)
}
