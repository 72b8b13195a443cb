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

/**
 * No path has a user_id, so these calls identify the account only through the request body.
 */
interface SessionApi {

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/sessions/resend_code")
    fun resendCode(@Body request: DonkeyTwoFactorRequest): Bf.b_2

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/sessions")
    fun signIn(@Body request: DonkeySignInRequest): Bf.w_2<Auth>

    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/sessions/two_factor_check")
    fun verifyTwoFactorCode(@Body request: DonkeyTwoFactorCodeRequest): Bf.w_2<Auth>
    /**
     * Google and Facebook sign-in pin v1, while the other session calls pin v8.
     */
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/sessions/google")
    fun signInWithGoogle(@Body request: GoogleSignInRequest): Bf.w_2<Auth>
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/sessions/facebook")
    fun signInWithFacebook(@Body request: FacebookSignInRequest): Bf.w_2<Auth>

    /**
     * Holds only an empty Marker type.
     */
    interface SessionApiScope {
        interface Marker
    }
}
