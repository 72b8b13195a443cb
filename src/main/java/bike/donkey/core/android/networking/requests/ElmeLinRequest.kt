package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sent as {"auto_offer_uuid": offerId}; Moshi looks up ElmeLinRequestJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ElmeLinRequest(@Json(name = "auto_offer_uuid") val offerId : String)
