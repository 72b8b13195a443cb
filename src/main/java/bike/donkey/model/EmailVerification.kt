/*
 * A Deeplink subtype carrying an attempt id and auth code, passing false to the Deeplink
 * constructor.
 */
package bike.donkey.model

data class EmailVerification(val attemptId: String, val authCode: String): Deeplink(false)
