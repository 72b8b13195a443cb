/*
 * Returns the membership_expires_at resource passed through formatStr with planExpiryDate; order
 * and planStartDate are ignored.
 */
package bike.donkey.core.android.model

import app.view.ext.formatStr
import bike.donkey.core.R

private val MembershipPlanStateLambda4: (String, String, String) -> String? = { order, planExpiryDate, planStartDate ->
    R.string.membership_expires_at.formatStr(planExpiryDate)
}
