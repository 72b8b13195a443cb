/*
 * Fetches the user's Me record with a suspending Retrofit call whose result arrives as a
 * CallResult.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.Me
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MeApi {

    @GET("api/users/{user_id}/me")
    @Headers("Accept: application/com.cyvizo.v12")
    suspend fun getMe(@Path("user_id") userId: Int?): CallResult<Me>
}
