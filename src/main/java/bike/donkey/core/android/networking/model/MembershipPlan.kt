/*
 * Describes one membership plan as read from JSON, each property bound to the snake_case key in
 * its @Json name. Every property has a default, so a missing key yields -1 for id, false for the
 * two flags, empty lists, or null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a dedicated adapter class for this type instead of reflection, and it resolves
 * separate adapters for the nested lists and the account object.
 */
@JsonClass(generateAdapter = true)
data class MembershipPlan(
  @Json(name = "id") val id: Int = -1,
  @Json(name = "name") val name: String? = null,
  @Json(name = "short_description") val shortDescription: String? = null,
  @Json(name = "full_description") val fullDescription: String? = null,
  @Json(name = "interval") val intervalEntry: String? = null,
  @Json(name = "currency") val currencyCode: String? = null,
  @Json(name = "price") val priceValue: String? = null,
  @Json(name = "exclusive") val exclusive: Boolean = false,
  @Json(name = "footnote") val footnote: String? = null,
  @Json(name = "reference_code") val referenceCode: String? = null,
  @Json(name = "plan_items") val items: List<MembershipPlanItem> = emptyList(),
  @Json(name = "payment_options") val paymentOptions: List<MembershipPaymentOption> = emptyList(),
  @Json(name = "provider") val providerEntry: String? = null,
  @Json(name = "supported_account_ids") val accountIds: List<Int> = emptyList(),
  @Json(name = "account") val account: MembershipPlanAccount? = null,
  @Json(name = "preselected") val isPreselected: Boolean = false
)
