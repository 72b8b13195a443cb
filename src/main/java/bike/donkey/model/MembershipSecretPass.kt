/*
 * Deeplink holding a membership code; plan starts null and may be assigned afterwards.
 */
package bike.donkey.model

data class MembershipSecretPass(
        val membershipCode: String,
        val checkFirst: Boolean,
        var plan: MembershipPlan? = null) : Deeplink()
