/*
 * Holds the new email address, sent under the JSON key new_email.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EmailUpdateRequest(
    @Json(name = "new_email") val newEmail: String
)
