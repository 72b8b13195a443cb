/*
 * Tracked state with analytics off; its verified and confirmed flags are mutable and start false.
 */
package app.donkey.state

data class FreeRideSignUp(
    val code: String,
    var isVerified: Boolean = false,
    var isConfirmed: Boolean = false
) : TrackedState(false)
