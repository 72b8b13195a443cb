/*
 * Works out, for one vehicle type, whether a membership is usable, how much time or how many rides
 * remain, and how to show that as text. Values come first from the matching balance entry and fall
 * back to the plan item for that type.
 */
package app.donkey.state

import services.AppServices
import app.format.DateFormatter
import app.view.ext.formatFull
import app.view.ext.formatDurationDigits
import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.MembershipUsageResult
import checks.clampLong
import checks.longOrMax
import checks.longOrZero
import checks.minutesToMillis
import checks.orOne
import checks.orTrue
import clock.Clock
import java.security.InvalidParameterException
import java.util.Date

fun Membership?.isMembershipUsable(
    vehicleType: VehicleType,
    accountId: Int?
): Boolean {
    return checkMembershipUsage(vehicleType, accountId).asBoolean()
}

fun Membership?.checkMembershipUsage(
    vehicleType: VehicleType,
    accountId: Int?
): MembershipUsageResult {
    val membership = this
    return when {
        // Checks run in order and the first match wins, so a missing plan gives NO_MEMBERSHIP
        // before any other check runs.
        membership == null || membership.plan == null ->
            MembershipUsageResult.NO_MEMBERSHIP
        membership.plan?.items?.none { it.vehicleType == vehicleType }.orTrue() ->
            MembershipUsageResult.UNSUPPORTED_VEHICLE_TYPE
        // With ridesLimit 5 and usedRides 5 the remainder is 0, giving NO_FREE_RIDES_LEFT.
        membership.getRemainingRides(vehicleType).orOne <= 0 ->
            MembershipUsageResult.NO_FREE_RIDES_LEFT
        // With accountIds [3, 7], accountId 7 passes contains and gives SUCCESS, while 4 gives
        // UNSUPPORTED_ACCOUNT.
        membership.plan?.accountIds?.takeIf { it.isNotEmpty() }
            ?.let { accountIds -> accountId?.let { accountIds.contains(it) } }
            .orTrue() ->
            MembershipUsageResult.SUCCESS
        else -> MembershipUsageResult.UNSUPPORTED_ACCOUNT
    }
}

/**
 * Uses the balance's timeLeft; if that is missing, falls back to the plan item's timeLimit, where
 * 0 or less becomes null.
 */
fun Membership.getTimeLeft(vehicleType: VehicleType): Long? {
    return balance.firstOrNull { it.vehicleType == vehicleType }
        ?.timeLeft
        ?: plan
            ?.items
            ?.firstOrNull { it.vehicleType == vehicleType }
            ?.timeLimit?.takeIf { it > 0 }
}

fun Membership.getRemainingValue(vehicleType: VehicleType): String? {
    return run {
        val balance = balance.find { it.vehicleType == vehicleType }
        balance?.let {
            // Time left in minutes is converted to milliseconds for duration digits; otherwise the
            // rides left are shown, so limit 10 with 4 used gives 6.
            it.timeLeft?.let { timeLeft -> formatDurationDigits(timeLeft.minutesToMillis(), 2) }
                ?: it.ridesLimit?.minus(it.usedRides)
        }
    }?.toString() ?: find(vehicleType)?.toString()
}

fun Membership.getRemainingDisplayText(vehicleType: VehicleType): String? {
    val membership = this
    // If there is no matching balance entry, or it yields no text, the plan item's ride count is
    // used.
    return run {
        val balance = membership.balance.find { it.vehicleType == vehicleType }
        balance?.let {
            if (it.timeLimit > 0) {
                AppServices.strings.getString(
                    R.string.membership_plan_na_hours_left,
                    it.timeLimit.minutesToMillis().formatFull(1)
                )
            } else {
                it.ridesLimit?.let { ridesLimit -> formatRidesCount(ridesLimit) }
            }
        }
    } ?: membership.find(vehicleType)?.let { formatRidesCount(it) }
}

private fun formatRidesCount(count: Int): String {
    val string = when {
        // Only counts above 1 take the plural string, so 0 and 1 use the singular.
        count > 1 -> R.string.membership_plan_rides_count_plural
        else -> R.string.membership_plan_rides_count_singular
    }
    return AppServices.strings.getString(string, count.toString())
}

fun Membership.getRemainingRides(vehicleType: VehicleType): Int? {
    return balance.find { it.vehicleType == vehicleType }
        ?.let { it.ridesLimit?.minus(it.usedRides) }
}

val Membership.periodEndsAtDate: Date?
    get() = periodEndsAt?.let { DateFormatter.parse(it) }

/**
 * Time left is capped by the plan's allowance for the vehicle type; without it, the allowance is
 * used.
 */
fun Membership.getRemainingTime(vehicleType: VehicleType): Long {
    return getTimeLeft(vehicleType)?.coerceAtMost(plan?.vehicleTimeAllowance(vehicleType).longOrMax())
        ?: plan?.vehicleTimeAllowance(vehicleType).longOrZero()
}

val Membership.remainingPeriod: String?
    get() = periodEndsAtDate?.time?.let {
        // A period end already in the past clamps to 0 before formatting.
        try {
            (it - Clock.cachedTime).clampLong(min = 0L).formatFull(1)
        } catch (e: InvalidParameterException) {
            e.printStackTrace()
            null
        }
    }

// Ride count of the plan item for the given vehicle type
private fun Membership.find(vehicleType: VehicleType): Int? {
    return plan?.items?.firstOrNull { it.vehicleType == vehicleType }?.ridesCount
}
