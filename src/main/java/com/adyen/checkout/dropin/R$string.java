/*
 * Maps string resource names to the int IDs that Android lookups such as Resources.getString and
 * Context.getString take, for code in the dropin package. The class holds only public static final
 * int constants, with no state or logic, so it works purely as a namespace of IDs. Because each
 * value is a compile-time constant, javac copies the number into every class that reads it, so a
 * caller compiled against an older value keeps that older number until it is recompiled. Every
 * value shares the high bytes 0x7f14 and differs only in its low 16 bits.
 */
package com.adyen.checkout.dropin;

/**
 * <p>
 * A completely generated class to wrap the underscored or lowercase
 * string resources definitions.
 */
public final class R$string {

  /**
   * Private and empty so that no code outside the class can create an instance. Every member is
   * static, so an instance would carry nothing, and without this constructor the class would get
   * an implicit public one.
   */
  private R$string() {
  }

  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: 0x7f is the package byte for an
   * application's own resources, the middle byte is the type, and the low 16 bits are the entry
   * index. This one splits into 0x7f, 0x14 and entry 0x0002. The lowest entry declared in this
   * class is 2, so entries 0 and 1 of the same type have no field here.
   */
  public static final int a3ds2_content_description_info_text_indicator 
          = 0x7f140002;

  public static final int a3ds2_content_description_issuer_logo 
          = 0x7f140003;

  /**
   * The four a3ds2_ fields take consecutive entries 0x0002 to 0x0005. Code that copies one of
   * these numbers as a literal elsewhere would not follow a later change to the field, so lookups
   * should always go through the field name.
   */
  public static final int a3ds2_content_description_scheme_logo 
          = 0x7f140004;

  public static final int a3ds2_content_description_state_indicator_icon 
          = 0x7f140005;

  /**
   * The abc_ fields run without a gap from 0x7f140006 to 0x7f140020. That is 0x20 - 0x06 + 1 = 27
   * entries, which matches the 27 fields in this block.
   */
  public static final int abc_action_bar_home_description 
          = 0x7f140006;

  public static final int abc_action_bar_up_description 
          = 0x7f140007;

  public static final int abc_action_menu_overflow_description 
          = 0x7f140008;

  public static final int abc_action_mode_done 
          = 0x7f140009;

  public static final int abc_activity_chooser_view_see_all 
          = 0x7f14000a;

  public static final int abc_activitychooserview_choose_application 
          = 0x7f14000b;

  public static final int abc_capital_off 
          = 0x7f14000c;

  public static final int abc_capital_on 
          = 0x7f14000d;

  /**
   * The nine abc_menu_*_shortcut_label fields hold 0x7f14000e through 0x7f140016 in the order of
   * their names (alt, ctrl, delete, enter, function, meta, shift, space, sym), and
   * abc_prepend_shortcut_label follows at 0x7f140017.
   */
  public static final int abc_menu_alt_shortcut_label 
          = 0x7f14000e;

  public static final int abc_menu_ctrl_shortcut_label 
          = 0x7f14000f;

  public static final int abc_menu_delete_shortcut_label 
          = 0x7f140010;

  public static final int abc_menu_enter_shortcut_label 
          = 0x7f140011;

  public static final int abc_menu_function_shortcut_label 
          = 0x7f140012;

  public static final int abc_menu_meta_shortcut_label 
          = 0x7f140013;

  public static final int abc_menu_shift_shortcut_label 
          = 0x7f140014;

  public static final int abc_menu_space_shortcut_label 
          = 0x7f140015;

  public static final int abc_menu_sym_shortcut_label 
          = 0x7f140016;

  public static final int abc_prepend_shortcut_label 
          = 0x7f140017;

  public static final int abc_search_hint 
          = 0x7f140018;

  public static final int abc_searchview_description_clear 
          = 0x7f140019;

  public static final int abc_searchview_description_query 
          = 0x7f14001a;

  public static final int abc_searchview_description_search 
          = 0x7f14001b;

  public static final int abc_searchview_description_submit 
          = 0x7f14001c;

  public static final int abc_searchview_description_voice 
          = 0x7f14001d;

  public static final int abc_shareactionprovider_share_with 
          = 0x7f14001e;

  public static final int abc_shareactionprovider_share_with_application 
          = 0x7f14001f;

  public static final int abc_toolbar_collapse_description 
          = 0x7f140020;

