package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.model.User
import bike.donkey.core.android.networking.requests.EmailUpdateRequest
import bike.donkey.core.android.networking.requests.UserCreateRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    /**
     * Sign-up. The returned User carries the authentication_token of the new account.
     */
    @Headers("Accept: application/com.cyvizo.v8")
    @POST("api/users")
    suspend fun createUser(@Body request: UserCreateRequest): CallResult<User>

    @GET("api/users/{user_id}")
    @Headers("Accept: application/com.cyvizo.v8")
    suspend fun getUser(@Path("user_id") userId: Int): CallResult<User>

    /**
     * Deletes the account; a 422 with error_code CANNOT_AUTO_DELETE means it has to be done by
     * support (an ongoing rental or unpaid debt).
     */
    @DELETE("api/users/{user_id}")
    @Headers("Accept: application/com.cyvizo.v8")
    suspend fun deleteUser(@Path("user_id") userId: Int?): CallResult<Unit>

    @Headers("Accept: application/com.cyvizo.v8")
    @PUT("api/users/{user_id}/email")
    suspend fun updateEmail(@Path("user_id") userId: Int?, @Body request: EmailUpdateRequest): CallResult<Unit>
}
