/*
 * Deeplink payload that carries the ids of one or more memberships.
 */
package bike.donkey.model

data class MembershipPass(val membershipIds: IntArray) :
        Deeplink() {

    /**
     * Compares the id arrays by content, since data-class equality would compare array references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MembershipPass

        if (!membershipIds.contentEquals(other.membershipIds)) return false

        return true
    }

    override fun hashCode(): Int {
        return membershipIds.contentHashCode()
    }
}
