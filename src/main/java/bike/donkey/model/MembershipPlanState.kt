/*
 * Maps each membership plan state to the text and button styling the plan screen shows for it.
 * Each constant carries a lambda that picks which of the three dates goes into its expiration
 * message, plus the action label, outline width and colour resources for its action button.
 */
package bike.donkey.model

import app.view.ext.DimenUtils
import bike.donkey.core.util.ResourceStrings

/**
 * Constructor arguments are evaluated once, when the enum is first initialised, so labels and
 * pixel widths are fixed from then on; only the lambda runs per call with the caller's dates.
 */
enum class MembershipPlanState(val expirationTextWith: (planStart: String?, planEnd: String?, planEndMonth: String?) -> String?,
                               val actionText: String,
                               val actionOutlineWidth: Int,
                               val actionBgColorRes: Int,
                               val actionTintColorRes: Int) {
    NON_MEMBER({ _, _, _ -> null },
               ResourceStrings.string(R.string.button_continue), 0,
               R.color.button_bg_charcoal, R.color.button_tint_white),
    MEMBER_ON_DIFFERENT_PLAN({ _, _, _ -> null },
                             ResourceStrings.string(R.string.switch_to_this_membership), 0,
                             R.color.button_bg_charcoal, R.color.button_tint_white),
    /**
     * Outlined styles get the outline dimension in pixels, while filled charcoal buttons use a
     * width of 0.
     */
    ACTIVE_MEMBER({ planStart, _, _ -> ResourceStrings.formatString(R.string.membership_renews_on, planStart) },
                  ResourceStrings.string(R.string.cancel_membership_action), DimenUtils.dimenPixels(R.dimen.outline_height),
                  R.color.button_bg_white, R.color.button_tint_red),
    CANCELLING_MEMBER({ _, planEnd, _ -> ResourceStrings.formatString(R.string.membership_expires_at, planEnd) },
                      ResourceStrings.string(R.string.resubscribe), 0,
                      R.color.button_bg_charcoal, R.color.button_tint_white),
    SWITCHING_TO_THIS_PLAN({ planStart, _, _ -> ResourceStrings.formatString(R.string.membership_switched_to_current, planStart) },
                           ResourceStrings.string(R.string.cancel_membership_action), DimenUtils.dimenPixels(R.dimen.outline_height),
                           R.color.button_bg_white, R.color.button_tint_red),
    /**
     * Passes the end month first and the start date second to formatWith.
     */
    SWITCHING_FROM_THIS_PLAN({ planStart, _, planEndMonth -> ResourceStrings.formatWith(R.string.membership_switched_to_other, planEndMonth, planStart) },
                             ResourceStrings.string(R.string.resubscribe), 0,
                             R.color.button_bg_charcoal, R.color.button_tint_white)
}
