/*
 * Sends a lock's battery report for one user to the backend as an RxJava 3 Completable.
 */
package networking.api

import bike.donkey.core.android.networking.requests.BatteryReportRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Completable only signals success or failure, and the response body is discarded. The request
 * is sent only when the Completable is subscribed.
 */
interface ConfigStore {

    /**
     * The battery level a lock reported over Bluetooth.
     */
    @Headers("Accept: application/com.cyvizo.v5")
    @POST("api/users/{user_id}/locks/{lock_id}/battery_reports")
    fun postBatteryReport(
        @Path("user_id") userId: Int?,
        @Path("lock_id") lockId: Int?,
        @Body request: BatteryReportRequest
    ): Completable
}
