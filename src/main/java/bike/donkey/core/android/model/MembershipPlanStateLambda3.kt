/*
 * Returns the membership_renews_on resource passed through formatStr with order; both date
 * arguments are ignored.
 */
package bike.donkey.core.android.model

import app.view.ext.formatStr
import bike.donkey.core.R

private val MembershipPlanStateLambda3: (String, String, String) -> String? = { order, planExpiryDate, planStartDate ->
    R.string.membership_renews_on.formatStr(order)
}
