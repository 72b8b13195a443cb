/*
 * Describes the JSON body of a booking request, with the whole payload nested under one "booking"
 * key and Json annotations mapping property names to snake_case wire names. Callers build it
 * through the companion helpers, which wrap plain values into the nested types before Moshi
 * serializes it.
 */
package bike.donkey.core.android.networking.requests

import bike.donkey.core.android.model.VehicleType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingRequest(
    @Json(name = "booking") val booking: Instance
) {
    /**
     * The wire key hub_id is read into identifier; renaming the property leaves the JSON name
     * unchanged because the Json annotation fixes it.
     */
    @JsonClass(generateAdapter = true)
    data class Instance(
        @Json(name = "hub_id") val identifier: String,
        @Json(name = "vehicle_type") val vehicleType: VehicleType,
        @Json(name = "rentals") val rentals: List<Email>,
        @Json(name = "vehicle_ids") val vehicleIds: List<Int>,
        @Json(name = "subscription") val subscription: Subscription? = null,
        @Json(name = "theft_insurance") val theftInsurance: Boolean? = null,
        @Json(name = "discount_code") val discountCode: String? = null,
        @Json(name = "client_secret") val clientSecret: String? = null,
        @Json(name = "stripe_payment_method_id") val paymentMethodId: String? = null,
        @Json(name = "day_deal_id") val evleRixId: Int?,
        @Json(name = "reservation") val reservation: Boolean?
    ) {
        @JsonClass(generateAdapter = true)
        data class Email(@Json(name = "email") val email: String)

        @JsonClass(generateAdapter = true)
        data class Subscription(@Json(name = "id") val id: Int)
    }

    companion object {
        /**
         * Only hubIdentifier, vehicleType, rentals and vehicleIds are required here; day_deal_id
         * and reservation have no defaults on Instance itself, so this factory is what lets
         * callers leave them out as null.
         */
        fun create(
            hubIdentifier: String,
            vehicleType: VehicleType,
            rentals: List<Instance.Email>,
            vehicleIds: List<Int>,
            subscription: Instance.Subscription? = null,
            theftInsurance: Boolean? = null,
            discountCode: String? = null,
            clientSecret: String? = null,
            paymentMethodId: String? = null,
            evleRixId: Int? = null,
            reservation: Boolean? = null
        ): BookingRequest {
            // Arguments are passed by position, so their order must match the Instance
            // constructor; several neighbours share the types String or Boolean?, so a swap would
            // still compile and send values under the wrong key.
            return BookingRequest(
                booking = Instance(
                    hubIdentifier,
                    vehicleType,
                    rentals,
                    vehicleIds,
                    subscription,
                    theftInsurance,
                    discountCode,
                    clientSecret,
                    paymentMethodId,
                    evleRixId,
                    reservation
                )
            )
        }

        fun email(email: String): Instance.Email {
            return Instance.Email(email = email)
        }

        fun subscription(id: Int): Instance.Subscription {
            return Instance.Subscription(id = id)
        }
    }
}
