/*
 * Builds the JSON body for a booking, with every field nested in an inner object under the key
 * booking. Callers use the companion's create, email and subscription helpers to build the nested
 * Email and Subscription wrappers and the Instance, and Gson then serializes the whole tree. With
 * Gson's default settings, null fields are left out, so unset options such as discount_code are
 * absent from the body.
 */
package bike.donkey.networking.requests

import bike.donkey.model.VehicleType
import com.google.gson.annotations.SerializedName

data class BookingRequest(@SerializedName("booking") val booking: Instance) {
    companion object {
        /**
         * Only hub, vehicle type, rentals and vehicle ids are required. Every other option
         * defaults to null here, including evleRixId, which Instance itself gives no default.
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
        ) =
            BookingRequest(
                Instance(
                    identifier = hubIdentifier,
                    vehicleType = vehicleType,
                    rentals = rentals,
                    vehicleIds = vehicleIds,
                    subscription = subscription,
                    theftInsurance = theftInsurance,
                    discountCode = discountCode,
                    clientSecret = clientSecret,
                    paymentMethodId = paymentMethodId,
                    evleRixId = evleRixId,
                )
            )

        /**
         * Wraps a plain address so that each rental serializes as an object like {"email": ...}
         * rather than a bare string; create expects a list of these.
         */
        fun email(email: String) = Instance.Email(email)

        /**
         * Wraps an id so that it serializes as an object, e.g. subscription(7) becomes {"id": 7}.
         */
        fun subscription(id: Int) = Instance.Subscription(id)
    }

    /**
     * The JSON keys, not the property names, set the wire format (identifier is sent as hub_id).
     * Because create passes every argument by name, its parameter order need not match this
     * constructor.
     */
    data class Instance(
        @SerializedName("hub_id") val identifier: String,
        @SerializedName("vehicle_type") val vehicleType: VehicleType,
        @SerializedName("rentals") val rentals: List<Email>,
        @SerializedName("vehicle_ids") val vehicleIds: List<Int>,
        @SerializedName("subscription") val subscription: Subscription? = null,
        @SerializedName("theft_insurance") val theftInsurance: Boolean? = null,
        @SerializedName("discount_code") val discountCode: String? = null,
        @SerializedName("client_secret") val clientSecret: String? = null,
        @SerializedName("stripe_payment_method_id") val paymentMethodId: String? = null,
        @SerializedName("day_deal_id") val evleRixId: Int?,
    ) {
        data class Email(@SerializedName("email") val email: String)

        data class Subscription(@SerializedName("id") val id: Int)
    }
}
