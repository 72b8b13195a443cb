/*
 * Models a membership payment option whose snake_case JSON keys are mapped by @Json; every field
 * has a default, so a missing key leaves null, or 1 for minimum_duration.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipPaymentOption(
    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "payment_option_type")
    val typeEntry: String? = null,

    @Json(name = "yearly_discount")
    val yearlyDiscountValue: String? = null,

    @Json(name = "initial_fee")
    val initialFeeValue: String? = null,

    @Json(name = "minimum_duration")
    val minimumDurationValue: Long = 1L,

    @Json(name = "tag")
    val tag: String? = null,
)
