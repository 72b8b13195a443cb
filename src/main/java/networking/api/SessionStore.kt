/*
 * Loads and submits the surveys tied to actions such as ending a rental, and fetches the Bluetooth
 * keys of a rental. Each call returns an RxJava 3 Single or Completable that sends its request
 * only when subscribed.
 */
package networking.api

import bike.donkey.core.android.networking.model.Survey
import bike.donkey.core.android.networking.requests.SurveyRequest
import bike.donkey.core.model.EKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Surveys and the Bluetooth keys of a rental.
 */
interface SessionStore {

    /**
     * entry is the survey trigger (cancel_membership, end_rental); args carry its ids, e.g.
     * subscription_id or rental_id.
     */
    @GET("api/users/{user_id}/surveys/{entry}")
    @Headers("Accept: application/com.cyvizo.v1")
    fun getSurvey(
        @Path("user_id") userId: Int?,
        @Path("entry") entry: String,
        @QueryMap args: Map<String, String>
    ): Single<Survey>

    /**
     * The same kind of ids that getSurvey takes go in the query string, and the answers go in the
     * body. Retrofit throws if the map holds a null key or value.
     */
    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/users/{user_id}/surveys")
    fun submitSurvey(
        @Path("user_id") userId: Int?,
        @QueryMap args: Map<String, String>,
        @Body request: SurveyRequest
    ): Completable

    /**
     * The rental id is a non-null Int, so a rental id is always needed. The list may hold more
     * than one key.
     */
    @GET("api/users/{user_id}/rentals/{rental_id}/ekeys")
    @Headers("Accept: application/com.cyvizo.v7")
    fun getEKeys(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int): Single<List<EKey>>
}
