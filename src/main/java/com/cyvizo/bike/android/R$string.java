/*
 * Maps each string resource name to a fixed int identifier, one public static final int per name,
 * so Java code can point at a string through a checked symbol instead of a bare number. The class
 * holds no methods and no mutable state, and is never needed as an instance. Every field is a
 * compile-time constant, so the compiler copies its value into each class that reads it, and a
 * changed value only reaches callers that are recompiled. A field is only a key: to get the text,
 * pass the int to a lookup such as Context.getString.
 */
package com.cyvizo.bike.android;

/** String resource identifiers. */
public final class R$string {
  /**
   * Each value starts with 0x7f, so its top bit is clear and it is a positive int. In this first
   * run the fields are in name order and each value is one more than the one before, starting here
   * at 0x7f130168. The class is final and declares no constructor, so it cannot be subclassed; its
   * members are reached as R$string.name.
   */
  public static final int call_notification_hang_up_action = 0x7f130168;
  public static final int call_notification_incoming_text = 0x7f130169;
  public static final int call_notification_ongoing_text = 0x7f13016a;
  public static final int call_notification_screening_text = 0x7f13016b;
  /**
   * cancel_membership, its _action and its _message have three separate, consecutive IDs
   * (0x7f13016c, 0x7f13016d, 0x7f13016e). A screen that shows all three must look each one up on
   * its own; nothing here links them.
   */
  public static final int cancel_membership = 0x7f13016c;
  public static final int cancel_membership_action = 0x7f13016d;
  public static final int cancel_membership_message = 0x7f13016e;
  /**
   * The cancel_rental family spans 0x7f13016f to 0x7f130176. Variants such as the free and
   * non-free auto-cancel texts are distinct keys, so choosing between them happens wherever the ID
   * is used, not in this class.
   */
  public static final int cancel_rental = 0x7f13016f;
  public static final int cancel_rental_message = 0x7f130170;
  public static final int cancel_rental_reason = 0x7f130171;
  public static final int cancel_rental_reservation_auto_cancelled = 0x7f130172;
  public static final int cancel_rental_reservation_free_auto_cancelled = 0x7f130173;
  public static final int cancel_rental_reservation_free_success_message = 0x7f130174;
  public static final int cancel_rental_reservation_message = 0x7f130175;
  public static final int cancel_rental_reservation_success_message = 0x7f130176;
  /**
   * cancelled_rental_message (0x7f130177) and cancelling_rental (0x7f130178) are neighbours only
   * because of alphabetical order. Adjacent values say nothing about whether the strings are shown
   * together.
   */
  public static final int cancelled_rental_message = 0x7f130177;
  public static final int cancelling_rental = 0x7f130178;
  public static final int cancelling_subscription = 0x7f130179;
  /**
   * This name shares its opening words with the next field but is a separate constant with its own
   * value, 0x7f13017a against 0x7f13017b.
   */
  public static final int cannot_use_membership_vehicle_type_message = 0x7f13017a;
  /**
   * The field name must be matched exactly as spelled. Java binds references to a field by name at
   * compile time, so renaming it means changing every reference, or the build fails.
   */
  public static final int cannot_use_memership_in_location_message = 0x7f13017b;
  /**
   * The name is used as it stands. Like every field here, it is a plain int key, 0x7f13017c, and
   * carries no behaviour.
   */
  public static final int cap_a11_button_label = 0x7f13017c;
  public static final int cap_version = 0x7f13017d;
  public static final int capacity = 0x7f13017e;
  /**
   * card_auth_failed through card_one_time_fee_error take four consecutive values, 0x7f13017f to
   * 0x7f130182. The _error entry sits right after its base name only because of sort order.
   */
  public static final int card_auth_failed = 0x7f13017f;
  public static final int card_number_4digit = 0x7f130180;
  public static final int card_one_time_fee = 0x7f130181;
  public static final int card_one_time_fee_error = 0x7f130182;
  /**
   * Identifiers that start with the same payment-method word sit next to each other here, so
   * grouping by feature comes only from the shared prefix.
   */
  public static final int cash_app_pay_store_payment_method = 0x7f130183;
  public static final int cash_app_pay_waiting_text = 0x7f130184;
  /**
   * chain and change are one-word names; a field name can be any valid Java identifier, and each
   * one must still be unique within the class.
   */
  public static final int chain = 0x7f130185;
  public static final int change = 0x7f130186;
  /**
   * The change_payment_dialog message, positive and title keys are consecutive (0x7f130187,
   * 0x7f130188, 0x7f130189), in alphabetical order rather than the order a dialog shows them.
   */
  public static final int change_payment_dialog_message = 0x7f130187;
  public static final int change_payment_dialog_positive = 0x7f130188;
  public static final int change_payment_dialog_title = 0x7f130189;
  public static final int change_payment_method = 0x7f13018a;
  /**
   * Each payment method in the change_payment_method_add_ run has a description key and a title
   * key, and the title is always one above its description. For example, bancontact has
   * description 0x7f13018b and title 0x7f13018c, and sofort has 0x7f130197 and 0x7f130198.
   */
  public static final int change_payment_method_add_bancontact_description = 0x7f13018b;
  public static final int change_payment_method_add_bancontact_title = 0x7f13018c;
  public static final int change_payment_method_add_card_description = 0x7f13018d;
  public static final int change_payment_method_add_card_title = 0x7f13018e;
  public static final int change_payment_method_add_giropay_description = 0x7f13018f;
  public static final int change_payment_method_add_giropay_title = 0x7f130190;
  public static final int change_payment_method_add_ideal_description = 0x7f130191;
  public static final int change_payment_method_add_ideal_title = 0x7f130192;
  public static final int change_payment_method_add_klarna_description = 0x7f130193;
  public static final int change_payment_method_add_klarna_title = 0x7f130194;
  public static final int change_payment_method_add_paypal_description = 0x7f130195;
  public static final int change_payment_method_add_paypal_title = 0x7f130196;
  public static final int change_payment_method_add_sofort_description = 0x7f130197;
  public static final int change_payment_method_add_sofort_title = 0x7f130198;
  /**
   * The two success descriptions (card 0x7f130199, the other method 0x7f13019a) share one title
   * key, change_payment_method_success_title at 0x7f13019b. Code that picks a description by
   * method can pair it with that single title.
   */
  public static final int change_payment_method_success_card_description = 0x7f130199;
  public static final int change_payment_method_success_paypal_description = 0x7f13019a;
  public static final int change_payment_method_success_title = 0x7f13019b;
  /**
   * The wallet_refunded run holds one description per method, seven in all from 0x7f13019c to
   * 0x7f1301a2, followed by a single shared title at 0x7f1301a3. Adding a method here would shift
   * the title's value, so callers must refer to it by name and never by adding an offset.
   */
  public static final int change_payment_method_wallet_refunded_bancontact_description = 0x7f13019c;
  public static final int change_payment_method_wallet_refunded_card_description = 0x7f13019d;
  public static final int change_payment_method_wallet_refunded_giropay_description = 0x7f13019e;
  public static final int change_payment_method_wallet_refunded_ideal_description = 0x7f13019f;
  public static final int change_payment_method_wallet_refunded_klarna_description = 0x7f1301a0;
  public static final int change_payment_method_wallet_refunded_paypal_description = 0x7f1301a1;
  public static final int change_payment_method_wallet_refunded_sofort_description = 0x7f1301a2;
  public static final int change_payment_method_wallet_refunded_title = 0x7f1301a3;
  /**
   * change_state, changing_state and changing_state_please_wait are separate keys, 0x7f1301a4 to
   * 0x7f1301a6; a progress view that swaps text must look up whichever one it needs.
   */
  public static final int change_state = 0x7f1301a4;
  public static final int changing_state = 0x7f1301a5;
  public static final int changing_state_please_wait = 0x7f1301a6;
  /**
   * The character_counter keys share one namespace with the app's own strings. Every field in this
   * class must have a distinct name, since two fields with the same name will not compile.
   */
  public static final int character_counter_content_description = 0x7f1301a7;
  public static final int character_counter_overflowed_content_description = 0x7f1301a8;
  public static final int character_counter_pattern = 0x7f1301a9;
  /**
   * The charge_history_details keys run from 0x7f1301aa to 0x7f1301b1. There are three _error_
   * keys, four _text_ keys and then the title. Alphabetical order puts the title last even though
   * it would be shown first.
   */
  public static final int charge_history_details_error_general = 0x7f1301aa;
  public static final int charge_history_details_error_processing = 0x7f1301ab;
  public static final int charge_history_details_error_sca = 0x7f1301ac;
  public static final int charge_history_details_text_charged = 0x7f1301ad;
  public static final int charge_history_details_text_refunded = 0x7f1301ae;
  public static final int charge_history_details_text_released = 0x7f1301af;
  public static final int charge_history_details_text_reserved = 0x7f1301b0;
  public static final int charge_history_details_title = 0x7f1301b1;
  /**
   * These short names (chargeable, chat_bot_name, chat_title, check and so on) carry no prefix, so
   * nothing groups them apart from their spelling.
   */
  public static final int chargeable = 0x7f1301b2;
  public static final int chat_bot_name = 0x7f1301b3;
  public static final int chat_title = 0x7f1301b4;
  public static final int check = 0x7f1301b5;
  public static final int check_battery = 0x7f1301b6;
  public static final int check_up = 0x7f1301b7;
  /**
   * checking, checking_lock and checking_switch are consecutive keys (0x7f1301b8 to 0x7f1301ba),
   * one for each status a caller may want to show.
   */
  public static final int checking = 0x7f1301b8;
  public static final int checking_lock = 0x7f1301b9;
  public static final int checking_switch = 0x7f1301ba;
  /**
   * The checkout_ach bank-account keys come in field/_invalid pairs where the invalid key is one
   * higher. For example, holder_name is 0x7f1301bb and holder_name_invalid is 0x7f1301bc.
   * account_number has two followers, _4digit at 0x7f1301c0 and _invalid at 0x7f1301c1.
   */
  public static final int checkout_ach_bank_account_holder_name = 0x7f1301bb;
  public static final int checkout_ach_bank_account_holder_name_invalid = 0x7f1301bc;
  public static final int checkout_ach_bank_account_location = 0x7f1301bd;
  public static final int checkout_ach_bank_account_location_invalid = 0x7f1301be;
  public static final int checkout_ach_bank_account_number = 0x7f1301bf;
  public static final int checkout_ach_bank_account_number_4digit = 0x7f1301c0;
  public static final int checkout_ach_bank_account_number_invalid = 0x7f1301c1;
  public static final int checkout_ach_bank_account_title = 0x7f1301c2;
  public static final int checkout_ach_store_payment_method_switch_text = 0x7f1301c3;
  /**
   * There are four add_theft_insurance keys (daily, label, link, percentage) at 0x7f1301c4 to
   * 0x7f1301c7. Pricing-style variants are separate keys, so the caller decides which one applies.
   */
  public static final int checkout_add_theft_insurance_daily = 0x7f1301c4;
  public static final int checkout_add_theft_insurance_label = 0x7f1301c5;
  public static final int checkout_add_theft_insurance_link = 0x7f1301c6;
  public static final int checkout_add_theft_insurance_percentage = 0x7f1301c7;
  /**
   * In the address form, most fields come as a _hint and _hint_optional pair with the optional key
   * one higher. For example, address_hint is 0x7f1301c8 and address_hint_optional is 0x7f1301c9.
   * Code that marks a field optional loads the second key of the pair.
   */
  public static final int checkout_address_form_address_hint = 0x7f1301c8;
  public static final int checkout_address_form_address_hint_optional = 0x7f1301c9;
  public static final int checkout_address_form_apartment_suite_hint = 0x7f1301ca;
  public static final int checkout_address_form_apartment_suite_hint_optional = 0x7f1301cb;
  /**
   * billing_address_title sits between the apartment and city pairs only because of alphabetical
   * order; it has no _optional partner.
   */
  public static final int checkout_address_form_billing_address_title = 0x7f1301cc;
  public static final int checkout_address_form_city_hint = 0x7f1301cd;
  public static final int checkout_address_form_city_hint_optional = 0x7f1301ce;
  /**
   * city_hint and city_town_hint are different keys (0x7f1301cd and 0x7f1301cf), each with its own
   * optional partner, so the caller chooses which label set a form uses.
   */
  public static final int checkout_address_form_city_town_hint = 0x7f1301cf;
  public static final int checkout_address_form_city_town_hint_optional = 0x7f1301d0;
  public static final int checkout_address_form_country_hint = 0x7f1301d1;
  public static final int checkout_address_form_country_hint_optional = 0x7f1301d2;
  /**
   * field_not_valid breaks the hint/optional pattern: it is a single key, 0x7f1301d3, with no
   * optional twin.
   */
  public static final int checkout_address_form_field_not_valid = 0x7f1301d3;
  public static final int checkout_address_form_house_number_hint = 0x7f1301d4;
  public static final int checkout_address_form_house_number_hint_optional = 0x7f1301d5;
  public static final int checkout_address_form_province_territory_hint = 0x7f1301d6;
  public static final int checkout_address_form_province_territory_hint_optional = 0x7f1301d7;
  public static final int checkout_address_form_states_hint = 0x7f1301d8;
  public static final int checkout_address_form_states_hint_optional = 0x7f1301d9;
  public static final int checkout_address_form_street_hint = 0x7f1301da;
  public static final int checkout_address_form_street_hint_optional = 0x7f1301db;
  public static final int checkout_address_form_zip_code_hint = 0x7f1301dc;
  public static final int checkout_address_form_zip_code_hint_optional = 0x7f1301dd;
  /**
   * The address_lookup keys run from 0x7f1301de to 0x7f1301e4, covering the empty, initial and
   * entry steps. An _empty or _initial key is followed by its _description.
   */
  public static final int checkout_address_lookup_empty = 0x7f1301de;
  public static final int checkout_address_lookup_empty_description = 0x7f1301df;
  public static final int checkout_address_lookup_enter_manually = 0x7f1301e0;
  public static final int checkout_address_lookup_hint = 0x7f1301e1;
  public static final int checkout_address_lookup_initial = 0x7f1301e2;
  public static final int checkout_address_lookup_initial_description = 0x7f1301e3;
  public static final int checkout_address_lookup_submit = 0x7f1301e4;
  /**
   * The postal_code pair (0x7f1301e5, 0x7f1301e6) is separate from zip_code_hint above
   * (0x7f1301dc, 0x7f1301dd), so a form can use either label set.
   */
  public static final int checkout_address_postal_code_hint = 0x7f1301e5;
  public static final int checkout_address_postal_code_hint_optional = 0x7f1301e6;
  /**
   * checkout_await has one message key per method (three, 0x7f1301e7 to 0x7f1301e9) and one shared
   * waiting_confirmation key at 0x7f1301ea.
   */
  public static final int checkout_await_message_blik = 0x7f1301e7;
  public static final int checkout_await_message_mbway = 0x7f1301e8;
  public static final int checkout_await_message_upi = 0x7f1301e9;
  public static final int checkout_await_waiting_confirmation = 0x7f1301ea;
  /**
   * The bike_reservation keys (add, included, title) are three consecutive values, 0x7f1301eb to
   * 0x7f1301ed.
   */
  public static final int checkout_bike_reservation_add = 0x7f1301eb;
  public static final int checkout_bike_reservation_included = 0x7f1301ec;
  public static final int checkout_bike_reservation_title = 0x7f1301ed;
  /**
   * The blik keys are code, code_not_valid and helper_text, at 0x7f1301ee to 0x7f1301f0; the
   * not-valid key sits right after its field key.
   */
  public static final int checkout_blik_code = 0x7f1301ee;
  public static final int checkout_blik_code_not_valid = 0x7f1301ef;
  public static final int checkout_blik_helper_text = 0x7f1301f0;
  /**
   * In the boleto set each personal field is followed by its _invalid key. For example, email is
   * 0x7f1301f1 and email_invalid is 0x7f1301f2. generate_btn_label (0x7f1301f5) sits between
   * first_name_invalid and last_name only by sort order.
   */
  public static final int checkout_boleto_email = 0x7f1301f1;
  public static final int checkout_boleto_email_invalid = 0x7f1301f2;
  public static final int checkout_boleto_first_name = 0x7f1301f3;
  public static final int checkout_boleto_first_name_invalid = 0x7f1301f4;
  public static final int checkout_boleto_generate_btn_label = 0x7f1301f5;
  public static final int checkout_boleto_last_name = 0x7f1301f6;
  public static final int checkout_boleto_last_name_invalid = 0x7f1301f7;
  public static final int checkout_boleto_personal_details = 0x7f1301f8;
  public static final int checkout_boleto_send_email_copy = 0x7f1301f9;
  /**
   * The card entry keys keep hints and their optional variants next to each other.
   * expiry_date_hint is 0x7f1301fb and expiry_date_optional_hint is 0x7f1301fc; security_code
   * follows the same shape at 0x7f130207 and 0x7f130208.
   */
  public static final int checkout_card_brand_not_supported = 0x7f1301fa;
  public static final int checkout_card_expiry_date_hint = 0x7f1301fb;
  public static final int checkout_card_expiry_date_optional_hint = 0x7f1301fc;
  public static final int checkout_card_formatted_brand_name_not_supported = 0x7f1301fd;
  public static final int checkout_card_holder_hint = 0x7f1301fe;
  /**
   * There are four installment option keys (one_time, regular, regular_with_price, revolving) and
   * the title comes after them at 0x7f130203, since "title" sorts after "option".
   */
  public static final int checkout_card_installments_option_one_time = 0x7f1301ff;
  public static final int checkout_card_installments_option_regular = 0x7f130200;
  public static final int checkout_card_installments_option_regular_with_price = 0x7f130201;
  public static final int checkout_card_installments_option_revolving = 0x7f130202;
  public static final int checkout_card_installments_title = 0x7f130203;
  public static final int checkout_card_number_hint = 0x7f130204;
  public static final int checkout_card_number_not_valid = 0x7f130205;
  public static final int checkout_card_postal_not_valid = 0x7f130206;
  public static final int checkout_card_security_code_hint = 0x7f130207;
  public static final int checkout_card_security_code_optional_hint = 0x7f130208;
  public static final int checkout_country_name_format = 0x7f130209;
  /**
   * Each econtext field has a _hint key followed by an _invalid key, four pairs from 0x7f13020a to
   * 0x7f130211.
   */
  public static final int checkout_econtext_first_name_hint = 0x7f13020a;
  public static final int checkout_econtext_first_name_invalid = 0x7f13020b;
  public static final int checkout_econtext_last_name_hint = 0x7f13020c;
  public static final int checkout_econtext_last_name_invalid = 0x7f13020d;
  public static final int checkout_econtext_phone_number_hint = 0x7f13020e;
  public static final int checkout_econtext_phone_number_invalid = 0x7f13020f;
  public static final int checkout_econtext_shopper_email_hint = 0x7f130210;
  public static final int checkout_econtext_shopper_email_invalid = 0x7f130211;
  /**
   * There are three expiry_date_not_valid keys, the base one and two more specific reasons, at
   * 0x7f130212 to 0x7f130214. Which reason to show is decided by the code that validates the date,
   * not here.
   */
  public static final int checkout_expiry_date_not_valid = 0x7f130212;
  public static final int checkout_expiry_date_not_valid_too_far_in_future = 0x7f130213;
  public static final int checkout_expiry_date_not_valid_too_old = 0x7f130214;
  /**
   * The checkout_giftcard run spans 0x7f130215 to 0x7f130224. Its remove_gift_cards dialog has
   * body, negative button, positive button and title keys in alphabetical order, so the title
   * (0x7f130224) comes last.
   */
  public static final int checkout_giftcard_error_currency = 0x7f130215;
  public static final int checkout_giftcard_error_zero_balance = 0x7f130216;
  public static final int checkout_giftcard_max_transaction_limit = 0x7f130217;
  public static final int checkout_giftcard_number_hint = 0x7f130218;
  public static final int checkout_giftcard_number_not_valid = 0x7f130219;
  public static final int checkout_giftcard_pay_remaining_amount = 0x7f13021a;
  public static final int checkout_giftcard_payment_methods_header = 0x7f13021b;
  public static final int checkout_giftcard_pin_hint = 0x7f13021c;
  public static final int checkout_giftcard_pin_not_valid = 0x7f13021d;
  public static final int checkout_giftcard_redeem_button = 0x7f13021e;
  public static final int checkout_giftcard_remaining_balance_text = 0x7f13021f;
  public static final int checkout_giftcard_remove_button = 0x7f130220;
  public static final int checkout_giftcard_remove_gift_cards_body = 0x7f130221;
  public static final int checkout_giftcard_remove_gift_cards_negative_button = 0x7f130222;
  public static final int checkout_giftcard_remove_gift_cards_positive_button = 0x7f130223;
  public static final int checkout_giftcard_remove_gift_cards_title = 0x7f130224;
  /**
   * holder_name_not_valid and iban_not_valid are standalone validation keys with no hint partners
   * next to them.
   */
  public static final int checkout_holder_name_not_valid = 0x7f130225;
  public static final int checkout_iban_not_valid = 0x7f130226;
  /**
   * The kcp keys put each _hint before its _invalid partner. The tax_number_hint key (0x7f13022b)
   * has no invalid partner of its own.
   */
  public static final int checkout_kcp_birth_date_or_tax_number_hint = 0x7f130227;
  public static final int checkout_kcp_birth_date_or_tax_number_invalid = 0x7f130228;
  public static final int checkout_kcp_password_hint = 0x7f130229;
  public static final int checkout_kcp_password_invalid = 0x7f13022a;
  public static final int checkout_kcp_tax_number_hint = 0x7f13022b;
  /**
   * The mbway keys have a country-name format, a mobile-number label and a validation key. They
   * are separate from checkout_country_name_format at 0x7f130209, which has a similar name.
   */
  public static final int checkout_mbway_country_name_format = 0x7f13022c;
  public static final int checkout_mbway_mobile_number = 0x7f13022d;
  public static final int checkout_mbway_phone_number_not_valid = 0x7f13022e;
  /**
   * cost_duration (0x7f13022f) and cost_duration_plural (0x7f130230) are two separate keys, not
   * one plural resource. The caller must choose the singular or plural key itself.
   */
  public static final int checkout_membership_label_cost_duration = 0x7f13022f;
  public static final int checkout_membership_label_cost_duration_plural = 0x7f130230;
  public static final int checkout_membership_label_next_payment = 0x7f130231;
  public static final int checkout_membership_label_one_off_fee = 0x7f130232;
  public static final int checkout_membership_label_total_due_now = 0x7f130233;
  /**
   * negative_amount is a standalone key at 0x7f130234. The online_banking hint and terms keys
   * follow at 0x7f130235 and 0x7f130236.
   */
  public static final int checkout_negative_amount = 0x7f130234;
  public static final int checkout_online_banking_hint = 0x7f130235;
  public static final int checkout_online_banking_terms_and_conditions_text = 0x7f130236;
  public static final int checkout_pay_by_bank_no_banks_found = 0x7f130237;
  public static final int checkout_pay_by_bank_search = 0x7f130238;
  public static final int checkout_permission_not_granted = 0x7f130239;
  /**
   * The checkout_qr_code run (0x7f13023a to 0x7f130247) mixes action keys, result keys, per-method
   * title keys and timer formats. pay_now_timer_text and timer_text are different keys, 0x7f130240
   * and 0x7f130246.
   */
  public static final int checkout_qr_code_copied_toast = 0x7f13023a;
  public static final int checkout_qr_code_copy_button = 0x7f13023b;
  public static final int checkout_qr_code_download_image_failed = 0x7f13023c;
  public static final int checkout_qr_code_download_image_succeeded = 0x7f13023d;
  public static final int checkout_qr_code_duit_now = 0x7f13023e;
  public static final int checkout_qr_code_pay_now = 0x7f13023f;
  public static final int checkout_qr_code_pay_now_timer_text = 0x7f130240;
  public static final int checkout_qr_code_permission_denied = 0x7f130241;
  public static final int checkout_qr_code_pix = 0x7f130242;
  public static final int checkout_qr_code_prompt_pay = 0x7f130243;
  public static final int checkout_qr_code_save_button = 0x7f130244;
  public static final int checkout_qr_code_time_left_format = 0x7f130245;
  public static final int checkout_qr_code_timer_text = 0x7f130246;
  public static final int checkout_qr_code_upi = 0x7f130247;
  /**
   * The storage-permission rationale message comes before its title (0x7f130248, 0x7f130249) only
   * because "message" sorts before "title".
   */
  public static final int checkout_rationale_message_storage_permission = 0x7f130248;
  public static final int checkout_rationale_title_storage_permission = 0x7f130249;
  public static final int checkout_remove_stored_payment_method_body = 0x7f13024a;
  public static final int checkout_reservation_label = 0x7f13024b;
  public static final int checkout_security_code_not_valid = 0x7f13024c;
  /**
   * sepa_account_number and sepa_holder_name are field labels; unlike the ACH set they have no
   * _invalid partners in this class.
   */
  public static final int checkout_sepa_account_number = 0x7f13024d;
  public static final int checkout_sepa_holder_name = 0x7f13024e;
  /**
   * social_security_number_hint and _not_valid are consecutive, 0x7f13024f and 0x7f130250.
   */
  public static final int checkout_social_security_number_hint = 0x7f13024f;
  public static final int checkout_social_security_number_not_valid = 0x7f130250;
  public static final int checkout_stored_payment_confirmation_cancel_button = 0x7f130251;
  public static final int checkout_stored_payment_confirmation_message = 0x7f130252;
  /**
   * The checkout_theft_insurance keys here (added, policy link, three pricing units, supporting
   * message) are separate from checkout_add_theft_insurance above. There is one pricing key for
   * each of daily, hourly and percentage, 0x7f130255 to 0x7f130257.
   */
  public static final int checkout_theft_insurance_added_label = 0x7f130253;
  public static final int checkout_theft_insurance_policy_link_label = 0x7f130254;
  public static final int checkout_theft_insurance_pricing_daily = 0x7f130255;
  public static final int checkout_theft_insurance_pricing_hourly = 0x7f130256;
  public static final int checkout_theft_insurance_pricing_percentage = 0x7f130257;
  public static final int checkout_theft_insurance_supporting_message = 0x7f130258;
  /**
   * There are seven checkout_upi keys, 0x7f130259 to 0x7f13025f. vpa, vpa_full and vpa_validation
   * are three distinct keys that differ only in their suffix.
   */
  public static final int checkout_upi_continue = 0x7f130259;
  public static final int checkout_upi_mode_selection = 0x7f13025a;
  public static final int checkout_upi_qr_code = 0x7f13025b;
  public static final int checkout_upi_qr_generation = 0x7f13025c;
  public static final int checkout_upi_vpa = 0x7f13025d;
  public static final int checkout_upi_vpa_full = 0x7f13025e;
  public static final int checkout_upi_vpa_validation = 0x7f13025f;
  /**
   * The checkout_voucher run covers eighteen keys, 0x7f130260 to 0x7f130271. There are three
   * introduction variants in a row (base, bacs, econtext at 0x7f130269 to 0x7f13026b), and a
   * caller picks one by method.
   */
  public static final int checkout_voucher_collection_institution_number = 0x7f130260;
  public static final int checkout_voucher_copied_toast = 0x7f130261;
  public static final int checkout_voucher_copy_code = 0x7f130262;
  public static final int checkout_voucher_download_pdf = 0x7f130263;
  public static final int checkout_voucher_expiration_date = 0x7f130264;
  public static final int checkout_voucher_expiration_entity = 0x7f130265;
  public static final int checkout_voucher_finish = 0x7f130266;
  public static final int checkout_voucher_image_failed = 0x7f130267;
  public static final int checkout_voucher_image_saved = 0x7f130268;
  public static final int checkout_voucher_introduction = 0x7f130269;
  public static final int checkout_voucher_introduction_bacs = 0x7f13026a;
  public static final int checkout_voucher_introduction_econtext = 0x7f13026b;
  public static final int checkout_voucher_payment_reference = 0x7f13026c;
  public static final int checkout_voucher_permission_denied = 0x7f13026d;
  public static final int checkout_voucher_phone_number = 0x7f13026e;
  public static final int checkout_voucher_read_instructions = 0x7f13026f;
  public static final int checkout_voucher_save_image = 0x7f130270;
  public static final int checkout_voucher_shopper_reference = 0x7f130271;
  /**
   * This content-description key is separate from donate_with_googlepay_button_content_description
   * and googlepay_button_content_description further down; each of the three has its own value.
   */
  public static final int checkout_with_googlepay_button_content_description = 0x7f130272;
  public static final int checkout_you_have_successfully_ended = 0x7f130273;
  /**
   * choose_action_below, choose_bank_input_hint and choose_bank_label are consecutive, 0x7f130274
   * to 0x7f130276.
   */
  public static final int choose_action_below = 0x7f130274;
  public static final int choose_bank_input_hint = 0x7f130275;
  public static final int choose_bank_label = 0x7f130276;
  public static final int clear_text_end_icon_content_description = 0x7f130277;
  /**
   * clevertap_account_id and clevertap_account_token are resource IDs, 0x7f130278 and 0x7f130279.
   * The configured values live in the resource table and are read through these keys, not stored
   * in this class.
   */
  public static final int clevertap_account_id = 0x7f130278;
  public static final int clevertap_account_token = 0x7f130279;
  /**
   * close_drawer, close_sheet, closed, closed_by and closed_tickets follow one another only by
   * spelling, 0x7f13027a to 0x7f13027e.
   */
  public static final int close_drawer = 0x7f13027a;
  public static final int close_sheet = 0x7f13027b;
  public static final int closed = 0x7f13027c;
  public static final int closed_by = 0x7f13027d;
  public static final int closed_tickets = 0x7f13027e;
  /**
   * code_confusion message and title are a pair, with the message one below the title (0x7f13027f,
   * 0x7f130280). code_requested follows at 0x7f130281.
   */
  public static final int code_confusion_message = 0x7f13027f;
  public static final int code_confusion_title = 0x7f130280;
  public static final int code_requested = 0x7f130281;
  /**
   * The com_facebook_ keys run from 0x7f130283 to 0x7f130299. The value 0x7f130282, which falls
   * between code_requested and this field, belongs to the crashlytics field declared further down.
   * Declaration order and numeric order differ here, so never reach a neighbouring resource by
   * adding 1 to an ID.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f130283;
  public static final int com_facebook_image_download_unknown_error = 0x7f130284;
  public static final int com_facebook_internet_permission_error_message = 0x7f130285;
  public static final int com_facebook_internet_permission_error_title = 0x7f130286;
  public static final int com_facebook_like_button_liked = 0x7f130287;
  public static final int com_facebook_like_button_not_liked = 0x7f130288;
  public static final int com_facebook_loading = 0x7f130289;
  public static final int com_facebook_loginview_cancel_action = 0x7f13028a;
  /**
   * There are four loginview log-in button variants (base, continue, long, and log_out_button at
   * 0x7f13028f). Each is its own key, so a login view must be given the specific one it shows.
   */
  public static final int com_facebook_loginview_log_in_button = 0x7f13028b;
  public static final int com_facebook_loginview_log_in_button_continue = 0x7f13028c;
  public static final int com_facebook_loginview_log_in_button_long = 0x7f13028d;
  public static final int com_facebook_loginview_log_out_action = 0x7f13028e;
  public static final int com_facebook_loginview_log_out_button = 0x7f13028f;
  public static final int com_facebook_loginview_logged_in_as = 0x7f130290;
  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130291;
  public static final int com_facebook_send_button_text = 0x7f130292;
  public static final int com_facebook_share_button_text = 0x7f130293;
  public static final int com_facebook_smart_device_instructions = 0x7f130294;
  public static final int com_facebook_smart_device_instructions_or = 0x7f130295;
  /**
   * The smart_login_confirmation keys (cancel, continue_as, title) are consecutive, 0x7f130296 to
   * 0x7f130298. The tooltip default key that follows ends the com_facebook_ run at 0x7f130299.
   */
  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f130296;
  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130297;
  public static final int com_facebook_smart_login_confirmation_title = 0x7f130298;
  public static final int com_facebook_tooltip_default = 0x7f130299;
  /**
   * This field is declared after the com_facebook_ entries but holds 0x7f130282, lower than all of
   * them. Looking it up by name gives the right key; a search that assumed ascending values by
   * position would miss it.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130282;
  /**
   * comment (0x7f13029a) resumes the ascending run right after the last com_facebook_ value,
   * 0x7f130299.
   */
  public static final int comment = 0x7f13029a;
  /**
   * The common_google_play_services keys occupy 0x7f13029b to 0x7f1302a9. enable, install and
   * update each have a button, text and title key in that order, followed by notification,
   * unknown-issue, unsupported, updating and wear-update keys.
   */
  public static final int common_google_play_services_enable_button = 0x7f13029b;
  public static final int common_google_play_services_enable_text = 0x7f13029c;
  public static final int common_google_play_services_enable_title = 0x7f13029d;
  public static final int common_google_play_services_install_button = 0x7f13029e;
  public static final int common_google_play_services_install_text = 0x7f13029f;
  public static final int common_google_play_services_install_title = 0x7f1302a0;
  public static final int common_google_play_services_notification_channel_name = 0x7f1302a1;
  public static final int common_google_play_services_notification_ticker = 0x7f1302a2;
  public static final int common_google_play_services_unknown_issue = 0x7f1302a3;
  public static final int common_google_play_services_unsupported_text = 0x7f1302a4;
  public static final int common_google_play_services_update_button = 0x7f1302a5;
  public static final int common_google_play_services_update_text = 0x7f1302a6;
  public static final int common_google_play_services_update_title = 0x7f1302a7;
  public static final int common_google_play_services_updating_text = 0x7f1302a8;
  public static final int common_google_play_services_wear_update_text = 0x7f1302a9;
  /**
   * common_open_on_phone and the two sign-in button keys (base 0x7f1302ab, long 0x7f1302ac) close
   * the common_ prefix.
   */
  public static final int common_open_on_phone = 0x7f1302aa;
  public static final int common_signin_button_text = 0x7f1302ab;
  public static final int common_signin_button_text_long = 0x7f1302ac;
  public static final int component_error = 0x7f1302ad;
  /**
   * The confirm_ keys for payment, preauthorization, rental and selection are four separate
   * values, 0x7f1302ae to 0x7f1302b1.
   */
  public static final int confirm_payment = 0x7f1302ae;
  public static final int confirm_preauthorization = 0x7f1302af;
  public static final int confirm_rental = 0x7f1302b0;
  public static final int confirm_selection = 0x7f1302b1;
  /**
   * The confirm_swapped_battery set has confirm, decline and message keys, 0x7f1302b2 to
   * 0x7f1302b4, and no title key in this class.
   */
  public static final int confirm_swapped_battery_confirm = 0x7f1302b2;
  public static final int confirm_swapped_battery_decline = 0x7f1302b3;
  public static final int confirm_swapped_battery_message = 0x7f1302b4;
  /**
   * The connection state keys run in alphabetical order, not the order of a connection attempt.
   * For example connected_to_lock (0x7f1302b5) comes before connecting (0x7f1302b6).
   * connection_failed and connection_failed_first are separate keys at 0x7f1302ba and 0x7f1302bb.
   */
  public static final int connected_to_lock = 0x7f1302b5;
  public static final int connecting = 0x7f1302b6;
  public static final int connecting_to_lock = 0x7f1302b7;
  public static final int connection_error = 0x7f1302b8;
  public static final int connection_error_message = 0x7f1302b9;
  public static final int connection_failed = 0x7f1302ba;
  public static final int connection_failed_first = 0x7f1302bb;
  /**
   * The contact_actions keys give three buttons, an email subject and a title, 0x7f1302bc to
   * 0x7f1302c0. The contact_us keys follow with title, description and footer entries.
   */
  public static final int contact_actions_button_chat = 0x7f1302bc;
  public static final int contact_actions_button_email = 0x7f1302bd;
  public static final int contact_actions_button_phone = 0x7f1302be;
  public static final int contact_actions_text_email_subject = 0x7f1302bf;
  public static final int contact_actions_title = 0x7f1302c0;
  public static final int contact_us = 0x7f1302c1;
  public static final int contact_us_chat_opening_hours_title = 0x7f1302c2;
  public static final int contact_us_description = 0x7f1302c3;
  public static final int contact_us_footer = 0x7f1302c4;
  /**
   * continue_button, continue_with_facebook and continue_with_google are consecutive, 0x7f1302c5
   * to 0x7f1302c7.
   */
  public static final int continue_button = 0x7f1302c5;
  public static final int continue_with_facebook = 0x7f1302c6;
  public static final int continue_with_google = 0x7f1302c7;
  public static final int continuously = 0x7f1302c8;
  public static final int copy_toast_msg = 0x7f1302c9;
  public static final int cost_per_hour = 0x7f1302ca;
  /**
   * create_account and create_account_title are separate keys, so a screen that shows both reads
   * two values.
   */
  public static final int create_account = 0x7f1302cb;
  public static final int create_account_title = 0x7f1302cc;
  public static final int create_tickets = 0x7f1302cd;
  public static final int create_tickets_description = 0x7f1302ce;
  public static final int created_by = 0x7f1302cf;
  /**
   * creating_account_progress, creating_booking and critical_upgrade_available are unrelated keys
   * that sit next to each other only by sort order.
   */
  public static final int creating_account_progress = 0x7f1302d0;
  public static final int creating_booking = 0x7f1302d1;
  public static final int critical_upgrade_available = 0x7f1302d2;
  /**
   * The ct_ keys (0x7f1302d3 to 0x7f1302d7) include a three-part permission-not-available set:
   * message, open-settings option, and title.
   */
  public static final int ct_fcm_fallback_notification_channel_label = 0x7f1302d3;
  public static final int ct_permission_not_available_message = 0x7f1302d4;
  public static final int ct_permission_not_available_open_settings_option = 0x7f1302d5;
  public static final int ct_permission_not_available_title = 0x7f1302d6;
  public static final int ct_txt_cancel = 0x7f1302d7;
  /**
   * currency_mismatch_dialog message and title are the last two keys of the first run, ending at
   * 0x7f1302d9.
   */
  public static final int currency_mismatch_dialog_message = 0x7f1302d8;
  public static final int currency_mismatch_dialog_title = 0x7f1302d9;


