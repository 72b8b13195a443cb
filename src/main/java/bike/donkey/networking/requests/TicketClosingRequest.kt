/*
 * Gson body that nests a pertinence string under a "ticket" key.
 */
package bike.donkey.networking.requests

import com.google.gson.annotations.SerializedName

data class TicketClosingRequest(@SerializedName("ticket") val ticket: Instance) {
    data class Instance(
        @SerializedName("pertinence") val pertinence: String
    )

    companion object {
        /**
         * Spares callers from building the nested Instance.
         */
        fun create(pertinence: String) = TicketClosingRequest(Instance(pertinence))
    }
}
