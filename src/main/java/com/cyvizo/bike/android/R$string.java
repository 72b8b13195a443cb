package com.cyvizo.bike.android;

/** String resource identifiers. */
public final class R$string {
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE. The top byte is the package, the
   * next byte is the resource type, and the low 16 bits are the entry index. For example,
   * 0x7f130168 splits into package 0x7f, type 0x13 and entry 0x0168, which is 360 in decimal.
   * Every constant in this class shares the 0x7f13 prefix, so only the entry index tells them
   * apart. Code that masks or compares these IDs must keep all 32 bits. Dropping the prefix would
   * make them collide with IDs of other types.
   */
  public static final int call_notification_hang_up_action = 0x7f130168;
  /**
   * These are static final int fields with constant initializers, so Java inlines each value into
   * every class compiled against it. If a value changes here, callers that are not recompiled keep
   * using the old number. That old number may now point at a different string or at nothing.
   */
  public static final int call_notification_incoming_text = 0x7f130169;
  public static final int call_notification_ongoing_text = 0x7f13016a;
  public static final int call_notification_screening_text = 0x7f13016b;
  public static final int cancel_membership = 0x7f13016c;
  public static final int cancel_membership_action = 0x7f13016d;
  public static final int cancel_membership_message = 0x7f13016e;
  public static final int cancel_rental = 0x7f13016f;
  public static final int cancel_rental_message = 0x7f130170;
  public static final int cancel_rental_reason = 0x7f130171;
  /**
   * Each reservation cancellation outcome, plain or free and auto-cancelled or success, has its
   * own ID, so the four cases are told apart by ID and not by one shared message.
   */
  public static final int cancel_rental_reservation_auto_cancelled = 0x7f130172;
  public static final int cancel_rental_reservation_free_auto_cancelled = 0x7f130173;
  public static final int cancel_rental_reservation_free_success_message = 0x7f130174;
  public static final int cancel_rental_reservation_message = 0x7f130175;
  public static final int cancel_rental_reservation_success_message = 0x7f130176;
  public static final int cancelled_rental_message = 0x7f130177;
  public static final int cancelling_rental = 0x7f130178;
  public static final int cancelling_subscription = 0x7f130179;
  public static final int cannot_use_membership_vehicle_type_message = 0x7f13017a;
  public static final int cannot_use_memership_in_location_message = 0x7f13017b;
  public static final int cap_a11_button_label = 0x7f13017c;
  public static final int cap_version = 0x7f13017d;
  public static final int capacity = 0x7f13017e;
  public static final int card_auth_failed = 0x7f13017f;
  public static final int card_number_4digit = 0x7f130180;
  public static final int card_one_time_fee = 0x7f130181;
  public static final int card_one_time_fee_error = 0x7f130182;
  public static final int cash_app_pay_store_payment_method = 0x7f130183;
  public static final int cash_app_pay_waiting_text = 0x7f130184;
  public static final int chain = 0x7f130185;
  public static final int change = 0x7f130186;
  public static final int change_payment_dialog_message = 0x7f130187;
  public static final int change_payment_dialog_positive = 0x7f130188;
  public static final int change_payment_dialog_title = 0x7f130189;
  public static final int change_payment_method = 0x7f13018a;
  /**
   * The add_* entries come in description/title pairs for each payment method, with description
   * one entry below title. For example, bancontact has 0x18b and 0x18c, and card has 0x18d and
   * 0x18e. The wallet_refunded_* descriptions below cover the same method names, but they have no
   * per-method title and share wallet_refunded_title.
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
   * Only card and paypal have a success description, while the add_* and wallet_refunded_* groups
   * cover more methods. Code that looks these up by method name needs a fallback for the other
   * methods.
   */
  public static final int change_payment_method_success_card_description = 0x7f130199;
  public static final int change_payment_method_success_paypal_description = 0x7f13019a;
  public static final int change_payment_method_success_title = 0x7f13019b;
  public static final int change_payment_method_wallet_refunded_bancontact_description = 0x7f13019c;
  public static final int change_payment_method_wallet_refunded_card_description = 0x7f13019d;
  public static final int change_payment_method_wallet_refunded_giropay_description = 0x7f13019e;
  public static final int change_payment_method_wallet_refunded_ideal_description = 0x7f13019f;
  public static final int change_payment_method_wallet_refunded_klarna_description = 0x7f1301a0;
  public static final int change_payment_method_wallet_refunded_paypal_description = 0x7f1301a1;
  public static final int change_payment_method_wallet_refunded_sofort_description = 0x7f1301a2;
  public static final int change_payment_method_wallet_refunded_title = 0x7f1301a3;
  public static final int change_state = 0x7f1301a4;
  public static final int changing_state = 0x7f1301a5;
  public static final int changing_state_please_wait = 0x7f1301a6;
  public static final int character_counter_content_description = 0x7f1301a7;
  public static final int character_counter_overflowed_content_description = 0x7f1301a8;
  public static final int character_counter_pattern = 0x7f1301a9;
  public static final int charge_history_details_error_general = 0x7f1301aa;
  public static final int charge_history_details_error_processing = 0x7f1301ab;
  public static final int charge_history_details_error_sca = 0x7f1301ac;
  public static final int charge_history_details_text_charged = 0x7f1301ad;
  public static final int charge_history_details_text_refunded = 0x7f1301ae;
  public static final int charge_history_details_text_released = 0x7f1301af;
  public static final int charge_history_details_text_reserved = 0x7f1301b0;
  public static final int charge_history_details_title = 0x7f1301b1;
  public static final int chargeable = 0x7f1301b2;
  public static final int chat_bot_name = 0x7f1301b3;
  public static final int chat_title = 0x7f1301b4;
  public static final int check = 0x7f1301b5;
  public static final int check_battery = 0x7f1301b6;
  public static final int check_up = 0x7f1301b7;
  public static final int checking = 0x7f1301b8;
  public static final int checking_lock = 0x7f1301b9;
  public static final int checking_switch = 0x7f1301ba;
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
   * The theft insurance add-on has separate daily, percentage and, further down, hourly pricing
   * strings. Each pricing model uses its own ID rather than one shared format.
   */
  public static final int checkout_add_theft_insurance_daily = 0x7f1301c4;
  public static final int checkout_add_theft_insurance_label = 0x7f1301c5;
  public static final int checkout_add_theft_insurance_link = 0x7f1301c6;
  public static final int checkout_add_theft_insurance_percentage = 0x7f1301c7;
  /**
   * From here to the zip code entries, each form hint is followed by an _optional twin one entry
   * higher. For example, checkout_address_form_address_hint is 0x1c8 and
   * checkout_address_form_address_hint_optional is 0x1c9. Code that chooses between the two must
   * pick by name, not by adding 1 to an ID, because the pairing comes only from the current
   * numbering.
   */
  public static final int checkout_address_form_address_hint = 0x7f1301c8;
  public static final int checkout_address_form_address_hint_optional = 0x7f1301c9;
  public static final int checkout_address_form_apartment_suite_hint = 0x7f1301ca;
  public static final int checkout_address_form_apartment_suite_hint_optional = 0x7f1301cb;
  public static final int checkout_address_form_billing_address_title = 0x7f1301cc;
  public static final int checkout_address_form_city_hint = 0x7f1301cd;
  public static final int checkout_address_form_city_hint_optional = 0x7f1301ce;
  public static final int checkout_address_form_city_town_hint = 0x7f1301cf;
  public static final int checkout_address_form_city_town_hint_optional = 0x7f1301d0;
  public static final int checkout_address_form_country_hint = 0x7f1301d1;
  public static final int checkout_address_form_country_hint_optional = 0x7f1301d2;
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
  public static final int checkout_address_lookup_empty = 0x7f1301de;
  public static final int checkout_address_lookup_empty_description = 0x7f1301df;
  public static final int checkout_address_lookup_enter_manually = 0x7f1301e0;
  public static final int checkout_address_lookup_hint = 0x7f1301e1;
  public static final int checkout_address_lookup_initial = 0x7f1301e2;
  public static final int checkout_address_lookup_initial_description = 0x7f1301e3;
  public static final int checkout_address_lookup_submit = 0x7f1301e4;
  /**
   * The postal code hint pair follows the same pattern of a base ID and an _optional twin. It sits
   * after the lookup entries, apart from the other address form hints, because ordering here
   * follows the name prefix.
   */
  public static final int checkout_address_postal_code_hint = 0x7f1301e5;
  public static final int checkout_address_postal_code_hint_optional = 0x7f1301e6;
  public static final int checkout_await_message_blik = 0x7f1301e7;
  public static final int checkout_await_message_mbway = 0x7f1301e8;
  public static final int checkout_await_message_upi = 0x7f1301e9;
  public static final int checkout_await_waiting_confirmation = 0x7f1301ea;
  public static final int checkout_bike_reservation_add = 0x7f1301eb;
  public static final int checkout_bike_reservation_included = 0x7f1301ec;
  public static final int checkout_bike_reservation_title = 0x7f1301ed;
  public static final int checkout_blik_code = 0x7f1301ee;
  public static final int checkout_blik_code_not_valid = 0x7f1301ef;
  public static final int checkout_blik_helper_text = 0x7f1301f0;
  public static final int checkout_boleto_email = 0x7f1301f1;
  public static final int checkout_boleto_email_invalid = 0x7f1301f2;
  public static final int checkout_boleto_first_name = 0x7f1301f3;
  public static final int checkout_boleto_first_name_invalid = 0x7f1301f4;
  public static final int checkout_boleto_generate_btn_label = 0x7f1301f5;
  public static final int checkout_boleto_last_name = 0x7f1301f6;
  public static final int checkout_boleto_last_name_invalid = 0x7f1301f7;
  public static final int checkout_boleto_personal_details = 0x7f1301f8;
  public static final int checkout_boleto_send_email_copy = 0x7f1301f9;
  public static final int checkout_card_brand_not_supported = 0x7f1301fa;
  /**
   * Expiry date and security code each have a plain hint and an optional variant as separate IDs.
   * Switching a field between required and optional means switching the ID, not changing the text.
   */
  public static final int checkout_card_expiry_date_hint = 0x7f1301fb;
  public static final int checkout_card_expiry_date_optional_hint = 0x7f1301fc;
  public static final int checkout_card_formatted_brand_name_not_supported = 0x7f1301fd;
  public static final int checkout_card_holder_hint = 0x7f1301fe;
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
  public static final int checkout_econtext_first_name_hint = 0x7f13020a;
  public static final int checkout_econtext_first_name_invalid = 0x7f13020b;
  public static final int checkout_econtext_last_name_hint = 0x7f13020c;
  public static final int checkout_econtext_last_name_invalid = 0x7f13020d;
  public static final int checkout_econtext_phone_number_hint = 0x7f13020e;
  public static final int checkout_econtext_phone_number_invalid = 0x7f13020f;
  public static final int checkout_econtext_shopper_email_hint = 0x7f130210;
  public static final int checkout_econtext_shopper_email_invalid = 0x7f130211;
  public static final int checkout_expiry_date_not_valid = 0x7f130212;
  /**
   * Too far in the future and too old are separate IDs from the general
   * checkout_expiry_date_not_valid message. Each expiry failure can show its own text.
   */
  public static final int checkout_expiry_date_not_valid_too_far_in_future = 0x7f130213;
  public static final int checkout_expiry_date_not_valid_too_old = 0x7f130214;
  public static final int checkout_giftcard_error_currency = 0x7f130215;
  /**
   * The zero balance and currency errors are distinct IDs, separate from the general gift card
   * number and PIN validation messages.
   */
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
  public static final int checkout_holder_name_not_valid = 0x7f130225;
  public static final int checkout_iban_not_valid = 0x7f130226;
  public static final int checkout_kcp_birth_date_or_tax_number_hint = 0x7f130227;
  public static final int checkout_kcp_birth_date_or_tax_number_invalid = 0x7f130228;
  public static final int checkout_kcp_password_hint = 0x7f130229;
  public static final int checkout_kcp_password_invalid = 0x7f13022a;
  public static final int checkout_kcp_tax_number_hint = 0x7f13022b;
  public static final int checkout_mbway_country_name_format = 0x7f13022c;
  public static final int checkout_mbway_mobile_number = 0x7f13022d;
  public static final int checkout_mbway_phone_number_not_valid = 0x7f13022e;
  /**
   * The singular and plural cost-duration labels are two separate string IDs, 0x22f and 0x230, not
   * one plural resource. The caller picks between them.
   */
  public static final int checkout_membership_label_cost_duration = 0x7f13022f;
  public static final int checkout_membership_label_cost_duration_plural = 0x7f130230;
  public static final int checkout_membership_label_next_payment = 0x7f130231;
  public static final int checkout_membership_label_one_off_fee = 0x7f130232;
  public static final int checkout_membership_label_total_due_now = 0x7f130233;
  public static final int checkout_negative_amount = 0x7f130234;
  public static final int checkout_online_banking_hint = 0x7f130235;
  public static final int checkout_online_banking_terms_and_conditions_text = 0x7f130236;
  public static final int checkout_pay_by_bank_no_banks_found = 0x7f130237;
  public static final int checkout_pay_by_bank_search = 0x7f130238;
  public static final int checkout_permission_not_granted = 0x7f130239;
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
  public static final int checkout_rationale_message_storage_permission = 0x7f130248;
  public static final int checkout_rationale_title_storage_permission = 0x7f130249;
  public static final int checkout_remove_stored_payment_method_body = 0x7f13024a;
  public static final int checkout_reservation_label = 0x7f13024b;
  public static final int checkout_security_code_not_valid = 0x7f13024c;
  public static final int checkout_sepa_account_number = 0x7f13024d;
  public static final int checkout_sepa_holder_name = 0x7f13024e;
  public static final int checkout_social_security_number_hint = 0x7f13024f;
  public static final int checkout_social_security_number_not_valid = 0x7f130250;
  public static final int checkout_stored_payment_confirmation_cancel_button = 0x7f130251;
  public static final int checkout_stored_payment_confirmation_message = 0x7f130252;
  public static final int checkout_theft_insurance_added_label = 0x7f130253;
  public static final int checkout_theft_insurance_policy_link_label = 0x7f130254;
  public static final int checkout_theft_insurance_pricing_daily = 0x7f130255;
  public static final int checkout_theft_insurance_pricing_hourly = 0x7f130256;
  public static final int checkout_theft_insurance_pricing_percentage = 0x7f130257;
  public static final int checkout_theft_insurance_supporting_message = 0x7f130258;
  public static final int checkout_upi_continue = 0x7f130259;
  public static final int checkout_upi_mode_selection = 0x7f13025a;
  public static final int checkout_upi_qr_code = 0x7f13025b;
  public static final int checkout_upi_qr_generation = 0x7f13025c;
  public static final int checkout_upi_vpa = 0x7f13025d;
  public static final int checkout_upi_vpa_full = 0x7f13025e;
  public static final int checkout_upi_vpa_validation = 0x7f13025f;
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
  public static final int checkout_with_googlepay_button_content_description = 0x7f130272;
  public static final int checkout_you_have_successfully_ended = 0x7f130273;
  public static final int choose_action_below = 0x7f130274;
  public static final int choose_bank_input_hint = 0x7f130275;
  public static final int choose_bank_label = 0x7f130276;
  public static final int clear_text_end_icon_content_description = 0x7f130277;
  public static final int clevertap_account_id = 0x7f130278;
  public static final int clevertap_account_token = 0x7f130279;
  public static final int close_drawer = 0x7f13027a;
  public static final int close_sheet = 0x7f13027b;
  public static final int closed = 0x7f13027c;
  public static final int closed_by = 0x7f13027d;
  public static final int closed_tickets = 0x7f13027e;
  public static final int code_confusion_message = 0x7f13027f;
  public static final int code_confusion_title = 0x7f130280;
  public static final int code_requested = 0x7f130281;
  /**
   * The com_facebook run starts at entry 0x0283 and not 0x0282, because 0x0282 belongs to
   * com_google_firebase_crashlytics_mapping_file_id further down. The run then counts up by one,
   * through com_facebook_tooltip_default at 0x0299.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f130283;
  public static final int com_facebook_image_download_unknown_error = 0x7f130284;
  public static final int com_facebook_internet_permission_error_message = 0x7f130285;
  public static final int com_facebook_internet_permission_error_title = 0x7f130286;
  public static final int com_facebook_like_button_liked = 0x7f130287;
  public static final int com_facebook_like_button_not_liked = 0x7f130288;
  public static final int com_facebook_loading = 0x7f130289;
  public static final int com_facebook_loginview_cancel_action = 0x7f13028a;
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
  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f130296;
  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130297;
  public static final int com_facebook_smart_login_confirmation_title = 0x7f130298;
  public static final int com_facebook_tooltip_default = 0x7f130299;
  /**
   * This value, 0x7f130282, is out of name order. It fills the slot between code_requested
   * (0x7f130281) and com_facebook_device_auth_instructions (0x7f130283), yet it is listed after
   * all the com_facebook entries. So source order and numeric order are not the same. Nothing may
   * assume that a later field holds a larger ID, or that sorting by name gives sorted values.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130282;
  /**
   * Numbering picks up at 0x029a, straight after the last com_facebook entry. Together with the
   * slot at 0x0282, this means the facebook block and the firebase entry do not overlap.
   */
  public static final int comment = 0x7f13029a;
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
  public static final int common_open_on_phone = 0x7f1302aa;
  public static final int common_signin_button_text = 0x7f1302ab;
  public static final int common_signin_button_text_long = 0x7f1302ac;
  public static final int component_error = 0x7f1302ad;
  public static final int confirm_payment = 0x7f1302ae;
  public static final int confirm_preauthorization = 0x7f1302af;
  public static final int confirm_rental = 0x7f1302b0;
  public static final int confirm_selection = 0x7f1302b1;
  public static final int confirm_swapped_battery_confirm = 0x7f1302b2;
  public static final int confirm_swapped_battery_decline = 0x7f1302b3;
  public static final int confirm_swapped_battery_message = 0x7f1302b4;
  public static final int connected_to_lock = 0x7f1302b5;
  public static final int connecting = 0x7f1302b6;
  public static final int connecting_to_lock = 0x7f1302b7;
  public static final int connection_error = 0x7f1302b8;
  public static final int connection_error_message = 0x7f1302b9;
  public static final int connection_failed = 0x7f1302ba;
  /**
   * connection_failed_first is a separate ID from connection_failed, 0x2bb versus 0x2ba, so the
   * two messages can differ.
   */
  public static final int connection_failed_first = 0x7f1302bb;
  public static final int contact_actions_button_chat = 0x7f1302bc;
  public static final int contact_actions_button_email = 0x7f1302bd;
  public static final int contact_actions_button_phone = 0x7f1302be;
  public static final int contact_actions_text_email_subject = 0x7f1302bf;
  public static final int contact_actions_title = 0x7f1302c0;
  public static final int contact_us = 0x7f1302c1;
  public static final int contact_us_chat_opening_hours_title = 0x7f1302c2;
  public static final int contact_us_description = 0x7f1302c3;
  public static final int contact_us_footer = 0x7f1302c4;
  public static final int continue_button = 0x7f1302c5;
  public static final int continue_with_facebook = 0x7f1302c6;
  public static final int continue_with_google = 0x7f1302c7;
  public static final int continuously = 0x7f1302c8;
  public static final int copy_toast_msg = 0x7f1302c9;
  public static final int cost_per_hour = 0x7f1302ca;
  public static final int create_account = 0x7f1302cb;
  public static final int create_account_title = 0x7f1302cc;
  public static final int create_tickets = 0x7f1302cd;
  public static final int create_tickets_description = 0x7f1302ce;
  public static final int created_by = 0x7f1302cf;
  public static final int creating_account_progress = 0x7f1302d0;
  public static final int creating_booking = 0x7f1302d1;
  public static final int critical_upgrade_available = 0x7f1302d2;
  public static final int ct_fcm_fallback_notification_channel_label = 0x7f1302d3;
  public static final int ct_permission_not_available_message = 0x7f1302d4;
  public static final int ct_permission_not_available_open_settings_option = 0x7f1302d5;
  public static final int ct_permission_not_available_title = 0x7f1302d6;
  public static final int ct_txt_cancel = 0x7f1302d7;
  public static final int currency_mismatch_dialog_message = 0x7f1302d8;
  /**
   * This is the highest entry in the class. The values run from 0x7f130168 to 0x7f1302d9, which is
   * 0x171 + 1 = 369 + 1 = 370 entries, and there are exactly 370 constants. So every index in that
   * range is used once, with no gaps and no duplicates. A value added inside the range would
   * collide with an existing one.
   */
  public static final int currency_mismatch_dialog_title = 0x7f1302d9;
}
