/*
 * Declares the store for the signed-in user, the auth id and token, membership, payment method,
 * referral and two payment references. Signed-in state is exposed both as a check (isValid) and as
 * a stream (observeAuthorized).
 */
package app.storage2

import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.Payment
import bike.donkey.core.android.model.User
import bike.donkey.core.model.Auth
import bike.donkey.core.model.Referral
import repository.RepositoryCache
import io.reactivex.rxjava3.core.Observable

interface AuthStore : RepositoryCache {

    fun saveUser(value: User?)

    fun saveAuth(auth: Auth?)

    /**
     * In AuthStorePrefs this stream follows whether an authorization id is stored.
     */
    fun observeAuthorized(): Observable<Boolean>

    fun saveMembership(value: Membership?)

    fun saveAdyenReference(value: String?)

    fun getAuthorizationId(): Int?

    fun getUser(): User?

    fun getKlarnaCountryCode(): String?

    fun getAuthorizationToken(): String?

    fun getReferral(): Referral?

    fun saveReferral(value: Referral?)

    /**
     * In AuthStorePrefs this is true whenever an authorization id is stored.
     */
    fun isValid(): Boolean

    fun getAdyenReference(): String?

    fun getMembership(): Membership?

    fun savePayment(value: Payment?)

    fun getPayment(): Payment?

    fun saveKlarnaCountryCode(value: String?)
}
