/*
 * Posts a user's batch of lock sniffs through Retrofit. Completable reports only success or
 * failure and discards any response body.
 */
package networking.api

import bike.donkey.core.android.networking.requests.LockSniffsRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable

interface LockScanApi {

    @Headers("Accept: application/com.cyvizo.v1")
    @POST("api/users/{user_id}/lock_scans")
    fun postLockScans(@Path("user_id") userId: Int?, @Body request: LockSniffsRequest): Completable

    interface LockScanApiScope
}
