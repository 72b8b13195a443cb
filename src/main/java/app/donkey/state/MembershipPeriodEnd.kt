package app.donkey.state

import bike.donkey.core.android.model.Membership
import java.util.Date

/** The end of the current membership period; null without a period end. */
fun Membership.getPeriodEndDate(): Date? = periodEndsAtDate
