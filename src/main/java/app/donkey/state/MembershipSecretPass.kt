/*
 * State holding a membership code, a checkFirst flag and an optional plan that can be assigned
 * later, with equality and hashing over all three values.
 */
package app.donkey.state

import bike.donkey.core.android.model.MembershipPlan

class MembershipSecretPass(
        val membershipCode: String,
        val checkFirst: Boolean,
        var plan: MembershipPlan? = null
) : TrackedState.StartableState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipSecretPass) return false

        if (membershipCode != other.membershipCode) return false
        if (checkFirst != other.checkFirst) return false
        if (plan != other.plan) return false

        return true
    }

    /**
     * plan is a var and is part of the hash, so assigning it changes hashCode and equality for an
     * instance already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = membershipCode.hashCode()
        result = 31 * result + checkFirst.hashCode()
        result = 31 * result + (plan?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MembershipSecretPass(membershipCode=$membershipCode, checkFirst=$checkFirst, plan=$plan)"
    }


}
