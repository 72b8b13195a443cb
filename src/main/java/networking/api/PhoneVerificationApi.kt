/*
 * Drives a user's phone verification through three Completable POSTs under phone_verification. The
 * request and resend calls take a PhoneRequest, and the check call takes a
 * PhoneVerificationRequest. Each reports only success or failure and discards any body.
 */
package networking.api

import bike.donkey.core.android.networking.requests.PhoneRequest
import bike.donkey.core.android.networking.requests.PhoneVerificationRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable

interface PhoneVerificationApi {

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/users/{user_id}/phone_verification")
    fun requestPhoneVerification(@Path("user_id") userId: Int?, @Body request: PhoneRequest): Completable

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/users/{user_id}/phone_verification/check")
    fun checkPhoneVerification(@Path("user_id") userId: Int?, @Body request: PhoneVerificationRequest): Completable

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/users/{user_id}/phone_verification/resend")
    fun resendPhoneVerification(@Path("user_id") userId: Int?, @Body request: PhoneRequest): Completable
}
