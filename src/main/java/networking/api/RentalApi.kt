/*
 * Acts on an existing rental through Retrofit PUT calls. Cancelling, switching the vehicle over
 * Bluetooth and ending over Bluetooth each send a request body and emit the updated Rental, while
 * the photo upload only completes. The nested scope holds a suspending read of the rental's meta
 * config, which requests a different Accept media type from the other calls.
 */
package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.model.RentalConfig
import bike.donkey.core.android.networking.model.Rental
import bike.donkey.core.android.networking.requests.CancelRentalRequest
import bike.donkey.core.android.networking.requests.SyveFenRequest
import bike.donkey.core.android.networking.requests.SwitchVehicleRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RentalApi {

    @Headers("Accept: application/com.cyvizo.v7")
    @PUT("api/users/{user_id}/rentals/{rental_id}/cancel")
    fun cancelRental(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int?, @Body request: CancelRentalRequest): Single<Rental>

    @Headers("Accept: application/com.cyvizo.v7")
    @PUT("api/users/{user_id}/rentals/{rental_id}/vehicle/switch_bluetooth")
    fun switchBluetooth(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int?, @Body request: SwitchVehicleRequest): Single<Rental>

    @Headers("Accept: application/com.cyvizo.v7")
    @Multipart
    @PUT("api/users/{user_id}/rentals/{rental_id}/upload_welvetec_photo")
    fun uploadWelvetecPhoto(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int?, @Part filePart: MultipartBody.Part): Completable
    @Headers("Accept: application/com.cyvizo.v7")
    @PUT("api/users/{user_id}/rentals/{rental_id}/end_bluetooth")
    fun endBluetoothRental(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int?, @Body request: SyveFenRequest): Single<Rental>

    /**
     * A nested interface is not inherited by RentalApi, so its call needs a separate Retrofit
     * proxy.
     */
    interface RentalApiScope {
        @GET("api/users/{user_id}/rentals/{rental_id}/meta_config")
        @Headers("Accept: application/com.cyvizo.v12")
        suspend fun getRentalConfig(@Path("user_id") userId: Int?, @Path("rental_id") rentalId: Int?): CallResult<RentalConfig>
    }

}