    /**
     * This run uses a deeper indent but follows the same rule. Values go up by one from 0x7f1402da
     * in the order the names are declared.
     */
    public static final int current_location = 0x7f1402da;
    public static final int current_membership = 0x7f1402db;
    public static final int danish_number = 0x7f1402dc;
    /**
     * dashboard_rides_limit and dashboard_rides_limit_plural are two keys (0x7f1402dd,
     * 0x7f1402de), so whatever formats the count picks one. dashboard_time_limit has no plural
     * partner.
     */
    public static final int dashboard_rides_limit = 0x7f1402dd;
    public static final int dashboard_rides_limit_plural = 0x7f1402de;
    public static final int dashboard_time_limit = 0x7f1402df;
    public static final int day_deal_label_price_per_vehicle = 0x7f1402e0;
    public static final int days_short = 0x7f1402e1;
    /**
     * default_error_message and default_popup_window_title are consecutive, 0x7f1402e2 and
     * 0x7f1402e3.
     */
    public static final int default_error_message = 0x7f1402e2;
    public static final int default_popup_window_title = 0x7f1402e3;
    /**
     * The delete_account set spans 0x7f1402e4 to 0x7f1402ee. The failure and success outcomes each
     * have a message key before a title key, and the general title comes last at 0x7f1402ee.
     */
    public static final int delete_account_action = 0x7f1402e4;
    public static final int delete_account_contact_actions_call_support = 0x7f1402e5;
    public static final int delete_account_contact_actions_email_subject = 0x7f1402e6;
    public static final int delete_account_danger_zone = 0x7f1402e7;
    public static final int delete_account_failure_message = 0x7f1402e8;
    public static final int delete_account_failure_title = 0x7f1402e9;
    public static final int delete_account_header = 0x7f1402ea;
    public static final int delete_account_message = 0x7f1402eb;
    public static final int delete_account_success_message = 0x7f1402ec;
    public static final int delete_account_success_title = 0x7f1402ed;
    public static final int delete_account_title = 0x7f1402ee;
    /**
     * The delete_payment keys mirror that shape: confirmation, failure and a success message, plus
     * a contact subject and a processing key, 0x7f1402ef to 0x7f1402f5. There is no success title
     * among them.
     */
    public static final int delete_payment_confirmation_dialog_message = 0x7f1402ef;
    public static final int delete_payment_confirmation_dialog_title = 0x7f1402f0;
    public static final int delete_payment_contact_actions_subject = 0x7f1402f1;
    public static final int delete_payment_failure_dialog_message = 0x7f1402f2;
    public static final int delete_payment_failure_dialog_title = 0x7f1402f3;
    public static final int delete_payment_processing = 0x7f1402f4;
    public static final int delete_payment_success_dialog_message = 0x7f1402f5;
    /**
     * The dialog_call_support button, text and title are consecutive, and so are the two
     * dialog_support_closed keys (text 0x7f1402fa, title 0x7f1402fb).
     */
    public static final int dialog_actions_contact_support = 0x7f1402f6;
    public static final int dialog_call_support_button = 0x7f1402f7;
    public static final int dialog_call_support_text = 0x7f1402f8;
    public static final int dialog_call_support_title = 0x7f1402f9;
    public static final int dialog_support_closed_text = 0x7f1402fa;
    public static final int dialog_support_closed_title = 0x7f1402fb;
    /**
     * The partner_rental dialog has three numbered text keys, _01 to _03 at 0x7f1402fd to
     * 0x7f1402ff. The zero-padded suffix keeps them in step order when sorted; without it _10
     * would sort before _2.
     */
    public static final int dialog_switch_partner_rental = 0x7f1402fc;
    public static final int dialog_text_partner_rental_01 = 0x7f1402fd;
    public static final int dialog_text_partner_rental_02 = 0x7f1402fe;
    public static final int dialog_text_partner_rental_03 = 0x7f1402ff;
    public static final int dialog_title_partner_rental = 0x7f140300;
    public static final int directions = 0x7f140301;
    public static final int disabled = 0x7f140302;
    public static final int disabling = 0x7f140303;
    /**
     * discount, discount_code, discount_with_free_ride_message and discount_x_percentage are four
     * separate keys, 0x7f140304 to 0x7f140307.
     */
    public static final int discount = 0x7f140304;
    public static final int discount_code = 0x7f140305;
    public static final int discount_with_free_ride_message = 0x7f140306;
    public static final int discount_x_percentage = 0x7f140307;
    /**
     * dismiss_negative and dismiss_positive are consecutive, 0x7f140308 and 0x7f140309.
     */
    public static final int dismiss_negative = 0x7f140308;
    public static final int dismiss_positive = 0x7f140309;
    public static final int distance_not_available = 0x7f14030a;
    public static final int donate_with_googlepay_button_content_description = 0x7f14030b;
    /**
     * done_operation and done_planning each have four keys in alphabetical order: message, no,
     * title, yes. So the title sits between the two answers. For example, done_operation_no is
     * 0x7f14030d, its title 0x7f14030e and its yes 0x7f14030f.
     */
    public static final int done_operation_message = 0x7f14030c;
    public static final int done_operation_no = 0x7f14030d;
    public static final int done_operation_title = 0x7f14030e;
    public static final int done_operation_yes = 0x7f14030f;
    public static final int done_planning_message = 0x7f140310;
    public static final int done_planning_no = 0x7f140311;
    public static final int done_planning_title = 0x7f140312;
    public static final int done_planning_yes = 0x7f140313;
    /**
     * donkey_story and its description are consecutive, 0x7f140314 and 0x7f140315.
     */
    public static final int donkey_story = 0x7f140314;
    public static final int donkey_story_description = 0x7f140315;
    public static final int dropdown_menu = 0x7f140316;
    /**
     * The dropoff_info keys (base, marker message, section) run from 0x7f140317 to 0x7f140319, and
     * dropoffs_not_loaded follows at 0x7f14031a.
     */
    public static final int dropoff_info = 0x7f140317;
    public static final int dropoff_info_marker_message = 0x7f140318;
    public static final int dropoff_info_section = 0x7f140319;
    public static final int dropoffs_not_loaded = 0x7f14031a;
    /**
     * The duration_short unit keys are sorted by name, not by length of time: day 0x7f14031b, hour
     * 0x7f14031c, minute 0x7f14031d, month 0x7f14031e, second 0x7f14031f, week 0x7f140320, year
     * 0x7f140321. Comparing two of these IDs does not tell which unit is longer.
     */
    public static final int duration_short_day = 0x7f14031b;
    public static final int duration_short_hour = 0x7f14031c;
    public static final int duration_short_minute = 0x7f14031d;
    public static final int duration_short_month = 0x7f14031e;
    public static final int duration_short_second = 0x7f14031f;
    public static final int duration_short_week = 0x7f140320;
    public static final int duration_short_year = 0x7f140321;
    /**
     * The per-country number keys (danish, dutch, finnish, french, german, icelandic) are spread
     * through the class by spelling. dutch_number is 0x7f140322, while finnish_number is
     * 0x7f140391.
     */
    public static final int dutch_number = 0x7f140322;
    /**
     * e_bikes, e_scooters and ebike_rides are three distinct keys; the underscore in the first two
     * is part of the name.
     */
    public static final int e_bikes = 0x7f140323;
    public static final int e_scooters = 0x7f140324;
    public static final int ebike_rides = 0x7f140325;
    /**
     * The edit_ keys (email subject, hub, info, payment card and its title, phone, vehicle and its
     * error) take 0x7f140326 to 0x7f14032d.
     */
    public static final int edit_email_contact_actions_subject = 0x7f140326;
    public static final int edit_hub = 0x7f140327;
    public static final int edit_info = 0x7f140328;
    public static final int edit_payment_card = 0x7f140329;
    public static final int edit_payment_card_title = 0x7f14032a;
    public static final int edit_phone = 0x7f14032b;
    public static final int edit_vehicle = 0x7f14032c;
    public static final int edit_vehicle_error = 0x7f14032d;
    /**
     * The minute-count keys are far apart: eight_minutes is 0x7f14032e, five_minutes 0x7f140393,
     * four_minutes 0x7f140398, and half_minute 0x7f1403d3. Their values follow the spelling, not
     * the number of minutes.
     */
    public static final int eight_minutes = 0x7f14032e;
    public static final int email = 0x7f14032f;
    public static final int enable = 0x7f140330;
    public static final int enabled = 0x7f140331;
    public static final int enabling_lock_mechanism = 0x7f140332;
    /**
     * There are five end_rental_feedback keys (done, negative title, positive title, skip,
     * submit), 0x7f140333 to 0x7f140337. The negative and positive titles are separate keys,
     * chosen by whatever records the feedback.
     */
    public static final int end_rental_feedback_done_button = 0x7f140333;
    public static final int end_rental_feedback_negative_title = 0x7f140334;
    public static final int end_rental_feedback_positive_title = 0x7f140335;
    public static final int end_rental_feedback_skip_button = 0x7f140336;
    public static final int end_rental_feedback_submit_feedback_button = 0x7f140337;
    public static final int end_rental_message = 0x7f140338;
    /**
     * The end_rental_notification keys come in message/title pairs for three states, failed,
     * inprogress and succeed, at 0x7f140339 to 0x7f14033e. Each message is one below its title.
     */
    public static final int end_rental_notification_failed_message = 0x7f140339;
    public static final int end_rental_notification_failed_title = 0x7f14033a;
    public static final int end_rental_notification_inprogress_message = 0x7f14033b;
    public static final int end_rental_notification_inprogress_title = 0x7f14033c;
    public static final int end_rental_notification_succeed_message = 0x7f14033d;
    public static final int end_rental_notification_succeed_title = 0x7f14033e;
    /**
     * The offline, prompt, subtitle and title keys complete the end_rental set up to 0x7f140343.
     * The prompt pair again has message (0x7f140340) before title (0x7f140341).
     */
    public static final int end_rental_offline_message = 0x7f14033f;
    public static final int end_rental_prompt_message = 0x7f140340;
    public static final int end_rental_prompt_title = 0x7f140341;
    public static final int end_rental_subtitle_step = 0x7f140342;
    public static final int end_rental_title = 0x7f140343;
    /**
     * ending_rental and ending_rental_failed, then ending_without_lock and its message, are
     * consecutive pairs, 0x7f140344 to 0x7f140347.
     */
    public static final int ending_rental = 0x7f140344;
    public static final int ending_rental_failed = 0x7f140345;
    public static final int ending_without_lock = 0x7f140346;
    public static final int ending_without_lock_message = 0x7f140347;
    public static final int enjoy_your_ride = 0x7f140348;
    /**
     * The code-entry keys for discount and membership each have a prompt key followed by a longer
     * message or description key, 0x7f14034a to 0x7f14034d.
     */
    public static final int enter_code_here = 0x7f140349;
    public static final int enter_discount_code = 0x7f14034a;
    public static final int enter_discount_code_message = 0x7f14034b;
    public static final int enter_membership_code = 0x7f14034c;
    public static final int enter_membership_code_description = 0x7f14034d;
    /**
     * The error_ run spans 0x7f14034e to 0x7f140368. Some causes have more than one key; for
     * example error_offline, error_offline_battery_vehicle and error_offline_short are 0x7f14035f
     * to 0x7f140361. The caller must choose the variant, since nothing here maps a failure to a
     * key.
     */
    public static final int error = 0x7f14034e;
    public static final int error_a11y_label = 0x7f14034f;
    public static final int error_auth_failure = 0x7f140350;
    public static final int error_battery_lock_message = 0x7f140351;
    public static final int error_browser_not_found = 0x7f140352;
    public static final int error_device_not_configured_for_deep_link = 0x7f140353;
    public static final int error_dialog_button = 0x7f140354;
    public static final int error_dialog_title = 0x7f140355;
    /**
     * error_facebook and error_facebook_cancel are separate keys, and so are the two Google
     * sign-in keys (cancelled 0x7f140358, failed 0x7f140359). A cancel result and a failure result
     * therefore read different strings.
     */
    public static final int error_facebook = 0x7f140356;
    public static final int error_facebook_cancel = 0x7f140357;
    public static final int error_google_sign_in_cancelled = 0x7f140358;
    public static final int error_google_sign_in_failed = 0x7f140359;
    public static final int error_hub_offline = 0x7f14035a;
    public static final int error_icon_content_description = 0x7f14035b;
    public static final int error_invalid_key_message = 0x7f14035c;
    public static final int error_loading_failed = 0x7f14035d;
    public static final int error_lock_connection = 0x7f14035e;
    public static final int error_offline = 0x7f14035f;
    public static final int error_offline_battery_vehicle = 0x7f140360;
    public static final int error_offline_short = 0x7f140361;
    public static final int error_parse = 0x7f140362;
    public static final int error_rental_already_ended_message = 0x7f140363;
    public static final int error_request_code_invalid = 0x7f140364;
    public static final int error_return_url_required = 0x7f140365;
    public static final int error_socket_timeout = 0x7f140366;
    public static final int error_unknown = 0x7f140367;
    public static final int error_wrong_code = 0x7f140368;
    /**
     * The experience_ keys give max, min and title at 0x7f140369 to 0x7f14036b.
     */
    public static final int experience_max = 0x7f140369;
    public static final int experience_min = 0x7f14036a;
    public static final int experience_title = 0x7f14036b;
    public static final int exposed_dropdown_menu_content_description = 0x7f14036c;
    /**
     * extend_rental_a and extend_rental_b are parallel sets of five keys with the same suffixes.
     * Each b key is exactly 5 above its a partner: button_end is 0x7f14036d in set a and
     * 0x7f140372 in set b.
     */
    public static final int extend_rental_a_button_end = 0x7f14036d;
    public static final int extend_rental_a_button_extend = 0x7f14036e;
    public static final int extend_rental_a_button_return = 0x7f14036f;
    public static final int extend_rental_a_message = 0x7f140370;
    public static final int extend_rental_a_title = 0x7f140371;
    public static final int extend_rental_b_button_end = 0x7f140372;
    public static final int extend_rental_b_button_extend = 0x7f140373;
    public static final int extend_rental_b_button_return = 0x7f140374;
    public static final int extend_rental_b_message = 0x7f140375;
    public static final int extend_rental_b_title = 0x7f140376;
    public static final int extra_time = 0x7f140377;
    /**
     * The two fab_transformation behaviour keys are consecutive, 0x7f140378 and 0x7f140379. Like
     * hide_bottom_view_on_scroll_behavior further down, they are string keys named after a
     * behaviour.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f140378;
    public static final int fab_transformation_sheet_behavior = 0x7f140379;
    /**
     * facebook_app_id and facebook_client_token are resource IDs, 0x7f14037a and 0x7f14037b. The
     * configured text is read through them, and the int itself is only the key.
     */
    public static final int facebook_app_id = 0x7f14037a;
    public static final int facebook_client_token = 0x7f14037b;
    /**
     * The failed_to_ keys name four distinct outcomes: connect, lock in time, retrieve key, and
     * unlock in time, 0x7f14037c to 0x7f14037f.
     */
    public static final int failed_to_connect_to_lock = 0x7f14037c;
    public static final int failed_to_lock_in_time = 0x7f14037d;
    public static final int failed_to_retrieve_key = 0x7f14037e;
    public static final int failed_to_unlock_in_time = 0x7f14037f;
    /**
     * The fallback_menu_item keys (copy link, open in browser, share link) are consecutive,
     * 0x7f140380 to 0x7f140382.
     */
    public static final int fallback_menu_item_copy_link = 0x7f140380;
    public static final int fallback_menu_item_open_in_browser = 0x7f140381;
    public static final int fallback_menu_item_share_link = 0x7f140382;
    /**
     * The bike-reservations FAQ has content before title, 0x7f140383 then 0x7f140384, because of
     * sort order.
     */
    public static final int faq_bike_reservations_content = 0x7f140383;
    public static final int faq_bike_reservations_title = 0x7f140384;
    public static final int faulty_vehicle = 0x7f140385;
    public static final int faulty_vehicle_description = 0x7f140386;
    public static final int fcm_fallback_notification_channel_label = 0x7f140387;
    /**
     * fetching_ekeys and fetching_pricing are consecutive progress keys, 0x7f140388 and
     * 0x7f140389.
     */
    public static final int fetching_ekeys = 0x7f140388;
    public static final int fetching_pricing = 0x7f140389;
    public static final int fill_in_fields = 0x7f14038a;
    /**
     * find_hub, find_vehicle and its description are three consecutive keys, 0x7f14038b to
     * 0x7f14038d.
     */
    public static final int find_hub = 0x7f14038b;
    public static final int find_vehicle = 0x7f14038c;
    public static final int find_vehicle_description = 0x7f14038d;
    /**
     * finish_operation, finishing_operation and finishing_plan are separate keys, 0x7f14038e to
     * 0x7f140390.
     */
    public static final int finish_operation = 0x7f14038e;
    public static final int finishing_operation = 0x7f14038f;
    public static final int finishing_plan = 0x7f140390;
    public static final int finnish_number = 0x7f140391;
    /**
     * firebase_database_url is a resource key like any other, 0x7f140392. The configured value
     * lives in the resource table.
     */
    public static final int firebase_database_url = 0x7f140392;
    public static final int five_minutes = 0x7f140393;
    public static final int for_pickup = 0x7f140394;
    public static final int forgot_password = 0x7f140395;
    public static final int found_open = 0x7f140396;
    public static final int found_released = 0x7f140397;
    public static final int four_minutes = 0x7f140398;
    /**
     * The free_ keys span 0x7f140399 to 0x7f1403a4. free_rides has a set of three descriptions
     * (membership, redeem, share) and two titles (base and membership), so a screen picks one of
     * each.
     */
    public static final int free_membership = 0x7f140399;
    public static final int free_ride = 0x7f14039a;
    public static final int free_ride_congrats_message = 0x7f14039b;
    public static final int free_ride_congrats_title = 0x7f14039c;
    public static final int free_rides = 0x7f14039d;
    public static final int free_rides_description_membership = 0x7f14039e;
    public static final int free_rides_description_redeem = 0x7f14039f;
    public static final int free_rides_description_share = 0x7f1403a0;
    public static final int free_rides_title = 0x7f1403a1;
    public static final int free_rides_title_membership = 0x7f1403a2;
    public static final int free_time = 0x7f1403a3;
    public static final int free_time_x_period = 0x7f1403a4;
    public static final int french_number = 0x7f1403a5;
    public static final int from_price_label = 0x7f1403a6;
    public static final int full_name = 0x7f1403a7;
    /**
     * gcm_defaultSenderId uses mixed case, which is valid in a Java identifier. Because Java names
     * are case-sensitive, references must use exactly this spelling.
     */
    public static final int gcm_defaultSenderId = 0x7f1403a8;
    public static final int gears = 0x7f1403a9;
    /**
     * The general_ keys run from 0x7f1403aa to 0x7f1403ba. There are four button keys, two
     * free-time-left keys split by vehicle kind, and a set of text keys whose download states
     * (completed, failed, started, downloading) sit in sort order, not in the order they happen.
     */
    public static final int general = 0x7f1403aa;
    public static final int general_button_continue = 0x7f1403ab;
    public static final int general_button_enable_location = 0x7f1403ac;
    public static final int general_button_manage = 0x7f1403ad;
    public static final int general_button_see_details = 0x7f1403ae;
    public static final int general_free_time_left_bike = 0x7f1403af;
    public static final int general_free_time_left_ebike = 0x7f1403b0;
    public static final int general_text_cancelled = 0x7f1403b1;
    public static final int general_text_download_completed = 0x7f1403b2;
    public static final int general_text_download_failed = 0x7f1403b3;
    public static final int general_text_download_started = 0x7f1403b4;
    public static final int general_text_downloading = 0x7f1403b5;
    public static final int general_text_ended = 0x7f1403b6;
    public static final int general_text_subtotal = 0x7f1403b7;
    public static final int general_text_total = 0x7f1403b8;
    public static final int general_text_updating = 0x7f1403b9;
    public static final int general_text_vat_incl_brackets = 0x7f1403ba;
    /**
     * generic_duration and generic_error_message_authorize_bluetooth are unrelated keys that are
     * adjacent by spelling, 0x7f1403bb and 0x7f1403bc.
     */
    public static final int generic_duration = 0x7f1403bb;
    public static final int generic_error_message_authorize_bluetooth = 0x7f1403bc;
    public static final int german_number = 0x7f1403bd;
    /**
     * The get_closer keys include a dialog message/title pair (0x7f1403be, 0x7f1403bf) and two
     * end-rental keys. get_closer_end_rental and get_closer_to_end_rental_message differ by a word
     * and hold different values.
     */
    public static final int get_closer_dialog_message = 0x7f1403be;
    public static final int get_closer_dialog_title = 0x7f1403bf;
    public static final int get_closer_end_rental = 0x7f1403c0;
    public static final int get_closer_to_end_rental_message = 0x7f1403c1;
    public static final int get_online_to_retry = 0x7f1403c2;
    public static final int get_started = 0x7f1403c3;
    /**
     * get_your_free_ride and its description are consecutive, and the go_to_dropoff pair follows
     * at 0x7f1403c6 and 0x7f1403c7.
     */
    public static final int get_your_free_ride = 0x7f1403c4;
    public static final int get_your_free_ride_description = 0x7f1403c5;
    public static final int go_to_dropoff = 0x7f1403c6;
    public static final int go_to_dropoff_message = 0x7f1403c7;
    /**
     * The google_ keys (api key, app id, crash reporting key, maps key, storage bucket) are
     * resource IDs, 0x7f1403c8 to 0x7f1403cc. Code that needs the configured value reads it
     * through one of these ints.
     */
    public static final int google_api_key = 0x7f1403c8;
    public static final int google_app_id = 0x7f1403c9;
    public static final int google_crash_reporting_api_key = 0x7f1403ca;
    public static final int google_maps_key = 0x7f1403cb;
    public static final int google_storage_bucket = 0x7f1403cc;
    public static final int googlepay_button_content_description = 0x7f1403cd;
    public static final int gpay_logo_description = 0x7f1403ce;
    /**
     * There are four gps_turned_off keys, one per action, 0x7f1403cf to 0x7f1403d2. The names are
     * used as they stand.
     */
    public static final int gps_turned_off_check_battery_message = 0x7f1403cf;
    public static final int gps_turned_off_syvefen_message = 0x7f1403d0;
    public static final int gps_turned_off_lock_message = 0x7f1403d1;
    public static final int gps_turned_off_unlock_message = 0x7f1403d2;
    public static final int half_minute = 0x7f1403d3;
    public static final int hello_x = 0x7f1403d4;
    public static final int help = 0x7f1403d5;
    /**
     * The help_text keys split the lost-vehicle fee into two numbered parts, fee1 and fee2, and
     * the relocation fee into two vehicle variants. Each is its own key, so composing the help
     * text needs each one looked up.
     */
    public static final int help_text_have_to_pay_lost_vehicle_fee1 = 0x7f1403d6;
    public static final int help_text_have_to_pay_lost_vehicle_fee2 = 0x7f1403d7;
    public static final int help_text_have_to_pay_relocation_fee2_cargo = 0x7f1403d8;
    public static final int help_text_have_to_pay_relocation_fee2_ecargo = 0x7f1403d9;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1403da;
    /**
     * The hint_ keys here and the label_ keys further down name matching fields but are not
     * neighbours. hint_maximum_capacity is 0x7f1403dc, while label_maximum_capacity is 0x7f140417.
     */
    public static final int hint_hubname = 0x7f1403db;
    public static final int hint_maximum_capacity = 0x7f1403dc;
    public static final int hint_optimal_capacity = 0x7f1403dd;
    public static final int hint_vehicle_name = 0x7f1403de;
    public static final int hint_vehicle_serial_number = 0x7f1403df;
    /**
     * hold_old_phone_message, hold_old_user_message and hold_your_horses are consecutive,
     * 0x7f1403e0 to 0x7f1403e2.
     */
    public static final int hold_old_phone_message = 0x7f1403e0;
    public static final int hold_old_user_message = 0x7f1403e1;
    public static final int hold_your_horses = 0x7f1403e2;
    public static final int hours_short = 0x7f1403e3;
    public static final int houston_problem = 0x7f1403e4;
    public static final int how_it_works = 0x7f1403e5;
    /**
     * how_to_text_add_theft_insurance is separate from the checkout theft-insurance keys, and
     * how_we_operate and its description follow at 0x7f1403e7 and 0x7f1403e8.
     */
    public static final int how_to_text_add_theft_insurance = 0x7f1403e6;
    public static final int how_we_operate = 0x7f1403e7;
    public static final int how_we_operate_description = 0x7f1403e8;
    /**
     * The hub_ keys include two closing-time forms (today 0x7f1403e9, with_day 0x7f1403ea) and two
     * vehicle-list states (empty, filtered). The choice between them is made where the ID is used.
     */
    public static final int hub_closing_time_today = 0x7f1403e9;
    public static final int hub_closing_time_with_day = 0x7f1403ea;
    public static final int hub_location = 0x7f1403eb;
    public static final int hub_next_opening_time = 0x7f1403ec;
    public static final int hub_vehicles_empty = 0x7f1403ed;
    public static final int hub_vehicles_filtered = 0x7f1403ee;
    public static final int hubs = 0x7f1403ef;
    public static final int icelandic_number = 0x7f1403f0;
    public static final int icon_content_description = 0x7f1403f1;
    public static final int id_number = 0x7f1403f2;
    /**
     * The ideal_ keys span 0x7f1403f3 to 0x7f1403f9. The source verification error has a base
     * message, a with_option message and a title, so the caller picks one of the two messages.
     */
    public static final int ideal_mandate_dialog_title = 0x7f1403f3;
    public static final int ideal_noneuro_error_dialog_text = 0x7f1403f4;
    public static final int ideal_noneuro_error_dialog_title = 0x7f1403f5;
    public static final int ideal_source_mandate_acceptance = 0x7f1403f6;
    public static final int ideal_source_verification_error_dialog_message = 0x7f1403f7;
    public static final int ideal_source_verification_error_dialog_message_with_option = 0x7f1403f8;
    public static final int ideal_source_verification_error_dialog_title = 0x7f1403f9;
    public static final int in_progress = 0x7f1403fa;
    /**
     * inaccurate_location has a base, first and second form, each followed by a _message key, six
     * keys in all from 0x7f1403fb to 0x7f140400.
     */
    public static final int inaccurate_location = 0x7f1403fb;
    public static final int inaccurate_location_first = 0x7f1403fc;
    public static final int inaccurate_location_first_message = 0x7f1403fd;
    public static final int inaccurate_location_message = 0x7f1403fe;
    public static final int inaccurate_location_second = 0x7f1403ff;
    public static final int inaccurate_location_second_message = 0x7f140400;
    /**
     * including_vat, indeterminate and initializing are unrelated neighbours by spelling,
     * 0x7f140401 to 0x7f140403.
     */
    public static final int including_vat = 0x7f140401;
    public static final int indeterminate = 0x7f140402;
    public static final int initializing = 0x7f140403;
    /**
     * The insurance_ keys (funds and its description, included label, policy link, x_vehicles) run
     * from 0x7f140404 to 0x7f140408.
     */
    public static final int insurance_and_funds = 0x7f140404;
    public static final int insurance_and_funds_description = 0x7f140405;
    public static final int insurance_included_label = 0x7f140406;
    public static final int insurance_policy_link = 0x7f140407;
    public static final int insurance_x_vehicles = 0x7f140408;
    /**
     * invalid_and_rideable, invalid_sdk_token_message and invalid_with_disabling are three
     * separate keys. Distinct states read distinct strings.
     */
    public static final int invalid_and_rideable = 0x7f140409;
    public static final int invalid_sdk_token_message = 0x7f14040a;
    public static final int invalid_with_disabling = 0x7f14040b;
    public static final int invite_friend = 0x7f14040c;
    /**
     * The invoice_actions keys give two buttons and a title, 0x7f14040d to 0x7f14040f, with the
     * title last by sort order.
     */
    public static final int invoice_actions_button_download_all = 0x7f14040d;
    public static final int invoice_actions_button_invoice_x = 0x7f14040e;
    public static final int invoice_actions_title = 0x7f14040f;
    public static final int item_view_role_description = 0x7f140410;
    /**
     * The just_ride set has base, description, faq and table keys, 0x7f140411 to 0x7f140414.
     * legal_just_ride at 0x7f140427 is outside this run.
     */
    public static final int just_ride = 0x7f140411;
    public static final int just_ride_description = 0x7f140412;
    public static final int just_ride_faq = 0x7f140413;
    public static final int just_ride_table = 0x7f140414;
    /**
     * keep_vehicle message and title are a pair, 0x7f140415 and 0x7f140416.
     */
    public static final int keep_vehicle_message = 0x7f140415;
    public static final int keep_vehicle_title = 0x7f140416;
    /**
     * The label_ keys run from 0x7f140417 to 0x7f14041b and match the hint_ keys by field, not by
     * value.
     */
    public static final int label_maximum_capacity = 0x7f140417;
    public static final int label_name = 0x7f140418;
    public static final int label_operational_city = 0x7f140419;
    public static final int label_optimal_capacity = 0x7f14041a;
    public static final int label_save_location = 0x7f14041b;
    /**
     * last_check_not_available, last_checked_at_unknown, last_four_digits_format and last_lock are
     * consecutive, 0x7f14041c to 0x7f14041f.
     */
    public static final int last_check_not_available = 0x7f14041c;
    public static final int last_checked_at_unknown = 0x7f14041d;
    public static final int last_four_digits_format = 0x7f14041e;
    public static final int last_lock = 0x7f14041f;
    /**
     * The welvetec_ keys are declared after last_lock and before legal_just_ride, and their values
     * fill exactly that gap, 0x7f140420 to 0x7f140426. Here values follow declaration position,
     * not alphabetical order, so neither name order nor value order alone locates a key; look it
     * up by field name.
     */
    public static final int welvetec_button_take_a_photo = 0x7f140420;
    public static final int welvetec_description_no_camera = 0x7f140421;
    public static final int welvetec_photo_instructions_default_description = 0x7f140422;
    public static final int welvetec_photo_instructions_default_title = 0x7f140423;
    public static final int welvetec_photo_message_camera_access_denied = 0x7f140424;
    public static final int welvetec_photo_title_camera_access_denied = 0x7f140425;
    public static final int welvetec_title_no_camera = 0x7f140426;
    /**
     * The legal_terms_membership keys split by billing period and by vehicle kind, each with an
     * _extra_time variant. For example bike is 0x7f14042a and bike_extra_time is 0x7f14042b, and
     * the per_day ebike pair is 0x7f140432 and 0x7f140433.
     */
    public static final int legal_just_ride = 0x7f140427;
    public static final int legal_membership_15_minutes = 0x7f140428;
    public static final int legal_terms_membership_annually = 0x7f140429;
    public static final int legal_terms_membership_bike = 0x7f14042a;
    public static final int legal_terms_membership_bike_extra_time = 0x7f14042b;
    public static final int legal_terms_membership_ebike = 0x7f14042c;
    public static final int legal_terms_membership_ebike_extra_time = 0x7f14042d;
    public static final int legal_terms_membership_monthly = 0x7f14042e;
    /**
     * monthly and monthly_plural are separate keys (0x7f14042e, 0x7f14042f), like the other
     * singular/plural pairs in this class.
     */
    public static final int legal_terms_membership_monthly_plural = 0x7f14042f;
    public static final int legal_terms_membership_per_day_bike = 0x7f140430;
    public static final int legal_terms_membership_per_day_bike_extra_time = 0x7f140431;
    public static final int legal_terms_membership_per_day_ebike = 0x7f140432;
    public static final int legal_terms_membership_per_day_ebike_extra_time = 0x7f140433;
    public static final int light = 0x7f140434;
    public static final int loading = 0x7f140435;
    /**
     * locale is a string key like the others, 0x7f140436; its text is read through this ID.
     */
    public static final int locale = 0x7f140436;
    /**
     * The location_ keys include location_undefined and its message, plus a services-off message
     * and a failure key, 0x7f140437 to 0x7f14043a.
     */
    public static final int location_failed = 0x7f140437;
    public static final int location_services_off_message = 0x7f140438;
    public static final int location_undefined = 0x7f140439;
    public static final int location_undefined_message = 0x7f14043a;
    /**
     * The lock keys run from 0x7f14043b to 0x7f140448. lock_bike and lock_electric each have a
     * _description key one above them, for example 0x7f14043d and 0x7f14043e.
     */
    public static final int lock = 0x7f14043b;
    public static final int lock_action_title_lock_the_bike = 0x7f14043c;
    public static final int lock_bike = 0x7f14043d;
    public static final int lock_bike_description = 0x7f14043e;
    public static final int lock_electric = 0x7f14043f;
    public static final int lock_electric_description = 0x7f140440;
    public static final int lock_has_been_unlocked = 0x7f140441;
    public static final int lock_progress_message = 0x7f140442;
    public static final int lock_your_vehicle_here = 0x7f140443;
    /**
     * locked, locking and locking_internet_required_message are state keys one apart. The
     * auto-locking description and locks_template follow at 0x7f140447 and 0x7f140448.
     */
    public static final int locked = 0x7f140444;
    public static final int locking = 0x7f140445;
    public static final int locking_internet_required_message = 0x7f140446;
    public static final int locking_vehicle_auto_locking_description = 0x7f140447;
    public static final int locks_template = 0x7f140448;
    /**
     * log_out, logged_out_login_again and logging_in are consecutive, 0x7f140449 to 0x7f14044b.
     */
    public static final int log_out = 0x7f140449;
    public static final int logged_out_login_again = 0x7f14044a;
    public static final int logging_in = 0x7f14044b;
    /**
     * The login_verification keys give two description variants, email 0x7f14044d and sms
     * 0x7f14044e. The channel in use decides which is read.
     */
    public static final int login_verification_button_inbox = 0x7f14044c;
    public static final int login_verification_description_email = 0x7f14044d;
    public static final int login_verification_description_sms = 0x7f14044e;
    public static final int login_verification_no_code = 0x7f14044f;
    public static final int login_verification_no_email = 0x7f140450;
    public static final int login_verification_title = 0x7f140451;
    public static final int login_verification_too_many_attempts = 0x7f140452;
    public static final int looks_good = 0x7f140453;
    /**
     * lost_fee message and title are a pair, 0x7f140454 and 0x7f140455.
     */
    public static final int lost_fee_message = 0x7f140454;
    public static final int lost_fee_title = 0x7f140455;
    /**
     * The m3_ keys include typeface names and motion easing entries, 0x7f140456 to 0x7f140465.
     * Their values are read as strings through these IDs like any other entry.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f140456;
    public static final int m3_ref_typeface_brand_medium = 0x7f140457;
    public static final int m3_ref_typeface_brand_regular = 0x7f140458;
    public static final int m3_ref_typeface_plain_medium = 0x7f140459;
    public static final int m3_ref_typeface_plain_regular = 0x7f14045a;
    /**
     * The easing entries come in families with accelerate and decelerate variants: emphasized,
     * legacy and standard each have three. Emphasized also has a path_data key, and linear stands
     * alone.
     */
    public static final int m3_sys_motion_easing_emphasized = 0x7f14045b;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f14045c;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f14045d;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f14045e;
    public static final int m3_sys_motion_easing_legacy = 0x7f14045f;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f140460;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f140461;
    public static final int m3_sys_motion_easing_linear = 0x7f140462;
    public static final int m3_sys_motion_easing_standard = 0x7f140463;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f140464;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f140465;
    /**
     * The m3c_bottom_sheet keys (collapse, dismiss, drag handle, expand, pane title) run from
     * 0x7f140466 to 0x7f14046a.
     */
    public static final int m3c_bottom_sheet_collapse_description = 0x7f140466;
    public static final int m3c_bottom_sheet_dismiss_description = 0x7f140467;
    public static final int m3c_bottom_sheet_drag_handle_description = 0x7f140468;
    public static final int m3c_bottom_sheet_expand_description = 0x7f140469;
    public static final int m3c_bottom_sheet_pane_title = 0x7f14046a;
    /**
     * The m3c_date_input keys include three invalid-input reasons (pattern, not allowed, year
     * range) at 0x7f14046d to 0x7f14046f. Each failure kind therefore has its own key.
     */
    public static final int m3c_date_input_headline = 0x7f14046b;
    public static final int m3c_date_input_headline_description = 0x7f14046c;
    public static final int m3c_date_input_invalid_for_pattern = 0x7f14046d;
    public static final int m3c_date_input_invalid_not_allowed = 0x7f14046e;
    public static final int m3c_date_input_invalid_year_range = 0x7f14046f;
    public static final int m3c_date_input_label = 0x7f140470;
    public static final int m3c_date_input_no_input_description = 0x7f140471;
    public static final int m3c_date_input_title = 0x7f140472;
    /**
     * The m3c_date_picker keys continue to 0x7f14047c. The four switch_to keys (calendar mode, day
     * selection, input mode, next month) are separate entries.
     */
    public static final int m3c_date_picker_headline = 0x7f140473;
    public static final int m3c_date_picker_headline_description = 0x7f140474;
    public static final int m3c_date_picker_navigate_to_year_description = 0x7f140475;
    public static final int m3c_date_picker_no_selection_description = 0x7f140476;
    public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f140477;
    public static final int m3c_date_picker_scroll_to_later_years = 0x7f140478;
    public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f140479;
    public static final int m3c_date_picker_switch_to_day_selection = 0x7f14047a;
    public static final int m3c_date_picker_switch_to_input_mode = 0x7f14047b;
    public static final int m3c_date_picker_switch_to_next_month = 0x7f14047c;

