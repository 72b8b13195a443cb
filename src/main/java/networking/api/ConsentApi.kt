/*
 * Reads and sets a user's data-sharing consent for a hub through RxJava 3 types. The request is
 * sent only when the returned Completable or Single is subscribed.
 */
package networking.api

import bike.donkey.core.android.networking.requests.ConsentOptInRequest
import bike.donkey.core.model.ConsentConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Data-sharing consent with a hub's partner.
 */
interface ConsentApi {

    /**
     * Completes without a value once the backend accepts the opt-in in the request body.
     */
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/users/{user_id}/consents")
    fun setConsent(@Path("user_id") userId: Int?, @Body request: ConsentOptInRequest): Completable

    /**
     * hubId is a required, non-null query parameter, so every request is scoped to one hub.
     */
    @GET("api/users/{user_id}/consents/config")
    @Headers("Accept: application/com.cyvizo.v1")
    fun fetchConsentConfig(@Path("user_id") userId: Int?, @Query("hub_id") hubId: String): Single<ConsentConfig>
}
