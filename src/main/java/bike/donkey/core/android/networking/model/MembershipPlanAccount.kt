/*
 * Holds a plan's account; an absent id becomes -1 and an absent name null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPlanAccount(
  @Json(name = "id") val id: Int = -1,
  @Json(name = "name") val name: String? = null
)