  /**
   * The value jumps from 0x7f140020 to 0x7f140037, so entries 0x21 through 0x36, 22 of them, have
   * no field in this class. Resources.getString throws Resources.NotFoundException for a number
   * absent from the app's resource table, so IDs should come from these fields and not from
   * arithmetic on their neighbours.
   */
  public static final int action_failed 
          = 0x7f140037;

  public static final int androidx_startup 
          = 0x7f14008d;

  /**
   * androidx_startup is 0x7f14008d and this field is 0x7f14008f, so entry 0x8e is skipped. Fields
   * that sit next to each other in this file are not always consecutive IDs.
   */
  public static final int appbar_scrolling_view_behavior 
          = 0x7f14008f;

  /**
   * The 14 bacs_ fields fill entries 0x96 to 0xa3 without a gap. Four prefixes (account_number,
   * holder_name, shopper_email, sort_code) each have a _hint and an _invalid field, and in every
   * pair the _invalid value is the _hint value plus one, for example 0x7f140096 and 0x7f140097.
   * That offset is only what these values hold, so reference each field by name.
   */
  public static final int bacs_account_number_hint 
          = 0x7f140096;

  public static final int bacs_account_number_invalid 
          = 0x7f140097;

  public static final int bacs_confirm_and_pay 
          = 0x7f140098;

  public static final int bacs_consent_account 
          = 0x7f140099;

  public static final int bacs_consent_amount 
          = 0x7f14009a;

  public static final int bacs_consent_amount_specified 
          = 0x7f14009b;

  public static final int bacs_consent_invalid 
          = 0x7f14009c;

  public static final int bacs_continue 
          = 0x7f14009d;

  public static final int bacs_holder_name_hint 
          = 0x7f14009e;

  public static final int bacs_holder_name_invalid 
          = 0x7f14009f;

  public static final int bacs_shopper_email_hint 
          = 0x7f1400a0;

  public static final int bacs_shopper_email_invalid 
          = 0x7f1400a1;

  public static final int bacs_sort_code_hint 
          = 0x7f1400a2;

  public static final int bacs_sort_code_invalid 
          = 0x7f1400a3;

  /**
   * bottom_sheet_behavior at 0x7f140122 and the bottomsheet_ fields at 0x7f140123 to 0x7f140127
   * differ in name only by an underscore but are separate entries. Picking the wrong spelling
   * still compiles, because both are plain ints, and it fetches a different string.
   */
  public static final int bottom_sheet_behavior 
          = 0x7f140122;

  public static final int bottomsheet_action_collapse 
          = 0x7f140123;

  public static final int bottomsheet_action_expand 
          = 0x7f140124;

  public static final int bottomsheet_action_expand_halfway 
          = 0x7f140125;

  public static final int bottomsheet_drag_handle_clicked 
          = 0x7f140126;

  public static final int bottomsheet_drag_handle_content_description 
          = 0x7f140127;

  public static final int cap_a11_button_label 
          = 0x7f14017c;

  public static final int cap_version 
          = 0x7f14017d;

  /**
   * card_number_4digit (0x7f140180) and checkout_ach_bank_account_number_4digit (0x7f1401c0) are
   * distinct entries 0x40 apart. Code for either field must use the matching name, since swapping
   * them raises no compile error.
   */
  public static final int card_number_4digit 
          = 0x7f140180;

  public static final int cash_app_pay_store_payment_method 
          = 0x7f140183;

  public static final int cash_app_pay_waiting_text 
          = 0x7f140184;

  public static final int change_payment_method 
          = 0x7f14018a;

  /**
   * The three character_counter_ fields take consecutive entries 0x1a7 to 0x1a9.
   */
  public static final int character_counter_content_description 
          = 0x7f1401a7;

  public static final int character_counter_overflowed_content_description 
          = 0x7f1401a8;

  public static final int character_counter_pattern 
          = 0x7f1401a9;

  /**
   * The nine checkout_ach_ fields cover 0x1bb to 0x1c3 without a gap. holder_name and location
   * each have their _invalid field one entry later (0x1bb to 0x1bc, 0x1bd to 0x1be).
   */
  public static final int checkout_ach_bank_account_holder_name 
          = 0x7f1401bb;

  public static final int checkout_ach_bank_account_holder_name_invalid 
          = 0x7f1401bc;

  public static final int checkout_ach_bank_account_location 
          = 0x7f1401bd;

  public static final int checkout_ach_bank_account_location_invalid 
          = 0x7f1401be;

