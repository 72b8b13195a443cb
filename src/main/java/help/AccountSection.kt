/*
 * Lists the help topics that a screen can open the support screen on. Each entry holds the string
 * resource for its question, the string resource for its answer and a drawable for its row icon. A
 * screen shows the question through titleResId and the icon, and builds the answer text with
 * describe. trackingIdentifier gives the tracking name, which comes only from the entry's constant
 * name. Moving or renaming constants is safe for the resources but changes the tracking names and
 * the ordinal order.
 */
package help

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.view.ext.getStringOrEmpty
import com.cyvizo.bike.android.R

/**
 * The help sections a screen can open the support screen on: the question, the answer (formatted
 * with the caller's detail arguments), the row icon and the identifier the support tracking sends.
 */
enum class AccountSection(
    @StringRes val titleResId: Int,
    @StringRes private val descriptionResId: Int,
    @DrawableRes val icon: Int = R.drawable.ic_chevron_track_right_16,
) {
    /**
     * Each entry passes only a title and a description, so every row shows the default chevron
     * icon. Adding a third argument gives that one entry its own drawable.
     */
    ABOUT_INSURANCE(R.string.support_about_insurance, R.string.support_about_insurance_text),
    ABOUT_PAYMENT(R.string.support_about_payment, R.string.support_about_payment_text),
    ACCOUNT_CREATION(R.string.support_account_creation, R.string.support_account_creation_text),
    BIKE_RESERVATION(R.string.support_bike_reservation, R.string.support_bike_reservation_text),
    CANT_FIND_BIKE(R.string.support_cant_find_bike, R.string.support_cant_find_bike_text),
    CANT_LOCK(R.string.support_cant_lock, R.string.support_cant_lock_text),
    CANT_LOCK_ELECTRIC(R.string.support_cant_lock_electric, R.string.support_cant_lock_electric_text),
    CANT_RETURN_BIKE(R.string.support_cant_return_bike, R.string.support_cant_return_bike_text),
    CANT_UNLOCK(R.string.support_cant_unlock, R.string.support_cant_unlock_text),
    CANT_UNLOCK_ELECTRIC(R.string.support_cant_unlock_electric, R.string.support_cant_unlock_electric_text),
    DAY_DEALS(R.string.support_day_deals, R.string.support_day_deals_text),
    DONKEY_STORY(R.string.support_donkey_story, R.string.support_donkey_story_text),
    HAVE_FAULTY_BIKE(R.string.support_have_faulty_bike, R.string.support_have_faulty_bike_text),
    HOW_TO_ADD_BIKE(R.string.support_how_to_add_bike, R.string.support_how_to_add_bike_text),
    HOW_TO_PICKUP_BIKE(R.string.support_how_to_pickup_bike, R.string.support_how_to_pickup_bike_text),
    HOW_TO_RENT_BIKE(R.string.support_how_to_rent_bike, R.string.support_how_to_rent_bike_text),
    HOW_TO_RETURN_BIKE(R.string.support_how_to_return_bike, R.string.support_how_to_return_bike_text),
    HOW_WE_OPERATE(R.string.support_how_we_operate, R.string.support_how_we_operate_text),
    INSURANCE_AND_FUNDS(R.string.support_insurance_and_funds, R.string.support_insurance_and_funds_text),
    MEMBERSHIPS_WITH_CUSTOM_PRICING(R.string.support_memberships_with_custom_pricing, R.string.support_memberships_with_custom_pricing_text),
    MEMBERSHIPS_WITH_JUST_RIDE(R.string.support_memberships_with_just_ride, R.string.support_memberships_with_just_ride_text),
    MEMBERSHIP_FAQ_BIKES_AND_EBIKES(R.string.support_membership_faq_bikes_and_ebikes, R.string.support_membership_faq_bikes_and_ebikes_text),
    MEMBERSHIP_FAQ_BILLING(R.string.support_membership_faq_billing, R.string.support_membership_faq_billing_text),
    MEMBERSHIP_FAQ_CANCELLATION(R.string.support_membership_faq_cancellation, R.string.support_membership_faq_cancellation_text),
    MEMBERSHIP_FAQ_CITIES(R.string.support_membership_faq_cities, R.string.support_membership_faq_cities_text),
    MEMBERSHIP_FAQ_EXTRA_COSTS(R.string.support_membership_faq_extra_costs, R.string.support_membership_faq_extra_costs_text),
    MEMBERSHIP_FAQ_EXTRA_TIME_PAYMENT(R.string.support_membership_faq_extra_time_payment, R.string.support_membership_faq_extra_time_payment_text),
    MEMBERSHIP_FAQ_FREE_TIME(R.string.support_membership_faq_free_time, R.string.support_membership_faq_free_time_text),
    MEMBERSHIP_FAQ_FREE_TIME_PER_RENTAL(R.string.support_membership_faq_free_time_per_rental, R.string.support_membership_faq_free_time_per_rental_text),
    MEMBERSHIP_FAQ_MULTIPLE_BIKES(R.string.support_membership_faq_multiple_bikes, R.string.support_membership_faq_multiple_bikes_text),
    MEMBERSHIP_FAQ_PAYMENT_OPTIONS(R.string.support_membership_faq_payment_options, R.string.support_membership_faq_payment_options_text),
    MEMBERSHIP_FAQ_SWITCHING(R.string.support_membership_faq_switching, R.string.support_membership_faq_switching_text),
    MEMBERSHIP_FAQ_SWITCH_BIKE(R.string.support_membership_faq_switch_bike, R.string.support_membership_faq_switch_bike_text),
    MEMBERSHIP_FAQ_THEFT_INSURANCE(R.string.support_membership_faq_theft_insurance, R.string.support_membership_faq_theft_insurance_text),
    MEMBERSHIP_INSURANCE(R.string.support_membership_insurance, R.string.support_membership_insurance_text),
    PAY_RELOCATION_FEE(R.string.support_pay_relocation_fee, R.string.support_pay_relocation_fee_text),
    PHONE_VERIFICATION(R.string.support_phone_verification, R.string.support_phone_verification_text),
    PIN_BIKE_LOCATION(R.string.support_pin_bike_location, R.string.support_pin_bike_location_text),
    STOPS_ON_WAY(R.string.support_stops_on_way, R.string.support_stops_on_way_text),
    SUSTAINABILITY(R.string.support_sustainability, R.string.support_sustainability_text),
    /**
     * The wallet entries take their question and answer from the faq_ strings instead of the
     * support_ ones. A search over support_ resources will not find them.
     */
    WALLET_ABOUT(R.string.faq_wallet_about_qs, R.string.faq_wallet_about),
    WALLET_ADDING_FUNDS(R.string.faq_adding_funds_qs, R.string.faq_adding_funds),
    WALLET_AUTO_TOPUP(R.string.faq_auto_topup_qs, R.string.faq_auto_topup),
    WALLET_CURRENCY(R.string.faq_wallet_currency_qs, R.string.faq_wallet_currency),
    WALLET_PAY_FOR_RIDE(R.string.faq_pay_for_ride_qs, R.string.faq_pay_for_ride),
    WALLET_REFUND(R.string.faq_wallet_refund_qs, R.string.faq_wallet_refund),
    WHERE_TO_RETURN_BIKE(R.string.support_where_to_return_bike, R.string.support_where_to_return_bike_text);

    /**
     * Made from the constant's name on each read. For example, CANT_LOCK_ELECTRIC gives
     * "cant_lock_electric". Kotlin's lowercase() does not depend on the device locale, so the
     * value is the same on every device, but renaming a constant changes what tracking receives.
     */
    val trackingIdentifier: String
        get() = name.lowercase()

    /**
     * Formats the answer text with String.format, using the device's default locale, and spreads
     * detailArgs into its placeholders. Extra arguments are ignored, and a null argument shows as
     * "null" under %s. If the text has more placeholders than arguments, String.format throws.
     * With the default empty array this works only for answers with no placeholders, apart from
     * escapes like %%.
     */
    fun describe(detailArgs: Array<String?> = arrayOf()): String = getStringOrEmpty(descriptionResId).format(*detailArgs)
}
