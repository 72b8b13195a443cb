/*
 * Covers sign-in through Retrofit, and each call emits once via RxJava. Password sign-in and the
 * two-factor check each produce an Auth, resendCode only completes, and Google or Facebook sign-in
 * post their own request types for an Auth. None of these paths carries a user id.
 */
package networking.api

import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorRequest
import bike.donkey.core.android.networking.requests.FacebookSignInRequest
import bike.donkey.core.android.networking.requests.GoogleSignInRequest
import bike.donkey.core.model.Auth
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SessionApi {

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/sessions/resend_code")
    fun resendCode(@Body request: DonkeyTwoFactorRequest): Completable

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/sessions")
    fun signIn(@Body request: DonkeySignInRequest): Single<Auth>

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/sessions/two_factor_check")
    fun verifyTwoFactorCode(@Body request: DonkeyTwoFactorCodeRequest): Single<Auth>
    /**
     * The Google and Facebook calls request a different Accept media type from the password and
     * two-factor calls above.
     */
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/sessions/google")
    fun signInWithGoogle(@Body request: GoogleSignInRequest): Single<Auth>
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/sessions/facebook")
    fun signInWithFacebook(@Body request: FacebookSignInRequest): Single<Auth>

    /**
     * Holds only empty nested interfaces and no calls.
     */
    interface SessionApiScope {
        interface Marker

        interface SessionApiScopeInner
    }
}
