/*
 * Tracked state carrying a phone number; equality, hash and string form all depend only on that
 * number, so two instances with the same number are equal.
 */
package app.donkey.state

class PhoneSignUp(
        val phoneNumber: String
) : TrackedState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneSignUp) return false

        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    override fun toString(): String {
        return "PhoneSignUp(phoneNumber=$phoneNumber)"
    }

}
