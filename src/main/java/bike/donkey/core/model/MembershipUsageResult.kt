/*
 * Lists the outcomes of using a membership; only SUCCESS counts as true, and a null result reads
 * as NO_MEMBERSHIP.
 */
package bike.donkey.core.model

enum class MembershipUsageResult {
    SUCCESS,
    NO_MEMBERSHIP,
    UNSUPPORTED_VEHICLE_TYPE,
    UNSUPPORTED_ACCOUNT,
    NO_FREE_RIDES_LEFT,
    ;

    fun asBoolean() = this == SUCCESS
}

fun MembershipUsageResult?.orNoMembership(): MembershipUsageResult = this ?: MembershipUsageResult.NO_MEMBERSHIP
