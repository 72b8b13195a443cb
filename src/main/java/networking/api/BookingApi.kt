package networking.api

import app.network.result.CallResult
import bike.donkey.core.android.model.Charge
import bike.donkey.core.android.model.PaymentHistory
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.networking.model.Rental
import bike.donkey.core.android.networking.requests.BookingRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    /**
     * Reserves or starts one rental per vehicle id. 422 with unavailable_vehicle_ids or
     * client_secret, 412 with topup_breakdown when the wallet needs a top-up first.
     */
    @Headers("Accept: application/com.cyvizo.v10")
    @POST("api/users/{user_id}/bookings")
    suspend fun createBooking(@Path("user_id") userId: Int?, @Body request: BookingRequest): CallResult<List<Rental>>

    /**
     * Adds the request's vehicles to the user's ongoing booking.
     */
    @Headers("Accept: application/com.cyvizo.v10")
    @PUT("api/users/{user_id}/bookings")
    suspend fun updateBooking(@Path("user_id") userId: Int?, @Body request: BookingRequest): CallResult<List<Rental>>

    /**
     * Finished bookings, newest first, in pages after after_id; an empty page ends the list.
     */
    @GET("api/users/{user_id}/bookings")
    @Headers("Accept: application/com.cyvizo.v10")
    suspend fun getRideHistory(@Path("user_id") userId: Int?, @Query("after_id") afterBookingId: Int?): CallResult<RideHistory>

    @GET("api/users/{user_id}/bookings/{booking_id}")
    @Headers("Accept: application/com.cyvizo.v10")
    suspend fun getBooking(@Path("user_id") userId: Int?, @Path("booking_id") bookingId: Int): CallResult<RideHistory.Booking>

    @GET("api/users/{user_id}/bookings/{booking_id}/charges")
    @Headers("Accept: application/com.cyvizo.v10")
    suspend fun getCharges(@Path("user_id") userId: Int?, @Path("booking_id") bookingId: Int): CallResult<List<Charge>>

    @GET("api/users/{user_id}/bookings/{booking_id}/payment_history")
    @Headers("Accept: application/com.cyvizo.v10")
    suspend fun getPaymentHistory(@Path("user_id") userId: Int?, @Path("booking_id") bookingId: Int): CallResult<PaymentHistory>
}