  /**
   * Here the +1 pattern breaks. account_number is 0x1bf, its _4digit sibling takes 0x1c0, and
   * account_number_invalid lands at 0x1c1, two entries later. Computing an _invalid ID as hint + 1
   * would return the _4digit string instead.
   */
  public static final int checkout_ach_bank_account_number 
          = 0x7f1401bf;

  public static final int checkout_ach_bank_account_number_4digit 
          = 0x7f1401c0;

  public static final int checkout_ach_bank_account_number_invalid 
          = 0x7f1401c1;

  public static final int checkout_ach_bank_account_title 
          = 0x7f1401c2;

  public static final int checkout_ach_store_payment_method_switch_text 
          = 0x7f1401c3;

  /**
   * In the checkout_address_form_ block, each *_hint_optional field sits one entry above its plain
   * _hint field. For example, city_hint is 0x7f1401cd and city_hint_optional is 0x7f1401ce, and
   * the same holds for address, apartment_suite, city_town, country, house_number,
   * province_territory, states, street and zip_code. The block spans 0x1c8 to 0x1dd, 22 entries.
   */
  public static final int checkout_address_form_address_hint 
          = 0x7f1401c8;

  public static final int checkout_address_form_address_hint_optional 
          = 0x7f1401c9;

  public static final int checkout_address_form_apartment_suite_hint 
          = 0x7f1401ca;

  public static final int checkout_address_form_apartment_suite_hint_optional 
          = 0x7f1401cb;

  public static final int checkout_address_form_billing_address_title 
          = 0x7f1401cc;

  public static final int checkout_address_form_city_hint 
          = 0x7f1401cd;

  public static final int checkout_address_form_city_hint_optional 
          = 0x7f1401ce;

  public static final int checkout_address_form_city_town_hint 
          = 0x7f1401cf;

  public static final int checkout_address_form_city_town_hint_optional 
          = 0x7f1401d0;

  public static final int checkout_address_form_country_hint 
          = 0x7f1401d1;

  public static final int checkout_address_form_country_hint_optional 
          = 0x7f1401d2;

  /**
   * This is the only _not_valid name among the checkout_address_form_ fields. Unlike the bacs_
   * block, this block declares no per-field invalid entry.
   */
  public static final int checkout_address_form_field_not_valid 
          = 0x7f1401d3;

  public static final int checkout_address_form_house_number_hint 
          = 0x7f1401d4;

  public static final int checkout_address_form_house_number_hint_optional 
          = 0x7f1401d5;

  public static final int checkout_address_form_province_territory_hint 
          = 0x7f1401d6;

  public static final int checkout_address_form_province_territory_hint_optional 
          = 0x7f1401d7;

  public static final int checkout_address_form_states_hint 
          = 0x7f1401d8;

  public static final int checkout_address_form_states_hint_optional 
          = 0x7f1401d9;

  public static final int checkout_address_form_street_hint 
          = 0x7f1401da;

  public static final int checkout_address_form_street_hint_optional 
          = 0x7f1401db;

  public static final int checkout_address_form_zip_code_hint 
          = 0x7f1401dc;

  public static final int checkout_address_form_zip_code_hint_optional 
          = 0x7f1401dd;

  /**
   * The seven checkout_address_lookup_ fields take 0x1de to 0x1e4 in a row. The two postal_code
   * fields after them continue at 0x1e5 and 0x1e6.
   */
  public static final int checkout_address_lookup_empty 
          = 0x7f1401de;

  public static final int checkout_address_lookup_empty_description 
          = 0x7f1401df;

  public static final int checkout_address_lookup_enter_manually 
          = 0x7f1401e0;

  public static final int checkout_address_lookup_hint 
          = 0x7f1401e1;

  public static final int checkout_address_lookup_initial 
          = 0x7f1401e2;

  public static final int checkout_address_lookup_initial_description 
          = 0x7f1401e3;

  public static final int checkout_address_lookup_submit 
          = 0x7f1401e4;

  /**
   * checkout_address_postal_code_hint (0x1e5) is a different entry from
   * checkout_card_postal_not_valid (0x206), even though both concern a postal code. The address
   * and card forms each refer to their own field.
   */
  public static final int checkout_address_postal_code_hint 
          = 0x7f1401e5;

  public static final int checkout_address_postal_code_hint_optional 
          = 0x7f1401e6;

  /**
   * The four checkout_await_ fields take 0x1e7 to 0x1ea. The next declared entry is
   * checkout_blik_code at 0x1ee, so 0x1eb to 0x1ed have no field here.
   */
  public static final int checkout_await_message_blik 
          = 0x7f1401e7;

