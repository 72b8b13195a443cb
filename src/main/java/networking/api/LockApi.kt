/*
 * Describes three Retrofit calls on one user's lock. Unlock and lock both POST an
 * OnlineLockRequest body and emit the updated Lock, while getLockState reads only the lock's
 * state. All three request the same Accept media type and emit once through an RxJava Single.
 */
package networking.api

import bike.donkey.core.android.networking.model.Lock
import bike.donkey.core.android.networking.requests.OnlineLockRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface LockApi {
    /**
     * Retrofit refuses a null path value, so a null userId or lockId makes the Single fail before
     * any request is sent.
     */
    @Headers("Accept: application/com.cyvizo.v5")
    @POST("api/users/{user_id}/locks/{lock_id}/unlock")
    fun unlock(@Path("user_id") userId: Int?, @Path("lock_id") lockId: Int?, @Body request: OnlineLockRequest): Single<Lock>
    @GET("api/users/{user_id}/locks/{lock_id}/state")
    @Headers("Accept: application/com.cyvizo.v5")
    fun getLockState(@Path("user_id") userId: Int?, @Path("lock_id") lockId: Int?): Single<Lock.State>
    @Headers("Accept: application/com.cyvizo.v5")
    @POST("api/users/{user_id}/locks/{lock_id}/lock")
    fun lock(@Path("user_id") userId: Int?, @Path("lock_id") lockId: Int?, @Body request: OnlineLockRequest): Single<Lock>

    /**
     * Holds only empty nested interfaces and no calls.
     */
    interface LockApiScope {
        interface Marker

        interface LockApiScopeInner
    }
}
