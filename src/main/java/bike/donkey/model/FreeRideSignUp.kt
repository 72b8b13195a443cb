/*
 * Sign-up deeplink carrying a free ride code, with mutable verification and confirmation flags.
 */
package bike.donkey.model

data class FreeRideSignUp(val code: String, var isVerified: Boolean = false, var isConfirmed: Boolean = false): Deeplink(false)