  public static final int checkout_await_message_mbway 
          = 0x7f1401e8;

  public static final int checkout_await_message_upi 
          = 0x7f1401e9;

  public static final int checkout_await_waiting_confirmation 
          = 0x7f1401ea;

  public static final int checkout_blik_code 
          = 0x7f1401ee;

  public static final int checkout_blik_code_not_valid 
          = 0x7f1401ef;

  public static final int checkout_blik_helper_text 
          = 0x7f1401f0;

  /**
   * The nine checkout_boleto_ fields span 0x1f1 to 0x1f9. email, first_name and last_name each
   * have an _invalid field exactly one entry after the base field, for example 0x1f1 and 0x1f2.
   */
  public static final int checkout_boleto_email 
          = 0x7f1401f1;

  public static final int checkout_boleto_email_invalid 
          = 0x7f1401f2;

  public static final int checkout_boleto_first_name 
          = 0x7f1401f3;

  public static final int checkout_boleto_first_name_invalid 
          = 0x7f1401f4;

  public static final int checkout_boleto_generate_btn_label 
          = 0x7f1401f5;

  public static final int checkout_boleto_last_name 
          = 0x7f1401f6;

  public static final int checkout_boleto_last_name_invalid 
          = 0x7f1401f7;

  public static final int checkout_boleto_personal_details 
          = 0x7f1401f8;

  public static final int checkout_boleto_send_email_copy 
          = 0x7f1401f9;

  /**
   * The 15 checkout_card_ fields run from 0x1fa to 0x208. Not every card-related validation entry
   * uses this prefix: the expiry-date messages are at 0x212 to 0x214 and
   * checkout_security_code_not_valid is at 0x24c.
   */
  public static final int checkout_card_brand_not_supported 
          = 0x7f1401fa;

  /**
   * The expiry-date hint (0x1fb) and its _optional_hint variant (0x1fc) are adjacent. The
   * security-code pair at 0x207 and 0x208 has the same layout.
   */
  public static final int checkout_card_expiry_date_hint 
          = 0x7f1401fb;

  public static final int checkout_card_expiry_date_optional_hint 
          = 0x7f1401fc;

  public static final int checkout_card_formatted_brand_name_not_supported 
          = 0x7f1401fd;

  public static final int checkout_card_holder_hint 
          = 0x7f1401fe;

  public static final int checkout_card_installments_option_one_time 
          = 0x7f1401ff;

  public static final int checkout_card_installments_option_regular 
          = 0x7f140200;

  public static final int checkout_card_installments_option_regular_with_price 
          = 0x7f140201;

  public static final int checkout_card_installments_option_revolving 
          = 0x7f140202;

  public static final int checkout_card_installments_title 
          = 0x7f140203;

  public static final int checkout_card_number_hint 
          = 0x7f140204;

  public static final int checkout_card_number_not_valid 
          = 0x7f140205;

  public static final int checkout_card_postal_not_valid 
          = 0x7f140206;

  public static final int checkout_card_security_code_hint 
          = 0x7f140207;

  public static final int checkout_card_security_code_optional_hint 
          = 0x7f140208;

  /**
   * checkout_country_name_format (0x209) and checkout_mbway_country_name_format (0x22c) are
   * separate entries with different IDs. Use the one whose prefix matches the form being built.
   */
  public static final int checkout_country_name_format 
          = 0x7f140209;

  /**
   * The four econtext pairs (first_name, last_name, phone_number, shopper_email) each place
   * _invalid one entry after _hint, covering 0x20a to 0x211 in total.
   */
  public static final int checkout_econtext_first_name_hint 
          = 0x7f14020a;

  public static final int checkout_econtext_first_name_invalid 
          = 0x7f14020b;

  public static final int checkout_econtext_last_name_hint 
          = 0x7f14020c;

  public static final int checkout_econtext_last_name_invalid 
          = 0x7f14020d;

  public static final int checkout_econtext_phone_number_hint 
          = 0x7f14020e;

  public static final int checkout_econtext_phone_number_invalid 
          = 0x7f14020f;

  public static final int checkout_econtext_shopper_email_hint 
          = 0x7f140210;

  public static final int checkout_econtext_shopper_email_invalid 
          = 0x7f140211;

  /**
   * The three checkout_expiry_date_ fields take 0x212, 0x213 and 0x214. The base _not_valid entry
   * is declared separately from the _too_far_in_future and _too_old variants.
   */
  public static final int checkout_expiry_date_not_valid 
          = 0x7f140212;

