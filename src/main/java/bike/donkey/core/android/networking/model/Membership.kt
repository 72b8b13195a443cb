/*
 * Maps a membership JSON object to an immutable value through a Moshi-generated adapter that uses
 * the @Json key names. Every property has a default, so an absent key falls back to it: for
 * example, id becomes -1 and balance becomes an empty list.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Membership(

    @Json(name = "id")
    val id: Int = -1,

    @Json(name = "state")
    val stateEntry: String? = null,

    @Json(name = "reference_number")
    val referenceNumber: String? = null,

    @Json(name = "period_ends_at")
    val periodEndsAt: String? = null,

    @Json(name = "plan")
    val plan: MembershipPlan? = null,

    @Json(name = "payment_option")
    val paymentOption: MembershipPaymentOption? = null,

    @Json(name = "next_plan")
    val nextPlan: MembershipPlan? = null,

    @Json(name = "next_payment_option")
    val nextPaymentOption: MembershipPaymentOption? = null,

    @Json(name = "balance")
    val balance: List<MembershipBalance> = listOf()
)
