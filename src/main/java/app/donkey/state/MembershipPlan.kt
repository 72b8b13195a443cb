/*
 * Extension functions that derive display and billing values for a MembershipPlan, mostly from its
 * selectedPaymentOption. planStateFor and isCurrentPaymentOption compare the plan against the
 * user's Membership by plan id, state and chosen option. The cost helpers build on each other:
 * priceAfterDiscount feeds intervalCost, which feeds minDurationCost, which feeds totalCost
 * together with the initial fee. Each *Formatted helper passes one of these values to formatAmount
 * with the plan's currency.
 */
package app.donkey.state

import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.Membership.State.ACTIVE
import bike.donkey.core.android.model.Membership.State.CANCELLING
import bike.donkey.core.android.model.Membership.State.SWITCHING
import bike.donkey.core.android.model.MembershipPaymentOption
import bike.donkey.core.android.model.MembershipPaymentOption.Type.YEARLY_DISCOUNT
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.MembershipPlan.Interval.YEAR
import bike.donkey.model.MembershipPlanState
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.MembershipProvider
import checks.bigDecimalOrZero
import checks.isNotNull
import checks.longOrOne
import checks.longOrZero
import checks.normalize
import checks.orFalse
import checks.toBigDecimal
import clock.Clock
import app.view.ext.formatPrice as formatAmount
import app.view.ext.formatDate
import resources.StringResolver
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The branches are tried in order, so a matching plan id in CANCELLING or SWITCHING state wins
 * over plain ACTIVE_MEMBER. If the plan matches only current.nextPlan, the result is
 * SWITCHING_TO_THIS_PLAN. The optional callback gets the membership and the computed state before
 * it is returned.
 */
fun MembershipPlan?.planStateFor(current: Membership?, resultCallback: ((Membership?, MembershipPlanState) -> Unit)? = null): MembershipPlanState {
    val id = this?.id
    val planState = when {
        id == current?.plan?.id && current?.state == CANCELLING ->
            MembershipPlanState.CANCELLING_MEMBER

        id == current?.plan?.id && current?.state == SWITCHING ->
            MembershipPlanState.SWITCHING_FROM_THIS_PLAN

        id == current?.plan?.id ->
            MembershipPlanState.ACTIVE_MEMBER

        id == current?.nextPlan?.id ->
            MembershipPlanState.SWITCHING_TO_THIS_PLAN

        current?.plan.isNotNull() ->
            MembershipPlanState.MEMBER_ON_DIFFERENT_PLAN

        else ->
            MembershipPlanState.NON_MEMBER
    }
    resultCallback?.invoke(current, planState)
    return planState
}


/**
 * Only the first item for the vehicle type counts, and if there is no such item the result is
 * false.
 */
fun MembershipPlan.isLimitedForVehicle(vehicleType: VehicleType) =
        items.firstOrNull { it.vehicleType == vehicleType }?.isLimited.orFalse()

fun MembershipPlan.hasCustomPricingForVehicle(vehicleType: VehicleType) =
        items.firstOrNull { it.vehicleType == vehicleType }?.hasCustomPricing.orFalse()

/**
 * A limited item yields its timeLimit and an unlimited one yields its freeTime; with no matching
 * item the result is 0.
 */
fun MembershipPlan.vehicleTimeAllowance(vehicleType: VehicleType?) =
        items.firstOrNull { it.vehicleType == vehicleType }?.let {
            if (it.isLimited) it.timeLimit else it.freeTime
        }.longOrZero()

// The discount is a percentage of the price
fun MembershipPlan.priceAfterDiscount(discount: BigDecimal?) =
        if (discount != null && discount > BigDecimal.ZERO)
            /**
             * Example: price 10.00 and discount 15 give 150 / 100 = 1.50, rounded to two places
             * HALF_UP, so the result is 8.50 before normalize. A null, zero or negative discount
             * leaves the price unchanged.
             */
            price.subtract(price.multiply(discount).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)).normalize()
        else price.normalize()

fun MembershipPlan.priceAfterDiscountFormatted(discount: BigDecimal?) =
        formatAmount(priceAfterDiscount(discount), currency)

/**
 * True for the active plan when its selected option equals the membership's paymentOption, or for
 * the switching target when it equals nextPaymentOption.
 */