    /**
     * These stripe_ fields hold values from 0x7f13077d upward, lower than the m3c_ values declared
     * just above (0x7f14047c). The class does not keep declaration order and numeric order in
     * step; only the name-to-value binding matters.
     */
    public static final int stripe_account_picker_cta_confirm=0x7f13077d;
    public static final int stripe_account_picker_dropdown_hint=0x7f13077e;
    public static final int stripe_account_picker_error_no_account_available_desc=0x7f13077f;
    public static final int stripe_account_picker_error_no_account_available_title=0x7f130780;
    public static final int stripe_account_picker_error_no_payment_method_title=0x7f130781;
    public static final int stripe_account_picker_loading_desc=0x7f130782;
    public static final int stripe_account_picker_loading_title=0x7f130783;
    public static final int stripe_account_picker_multiselect_account=0x7f130784;
    /**
     * select_account, select_all_accounts and the single and multi select keys are distinct,
     * 0x7f130784 to 0x7f130787, so a picker reads the key that fits its mode.
     */
    public static final int stripe_account_picker_select_account=0x7f130785;
    public static final int stripe_account_picker_select_all_accounts=0x7f130786;
    public static final int stripe_account_picker_singleselect_account=0x7f130787;
    public static final int stripe_accountpicker_singleaccount_description=0x7f130788;
    /**
     * The accounts_error descriptions cover manual entry, no retry and retry, 0x7f130789 to
     * 0x7f13078b. Which to show depends on the failure case handled where the ID is used.
     */
    public static final int stripe_accounts_error_desc_manualentry=0x7f130789;
    public static final int stripe_accounts_error_desc_no_retry=0x7f13078a;
    public static final int stripe_accounts_error_desc_retry=0x7f13078b;
    /**
     * The three add keys (bank account, new payment method, payment method) are different keys
     * despite their similar names.
     */
    public static final int stripe_add_bank_account=0x7f13078c;
    public static final int stripe_add_new_payment_method=0x7f13078d;
    public static final int stripe_add_payment_method=0x7f13078e;
    public static final int stripe_added=0x7f13078f;
    /**
     * The stripe_address_ keys run from 0x7f130790 to 0x7f1307ce. They fall into required/invalid
     * messages and label_ keys, and many labels have an _optional partner one above. For example
     * label_city is 0x7f13079e and label_city_optional is 0x7f13079f.
     */
    public static final int stripe_address_city_required=0x7f130790;
    public static final int stripe_address_country_invalid=0x7f130791;
    public static final int stripe_address_county_required=0x7f130792;
    public static final int stripe_address_label_address=0x7f130793;
    public static final int stripe_address_label_address_line1=0x7f130794;
    public static final int stripe_address_label_address_line1_optional=0x7f130795;
    public static final int stripe_address_label_address_line2=0x7f130796;
    public static final int stripe_address_label_address_line2_optional=0x7f130797;
    public static final int stripe_address_label_address_optional=0x7f130798;
    /**
     * Several address labels carry a region code in their name, such as ae, au, bb_jm, hk, ie, in,
     * jp and kr. Each is its own key, so the form that lays out an address picks the label for its
     * region.
     */
    public static final int stripe_address_label_ae_emirate=0x7f130799;
    public static final int stripe_address_label_apt_optional=0x7f13079a;
    public static final int stripe_address_label_au_suburb_or_city=0x7f13079b;
    public static final int stripe_address_label_bb_jm_parish=0x7f13079c;
    public static final int stripe_address_label_cedex=0x7f13079d;
    public static final int stripe_address_label_city=0x7f13079e;
    public static final int stripe_address_label_city_optional=0x7f13079f;
    public static final int stripe_address_label_country=0x7f1307a0;
    public static final int stripe_address_label_country_or_region=0x7f1307a1;
    public static final int stripe_address_label_county=0x7f1307a2;
    public static final int stripe_address_label_county_optional=0x7f1307a3;
    public static final int stripe_address_label_department=0x7f1307a4;
    public static final int stripe_address_label_district=0x7f1307a5;
    public static final int stripe_address_label_full_name=0x7f1307a6;
    public static final int stripe_address_label_hk_area=0x7f1307a7;
    public static final int stripe_address_label_ie_eircode=0x7f1307a8;
    public static final int stripe_address_label_ie_townland=0x7f1307a9;
    public static final int stripe_address_label_in_pin=0x7f1307aa;
    public static final int stripe_address_label_island=0x7f1307ab;
    public static final int stripe_address_label_jp_prefecture=0x7f1307ac;
    public static final int stripe_address_label_kr_do_si=0x7f1307ad;
    public static final int stripe_address_label_name=0x7f1307ae;
    public static final int stripe_address_label_neighborhood=0x7f1307af;
    public static final int stripe_address_label_oblast=0x7f1307b0;
    public static final int stripe_address_label_phone_number=0x7f1307b1;
    public static final int stripe_address_label_phone_number_optional=0x7f1307b2;
    public static final int stripe_address_label_post_town=0x7f1307b3;
    public static final int stripe_address_label_postal_code=0x7f1307b4;
    public static final int stripe_address_label_postal_code_optional=0x7f1307b5;
    public static final int stripe_address_label_postcode=0x7f1307b6;
    public static final int stripe_address_label_postcode_optional=0x7f1307b7;
    public static final int stripe_address_label_province=0x7f1307b8;
    public static final int stripe_address_label_province_optional=0x7f1307b9;
    public static final int stripe_address_label_region_generic=0x7f1307ba;
    public static final int stripe_address_label_region_generic_optional=0x7f1307bb;
    public static final int stripe_address_label_state=0x7f1307bc;
    public static final int stripe_address_label_state_optional=0x7f1307bd;
    public static final int stripe_address_label_suburb=0x7f1307be;
    public static final int stripe_address_label_village_township=0x7f1307bf;
    /**
     * The zip labels come in two forms, zip_code and zip_postal_code, each with an optional
     * partner, 0x7f1307c0 to 0x7f1307c3. The matching invalid keys (zip 0x7f1307cd, zip_postal
     * 0x7f1307ce) are also separate.
     */
    public static final int stripe_address_label_zip_code=0x7f1307c0;
    public static final int stripe_address_label_zip_code_optional=0x7f1307c1;
    public static final int stripe_address_label_zip_postal_code=0x7f1307c2;
    public static final int stripe_address_label_zip_postal_code_optional=0x7f1307c3;
    /**
     * The required keys follow one pattern per field (name, phone number, province, generic
     * region, state) plus the base address_required at 0x7f1307ca.
     */
    public static final int stripe_address_name_required=0x7f1307c4;
    public static final int stripe_address_phone_number_required=0x7f1307c5;
    public static final int stripe_address_postal_code_invalid=0x7f1307c6;
    public static final int stripe_address_postcode_invalid=0x7f1307c7;
    public static final int stripe_address_province_required=0x7f1307c8;
    public static final int stripe_address_region_generic_required=0x7f1307c9;
    public static final int stripe_address_required=0x7f1307ca;
    public static final int stripe_address_search_content_description=0x7f1307cb;
    public static final int stripe_address_state_required=0x7f1307cc;
    public static final int stripe_address_zip_invalid=0x7f1307cd;
    public static final int stripe_address_zip_postal_invalid=0x7f1307ce;
    public static final int stripe_affirm_buy_now_pay_later=0x7f1307cf;
    public static final int stripe_afterpay_clearpay_message=0x7f1307d0;
    /**
     * The attachlinkedpaymentaccount error has a base description, a manual-entry description and
     * a title, 0x7f1307d1 to 0x7f1307d3.
     */
    public static final int stripe_attachlinkedpaymentaccount_error_desc=0x7f1307d1;
    public static final int stripe_attachlinkedpaymentaccount_error_desc_manual_entry=0x7f1307d2;
    public static final int stripe_attachlinkedpaymentaccount_error_title=0x7f1307d3;
    /**
     * The au_becs and bacs keys pair each field with its _incomplete partner where one exists. For
     * example bacs_sort_code is 0x7f1307da and bacs_sort_code_incomplete is 0x7f1307db.
     */
    public static final int stripe_au_becs_account_name=0x7f1307d4;
    public static final int stripe_au_becs_bsb_number=0x7f1307d5;
    public static final int stripe_au_becs_mandate=0x7f1307d6;
    public static final int stripe_back=0x7f1307d7;
    public static final int stripe_bacs_account_number=0x7f1307d8;
    public static final int stripe_bacs_account_number_incomplete=0x7f1307d9;
    public static final int stripe_bacs_sort_code=0x7f1307da;
    public static final int stripe_bacs_sort_code_incomplete=0x7f1307db;
    public static final int stripe_bank_account_ending_in=0x7f1307dc;
    public static final int stripe_becs_mandate_acceptance=0x7f1307dd;
    /**
     * The becs_widget keys span 0x7f1307de to 0x7f1307e8 and give each field its own incomplete,
     * invalid or required keys. The email field has all three of its own: base, invalid and
     * required.
     */
    public static final int stripe_becs_widget_account_number=0x7f1307de;
    public static final int stripe_becs_widget_account_number_incomplete=0x7f1307df;
    public static final int stripe_becs_widget_account_number_required=0x7f1307e0;
    public static final int stripe_becs_widget_bsb=0x7f1307e1;
    public static final int stripe_becs_widget_bsb_incomplete=0x7f1307e2;
    public static final int stripe_becs_widget_bsb_invalid=0x7f1307e3;
    public static final int stripe_becs_widget_email=0x7f1307e4;
    public static final int stripe_becs_widget_email_invalid=0x7f1307e5;
    public static final int stripe_becs_widget_email_required=0x7f1307e6;
    public static final int stripe_becs_widget_name=0x7f1307e7;
    public static final int stripe_becs_widget_name_required=0x7f1307e8;
    public static final int stripe_billing_details=0x7f1307e9;
    public static final int stripe_billing_same_as_shipping=0x7f1307ea;
    public static final int stripe_blank_and_required=0x7f1307eb;
    public static final int stripe_blik_code=0x7f1307ec;
    public static final int stripe_blik_confirm_payment=0x7f1307ed;
    public static final int stripe_boleto_tax_id_label=0x7f1307ee;
    public static final int stripe_cancel=0x7f1307ef;
    /**
     * card_brand_choice no_selection and selection_header are consecutive; the declined, ending-in
     * and number-hint keys follow at 0x7f1307f2 to 0x7f1307f4.
     */
    public static final int stripe_card_brand_choice_no_selection=0x7f1307f0;
    public static final int stripe_card_brand_choice_selection_header=0x7f1307f1;
    public static final int stripe_card_declined=0x7f1307f2;
    public static final int stripe_card_ending_in=0x7f1307f3;
    public static final int stripe_card_number_hint=0x7f1307f4;
    public static final int stripe_cash_app_pay_mandate=0x7f1307f5;
    public static final int stripe_change=0x7f1307f6;
    public static final int stripe_close=0x7f1307f7;
    /**
     * The close_dialog set has back, confirm, desc, networking desc and title keys, 0x7f1307f8 to
     * 0x7f1307fc. The two description variants are chosen by the caller.
     */
    public static final int stripe_close_dialog_back=0x7f1307f8;
    public static final int stripe_close_dialog_confirm=0x7f1307f9;
    public static final int stripe_close_dialog_desc=0x7f1307fa;
    public static final int stripe_close_dialog_networking_desc=0x7f1307fb;
    public static final int stripe_close_dialog_title=0x7f1307fc;
    /**
     * The consent_pane keys include manual_entry and its microdeposits variant, then the tc key at
     * 0x7f1307ff.
     */
    public static final int stripe_consent_pane_manual_entry=0x7f1307fd;
    public static final int stripe_consent_pane_manual_entry_microdeposits=0x7f1307fe;
    public static final int stripe_consent_pane_tc=0x7f1307ff;
    public static final int stripe_contact_information=0x7f130800;
    public static final int stripe_continue_button_label=0x7f130801;
    /**
     * The cvc keys split card kinds: cvc_amex_hint and cvc_number_hint are different keys, and the
     * multiline helper has an amex variant one above the base (0x7f130803, 0x7f130804).
     */
    public static final int stripe_cvc_amex_hint=0x7f130802;
    public static final int stripe_cvc_multiline_helper=0x7f130803;
    public static final int stripe_cvc_multiline_helper_amex=0x7f130804;
    public static final int stripe_cvc_number_hint=0x7f130805;
    /**
     * There are five data_accessible_callout keys with and without a business variant, then four
     * data type keys, 0x7f130806 to 0x7f13080e. A caller lists the types it needs by looking up
     * each key.
     */
    public static final int stripe_data_accessible_callout_stripe_direct=0x7f130806;
    public static final int stripe_data_accessible_callout_through_link=0x7f130807;
    public static final int stripe_data_accessible_callout_through_link_no_business=0x7f130808;
    public static final int stripe_data_accessible_callout_through_stripe=0x7f130809;
    public static final int stripe_data_accessible_callout_through_stripe_no_business=0x7f13080a;
    public static final int stripe_data_accessible_type_accountdetails=0x7f13080b;
    public static final int stripe_data_accessible_type_balances=0x7f13080c;
    public static final int stripe_data_accessible_type_ownership=0x7f13080d;
    public static final int stripe_data_accessible_type_transactions=0x7f13080e;
    /**
     * delete_payment_method and its prompt title are consecutive; done, edit and email follow at
     * 0x7f130811 to 0x7f130813.
     */
    public static final int stripe_delete_payment_method=0x7f13080f;
    public static final int stripe_delete_payment_method_prompt_title=0x7f130810;
    public static final int stripe_done=0x7f130811;
    public static final int stripe_edit=0x7f130812;
    public static final int stripe_email=0x7f130813;
    public static final int stripe_email_is_invalid=0x7f130814;
    public static final int stripe_eps_bank=0x7f130815;
    /**
     * There are four error_cta keys (close, manual entry, retry, select another bank) at
     * 0x7f130816 to 0x7f130819.
     */
    public static final int stripe_error_cta_close=0x7f130816;
    public static final int stripe_error_cta_manual_entry=0x7f130817;
    public static final int stripe_error_cta_retry=0x7f130818;
    public static final int stripe_error_cta_select_another_bank=0x7f130819;
    /**
     * The error description/title pairs cover generic, planned downtime and unplanned downtime. In
     * each pair the desc key is one below its title, for example planned 0x7f13081c and
     * 0x7f13081d.
     */
    public static final int stripe_error_generic_desc=0x7f13081a;
    public static final int stripe_error_generic_title=0x7f13081b;
    public static final int stripe_error_planned_downtime_desc=0x7f13081c;
    public static final int stripe_error_planned_downtime_title=0x7f13081d;
    public static final int stripe_error_unplanned_downtime_desc=0x7f13081e;
    public static final int stripe_error_unplanned_downtime_title=0x7f13081f;
    /**
     * The expiry keys differ by one word: expiration_date_allowlist, expiration_date_hint,
     * expired_card, expiry_date_hint and expiry_label_short are five separate values, 0x7f130820
     * to 0x7f130824.
     */
    public static final int stripe_expiration_date_allowlist=0x7f130820;
    public static final int stripe_expiration_date_hint=0x7f130821;
    public static final int stripe_expired_card=0x7f130822;
    public static final int stripe_expiry_date_hint=0x7f130823;
    public static final int stripe_expiry_label_short=0x7f130824;
    /**
     * The failure keys name three causes, connection error, authentication and timed out, at
     * 0x7f130825 to 0x7f130827.
     */
    public static final int stripe_failure_connection_error=0x7f130825;
    public static final int stripe_failure_reason_authentication=0x7f130826;
    public static final int stripe_failure_reason_timed_out=0x7f130827;
    public static final int stripe_field_required=0x7f130828;
    public static final int stripe_form_label_optional=0x7f130829;
    /**
     * fpx_bank and fpx_bank_offline are distinct keys, and generic_decline and google_pay follow
     * at 0x7f13082c and 0x7f13082d.
     */
    public static final int stripe_fpx_bank=0x7f13082a;
    public static final int stripe_fpx_bank_offline=0x7f13082b;
    public static final int stripe_generic_decline=0x7f13082c;
    public static final int stripe_google_pay=0x7f13082d;
    /**
     * The iban keys cover the field, incomplete, invalid country and invalid start, 0x7f13082e to
     * 0x7f130831. Each validation outcome has its own key.
     */
    public static final int stripe_iban=0x7f13082e;
    public static final int stripe_iban_incomplete=0x7f13082f;
    public static final int stripe_iban_invalid_country=0x7f130830;
    public static final int stripe_iban_invalid_start=0x7f130831;
    public static final int stripe_ideal_bank=0x7f130832;
    /**
     * There are three incomplete_ keys, for blik code, expiry date and phone number, 0x7f130833 to
     * 0x7f130835.
     */
    public static final int stripe_incomplete_blik_code=0x7f130833;
    public static final int stripe_incomplete_expiry_date=0x7f130834;
    public static final int stripe_incomplete_phone_number=0x7f130835;
    public static final int stripe_inline_sign_up_header=0x7f130836;
    /**
     * The institutionpicker keys span 0x7f130837 to 0x7f13083e, grouping manual-entry, no-results
     * and pane-error texts. The pane error has a base description and a manual-entry description.
     */
    public static final int stripe_institutionpicker_manual_entry_desc=0x7f130837;
    public static final int stripe_institutionpicker_manual_entry_title=0x7f130838;
    public static final int stripe_institutionpicker_no_results_desc=0x7f130839;
    public static final int stripe_institutionpicker_no_results_title=0x7f13083a;
    public static final int stripe_institutionpicker_pane_error_desc=0x7f13083b;
    public static final int stripe_institutionpicker_pane_error_desc_manual_entry=0x7f13083c;
    public static final int stripe_institutionpicker_pane_error_title=0x7f13083d;
    public static final int stripe_institutionpicker_pane_select_bank=0x7f13083e;
    public static final int stripe_internal_error=0x7f13083f;
    /**
     * The invalid_ keys cover eleven fields, 0x7f130840 to 0x7f13084a. Expiry month and year have
     * separate keys, 0x7f130845 and 0x7f130846.
     */
    public static final int stripe_invalid_bank_account_iban=0x7f130840;
    public static final int stripe_invalid_blik_code=0x7f130841;
    public static final int stripe_invalid_card_number=0x7f130842;
    public static final int stripe_invalid_cvc=0x7f130843;
    public static final int stripe_invalid_email_address=0x7f130844;
    public static final int stripe_invalid_expiry_month=0x7f130845;
    public static final int stripe_invalid_expiry_year=0x7f130846;
    public static final int stripe_invalid_owner_name=0x7f130847;
    public static final int stripe_invalid_shipping_information=0x7f130848;
    public static final int stripe_invalid_upi_id=0x7f130849;
    public static final int stripe_invalid_zip=0x7f13084a;
    /**
     * The klarna buy-now and pay-later keys are two values, and the konbini confirmation label
     * follows at 0x7f13084d.
     */
    public static final int stripe_klarna_buy_now_pay_later=0x7f13084b;
    public static final int stripe_klarna_pay_later=0x7f13084c;
    public static final int stripe_konbini_confirmation_number_label=0x7f13084d;
    public static final int stripe_link=0x7f13084e;
    /**
     * The link_account_picker keys include a title and a no-business title (0x7f130852,
     * 0x7f130853). The stepup_verification desc, resend code and title follow.
     */
    public static final int stripe_link_account_picker_cta=0x7f13084f;
    public static final int stripe_link_account_picker_disconnected=0x7f130850;
    public static final int stripe_link_account_picker_new_account=0x7f130851;
    public static final int stripe_link_account_picker_title=0x7f130852;
    public static final int stripe_link_account_picker_title_nobusiness=0x7f130853;
    public static final int stripe_link_stepup_verification_desc=0x7f130854;
    public static final int stripe_link_stepup_verification_resend_code=0x7f130855;
    public static final int stripe_link_stepup_verification_title=0x7f130856;
    public static final int stripe_log_out=0x7f130857;
    /**
     * The manualentry keys run from 0x7f130858 to 0x7f13085e. The manualentrysuccess keys after
     * them have base and descriptorcode variants of both desc and title, plus noaccount variants
     * of the desc, so the caller picks one key from each group.
     */
    public static final int stripe_manualentry_account=0x7f130858;
    public static final int stripe_manualentry_account_type_disclaimer=0x7f130859;
    public static final int stripe_manualentry_accountconfirm=0x7f13085a;
    public static final int stripe_manualentry_cta=0x7f13085b;
    public static final int stripe_manualentry_microdeposits_desc=0x7f13085c;
    public static final int stripe_manualentry_routing=0x7f13085d;
    public static final int stripe_manualentry_title=0x7f13085e;
    public static final int stripe_manualentrysuccess_desc=0x7f13085f;
    public static final int stripe_manualentrysuccess_desc_descriptorcode=0x7f130860;
    public static final int stripe_manualentrysuccess_desc_noaccount=0x7f130861;
    public static final int stripe_manualentrysuccess_desc_noaccount_descriptorcode=0x7f130862;
    public static final int stripe_manualentrysuccess_table_title=0x7f130863;
    public static final int stripe_manualentrysuccess_title=0x7f130864;
    public static final int stripe_manualentrysuccess_title_descriptorcode=0x7f130865;
    public static final int stripe_name_on_card=0x7f130866;
    public static final int stripe_network_error_message=0x7f130867;
    /**
     * The networking keys (link login warmup, save-to-link verification, signup disclaimer,
     * verification) take 0x7f130868 to 0x7f130871.
     */
    public static final int stripe_networking_link_login_warmup_description=0x7f130868;
    public static final int stripe_networking_link_login_warmup_email_label=0x7f130869;
    public static final int stripe_networking_link_login_warmup_skip=0x7f13086a;
    public static final int stripe_networking_link_login_warmup_title=0x7f13086b;
    public static final int stripe_networking_save_to_link_verification_cta_negative=0x7f13086c;
    public static final int stripe_networking_save_to_link_verification_title=0x7f13086d;
    public static final int stripe_networking_signup_phone_number_disclaimer=0x7f13086e;
    public static final int stripe_networking_verification_desc=0x7f13086f;
    public static final int stripe_networking_verification_email=0x7f130870;
    public static final int stripe_networking_verification_title=0x7f130871;
    /**
     * ok, the p24 bank key and the partnerauth loading pair are consecutive, 0x7f130872 to
     * 0x7f130875.
     */
    public static final int stripe_ok=0x7f130872;
    public static final int stripe_p24_bank=0x7f130873;
    public static final int stripe_partnerauth_loading_desc=0x7f130874;
    public static final int stripe_partnerauth_loading_title=0x7f130875;
    /**
     * The pay button amount key and the two payment_method add/bank keys are separate from the
     * paymentsheet keys that follow, 0x7f130876 to 0x7f130879.
     */
    public static final int stripe_pay_button_amount=0x7f130876;
    public static final int stripe_payment_method_add_new_card=0x7f130877;
    public static final int stripe_payment_method_add_new_fpx=0x7f130878;
    public static final int stripe_payment_method_bank=0x7f130879;
    /**
     * The stripe_paymentsheet run starts at 0x7f13087a. The ach keys cover continue mandate, save
     * mandate and an error, followed by add-payment-method and address element keys.
     */
    public static final int stripe_paymentsheet_ach_continue_mandate=0x7f13087a;
    public static final int stripe_paymentsheet_ach_save_mandate=0x7f13087b;
    public static final int stripe_paymentsheet_ach_something_went_wrong=0x7f13087c;
    public static final int stripe_paymentsheet_add_payment_method_button_label=0x7f13087d;
    public static final int stripe_paymentsheet_add_payment_method_card_information=0x7f13087e;
    public static final int stripe_paymentsheet_add_payment_method_title=0x7f13087f;
    public static final int stripe_paymentsheet_address_element_primary_button=0x7f130880;
    public static final int stripe_paymentsheet_address_element_shipping_address=0x7f130881;
    public static final int stripe_paymentsheet_buy_using_upi_id=0x7f130882;
    /**
     * Choose, close, confirm, enter address, manage and microdeposit keys follow one by one,
     * 0x7f130883 to 0x7f130888, in sort order rather than screen order.
     */
    public static final int stripe_paymentsheet_choose_payment_method=0x7f130883;
    public static final int stripe_paymentsheet_close=0x7f130884;
    public static final int stripe_paymentsheet_confirm=0x7f130885;
    public static final int stripe_paymentsheet_enter_address_manually=0x7f130886;
    public static final int stripe_paymentsheet_manage_your_payment_methods=0x7f130887;
    public static final int stripe_paymentsheet_microdeposit=0x7f130888;
    /**
     * The or_pay keys and pay_using are similar phrases with distinct values, 0x7f130889,
     * 0x7f13088a and 0x7f13088c.
     */
    public static final int stripe_paymentsheet_or_pay_using=0x7f130889;
    public static final int stripe_paymentsheet_or_pay_with_card=0x7f13088a;
    public static final int stripe_paymentsheet_pay_button_label=0x7f13088b;
    public static final int stripe_paymentsheet_pay_using=0x7f13088c;
    public static final int stripe_paymentsheet_pay_with_bank_title=0x7f13088d;
    /**
     * There is one payment_method_ name key per method, 31 keys from 0x7f13088e (affirm) to
     * 0x7f1308ac (zip). The item_card_number key at 0x7f13089f sits among them only by spelling. A
     * new method would need its own field and its own value.
     */
    public static final int stripe_paymentsheet_payment_method_affirm=0x7f13088e;
    public static final int stripe_paymentsheet_payment_method_afterpay=0x7f13088f;
    public static final int stripe_paymentsheet_payment_method_alipay=0x7f130890;
    public static final int stripe_paymentsheet_payment_method_alma=0x7f130891;
    public static final int stripe_paymentsheet_payment_method_amazon_pay=0x7f130892;
    public static final int stripe_paymentsheet_payment_method_au_becs_debit=0x7f130893;
    public static final int stripe_paymentsheet_payment_method_bancontact=0x7f130894;
    public static final int stripe_paymentsheet_payment_method_blik=0x7f130895;
    public static final int stripe_paymentsheet_payment_method_boleto=0x7f130896;
    public static final int stripe_paymentsheet_payment_method_card=0x7f130897;
    public static final int stripe_paymentsheet_payment_method_cashapp=0x7f130898;
    public static final int stripe_paymentsheet_payment_method_clearpay=0x7f130899;
    public static final int stripe_paymentsheet_payment_method_eps=0x7f13089a;
    public static final int stripe_paymentsheet_payment_method_fpx=0x7f13089b;
    public static final int stripe_paymentsheet_payment_method_giropay=0x7f13089c;
    public static final int stripe_paymentsheet_payment_method_grabpay=0x7f13089d;
    public static final int stripe_paymentsheet_payment_method_ideal=0x7f13089e;
    public static final int stripe_paymentsheet_payment_method_item_card_number=0x7f13089f;
    public static final int stripe_paymentsheet_payment_method_klarna=0x7f1308a0;
    public static final int stripe_paymentsheet_payment_method_konbini=0x7f1308a1;
    public static final int stripe_paymentsheet_payment_method_mobile_pay=0x7f1308a2;
    public static final int stripe_paymentsheet_payment_method_oxxo=0x7f1308a3;
    public static final int stripe_paymentsheet_payment_method_p24=0x7f1308a4;
    public static final int stripe_paymentsheet_payment_method_paypal=0x7f1308a5;
    public static final int stripe_paymentsheet_payment_method_revolut_pay=0x7f1308a6;
    public static final int stripe_paymentsheet_payment_method_sepa_debit=0x7f1308a7;
    public static final int stripe_paymentsheet_payment_method_sofort=0x7f1308a8;
    public static final int stripe_paymentsheet_payment_method_swish=0x7f1308a9;
    public static final int stripe_paymentsheet_payment_method_upi=0x7f1308aa;
    public static final int stripe_paymentsheet_payment_method_us_bank_account=0x7f1308ab;
    public static final int stripe_paymentsheet_payment_method_zip=0x7f1308ac;
    /**
     * The processing, remove bank account and remove keys follow the method list at 0x7f1308ad to
     * 0x7f1308af.
     */
    public static final int stripe_paymentsheet_primary_button_processing=0x7f1308ad;
    public static final int stripe_paymentsheet_remove_bank_account_title=0x7f1308ae;
    public static final int stripe_paymentsheet_remove_pm=0x7f1308af;
    /**
     * There are four save keys: save, save_a_new_payment_method, save_for_future_payments and
     * save_this_card_with_merchant_name, 0x7f1308b0 to 0x7f1308b3.
     */
    public static final int stripe_paymentsheet_save=0x7f1308b0;
    public static final int stripe_paymentsheet_save_a_new_payment_method=0x7f1308b1;
    public static final int stripe_paymentsheet_save_for_future_payments=0x7f1308b2;
    public static final int stripe_paymentsheet_save_this_card_with_merchant_name=0x7f1308b3;
    /**
     * select_payment_method, test_mode_indicator and total_amount end the paymentsheet keys at
     * 0x7f1308b6.
     */
    public static final int stripe_paymentsheet_select_payment_method=0x7f1308b4;
    public static final int stripe_paymentsheet_test_mode_indicator=0x7f1308b5;
    public static final int stripe_paymentsheet_total_amount=0x7f1308b6;
    /**
     * There are several mandate keys, each on its own: paypal here, revolut at 0x7f1308c4, sepa at
     * 0x7f1308c9, plus the au_becs and cash_app_pay mandates earlier. A screen reads the one for
     * the method shown.
     */
    public static final int stripe_paypal_mandate=0x7f1308b7;
    /**
     * The picker error desc and title and the search-no-results key are consecutive, 0x7f1308b8 to
     * 0x7f1308ba.
     */
    public static final int stripe_picker_error_desc=0x7f1308b8;
    public static final int stripe_picker_error_title=0x7f1308b9;
    public static final int stripe_picker_search_no_results=0x7f1308ba;
    public static final int stripe_pm_set_as_default=0x7f1308bb;
    public static final int stripe_postalcode_placeholder=0x7f1308bc;
    /**
     * There are three prepane keys (continue, partner callout, title), 0x7f1308bd to 0x7f1308bf.
     * price_free follows at 0x7f1308c0.
     */
    public static final int stripe_prepane_continue=0x7f1308bd;
    public static final int stripe_prepane_partner_callout=0x7f1308be;
    public static final int stripe_prepane_title=0x7f1308bf;
    public static final int stripe_price_free=0x7f1308c0;
    public static final int stripe_processing_error=0x7f1308c1;
    /**
     * remove and removed are two keys one apart, 0x7f1308c2 and 0x7f1308c3, so the action label
     * and the completed-state label are read separately.
     */
    public static final int stripe_remove=0x7f1308c2;
    public static final int stripe_removed=0x7f1308c3;
    public static final int stripe_revolut_mandate=0x7f1308c4;
    /**
     * This save-for-future key with a merchant name is different from
     * stripe_paymentsheet_save_for_future_payments; the two hold different values, 0x7f1308c5 and
     * 0x7f1308b2.
     */
    public static final int stripe_save_for_future_payments_with_merchant_name=0x7f1308c5;
    public static final int stripe_scan_card=0x7f1308c6;
    public static final int stripe_search=0x7f1308c7;
    public static final int stripe_secure_checkout=0x7f1308c8;
    public static final int stripe_sepa_mandate=0x7f1308c9;
    public static final int stripe_setup_button_label=0x7f1308ca;
    public static final int stripe_show_menu=0x7f1308cb;
    /**
     * There are four sign_up keys (base, header, message, terms), 0x7f1308cc to 0x7f1308cf.
     */
    public static final int stripe_sign_up=0x7f1308cc;
    public static final int stripe_sign_up_header=0x7f1308cd;
    public static final int stripe_sign_up_message=0x7f1308ce;
    public static final int stripe_sign_up_terms=0x7f1308cf;
    public static final int stripe_something_went_wrong=0x7f1308d0;
    /**
     * The success keys end the class. There is one infobox key, four success_pane keys
     * (disconnect, done, link more accounts, and a skip desc/title pair), and the success title at
     * 0x7f1308d7, the highest stripe_ value here.
     */
    public static final int stripe_success_infobox_accounts=0x7f1308d1;
    public static final int stripe_success_pane_disconnect=0x7f1308d2;
    public static final int stripe_success_pane_done=0x7f1308d3;
    public static final int stripe_success_pane_link_more_accounts=0x7f1308d4;
    public static final int stripe_success_pane_skip_desc=0x7f1308d5;
    public static final int stripe_success_pane_skip_title=0x7f1308d6;
    public static final int stripe_success_title=0x7f1308d7;
}
