/*
 * Holds rental config parsed from JSON, where the optional photo prompt has a header and body text
 * that may each be null.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalConfig(
    @Json(name = "welvetec_photo_prompt") val welvetecPhoto: WelvetecInstruction?
) {

    @JsonClass(generateAdapter = true)
    data class WelvetecInstruction(

            @Json(name = "header")
            val title: String?,

            @Json(name = "body")
            val message: String?
    )

}