  public static final int checkout_expiry_date_not_valid_too_far_in_future 
          = 0x7f140213;

  public static final int checkout_expiry_date_not_valid_too_old 
          = 0x7f140214;

  /**
   * The 16 checkout_giftcard_ fields fill 0x215 to 0x224 without a gap. Whether a declaration sits
   * on one line or two has no effect on its value.
   */
  public static final int checkout_giftcard_error_currency = 0x7f140215;

  public static final int checkout_giftcard_error_zero_balance = 0x7f140216;

  public static final int checkout_giftcard_max_transaction_limit = 0x7f140217;

  public static final int checkout_giftcard_number_hint 
          = 0x7f140218;

  public static final int checkout_giftcard_number_not_valid 
          = 0x7f140219;

  public static final int checkout_giftcard_pay_remaining_amount = 0x7f14021a;

  public static final int checkout_giftcard_payment_methods_header = 0x7f14021b;

  public static final int checkout_giftcard_pin_hint 
          = 0x7f14021c;

  public static final int checkout_giftcard_pin_not_valid 
          = 0x7f14021d;

  public static final int checkout_giftcard_redeem_button 
          = 0x7f14021e;

  public static final int checkout_giftcard_remaining_balance_text 
          = 0x7f14021f;

  public static final int checkout_giftcard_remove_button 
          = 0x7f140220;

  public static final int checkout_giftcard_remove_gift_cards_body 
          = 0x7f140221;

  public static final int checkout_giftcard_remove_gift_cards_negative_button 
          = 0x7f140222;

  public static final int checkout_giftcard_remove_gift_cards_positive_button = 0x7f140223;

  public static final int checkout_giftcard_remove_gift_cards_title = 0x7f140224;

  public static final int checkout_holder_name_not_valid = 
          0x7f140225;

  public static final int checkout_iban_not_valid = 
          0x7f140226;

  /**
   * The five checkout_kcp_ fields cover 0x227 to 0x22b. checkout_kcp_tax_number_hint at 0x22b has
   * no _invalid field of its own in this class.
   */
  public static final int checkout_kcp_birth_date_or_tax_number_hint = 0x7f140227;

  public static final int checkout_kcp_birth_date_or_tax_number_invalid = 0x7f140228;

  public static final int checkout_kcp_password_hint = 
          0x7f140229;

  public static final int checkout_kcp_password_invalid = 0x7f14022a;

  public static final int checkout_kcp_tax_number_hint = 
          0x7f14022b;

  public static final int checkout_mbway_country_name_format = 0x7f14022c;

  public static final int checkout_mbway_mobile_number = 0x7f14022d;

  public static final int checkout_mbway_phone_number_not_valid = 
          0x7f14022e;

  /**
   * Entries 0x22f to 0x233, five of them, sit between checkout_mbway_phone_number_not_valid and
   * this field and have no declaration in this class.
   */
  public static final int checkout_negative_amount = 0x7f140234;

  public static final int checkout_online_banking_hint = 0x7f140235;

  public static final int checkout_online_banking_terms_and_conditions_text = 0x7f140236;

  public static final int checkout_pay_by_bank_no_banks_found 
          = 0x7f140237;

  public static final int checkout_pay_by_bank_search 
          = 0x7f140238;

  public static final int checkout_permission_not_granted 
          = 0x7f140239;

  /**
   * The 14 checkout_qr_code_ fields span 0x23a to 0x247 contiguously.
   */
  public static final int checkout_qr_code_copied_toast = 0x7f14023a;

  public static final int checkout_qr_code_copy_button = 0x7f14023b;

  public static final int checkout_qr_code_download_image_failed = 0x7f14023c;

  public static final int checkout_qr_code_download_image_succeeded = 0x7f14023d;

  public static final int checkout_qr_code_duit_now = 0x7f14023e;

  public static final int checkout_qr_code_pay_now = 0x7f14023f;

  public static final int checkout_qr_code_pay_now_timer_text = 0x7f140240;

  public static final int checkout_qr_code_permission_denied = 0x7f140241;

  public static final int checkout_qr_code_pix = 0x7f140242;

  public static final int checkout_qr_code_prompt_pay = 0x7f140243;

  public static final int checkout_qr_code_save_button = 0x7f140244;

  public static final int checkout_qr_code_time_left_format = 0x7f140245;

  public static final int checkout_qr_code_timer_text = 0x7f140246;

