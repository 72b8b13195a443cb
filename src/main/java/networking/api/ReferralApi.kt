/*
 * Applies a referral code to a user and emits the resulting Referral, and it also queries a public
 * referral code.
 */
package networking.api

import bike.donkey.core.model.Referral
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ReferralApi {

    @Headers("Accept: application/com.cyvizo.v9")
    @POST("api/users/{user_id}/referrals/{referral_code}")
    fun createReferral(@Path("user_id") userId: Int, @Path("referral_code") referralCode: String): Single<Referral>

    /**
     * Completable discards the response body, so this call reports only whether the lookup
     * succeeded.
     */
    @GET("api/public/referrals/{referral_code}")
    @Headers("Accept: application/com.cyvizo.v7")
    fun getReferral(@Path("referral_code") referralCode: String): Completable
}
