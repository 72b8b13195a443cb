/*
 * Holds a discount code with its percentage or free minutes, read from JSON by the generated Moshi
 * adapter and writable into a Parcel.
 */
package bike.donkey.core.android.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DiscountCode(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "code") val code: String? = null,
    @Json(name = "percentage") val percentage: Int? = null,
    @Json(name = "free_minutes") val freeMinutes: Long? = null
) : Parcelable