  public static final int checkout_qr_code_upi = 0x7f140247;

  /**
   * The two storage-permission fields use 0x248 and 0x249.
   * checkout_remove_stored_payment_method_body follows at 0x24a, and 0x24b is skipped before
   * checkout_security_code_not_valid.
   */
  public static final int checkout_rationale_message_storage_permission = 0x7f140248;

  public static final int checkout_rationale_title_storage_permission = 0x7f140249;

  public static final int checkout_remove_stored_payment_method_body = 0x7f14024a;

  public static final int checkout_security_code_not_valid = 0x7f14024c;

  public static final int checkout_sepa_account_number = 0x7f14024d;

  public static final int checkout_sepa_holder_name = 0x7f14024e;

  public static final int checkout_social_security_number_hint = 0x7f14024f;

  public static final int checkout_social_security_number_not_valid = 0x7f140250;

  public static final int checkout_stored_payment_confirmation_cancel_button = 0x7f140251;

  public static final int checkout_stored_payment_confirmation_message = 0x7f140252;

  /**
   * Entries 0x253 to 0x258, six of them, have no field here. The seven checkout_upi_ fields then
   * run from 0x259 to 0x25f.
   */
  public static final int checkout_upi_continue = 0x7f140259;

  public static final int checkout_upi_mode_selection = 0x7f14025a;

  public static final int checkout_upi_qr_code = 0x7f14025b;

  public static final int checkout_upi_qr_generation = 0x7f14025c;

  public static final int checkout_upi_vpa = 0x7f14025d;

  public static final int checkout_upi_vpa_full = 0x7f14025e;

  public static final int checkout_upi_vpa_validation = 0x7f14025f;

  /**
   * The 18 checkout_voucher_ fields fill 0x260 to 0x271 without a gap. The next field,
   * clear_text_end_icon_content_description, jumps to 0x277.
   */
  public static final int checkout_voucher_collection_institution_number = 0x7f140260;

  public static final int checkout_voucher_copied_toast = 0x7f140261;

  public static final int checkout_voucher_copy_code = 0x7f140262;

  public static final int checkout_voucher_download_pdf = 0x7f140263;

  public static final int checkout_voucher_expiration_date = 0x7f140264;

  public static final int checkout_voucher_expiration_entity = 0x7f140265;

  public static final int checkout_voucher_finish = 0x7f140266;

  public static final int checkout_voucher_image_failed = 0x7f140267;

  public static final int checkout_voucher_image_saved = 0x7f140268;

  public static final int checkout_voucher_introduction = 0x7f140269;

  public static final int checkout_voucher_introduction_bacs = 0x7f14026a;

  public static final int checkout_voucher_introduction_econtext = 0x7f14026b;

  public static final int checkout_voucher_payment_reference = 0x7f14026c;

  public static final int checkout_voucher_permission_denied = 0x7f14026d;

  public static final int checkout_voucher_phone_number = 0x7f14026e;

  public static final int checkout_voucher_read_instructions = 0x7f14026f;

  public static final int checkout_voucher_save_image = 0x7f140270;

  public static final int checkout_voucher_shopper_reference = 0x7f140271;

  public static final int clear_text_end_icon_content_description = 0x7f140277;

  /**
   * The 18 common_ fields occupy 0x29b to 0x2ac contiguously. component_error continues directly
   * at 0x2ad.
   */
  public static final int common_google_play_services_enable_button = 0x7f14029b;

  public static final int common_google_play_services_enable_text = 0x7f14029c;

  public static final int common_google_play_services_enable_title = 0x7f14029d;

  public static final int common_google_play_services_install_button = 0x7f14029e;

  public static final int common_google_play_services_install_text = 0x7f14029f;

  public static final int common_google_play_services_install_title = 0x7f1402a0;

  public static final int common_google_play_services_notification_channel_name = 0x7f1402a1;

  public static final int common_google_play_services_notification_ticker = 0x7f1402a2;

  public static final int common_google_play_services_unknown_issue = 0x7f1402a3;

  public static final int common_google_play_services_unsupported_text = 0x7f1402a4;

  public static final int common_google_play_services_update_button = 0x7f1402a5;

  public static final int common_google_play_services_update_text = 0x7f1402a6;

  public static final int common_google_play_services_update_title = 0x7f1402a7;

  public static final int common_google_play_services_updating_text = 0x7f1402a8;

  public static final int common_google_play_services_wear_update_text = 0x7f1402a9;

  public static final int common_open_on_phone = 0x7f1402aa;

