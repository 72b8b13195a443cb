/*
 * Reports membership events: sign-ups, resubscriptions, plan switches, cancellations and their
 * failures, plus scrolling, FAQ, commitment and vehicle-info interactions. Each method calls track
 * with an event name and a block whose receiver is the property set, filled through the shared put
 * helpers. Every argument may be null; safe calls then hand null to the helpers rather than
 * skipping the event, so track is still called.
 */
package analytics

import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.MembershipPaymentOption
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.MembershipPlanAccount
import bike.donkey.core.android.model.VehicleType

class MembershipAnalytics : AnalyticsTracker() {
    fun trackMembershipSignUpFailed(plan: MembershipPlan?) {
        // Unlike the membership-based events, the payment option here is read from the plan's
        // selectedPaymentOption, because only a plan is passed in.
        track("Failed To Sign Up To Membership") {
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            putMembershipPaymentOption(this, plan?.selectedPaymentOption)
        }
    }

    fun trackPlanSwitchRequested(membership: Membership?) {
        // Plan and account are read through membership.plan while the payment option comes from
        // the membership itself; a null membership or plan gives null for each.
        track("Requested Membership Plan Switch") {
            putMembershipPlanProperties(this, membership?.plan)
            putMembershipAccount(this, membership?.plan?.account)
            putMembershipPaymentOption(this, membership?.paymentOption)
        }
    }

    fun trackResubscribed(membership: Membership?) {
        track("Resubscribed To Membership") {
            val plan = membership?.plan
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            // currency and revenue are the plan's raw values; both are null when the membership or
            // its plan is null.
            put("currency", plan?.currency)
            put("revenue", plan?.price)
            // revenue_converted is null if the plan or its price is null; otherwise the price is
            // converted with convertToEur using the plan's currencyCode.
            put(
                "revenue_converted",
                plan?.let { p -> p.price?.let { price -> price.convertToEur(p.currencyCode) } },
            )
            putMembershipPaymentOption(this, membership?.paymentOption)
        }
    }

    fun trackMembershipDetailScrolled(plan: MembershipPlan?) {
        track("Scrolled Membership Detail") {
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
        }
    }

    fun trackMembershipPlansScrolled(account: MembershipPlanAccount?) {
        // Only the account is sent here, as in trackLastPlanScrolled, with no plan properties.
        track("Scrolled Membership Plans") { putMembershipAccount(this, account) }
    }

    fun trackLastPlanScrolled(account: MembershipPlanAccount?) {
        track("Scrolled To Last Membership Plan") { putMembershipAccount(this, account) }
    }

    fun trackFaqSectionSelected(
        plan: MembershipPlan?,
        section: String?,
    ) {
        track("Selected Membership FAQ Section") {
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            // The section is passed as given, including null.
            put("selected_faq_section", section)
        }
    }

    fun trackCommitmentOptionSelected(
        plan: MembershipPlan?,
        planPaymentOption: MembershipPaymentOption?,
    ) {
        track("Selected Plan Commitment Option") {
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            putMembershipPaymentOption(this, planPaymentOption)
        }
    }

    fun trackSignedUp(membership: Membership?) {
        // Sends the same properties as trackResubscribed, revenue fields included; only the event
        // name differs.
        track("Signed Up To Membership") {
            val plan = membership?.plan
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            put("currency", plan?.currency)
            put("revenue", plan?.price)
            put(
                "revenue_converted",
                plan?.let { p -> p.price?.let { price -> price.convertToEur(p.currencyCode) } },
            )
            putMembershipPaymentOption(this, membership?.paymentOption)
        }
    }

    fun trackCommitmentIntervalToggled(
        plan: MembershipPlan?,
        isAnnual: Boolean,
        view: AnalyticsView,
    ) {
        track("Toggled Plan Commitment Interval") {
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            putViewProperties(this, view)
            // true maps to "yearly" and false to "monthly"; no other value is sent.
            put("commitment_interval_selected_option", if (isAnnual) "yearly" else "monthly")
        }
    }

    fun trackVehicleTypeInfoToggled(
        plan: MembershipPlan?,
        vehicleType: VehicleType?,
        view: AnalyticsView,
    ) {
        track("Toggled Vehicle Type Info") {
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
            // The vehicle type goes through its own helper, after plan and account and before the
            // caller-given view.
            putVehicleType(this, vehicleType)
            putViewProperties(this, view)
        }
    }

    fun trackCancelled(membership: Membership?) {
        // The cancel, cancel-failure and resubscribe-failure events send identical properties and
        // differ only in name.
        track("Cancelled Membership") {
            putMembershipPlanProperties(this, membership?.plan)
            putMembershipAccount(this, membership?.plan?.account)
            putMembershipPaymentOption(this, membership?.paymentOption)
        }
    }

    fun trackCancelFailed(membership: Membership?) {
        track("Failed To Cancel Membership") {
            putMembershipPlanProperties(this, membership?.plan)
            putMembershipAccount(this, membership?.plan?.account)
            putMembershipPaymentOption(this, membership?.paymentOption)
        }
    }

    fun trackResubscribeFailed(membership: Membership?) {
        track("Failed To Resubscribe To Membership") {
            putMembershipPlanProperties(this, membership?.plan)
            putMembershipAccount(this, membership?.plan?.account)
            putMembershipPaymentOption(this, membership?.paymentOption)
        }
    }

    fun trackInfoClicked(plan: MembershipPlan?) {
        // The event name is the shared INFO button label, and the view is fixed to membership
        // detail rather than passed in as in the toggle events.
        track(ButtonClick.INFO.label) {
            putViewProperties(this, AnalyticsView.MEMBERSHIP_DETAIL)
            putMembershipPlanProperties(this, plan)
            putMembershipAccount(this, plan?.account)
        }
    }
}
