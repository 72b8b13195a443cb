/*
 * Manages a user's subscriptions with Retrofit. The outer interface lists, creates and updates
 * them as RxJava Singles. The nested scope exposes suspending calls returning CallResult that
 * change the plan, cancel a subscription or create an external one. All these calls send one
 * Accept media type, and updateMembership and changeMembershipPlan build the same form-encoded
 * PUT.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.networking.model.Membership
import bike.donkey.core.android.networking.requests.ExternalMembershipRequest
import bike.donkey.core.android.networking.requests.MembershipRequest
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface MembershipApi {

    @GET("api/users/{user_id}/subscriptions")
    @Headers("Accept: application/com.cyvizo.v13")
    fun getMemberships(@Path("user_id") userId: Int?): Single<List<Membership>>
    @Headers("Accept: application/com.cyvizo.v13")
    @POST("api/users/{user_id}/subscriptions")
    fun createMembership(@Path("user_id") userId: Int?, @Body request: MembershipRequest): Single<Membership>
    /**
     * The two fields form the request body. Retrofit omits a field whose value is null, so a null
     * paymentOptionId leaves payment_option_id out rather than sending it empty.
     */
    @FormUrlEncoded
    @Headers("Accept: application/com.cyvizo.v13")
    @PUT("api/users/{user_id}/subscriptions/{id}")
    fun updateMembership(
        @Path("user_id") userId: Int?,
        @Path("id") membershipId: Int?,
        @Field("plan_reference_code") planReferenceCode: String,
        @Field("payment_option_id") paymentOptionId: String?
    ): Single<Membership>

    /**
     * A nested Kotlin interface inherits nothing from MembershipApi, so these calls need their own
     * Retrofit proxy.
     */
    interface MembershipApiScope {
        @FormUrlEncoded
        @Headers("Accept: application/com.cyvizo.v13")
        @PUT("api/users/{user_id}/subscriptions/{id}")
        suspend fun changeMembershipPlan(
            @Path("user_id") userId: Int?,
            @Path("id") membershipId: Int?,
            @Field("plan_reference_code") planReferenceCode: String,
            @Field("payment_option_id") paymentOptionId: String?
        ): CallResult<Membership>

        @DELETE("api/users/{user_id}/subscriptions/{id}")
        @Headers("Accept: application/com.cyvizo.v13")
        suspend fun cancelMembership(@Path("user_id") userId: Int?, @Path("id") membershipId: Int?): CallResult<Membership>

        @Headers("Accept: application/com.cyvizo.v13")
        @POST("api/users/{user_id}/subscriptions/external")
        @JvmSuppressWildcards
        suspend fun createExternalMembership(
            @Path("user_id") userId: Int,
            @Body request: ExternalMembershipRequest<ExternalMembershipRequest.Validation>
        ): CallResult<Membership>
    }
}