  public static final int common_signin_button_text = 0x7f1402ab;

  public static final int common_signin_button_text_long = 0x7f1402ac;

  public static final int component_error = 0x7f1402ad;

  /**
   * confirm_preauthorization is 0x2af, so 0x2ae is skipped. continue_button then jumps to 0x2c5.
   */
  public static final int confirm_preauthorization = 0x7f1402af;

  public static final int continue_button = 0x7f1402c5;

  public static final int copy_toast_msg = 0x7f1402c9;

  /**
   * The error_ fields share a prefix but not a contiguous range: 0x34f, 0x354, 0x355 and 0x35b. A
   * shared prefix never means the IDs are adjacent.
   */
  public static final int error_a11y_label = 0x7f14034f;

  public static final int error_dialog_button = 0x7f140354;

  public static final int error_dialog_title = 0x7f140355;

  public static final int error_icon_content_description = 0x7f14035b;

  public static final int exposed_dropdown_menu_content_description 
          = 0x7f14036c;

  public static final int fab_transformation_scrim_behavior = 0x7f140378;

  public static final int fab_transformation_sheet_behavior = 0x7f140379;

  public static final int fallback_menu_item_copy_link = 0x7f140380;

  public static final int fallback_menu_item_open_in_browser = 0x7f140381;

  public static final int fallback_menu_item_share_link = 0x7f140382;

  public static final int gpay_logo_description = 0x7f1403ce;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1403da;

  public static final int icon_content_description = 0x7f1403f1;

  public static final int item_view_role_description = 0x7f140410;

  public static final int last_four_digits_format = 0x7f14041e;

  /**
   * The 16 m3_ fields run from 0x456 to 0x465 without a gap.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f140456;

  public static final int m3_ref_typeface_brand_medium = 0x7f140457;

  public static final int m3_ref_typeface_brand_regular = 0x7f140458;

  public static final int m3_ref_typeface_plain_medium = 0x7f140459;

  public static final int m3_ref_typeface_plain_regular = 0x7f14045a;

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
   * The 22 material_ fields span 0x4b0 to 0x4c5 contiguously.
   */
  public static final int material_clock_display_divider = 0x7f1404b0;

  public static final int material_clock_toggle_content_description = 0x7f1404b1;

  public static final int material_hour_24h_suffix = 0x7f1404b2;

  public static final int material_hour_selection = 0x7f1404b3;

  public static final int material_hour_suffix = 0x7f1404b4;

  public static final int material_minute_selection = 0x7f1404b5;

  public static final int material_minute_suffix = 0x7f1404b6;

  public static final int material_motion_easing_accelerated = 0x7f1404b7;

  public static final int material_motion_easing_decelerated = 0x7f1404b8;

  public static final int material_motion_easing_emphasized = 0x7f1404b9;

  public static final int material_motion_easing_linear = 0x7f1404ba;

  public static final int material_motion_easing_standard = 0x7f1404bb;

  public static final int material_slider_range_end = 0x7f1404bc;

  public static final int material_slider_range_start = 0x7f1404bd;

  public static final int material_slider_value = 0x7f1404be;

  public static final int material_timepicker_am = 0x7f1404bf;

  public static final int material_timepicker_clock_mode_description = 0x7f1404c0;

  public static final int material_timepicker_hour = 0x7f1404c1;

  public static final int material_timepicker_minute = 0x7f1404c2;

  public static final int material_timepicker_pm = 0x7f1404c3;

  public static final int material_timepicker_select_time = 0x7f1404c4;

  public static final int material_timepicker_text_input_mode_description = 0x7f1404c5;

  /**
   * The mtrl_ block is the largest in the class. It covers 0x567 to 0x5a4, which is 0x5a4 - 0x567
   * + 1 = 62 entries, one for each of the 62 fields declared here.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f140567;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f140568;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f140569;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f14056a;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f14056b;

  public static final int mtrl_checkbox_button_path_checked = 0x7f14056c;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f14056d;

  public static final int mtrl_checkbox_button_path_name = 0x7f14056e;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f14056f;

  public static final int mtrl_checkbox_state_description_checked = 0x7f140570;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f140571;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f140572;

  public static final int mtrl_chip_close_icon_content_description = 0x7f140573;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140574;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140575;

  public static final int mtrl_picker_a11y_next_month = 0x7f140576;

  public static final int mtrl_picker_a11y_prev_month = 0x7f140577;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f140578;

  /**
   * The line break inside this declaration is only layout; the constant is the single value
   * 0x7f140579.
   */
  public static final int mtrl_picker_announce_current_selection =
          0x7f140579;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f14057a;