fun MembershipPlan?.isCurrentPaymentOption(current: Membership?) =
        ((this?.id == current?.plan?.id && current?.state == ACTIVE && this?.selectedPaymentOption == current.paymentOption)
                || (this?.id == current?.nextPlan?.id && current?.state == SWITCHING && this?.selectedPaymentOption == current.nextPaymentOption))

fun MembershipPlan.hasYearlyBilling() = interval == MembershipPlan.Interval.YEAR || hasYearlyDiscountEnabled()

/**
 * A yearly-discount option forces YEAR whatever the plan's own interval is; otherwise the plan's
 * interval is used.
 */
fun MembershipPlan.billingInterval() =
        (if (hasYearlyDiscountEnabled()) MembershipPlan.Interval.YEAR else null)
                ?: interval

fun MembershipPlan.nextPaymentCost(): BigDecimal {
    var price = priceAfterDiscount(selectedPaymentOption?.yearlyDiscount)
    // With a yearly-discount option the discounted price is multiplied by 12, e.g. 8.50 becomes
    // 102.00.
    if (selectedPaymentOption?.type == YEARLY_DISCOUNT) price *= BigDecimal.valueOf(12)
    return price.bigDecimalOrZero()
}

fun MembershipPlan.intervalCost() = priceAfterDiscount(selectedPaymentOption?.yearlyDiscount)
fun MembershipPlan.initialFee() = selectedPaymentOption?.initialFee
/**
 * A YEAR plan is fixed at 12 whatever the option says; nextPaymentDate adds this value as months.
 */
fun MembershipPlan.minDuration() =
        if (interval == YEAR) 12L
        else selectedPaymentOption?.minimumDuration.longOrOne

fun MembershipPlan.minDurationCost(): BigDecimal {
    val totalCost = intervalCost()
    // A YEAR plan already charges its interval cost once, so it is not multiplied; otherwise, e.g.
    // 8.50 over a duration of 3 gives 25.50.
    return (if (interval == YEAR) totalCost
    else totalCost * minDuration().toBigDecimal()).normalize()
}

/**
 * A missing initial fee adds nothing.
 */
fun MembershipPlan.totalCost() = minDurationCost().add(initialFee().bigDecimalOrZero())

/**
 * Yearly plans show "cost x 1 year". Any other plan with a duration above 1, not only 3, uses the
 * quarterC string, and the rest use monthC.
 */
fun MembershipPlan.billingText(strings: StringResolver) =
        if (interval == YEAR) {
            val year = strings.getQuantityString(R.plurals.yearC, 1, "1")
            "${intervalCostFormatted()} x $year"
        } else {
            if (minDuration() > 1) {
                strings.getString(R.string.quarterC, intervalCostFormatted(), minDuration().toString())
            } else {
                strings.getString(R.string.monthC, intervalCostFormatted(), minDuration().toString())
            }
        }

fun MembershipPlan.priceFormatted() = formatAmount(price, currency)
fun MembershipPlan.intervalCostFormatted() = formatAmount(intervalCost(), currency)
fun MembershipPlan.minDurationCostFormatted() = formatAmount(minDurationCost(), currency)
fun MembershipPlan.nextPaymentCostFormatted() = formatAmount(nextPaymentCost(), currency)
fun MembershipPlan.yearlyOption() = paymentOptions.firstOrNull { it.type == YEARLY_DISCOUNT }

fun MembershipPlan.initialFeeFormatted(): String? {
    return initialFee()?.let { initial ->
        formatAmount(initial, currency)
    }
}
/**
 * Counts whole months from today, so a YEAR plan lands 12 months ahead.
 */
fun MembershipPlan.nextPaymentDate() =
        Clock.today.plusMonths(minDuration())
fun MembershipPlan.totalCostFormatted() =
        formatAmount(totalCost(), currency)

fun MembershipPlan.nextPaymentDateFormatted() =
        formatDate(nextPaymentDate())

fun MembershipPlan.hasYearlyDiscountEnabled() =
        selectedPaymentOption?.type == YEARLY_DISCOUNT

fun MembershipPlan.logoResource() = when (provider) {
    MembershipProvider.FOLI -> R.drawable.powered_by_foli
    null -> null
}

/**
 * Rounds the discount to a whole number HALF_UP, so 12.5 is shown as "13".
 */
fun MembershipPaymentOption.yearlyDiscountFormatted() =
        yearlyDiscount.setScale(0, RoundingMode.HALF_UP)?.toPlainString()
