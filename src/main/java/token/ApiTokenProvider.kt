/*
 * Suspending lookups for signup and phone-verification tokens; either may return null.
 */
package token

interface ApiTokenProvider {
    suspend fun getSignupToken(): ApiToken?

    suspend fun getPhoneVerificationToken(): ApiToken?
}
