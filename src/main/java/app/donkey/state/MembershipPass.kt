/*
 * Wraps membership ids as a startable tracked state, with equality, hash and text form taken from
 * the array contents.
 */
package app.donkey.state

class MembershipPass(
    val membershipIds: IntArray
) : TrackedState.StartableState() {
    /**
     * Arrays compare by reference, so contentEquals makes two passes holding [1, 2] equal.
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

    override fun toString(): String {
        return "MembershipPass(membershipIds=${membershipIds.contentToString()})"
    }
}
