package display

import app.donkey.state.remainingPeriod
import bike.donkey.core.android.model.Membership

/** The time left in the membership period, in its largest unit; null without a period end. */
fun Membership.getRemainingPeriodText(): String? = remainingPeriod