  public static final int mtrl_picker_cancel = 0x7f14057b;

  public static final int mtrl_picker_confirm = 0x7f14057c;

  public static final int mtrl_picker_date_header_selected = 0x7f14057d;

  public static final int mtrl_picker_date_header_title = 0x7f14057e;

  public static final int mtrl_picker_date_header_unselected = 0x7f14057f;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f140580;

  public static final int mtrl_picker_end_date_description = 0x7f140581;

  public static final int mtrl_picker_invalid_format = 0x7f140582;

  public static final int mtrl_picker_invalid_format_example = 0x7f140583;

  public static final int mtrl_picker_invalid_format_use = 0x7f140584;

  public static final int mtrl_picker_invalid_range = 0x7f140585;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f140586;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f140587;

  public static final int mtrl_picker_out_of_range = 0x7f140588;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f140589;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f14058a;

  public static final int mtrl_picker_range_header_selected = 0x7f14058b;

  public static final int mtrl_picker_range_header_title = 0x7f14058c;

  public static final int mtrl_picker_range_header_unselected = 0x7f14058d;

  public static final int mtrl_picker_save = 0x7f14058e;

  public static final int mtrl_picker_start_date_description = 0x7f14058f;

  public static final int mtrl_picker_text_input_date_hint = 0x7f140590;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f140591;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140592;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f140593;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f140594;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f140595;

  public static final int mtrl_picker_today_description = 0x7f140596;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140597;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f140598;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140599;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f14059a;

  public static final int mtrl_switch_thumb_group_name = 0x7f14059b;

  public static final int mtrl_switch_thumb_path_checked = 0x7f14059c;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f14059d;

  public static final int mtrl_switch_thumb_path_name = 0x7f14059e;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f14059f;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f1405a0;

  public static final int mtrl_switch_track_decoration_path = 0x7f1405a1;

  public static final int mtrl_switch_track_path = 0x7f1405a2;

  public static final int mtrl_timepicker_cancel = 0x7f1405a3;

  public static final int mtrl_timepicker_confirm = 0x7f1405a4;

  public static final int other_payment_methods = 0x7f14060a;

  public static final int password_toggle_content_description = 0x7f14063e;

  public static final int path_password_eye = 0x7f14063f;

  public static final int path_password_eye_mask_strike_through = 0x7f140640;

  public static final int path_password_eye_mask_visible = 0x7f140641;

  public static final int path_password_strike_through = 0x7f140642;

  /**
   * pay_button (0x643) and pay_button_with_value (0x644) are separate adjacent entries, so each
   * text is fetched by its own ID.
   */
  public static final int pay_button = 0x7f140643;

  public static final int pay_button_with_value = 0x7f140644;

  public static final int payment_failed = 0x7f140660;

  public static final int payment_methods_header = 0x7f14067a;

  /**
   * These three fields carry 0x7f140657 to 0x7f140659, lower than the payment_failed and
   * payment_methods_header fields declared just above them. The order of fields in this file is
   * not the order of their IDs, so find an ID by name and not by position.
   */
  public static final int paymentInProgressView_cancelButton = 0x7f140657;

  public static final int paymentInProgressView_loadingText = 0x7f140658;

  public static final int paymentInProgressView_title = 0x7f140659;

  public static final int search_menu_title = 0x7f140718;

  public static final int searchbar_scrolling_view_behavior = 0x7f140719;

  public static final int searchview_clear_text_content_description = 0x7f14071d;

  public static final int searchview_navigation_content_description = 0x7f14071e;

  public static final int side_sheet_accessibility_pane_title = 0x7f14074e;

  public static final int side_sheet_behavior = 0x7f14074f;

  public static final int status_bar_notification_info_overflow = 0x7f140761;

  public static final int store_payment_method = 0x7f140766;

  public static final int store_payment_methods_header = 0x7f140767;

  /**
   * time_out_error (0x951) and unknown_error (0x96c) are far apart despite being listed next to
   * each other.
   */
  public static final int time_out_error = 0x7f140951;

  public static final int unknown_error = 0x7f14096c;

  /**
   * 0x7f1409ba is the largest value in the class. Its entry index is 0x9ba = 2490, so the entries
   * declared here range from 2 to 2490 with many gaps between them.
   */
  public static final int wallet_buy_button_place_holder = 0x7f1409ba;
}
