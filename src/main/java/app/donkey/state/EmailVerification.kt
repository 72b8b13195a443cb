/*
 * Startable tracked state for an email verification attempt, with analytics tracking turned off.
 */
package app.donkey.state

data class EmailVerification(
    val attemptId: String,
    val authCode: String,
) : TrackedState.StartableState(false)
