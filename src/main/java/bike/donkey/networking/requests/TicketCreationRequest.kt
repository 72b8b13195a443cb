/*
 * Gson body that nests a vehicle id, issue type, message and severity level under a "ticket" key,
 * and create builds the nested Instance for callers.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class TicketCreationRequest(@SerializedName("ticket") val ticket: Instance) {
    /**
     * vehicleId goes out under the JSON name "bike_id".
     */
    data class Instance(
            @SerializedName("bike_id") val vehicleId: Int,
            @SerializedName("issue_type") val issueType: String,
            @SerializedName("message") val message: String,
            @SerializedName("severity_level") val severityLevel: String
    )

    companion object {
        /**
         * Arguments pass straight through in the constructor's order.
         */
        fun create(vehicleId: Int, issueType: String, message: String, severityLevel: String) =
                TicketCreationRequest(Instance(vehicleId, issueType, message, severityLevel))
    }
}
