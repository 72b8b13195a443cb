/*
 * Holds 1868 string resource ids as int fields marked @StringRes, so callers name a string by
 * field rather than by a bare number, and lint can flag an unrelated int passed where a string
 * resource id is expected. There are no methods and no mutable state. 1723 fields get their value
 * in the declaration and are compile-time constants. The other 145 are blank finals that the
 * static block fills once, when the class is first initialized. Values run from 2131951616 to
 * 2131954190, rise in declaration order and leave gaps, so one id can never be computed from
 * another by adding an offset.
 */
package bike.donkey.core;

import androidx.annotation.StringRes;

/**
 * Declared final with a private constructor and only static members, so every use goes through the
 * class name, as in R$string.button_cancel. The $ is an ordinary identifier character here and
 * must be spelled out in each reference.
 */
public final class R$string {
    @StringRes
    public static final int OLD_memberships_faq_general = 2131951616;
    @StringRes
    public static final int OLD_plans_and_pricing_description_day_deals = 2131951617;
    /**
     * abc_action_bar_home_description takes 2131951622, not 2131951618, because no field here
     * holds the four values after OLD_plans_and_pricing_description_day_deals. It is one example
     * of why an id must be looked up by name and never derived from a neighbour.
     */
    @StringRes
    public static final int abc_action_bar_home_description = 2131951622;
    @StringRes
    public static final int abc_action_bar_up_description = 2131951623;
    @StringRes
    public static final int abc_action_menu_overflow_description = 2131951624;
    @StringRes
    public static final int abc_action_mode_done = 2131951625;
    @StringRes
    public static final int abc_activity_chooser_view_see_all = 2131951626;
    @StringRes
    public static final int abc_activitychooserview_choose_application = 2131951627;
    @StringRes
    public static final int abc_capital_off = 2131951628;
    @StringRes
    public static final int abc_capital_on = 2131951629;
    @StringRes
    public static final int abc_menu_alt_shortcut_label = 2131951630;
    @StringRes
    public static final int abc_menu_ctrl_shortcut_label = 2131951631;
    @StringRes
    public static final int abc_menu_delete_shortcut_label = 2131951632;
    @StringRes
    public static final int abc_menu_enter_shortcut_label = 2131951633;
    @StringRes
    public static final int abc_menu_function_shortcut_label = 2131951634;
    @StringRes
    public static final int abc_menu_meta_shortcut_label = 2131951635;
    @StringRes
    public static final int abc_menu_shift_shortcut_label = 2131951636;
    @StringRes
    public static final int abc_menu_space_shortcut_label = 2131951637;
    @StringRes
    public static final int abc_menu_sym_shortcut_label = 2131951638;
    @StringRes
    public static final int abc_prepend_shortcut_label = 2131951639;
    @StringRes
    public static final int abc_search_hint = 2131951640;
    @StringRes
    public static final int abc_searchview_description_clear = 2131951641;
    @StringRes
    public static final int abc_searchview_description_query = 2131951642;
    @StringRes
    public static final int abc_searchview_description_search = 2131951643;
    @StringRes
    public static final int abc_searchview_description_submit = 2131951644;
    @StringRes
    public static final int abc_searchview_description_voice = 2131951645;
    @StringRes
    public static final int abc_shareactionprovider_share_with = 2131951646;
    @StringRes
    public static final int abc_shareactionprovider_share_with_application = 2131951647;
    @StringRes
    public static final int abc_toolbar_collapse_description = 2131951648;
    @StringRes
    public static final int about = 2131951649;
    @StringRes
    public static final int about_description_vehicle_specific_dropoff = 2131951650;
    @StringRes
    public static final int about_insurance = 2131951651;
    @StringRes
    public static final int about_insurance_description = 2131951652;
    @StringRes
    public static final int about_payment = 2131951653;
    @StringRes
    public static final int about_payment_description = 2131951654;
    @StringRes
    public static final int about_return_vehicle = 2131951655;
    @StringRes
    public static final int about_return_vehicle_description = 2131951656;
    @StringRes
    public static final int about_sustainability_header = 2131951657;
    @StringRes
    public static final int about_sustainability_text = 2131951658;
    @StringRes
    public static final int about_title_vehicle_specific_dropoff = 2131951659;
    /**
     * No initializer here; the static block stores 2131951660, which lands between
     * about_title_vehicle_specific_dropoff (2131951659) and access_denied_message, keeping the ids
     * ascending. As a blank final rather than a constant expression, Java will not accept it as a
     * switch case label or as an annotation element value.
     */
    @StringRes
    public static final int access_denied;
    /**
     * The static block gives it 2131951661, one above access_denied and one below account at
     * 2131951662. A caller reads whatever the static block stored, since no value appears at the
     * declaration.
     */
    @StringRes
    public static final int access_denied_message;
    @StringRes
    public static final int account = 2131951662;
    @StringRes
    public static final int account_already_have_one = 2131951663;
    @StringRes
    public static final int account_creation = 2131951664;
    @StringRes
    public static final int account_creation_description = 2131951665;
    @StringRes
    public static final int account_entry_wallet = 2131951666;
    @StringRes
    public static final int account_entry_wallet_with_value = 2131951667;
    @StringRes
    public static final int account_section_title_wallet = 2131951668;
    @StringRes
    public static final int account_sign_in = 2131951669;
    @StringRes
    public static final int account_sign_up = 2131951670;
    /**
     * Set to 2131951672 in the static block. account_sign_up ends at 2131951670 and
     * add_another_co_rider starts at 2131951673, so 2131951671 belongs to no field in this class.
     */
    @StringRes
    public static final int activity_not_found;
    @StringRes
    public static final int add_another_co_rider = 2131951673;
    @StringRes
    public static final int add_bike_add_bike_label = 2131951674;
    @StringRes
    public static final int add_bike_add_cargo_label = 2131951675;
    @StringRes
    public static final int add_bike_add_ebike_label = 2131951676;
    @StringRes
    public static final int add_bike_add_ecargo_label = 2131951677;
    @StringRes
    public static final int add_bike_alert_message_cant_add_bike_yet = 2131951678;
    @StringRes
    public static final int add_bike_alert_title_cant_add_bike_yet = 2131951679;
    @StringRes
    public static final int add_bike_button_add_bike = 2131951680;
    @StringRes
    public static final int add_bike_change_payment_method_tooltip = 2131951681;
    @StringRes
    public static final int add_bike_discount_code_tooltip = 2131951682;
    @StringRes
    public static final int add_bike_max_bikes_per_discount_tooltip = 2131951683;
    @StringRes
    public static final int add_bike_nearest_away = 2131951684;
    @StringRes
    public static final int add_bike_select_bike = 2131951685;
    @StringRes
    public static final int add_bike_select_cargo = 2131951686;
    @StringRes
    public static final int add_bike_select_ebike = 2131951687;
    @StringRes
    public static final int add_bike_select_ecargo = 2131951688;
    @StringRes
    public static final int add_bike_select_pickup = 2131951689;
    @StringRes
    public static final int add_bike_tooltip_discount = 2131951690;
    @StringRes
    public static final int add_bike_tooltip_payment = 2131951691;
    @StringRes
    public static final int add_co_rider_description = 2131951692;
    @StringRes
    public static final int add_co_rider_title = 2131951693;
    /**
     * The static block assigns 2131951694, directly before add_comment_long (2131951695) and
     * add_comment_short (2131951696), so the three add_comment ids are consecutive even though
     * only this one is a blank final.
     */
    @StringRes
    public static final int add_comment;
    @StringRes
    public static final int add_comment_long = 2131951695;
    @StringRes
    public static final int add_comment_short = 2131951696;
    @StringRes
    public static final int add_from_contacts = 2131951697;
    /**
     * The add_funds entries pair a _title and a _description for bancontact, giropay, ideal,
     * klarna and sofort. The no_offers entries further down repeat those same five methods, so
     * each of them has an id in both sets.
     */
    @StringRes
    public static final int add_funds_bancontact_description = 2131951698;
    @StringRes
    public static final int add_funds_bancontact_title = 2131951699;
    @StringRes
    public static final int add_funds_confirm_message = 2131951700;
    @StringRes
    public static final int add_funds_extra = 2131951701;
    @StringRes
    public static final int add_funds_giropay_description = 2131951702;
    @StringRes
    public static final int add_funds_giropay_title = 2131951703;
    @StringRes
    public static final int add_funds_ideal_description = 2131951704;
    @StringRes
    public static final int add_funds_ideal_title = 2131951705;
    /**
     * Four klarna-only entries, 2131951706 to 2131951709, sit ahead of the klarna title and
     * description pair. No other method in the add_funds group has country entries.
     */
    @StringRes
    public static final int add_funds_klarna_country_continue = 2131951706;
    @StringRes
    public static final int add_funds_klarna_country_input_label = 2131951707;
    @StringRes
    public static final int add_funds_klarna_country_input_placeholder = 2131951708;
    @StringRes
    public static final int add_funds_klarna_country_message = 2131951709;
    @StringRes
    public static final int add_funds_klarna_description = 2131951710;
    @StringRes
    public static final int add_funds_klarna_title = 2131951711;
    @StringRes
    public static final int add_funds_minimum_funds_instruction = 2131951712;
    @StringRes
    public static final int add_funds_minimum_funds_link = 2131951713;
    @StringRes
    public static final int add_funds_new_balance = 2131951714;
    @StringRes
    public static final int add_funds_no_offers_bancontact_description = 2131951715;
    @StringRes
    public static final int add_funds_no_offers_bancontact_title = 2131951716;
    @StringRes
    public static final int add_funds_no_offers_change_payment = 2131951717;
    @StringRes
    public static final int add_funds_no_offers_giropay_description = 2131951718;
    @StringRes
    public static final int add_funds_no_offers_giropay_title = 2131951719;
    @StringRes
    public static final int add_funds_no_offers_ideal_description = 2131951720;
    @StringRes
    public static final int add_funds_no_offers_ideal_title = 2131951721;
    @StringRes
    public static final int add_funds_no_offers_klarna_description = 2131951722;
    @StringRes
    public static final int add_funds_no_offers_klarna_title = 2131951723;
    @StringRes
    public static final int add_funds_no_offers_sofort_description = 2131951724;
    @StringRes
    public static final int add_funds_no_offers_sofort_title = 2131951725;
    @StringRes
    public static final int add_funds_sofort_description = 2131951726;
    @StringRes
    public static final int add_funds_sofort_title = 2131951727;
    @StringRes
    public static final int add_funds_success_message = 2131951728;
    @StringRes
    public static final int add_funds_top_up_details_balance = 2131951729;
    @StringRes
    public static final int add_funds_top_up_details_membership_cost = 2131951730;
    @StringRes
    public static final int add_funds_top_up_details_outstanding_charge = 2131951731;
    @StringRes
    public static final int add_funds_top_up_details_required_funds = 2131951732;
    @StringRes
    public static final int add_funds_top_up_details_title = 2131951733;
    @StringRes
    public static final int add_funds_top_up_details_total_top_up = 2131951734;
    @StringRes
    public static final int add_funds_top_up_failure_message = 2131951735;
    @StringRes
    public static final int add_funds_top_up_failure_title = 2131951736;
    @StringRes
    public static final int add_funds_top_up_success_message = 2131951737;
    @StringRes
    public static final int add_funds_top_up_success_title = 2131951738;
    @StringRes
    public static final int add_funds_top_up_success_view_wallet = 2131951739;
    @StringRes
    public static final int add_funds_total = 2131951740;
    @StringRes
    public static final int add_hub = 2131951741;
    @StringRes
    public static final int add_payment_card_save_btn = 2131951742;
    @StringRes
    public static final int add_payment_method_description_money_authorization = 2131951743;
    @StringRes
    public static final int add_payment_method_error_message_money_authorization_failed = 2131951744;
    @StringRes
    public static final int add_payment_method_title = 2131951745;
    @StringRes
    public static final int add_phone_description = 2131951746;
    @StringRes
    public static final int add_phone_title = 2131951747;
    @StringRes
    public static final int add_theft_insurance = 2131951748;
    @StringRes
    public static final int add_theft_insurance_x = 2131951749;
    @StringRes
    public static final int add_vehicle = 2131951750;
    @StringRes
    public static final int add_vehicle_description = 2131951751;
    @StringRes
    public static final int add_vehicles = 2131951752;
    @StringRes
    public static final int addhub_4 = 2131951753;
    @StringRes
    public static final int addhub_8 = 2131951754;
    @StringRes
    public static final int addhub_city = 2131951755;
    @StringRes
    public static final int all_prices_include_vat = 2131951756;
    @StringRes
    public static final int androidx_startup = 2131951757;
    @StringRes
    public static final int appbar_scrolling_view_behavior = 2131951759;
    @StringRes
    public static final int are_you_sure_you_want_to_report_this = 2131951760;
    @StringRes
    public static final int at_dropoff_message = 2131951761;
    @StringRes
    public static final int at_dropoff_title = 2131951762;
    /**
     * The static block gives it 2131951763, right after at_dropoff_title (2131951762). It is one
     * of thirteen country-named _number fields, austrian through us, and every one of them is a
     * blank final, so none of them can serve as a switch case label.
     */
    @StringRes
    public static final int austrian_number;
    @StringRes
    public static final int back_to_chat_dialog_message = 2131951764;
    @StringRes
    public static final int back_to_chat_dialog_title = 2131951765;
    /**
     * bad_experience_dialog_message is 2131951780, fifteen past back_to_chat_dialog_title at
     * 2131951765. No field in this class holds the fourteen values in between.
     */
    @StringRes
    public static final int bad_experience_dialog_message = 2131951780;
    /**
     * Static value 2131951781, right below the first bank_payments entry at 2131951782. The
     * payment_method_ family further down has card, giropay, ideal, klarna, paypal and sofort but
     * no bancontact entry, so this bare name is the only standalone bancontact id.
     */
    @StringRes
    public static final int bancontact;
    @StringRes
    public static final int bank_payments_wallet_add_funds_action = 2131951782;
    /**
     * The bancontact FAQ block spans fifteen consecutive ids, 2131951783 to 2131951797. The
     * giropay, ideal, klarna and sofort blocks declare the same fifteen suffixes: description and
     * title pairs for add_funds, currency, how_it_works, min_funds, wallet_membership,
     * wallet_payment and wallet_refund, plus one faq_title.
     */
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_add_funds_description = 2131951783;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_add_funds_title = 2131951784;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_currency_description = 2131951785;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_currency_title = 2131951786;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_how_it_works_description = 2131951787;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_how_it_works_title = 2131951788;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_min_funds_description = 2131951789;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_min_funds_title = 2131951790;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_title = 2131951791;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_wallet_membership_description = 2131951792;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_wallet_membership_title = 2131951793;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_wallet_payment_description = 2131951794;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_wallet_payment_title = 2131951795;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_wallet_refund_description = 2131951796;
    @StringRes
    public static final int bank_payments_wallet_bancontact_faq_wallet_refund_title = 2131951797;
    /**
     * Giropay's fifteen FAQ ids run from 2131951798 to 2131951812, starting right where the
     * bancontact block ends.
     */
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_add_funds_description = 2131951798;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_add_funds_title = 2131951799;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_currency_description = 2131951800;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_currency_title = 2131951801;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_how_it_works_description = 2131951802;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_how_it_works_title = 2131951803;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_min_funds_description = 2131951804;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_min_funds_title = 2131951805;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_title = 2131951806;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_wallet_membership_description = 2131951807;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_wallet_membership_title = 2131951808;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_wallet_payment_description = 2131951809;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_wallet_payment_title = 2131951810;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_wallet_refund_description = 2131951811;
    @StringRes
    public static final int bank_payments_wallet_giropay_faq_wallet_refund_title = 2131951812;
    /**
     * iDEAL's fifteen FAQ ids run from 2131951813 to 2131951827, with the same suffix set as the
     * bancontact and giropay blocks.
     */
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_add_funds_description = 2131951813;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_add_funds_title = 2131951814;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_currency_description = 2131951815;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_currency_title = 2131951816;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_how_it_works_description = 2131951817;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_how_it_works_title = 2131951818;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_min_funds_description = 2131951819;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_min_funds_title = 2131951820;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_title = 2131951821;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_wallet_membership_description = 2131951822;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_wallet_membership_title = 2131951823;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_wallet_payment_description = 2131951824;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_wallet_payment_title = 2131951825;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_wallet_refund_description = 2131951826;
    @StringRes
    public static final int bank_payments_wallet_ideal_faq_wallet_refund_title = 2131951827;
    /**
     * Klarna's fifteen FAQ ids run from 2131951828 to 2131951842. The wallet-wide entries after
     * them interrupt the per-method blocks before sofort.
     */
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_add_funds_description = 2131951828;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_add_funds_title = 2131951829;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_currency_description = 2131951830;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_currency_title = 2131951831;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_how_it_works_description = 2131951832;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_how_it_works_title = 2131951833;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_min_funds_description = 2131951834;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_min_funds_title = 2131951835;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_title = 2131951836;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_wallet_membership_description = 2131951837;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_wallet_membership_title = 2131951838;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_wallet_payment_description = 2131951839;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_wallet_payment_title = 2131951840;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_wallet_refund_description = 2131951841;
    @StringRes
    public static final int bank_payments_wallet_klarna_faq_wallet_refund_title = 2131951842;
    /**
     * Four wallet-wide entries, 2131951843 to 2131951846, sit between the klarna and sofort FAQ
     * blocks. That placement follows name order: low_balance and out_of_funds sort after klarna
     * and before sofort.
     */
    @StringRes
    public static final int bank_payments_wallet_low_balance = 2131951843;
    @StringRes
    public static final int bank_payments_wallet_out_of_funds_end_rental_message = 2131951844;
    @StringRes
    public static final int bank_payments_wallet_out_of_funds_message = 2131951845;
    @StringRes
    public static final int bank_payments_wallet_out_of_funds_title = 2131951846;
    /**
     * Sofort's fifteen FAQ ids run from 2131951847 to 2131951861, the last of the five per-method
     * blocks.
     */
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_add_funds_description = 2131951847;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_add_funds_title = 2131951848;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_currency_description = 2131951849;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_currency_title = 2131951850;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_how_it_works_description = 2131951851;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_how_it_works_title = 2131951852;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_min_funds_description = 2131951853;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_min_funds_title = 2131951854;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_title = 2131951855;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_wallet_membership_description = 2131951856;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_wallet_membership_title = 2131951857;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_wallet_payment_description = 2131951858;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_wallet_payment_title = 2131951859;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_wallet_refund_description = 2131951860;
    @StringRes
    public static final int bank_payments_wallet_sofort_faq_wallet_refund_title = 2131951861;
    /**
     * The two unchargeable entries close the bank_payments_wallet range at 2131951862 and
     * 2131951863. The blank final battery_range_critical_low follows at 2131951864.
     */
    @StringRes
    public static final int bank_payments_wallet_unchargeable = 2131951862;
    @StringRes
    public static final int bank_payments_wallet_unchargeable_after_rental = 2131951863;
    /**
     * Filled with 2131951864 in the static block. battery_range_label takes the next value, and
     * both precede the constant battery_status at 2131951866.
     */
    @StringRes
    public static final int battery_range_critical_low;
    /**
     * 2131951865 from the static block, one above battery_range_critical_low and one below
     * battery_status.
     */
    @StringRes
    public static final int battery_range_label;
    @StringRes
    public static final int battery_status = 2131951866;
    @StringRes
    public static final int battery_status_default = 2131951867;
    @StringRes
    public static final int become_member = 2131951868;
    /**
     * The static block stores 2131951869, one past become_member at 2131951868.
     */
    @StringRes
    public static final int belgium_number;
    /**
     * Set to 2131951889, twenty above belgium_number. The nineteen values from 2131951870 to
     * 2131951888 belong to no field in this class, and bikes follows at 2131951890.
     */
    @StringRes
    public static final int bike_rides;
    @StringRes
    public static final int bikes = 2131951890;
    @StringRes
    public static final int ble_disconnect_message = 2131951891;
    @StringRes
    public static final int ble_disconnect_title = 2131951892;
    @StringRes
    public static final int bluetooth_disabled_battery = 2131951893;
    @StringRes
    public static final int bluetooth_disabled_message = 2131951894;
    @StringRes
    public static final int bluetooth_error_message = 2131951895;
    @StringRes
    public static final int bluetooth_not_on = 2131951896;
    @StringRes
    public static final int bluetooth_not_on_syvefen_message = 2131951897;
    @StringRes
    public static final int bluetooth_not_on_lock_message = 2131951898;
    @StringRes
    public static final int bluetooth_not_on_unlock_message = 2131951899;
    @StringRes
    public static final int bluetooth_timeout = 2131951900;
    @StringRes
    public static final int bluetooth_unauthorized_message = 2131951901;
    @StringRes
    public static final int booking = 2131951903;
    @StringRes
    public static final int booking_created = 2131951904;
    @StringRes
    public static final int booking_failed = 2131951905;
    @StringRes
    public static final int bottom_sheet_behavior = 2131951906;
    @StringRes
    public static final int bottomsheet_action_collapse = 2131951907;
    @StringRes
    public static final int bottomsheet_action_expand = 2131951908;
    @StringRes
    public static final int bottomsheet_action_expand_halfway = 2131951909;
    @StringRes
    public static final int bottomsheet_drag_handle_clicked = 2131951910;
    @StringRes
    public static final int bottomsheet_drag_handle_content_description = 2131951911;
    @StringRes
    public static final int brakes = 2131951912;
    /**
     * button_accept starts the button_ run at 2131951915. brakes is 2131951912, so 2131951913 and
     * 2131951914 have no field here.
     */
    @StringRes
    public static final int button_accept = 2131951915;
    @StringRes
    public static final int button_apply = 2131951916;
    @StringRes
    public static final int button_authenticate = 2131951917;
    @StringRes
    public static final int button_back = 2131951918;
    @StringRes
    public static final int button_back_to_map = 2131951919;
    @StringRes
    public static final int button_back_to_rental = 2131951920;
    @StringRes
    public static final int button_cancel = 2131951921;
    @StringRes
    public static final int button_cancel_membership = 2131951922;
    @StringRes
    public static final int button_cancel_rental = 2131951923;
    @StringRes
    public static final int button_close = 2131951924;
    @StringRes
    public static final int button_close_and_enable_bike = 2131951925;
    @StringRes
    public static final int button_close_and_enable_bike_at_other_hub = 2131951926;
    /**
     * The static block assigns 2131951927. Together with button_continue at 2131951928 it fills
     * the two values between button_close_and_enable_bike_at_other_hub (2131951926) and
     * button_continue_ride (2131951929).
     */
    @StringRes
    public static final int button_close_app;
    /**
     * Gets 2131951928, so button_continue and button_continue_ride sit at adjacent ids, even
     * though only the ride variant is a constant.
     */
    @StringRes
    public static final int button_continue;
    @StringRes
    public static final int button_continue_ride = 2131951929;
    @StringRes
    public static final int button_deny = 2131951930;
    @StringRes
    public static final int button_disable = 2131951931;
    @StringRes
    public static final int button_disable_at_hub = 2131951932;
    @StringRes
    public static final int button_dismiss = 2131951933;
    @StringRes
    public static final int button_edit = 2131951934;
    @StringRes
    public static final int button_enable = 2131951935;
    @StringRes
    public static final int button_enable_at_hub = 2131951936;
    @StringRes
    public static final int button_end_rental = 2131951937;
    @StringRes
    public static final int button_end_rental_anyway = 2131951938;
    @StringRes
    public static final int button_got_it = 2131951939;
    @StringRes
    public static final int button_input = 2131951940;
    @StringRes
    public static final int button_later = 2131951941;
    @StringRes
    public static final int button_lock = 2131951942;
    @StringRes
    public static final int button_lock_and_switch = 2131951943;
    @StringRes
    public static final int button_move = 2131951944;
    @StringRes
    public static final int button_open_camera = 2131951945;
    /**
     * button_proceed gets 2131951946 in the static block, between button_open_camera (2131951945)
     * and button_recover (2131951947).
     */
    @StringRes
    public static final int button_proceed;
    @StringRes
    public static final int button_recover = 2131951947;
    @StringRes
    public static final int button_relaunch_app = 2131951948;
    @StringRes
    public static final int button_rent_now = 2131951949;
    @StringRes
    public static final int button_report_missing = 2131951950;
    @StringRes
    public static final int button_report_problem = 2131951951;
    @StringRes
    public static final int button_reset_filters = 2131951952;
    @StringRes
    public static final int button_retry = 2131951953;
    @StringRes
    public static final int button_return = 2131951954;
    @StringRes
    public static final int button_review = 2131951955;
    @StringRes
    public static final int button_save = 2131951956;
    @StringRes
    public static final int button_skip_version = 2131951957;
    @StringRes
    public static final int button_submit = 2131951958;
    @StringRes
    public static final int button_submit_code = 2131951959;
    @StringRes
    public static final int button_switch = 2131951960;
    @StringRes
    public static final int button_switch_anyway = 2131951961;
    @StringRes
    public static final int button_switch_at_location = 2131951962;
    @StringRes
    public static final int button_switch_vehicle = 2131951963;
    @StringRes
    public static final int button_try_again = 2131951964;
    @StringRes
    public static final int button_turn_on = 2131951965;
    @StringRes
    public static final int button_understand = 2131951966;
    @StringRes
    public static final int button_unlock = 2131951967;
    @StringRes
    public static final int button_update = 2131951968;
    /**
     * Static value 2131951969, between button_update (2131951968) and button_verify (2131951970).
     */
    @StringRes
    public static final int button_upgrade_now;
    @StringRes
    public static final int button_verify = 2131951970;
    @StringRes
    public static final int button_view_details = 2131951971;
    @StringRes
    public static final int call_notification_answer_action = 2131951973;
    @StringRes
    public static final int call_notification_answer_video_action = 2131951974;
    @StringRes
    public static final int call_notification_decline_action = 2131951975;
    @StringRes
    public static final int call_notification_hang_up_action = 2131951976;
    @StringRes
    public static final int call_notification_incoming_text = 2131951977;
    @StringRes
    public static final int call_notification_ongoing_text = 2131951978;
    @StringRes
    public static final int call_notification_screening_text = 2131951979;
    @StringRes
    public static final int cancel_membership = 2131951980;
    /**
     * 2131951981 from the static block. The plain cancel_membership id is the constant 2131951980,
     * and cancel_membership_message follows at 2131951982.
     */
    @StringRes
    public static final int cancel_membership_action;
    @StringRes
    public static final int cancel_membership_message = 2131951982;
    @StringRes
    public static final int cancel_rental = 2131951983;
    @StringRes
    public static final int cancel_rental_message = 2131951984;
    @StringRes
    public static final int cancel_rental_reason = 2131951985;
    @StringRes
    public static final int cancel_rental_reservation_auto_cancelled = 2131951986;
    @StringRes
    public static final int cancel_rental_reservation_free_auto_cancelled = 2131951987;
    @StringRes
    public static final int cancel_rental_reservation_free_success_message = 2131951988;
    @StringRes
    public static final int cancel_rental_reservation_message = 2131951989;
    @StringRes
    public static final int cancel_rental_reservation_success_message = 2131951990;
    @StringRes
    public static final int cancelled_rental_message = 2131951991;
    @StringRes
    public static final int cancelling_rental = 2131951992;
    @StringRes
    public static final int cancelling_subscription = 2131951993;
    @StringRes
    public static final int cannot_use_membership_vehicle_type_message = 2131951994;
    @StringRes
    public static final int cannot_use_memership_in_location_message = 2131951995;
    /**
     * capacity is 2131951998. cannot_use_memership_in_location_message sits at 2131951995, so
     * 2131951996 and 2131951997 have no field in this class.
     */
    @StringRes
    public static final int capacity = 2131951998;
    @StringRes
    public static final int card_auth_failed = 2131951999;
    @StringRes
    public static final int card_one_time_fee = 2131952001;
    @StringRes
    public static final int card_one_time_fee_error = 2131952002;
    @StringRes
    public static final int chain = 2131952005;
    @StringRes
    public static final int change = 2131952006;
    @StringRes
    public static final int change_payment_dialog_message = 2131952007;
    @StringRes
    public static final int change_payment_dialog_positive = 2131952008;
    @StringRes
    public static final int change_payment_dialog_title = 2131952009;
    /**
     * The change_payment_method_add_ pairs cover seven methods (bancontact, card, giropay, ideal,
     * klarna, paypal and sofort) at 2131952011 to 2131952024. The value 2131952010 just before
     * them has no field here.
     */
    @StringRes
    public static final int change_payment_method_add_bancontact_description = 2131952011;
    @StringRes
    public static final int change_payment_method_add_bancontact_title = 2131952012;
    @StringRes
    public static final int change_payment_method_add_card_description = 2131952013;
    @StringRes
    public static final int change_payment_method_add_card_title = 2131952014;
    @StringRes
    public static final int change_payment_method_add_giropay_description = 2131952015;
    @StringRes
    public static final int change_payment_method_add_giropay_title = 2131952016;
    @StringRes
    public static final int change_payment_method_add_ideal_description = 2131952017;
    @StringRes
    public static final int change_payment_method_add_ideal_title = 2131952018;
    @StringRes
    public static final int change_payment_method_add_klarna_description = 2131952019;
    @StringRes
    public static final int change_payment_method_add_klarna_title = 2131952020;
    @StringRes
    public static final int change_payment_method_add_paypal_description = 2131952021;
    @StringRes
    public static final int change_payment_method_add_paypal_title = 2131952022;
    @StringRes
    public static final int change_payment_method_add_sofort_description = 2131952023;
    @StringRes
    public static final int change_payment_method_add_sofort_title = 2131952024;
    /**
     * Success descriptions exist only for card and paypal. The wallet_refunded_ descriptions below
     * cover all seven methods of the add_ pairs, plus one shared title at 2131952035.
     */
    @StringRes
    public static final int change_payment_method_success_card_description = 2131952025;
    @StringRes
    public static final int change_payment_method_success_paypal_description = 2131952026;
    @StringRes
    public static final int change_payment_method_success_title = 2131952027;
    @StringRes
    public static final int change_payment_method_wallet_refunded_bancontact_description = 2131952028;
    @StringRes
    public static final int change_payment_method_wallet_refunded_card_description = 2131952029;
    @StringRes
    public static final int change_payment_method_wallet_refunded_giropay_description = 2131952030;
    @StringRes
    public static final int change_payment_method_wallet_refunded_ideal_description = 2131952031;
    @StringRes
    public static final int change_payment_method_wallet_refunded_klarna_description = 2131952032;
    @StringRes
    public static final int change_payment_method_wallet_refunded_paypal_description = 2131952033;
    @StringRes
    public static final int change_payment_method_wallet_refunded_sofort_description = 2131952034;
    @StringRes
    public static final int change_payment_method_wallet_refunded_title = 2131952035;
    @StringRes
    public static final int change_state = 2131952036;
    @StringRes
    public static final int changing_state = 2131952037;
    @StringRes
    public static final int changing_state_please_wait = 2131952038;
    @StringRes
    public static final int character_counter_content_description = 2131952039;
    @StringRes
    public static final int character_counter_overflowed_content_description = 2131952040;
    @StringRes
    public static final int character_counter_pattern = 2131952041;
    /**
     * The three charge_history_details_error_ fields are blank finals set to 2131952042,
     * 2131952043 and 2131952044. The four _text_ ids after them (2131952045 to 2131952048) are
     * constants, so a switch over these ids could use the _text_ ones as case labels but not the
     * _error_ ones.
     */
    @StringRes
    public static final int charge_history_details_error_general;
    /**
     * The static block value 2131952043 is the middle of the three error ids.
     */
    @StringRes
    public static final int charge_history_details_error_processing;
    /**
     * The last error id, 2131952044, sits one below charge_history_details_text_charged.
     */
    @StringRes
    public static final int charge_history_details_error_sca;
    @StringRes
    public static final int charge_history_details_text_charged = 2131952045;
    @StringRes
    public static final int charge_history_details_text_refunded = 2131952046;
    @StringRes
    public static final int charge_history_details_text_released = 2131952047;
    @StringRes
    public static final int charge_history_details_text_reserved = 2131952048;
    @StringRes
    public static final int charge_history_details_title = 2131952049;
    @StringRes
    public static final int chargeable = 2131952050;
    @StringRes
    public static final int chat_bot_name = 2131952051;
    @StringRes
    public static final int chat_title = 2131952052;
    @StringRes
    public static final int check = 2131952053;
    @StringRes
    public static final int check_battery = 2131952054;
    @StringRes
    public static final int check_up = 2131952055;
    @StringRes
    public static final int checking = 2131952056;
    @StringRes
    public static final int checking_lock = 2131952057;
    @StringRes
    public static final int checking_switch = 2131952058;
    /**
     * checkout_add_theft_insurance_daily is 2131952068, ten past checking_switch at 2131952058. No
     * field here holds the nine values in between.
     */
    @StringRes
    public static final int checkout_add_theft_insurance_daily = 2131952068;
    /**
     * The static block sets 2131952069, between the _daily (2131952068) and _link (2131952070)
     * entries of the same group.
     */
    @StringRes
    public static final int checkout_add_theft_insurance_label;
    @StringRes
    public static final int checkout_add_theft_insurance_link = 2131952070;
    @StringRes
    public static final int checkout_add_theft_insurance_percentage = 2131952071;
    /**
     * Ids jump to 2131952107 from checkout_add_theft_insurance_percentage at 2131952071. None of
     * the 35 values in between is held by a field here.
     */
    @StringRes
    public static final int checkout_bike_reservation_add = 2131952107;
    @StringRes
    public static final int checkout_bike_reservation_included = 2131952108;
    @StringRes
    public static final int checkout_bike_reservation_title = 2131952109;
    /**
     * Another jump, from checkout_bike_reservation_title at 2131952109 to 2131952175, so the 65
     * values in between have no field in this class.
     */
    @StringRes
    public static final int checkout_membership_label_cost_duration = 2131952175;
    @StringRes
    public static final int checkout_membership_label_cost_duration_plural = 2131952176;
    @StringRes
    public static final int checkout_membership_label_next_payment = 2131952177;
    @StringRes
    public static final int checkout_membership_label_one_off_fee = 2131952178;
    @StringRes
    public static final int checkout_membership_label_total_due_now = 2131952179;
    @StringRes
    public static final int checkout_reservation_label = 2131952203;
    @StringRes
    public static final int checkout_theft_insurance_added_label = 2131952211;
    /**
     * 2131952212 from the static block, between checkout_theft_insurance_added_label (2131952211)
     * and the pricing_daily entry (2131952213).
     */
    @StringRes
    public static final int checkout_theft_insurance_policy_link_label;
    @StringRes
    public static final int checkout_theft_insurance_pricing_daily = 2131952213;
    @StringRes
    public static final int checkout_theft_insurance_pricing_hourly = 2131952214;
    @StringRes
    public static final int checkout_theft_insurance_pricing_percentage = 2131952215;
    @StringRes
    public static final int checkout_theft_insurance_supporting_message = 2131952216;
    /**
     * checkout_you_have_successfully_ended is 2131952243. The theft insurance supporting message
     * ends at 2131952216, so the 26 values in between have no field here.
     */
    @StringRes
    public static final int checkout_you_have_successfully_ended = 2131952243;
    @StringRes
    public static final int choose_action_below = 2131952244;
    @StringRes
    public static final int choose_bank_input_hint = 2131952245;
    @StringRes
    public static final int choose_bank_label = 2131952246;
    @StringRes
    public static final int clear_text_end_icon_content_description = 2131952247;
    @StringRes
    public static final int close_drawer = 2131952250;
    @StringRes
    public static final int close_sheet = 2131952251;
    @StringRes
    public static final int closed = 2131952252;
    @StringRes
    public static final int closed_by = 2131952253;
    @StringRes
    public static final int closed_tickets = 2131952254;
    @StringRes
    public static final int code_confusion_message = 2131952255;
    @StringRes
    public static final int code_confusion_title = 2131952256;
    @StringRes
    public static final int code_requested = 2131952257;
    @StringRes
    public static final int comment = 2131952282;
    @StringRes
    public static final int common_google_play_services_enable_button = 2131952283;
    @StringRes
    public static final int common_google_play_services_enable_text = 2131952284;
    @StringRes
    public static final int common_google_play_services_enable_title = 2131952285;
    @StringRes
    public static final int common_google_play_services_install_button = 2131952286;
    @StringRes
    public static final int common_google_play_services_install_text = 2131952287;
    @StringRes
    public static final int common_google_play_services_install_title = 2131952288;
    @StringRes
    public static final int common_google_play_services_notification_channel_name = 2131952289;
    @StringRes
    public static final int common_google_play_services_notification_ticker = 2131952290;
    @StringRes
    public static final int common_google_play_services_unknown_issue = 2131952291;
    @StringRes
    public static final int common_google_play_services_unsupported_text = 2131952292;
    @StringRes
    public static final int common_google_play_services_update_button = 2131952293;
    @StringRes
    public static final int common_google_play_services_update_text = 2131952294;
    @StringRes
    public static final int common_google_play_services_update_title = 2131952295;
    @StringRes
    public static final int common_google_play_services_updating_text = 2131952296;
    @StringRes
    public static final int common_google_play_services_wear_update_text = 2131952297;
    @StringRes
    public static final int common_open_on_phone = 2131952298;
    @StringRes
    public static final int common_signin_button_text = 2131952299;
    @StringRes
    public static final int common_signin_button_text_long = 2131952300;
    @StringRes
    public static final int confirm_payment = 2131952302;
    @StringRes
    public static final int confirm_rental = 2131952304;
    @StringRes
    public static final int confirm_selection = 2131952305;
    @StringRes
    public static final int confirm_swapped_battery_confirm = 2131952306;
    @StringRes
    public static final int confirm_swapped_battery_decline = 2131952307;
    @StringRes
    public static final int confirm_swapped_battery_message = 2131952308;
    @StringRes
    public static final int connected_to_lock = 2131952309;
    @StringRes
    public static final int connecting = 2131952310;
    @StringRes
    public static final int connecting_to_lock = 2131952311;
    @StringRes
    public static final int connection_error = 2131952312;
    @StringRes
    public static final int connection_error_message = 2131952313;
    @StringRes
    public static final int connection_failed = 2131952314;
    @StringRes
    public static final int connection_failed_first = 2131952315;
    @StringRes
    public static final int contact_actions_button_chat = 2131952316;
    @StringRes
    public static final int contact_actions_button_email = 2131952317;
    @StringRes
    public static final int contact_actions_button_phone = 2131952318;
    @StringRes
    public static final int contact_actions_text_email_subject = 2131952319;
    @StringRes
    public static final int contact_actions_title = 2131952320;
    @StringRes
    public static final int contact_us = 2131952321;
    @StringRes
    public static final int contact_us_chat_opening_hours_title = 2131952322;
    @StringRes
    public static final int contact_us_description = 2131952323;
    @StringRes
    public static final int contact_us_footer = 2131952324;
    @StringRes
    public static final int continue_with_facebook = 2131952326;
    @StringRes
    public static final int continue_with_google = 2131952327;
    @StringRes
    public static final int continuously = 2131952328;
    @StringRes
    public static final int cost_per_hour = 2131952330;
    @StringRes
    public static final int create_account = 2131952331;
    @StringRes
    public static final int create_account_title = 2131952332;
    @StringRes
    public static final int create_tickets = 2131952333;
    @StringRes
    public static final int create_tickets_description = 2131952334;
    @StringRes
    public static final int created_by = 2131952335;
    @StringRes
    public static final int creating_account_progress = 2131952336;
    @StringRes
    public static final int creating_booking = 2131952337;
    /**
     * The static block gives it 2131952338, right after creating_booking. The next field,
     * currency_mismatch_dialog_message, is 2131952344, so 2131952339 to 2131952343 have no field
     * in this class.
     */
    @StringRes
    public static final int critical_upgrade_available;
    /**
     * 2131952344 from the static block, paired with the dialog title at 2131952345; both halves of
     * this dialog are blank finals.
     */
    @StringRes
    public static final int currency_mismatch_dialog_message;
    /**
     * The title is 2131952345, one below current_location at 2131952346.
     */
    @StringRes
    public static final int currency_mismatch_dialog_title;
    @StringRes
    public static final int current_location = 2131952346;
    @StringRes
    public static final int current_membership = 2131952347;
    /**
     * 2131952348, between current_membership (2131952347) and dashboard_rides_limit (2131952349).
     */
    @StringRes
    public static final int danish_number;
    @StringRes
    public static final int dashboard_rides_limit = 2131952349;
    @StringRes
    public static final int dashboard_rides_limit_plural = 2131952350;
    @StringRes
    public static final int dashboard_time_limit = 2131952351;
    @StringRes
    public static final int day_deal_label_price_per_vehicle = 2131952352;
    /**
     * Assigned 2131952353. It stands apart from the duration_short_ block, and from hours_short
     * and minutes_short, which are also blank finals at 2131952611 and 2131952985.
     */
    @StringRes
    public static final int days_short;
    @StringRes
    public static final int default_error_message = 2131952354;
    @StringRes
    public static final int default_popup_window_title = 2131952355;
    @StringRes
    public static final int delete_account_action = 2131952356;
    @StringRes
    public static final int delete_account_contact_actions_call_support = 2131952357;
    @StringRes
    public static final int delete_account_contact_actions_email_subject = 2131952358;
    @StringRes
    public static final int delete_account_danger_zone = 2131952359;
    @StringRes
    public static final int delete_account_failure_message = 2131952360;
    @StringRes
    public static final int delete_account_failure_title = 2131952361;
    @StringRes
    public static final int delete_account_header = 2131952362;
    @StringRes
    public static final int delete_account_message = 2131952363;
    @StringRes
    public static final int delete_account_success_message = 2131952364;
    @StringRes
    public static final int delete_account_success_title = 2131952365;
    @StringRes
    public static final int delete_account_title = 2131952366;
    @StringRes
    public static final int delete_payment_confirmation_dialog_message = 2131952367;
    @StringRes
    public static final int delete_payment_confirmation_dialog_title = 2131952368;
    @StringRes
    public static final int delete_payment_contact_actions_subject = 2131952369;
    /**
     * The failure dialog message is a blank final at 2131952370, while its title at 2131952371 is
     * a constant. The two halves of the same dialog therefore differ in where they can be used as
     * case labels.
     */
    @StringRes
    public static final int delete_payment_failure_dialog_message;
    @StringRes
    public static final int delete_payment_failure_dialog_title = 2131952371;
    @StringRes
    public static final int delete_payment_processing = 2131952372;
    @StringRes
    public static final int delete_payment_success_dialog_message = 2131952373;
    @StringRes
    public static final int dialog_actions_contact_support = 2131952374;
    @StringRes
    public static final int dialog_call_support_button = 2131952375;
    @StringRes
    public static final int dialog_call_support_text = 2131952376;
    @StringRes
    public static final int dialog_call_support_title = 2131952377;
    @StringRes
    public static final int dialog_support_closed_text = 2131952378;
    @StringRes
    public static final int dialog_support_closed_title = 2131952379;
    @StringRes
    public static final int dialog_switch_partner_rental = 2131952380;
    @StringRes
    public static final int dialog_text_partner_rental_01 = 2131952381;
    @StringRes
    public static final int dialog_text_partner_rental_02 = 2131952382;
    @StringRes
    public static final int dialog_text_partner_rental_03 = 2131952383;
    @StringRes
    public static final int dialog_title_partner_rental = 2131952384;
    @StringRes
    public static final int directions = 2131952385;
    @StringRes
    public static final int disabled = 2131952386;
    @StringRes
    public static final int disabling = 2131952387;
    /**
     * 2131952388 from the static block, just ahead of discount_code (2131952389) and after
     * disabling (2131952387).
     */
    @StringRes
    public static final int discount;
    @StringRes
    public static final int discount_code = 2131952389;
    @StringRes
    public static final int discount_with_free_ride_message = 2131952390;
    @StringRes
    public static final int discount_x_percentage = 2131952391;
    /**
     * dismiss_negative (2131952392) and dismiss_positive (2131952393) are both blank finals,
     * placed between discount_x_percentage and distance_not_available.
     */
    @StringRes
    public static final int dismiss_negative;
    /**
     * 2131952393, one above dismiss_negative and one below distance_not_available.
     */
    @StringRes
    public static final int dismiss_positive;
    @StringRes
    public static final int distance_not_available = 2131952394;
    @StringRes
    public static final int done_operation_message = 2131952396;
    @StringRes
    public static final int done_operation_no = 2131952397;
    @StringRes
    public static final int done_operation_title = 2131952398;
    @StringRes
    public static final int done_operation_yes = 2131952399;
    @StringRes
    public static final int done_planning_message = 2131952400;
    @StringRes
    public static final int done_planning_no = 2131952401;
    @StringRes
    public static final int done_planning_title = 2131952402;
    @StringRes
    public static final int done_planning_yes = 2131952403;
    @StringRes
    public static final int donkey_story = 2131952404;
    @StringRes
    public static final int donkey_story_description = 2131952405;
    @StringRes
    public static final int dropdown_menu = 2131952406;
    @StringRes
    public static final int dropoff_info = 2131952407;
    @StringRes
    public static final int dropoff_info_marker_message = 2131952408;
    @StringRes
    public static final int dropoff_info_section = 2131952409;
    @StringRes
    public static final int dropoffs_not_loaded = 2131952410;
    /**
     * The seven duration_short_ ids are consecutive blank finals, 2131952411 to 2131952417, in the
     * order day, hour, minute, month, second, week, year. That is name order, not unit size, so
     * adjacent ids say nothing about which unit is larger.
     */
    @StringRes
    public static final int duration_short_day;
    @StringRes
    public static final int duration_short_hour;
    @StringRes
    public static final int duration_short_minute;
    @StringRes
    public static final int duration_short_month;
    @StringRes
    public static final int duration_short_second;
    @StringRes
    public static final int duration_short_week;
    @StringRes
    public static final int duration_short_year;
    /**
     * The static block sets 2131952418, one above duration_short_year and one below e_bikes.
     */
    @StringRes
    public static final int dutch_number;
    @StringRes
    public static final int e_bikes = 2131952419;
    @StringRes
    public static final int e_scooters = 2131952420;
    /**
     * 2131952421 from the static block. Its counterpart bike_rides is the blank final at
     * 2131951889.
     */
    @StringRes
    public static final int ebike_rides;
    @StringRes
    public static final int edit_email_contact_actions_subject = 2131952422;
    @StringRes
    public static final int edit_hub = 2131952423;
    @StringRes
    public static final int edit_info = 2131952424;
    @StringRes
    public static final int edit_payment_card = 2131952425;
    @StringRes
    public static final int edit_payment_card_title = 2131952426;
    @StringRes
    public static final int edit_phone = 2131952427;
    @StringRes
    public static final int edit_vehicle = 2131952428;
    @StringRes
    public static final int edit_vehicle_error = 2131952429;
    @StringRes
    public static final int eight_minutes = 2131952430;
    @StringRes
    public static final int email = 2131952431;
    @StringRes
    public static final int enable = 2131952432;
    @StringRes
    public static final int enabled = 2131952433;
    @StringRes
    public static final int enabling_lock_mechanism = 2131952434;
    @StringRes
    public static final int end_rental_feedback_done_button = 2131952435;
    @StringRes
    public static final int end_rental_feedback_negative_title = 2131952436;
    @StringRes
    public static final int end_rental_feedback_positive_title = 2131952437;
    @StringRes
    public static final int end_rental_feedback_skip_button = 2131952438;
    @StringRes
    public static final int end_rental_feedback_submit_feedback_button = 2131952439;
    @StringRes
    public static final int end_rental_message = 2131952440;
    @StringRes
    public static final int end_rental_notification_failed_message = 2131952441;
    @StringRes
    public static final int end_rental_notification_failed_title = 2131952442;
    @StringRes
    public static final int end_rental_notification_inprogress_message = 2131952443;
    @StringRes
    public static final int end_rental_notification_inprogress_title = 2131952444;
    @StringRes
    public static final int end_rental_notification_succeed_message = 2131952445;
    @StringRes
    public static final int end_rental_notification_succeed_title = 2131952446;
    @StringRes
    public static final int end_rental_offline_message = 2131952447;
    @StringRes
    public static final int end_rental_prompt_message = 2131952448;
    @StringRes
    public static final int end_rental_prompt_title = 2131952449;
    @StringRes
    public static final int end_rental_subtitle_step = 2131952450;
    @StringRes
    public static final int end_rental_title = 2131952451;
    @StringRes
    public static final int ending_rental = 2131952452;
    @StringRes
    public static final int ending_rental_failed = 2131952453;
    @StringRes
    public static final int ending_without_lock = 2131952454;
    @StringRes
    public static final int ending_without_lock_message = 2131952455;
    @StringRes
    public static final int enjoy_your_ride = 2131952456;
    @StringRes
    public static final int enter_code_here = 2131952457;
    @StringRes
    public static final int enter_discount_code = 2131952458;
    @StringRes
    public static final int enter_discount_code_message = 2131952459;
    @StringRes
    public static final int enter_membership_code = 2131952460;
    @StringRes
    public static final int enter_membership_code_description = 2131952461;
    /**
     * The bare error name gets 2131952462 in the static block, one before error_a11y_label. The
     * error_ entries that follow mix constants and blank finals.
     */
    @StringRes
    public static final int error;
    @StringRes
    public static final int error_a11y_label = 2131952463;
    @StringRes
    public static final int error_auth_failure = 2131952464;
    @StringRes
    public static final int error_battery_lock_message = 2131952465;
    /**
     * error_facebook is 2131952470. error_battery_lock_message ends at 2131952465, so four values
     * have no field here.
     */
    @StringRes
    public static final int error_facebook = 2131952470;
    @StringRes
    public static final int error_facebook_cancel = 2131952471;
    @StringRes
    public static final int error_google_sign_in_cancelled = 2131952472;
    @StringRes
    public static final int error_google_sign_in_failed = 2131952473;
    @StringRes
    public static final int error_hub_offline = 2131952474;
    @StringRes
    public static final int error_icon_content_description = 2131952475;
    @StringRes
    public static final int error_invalid_key_message = 2131952476;
    @StringRes
    public static final int error_loading_failed = 2131952477;
    @StringRes
    public static final int error_lock_connection = 2131952478;
    /**
     * 2131952479 from the static block, flanked by the constants error_lock_connection
     * (2131952478) and error_offline_battery_vehicle (2131952480).
     */
    @StringRes
    public static final int error_offline;
    @StringRes
    public static final int error_offline_battery_vehicle = 2131952480;
    @StringRes
    public static final int error_offline_short = 2131952481;
    /**
     * 2131952482, between error_offline_short and error_rental_already_ended_message.
     */
    @StringRes
    public static final int error_parse;
    @StringRes
    public static final int error_rental_already_ended_message = 2131952483;
    /**
     * Assigned 2131952486. The preceding field sits at 2131952483, so 2131952484 and 2131952485
     * have no field here.
     */
    @StringRes
    public static final int error_socket_timeout;
    /**
     * 2131952487, one below error_wrong_code at 2131952488.
     */
    @StringRes
    public static final int error_unknown;
    @StringRes
    public static final int error_wrong_code = 2131952488;
    @StringRes
    public static final int experience_max = 2131952489;
    @StringRes
    public static final int experience_min = 2131952490;
    @StringRes
    public static final int experience_title = 2131952491;
    @StringRes
    public static final int exposed_dropdown_menu_content_description = 2131952492;
    @StringRes
    public static final int extend_rental_a_button_end = 2131952493;
    @StringRes
    public static final int extend_rental_a_button_extend = 2131952494;
    @StringRes
    public static final int extend_rental_a_button_return = 2131952495;
    @StringRes
    public static final int extend_rental_a_message = 2131952496;
    @StringRes
    public static final int extend_rental_a_title = 2131952497;
    @StringRes
    public static final int extend_rental_b_button_end = 2131952498;
    @StringRes
    public static final int extend_rental_b_button_extend = 2131952499;
    @StringRes
    public static final int extend_rental_b_button_return = 2131952500;
    @StringRes
    public static final int extend_rental_b_message = 2131952501;
    @StringRes
    public static final int extend_rental_b_title = 2131952502;
    @StringRes
    public static final int extra_time = 2131952503;
    @StringRes
    public static final int fab_transformation_scrim_behavior = 2131952504;
    @StringRes
    public static final int fab_transformation_sheet_behavior = 2131952505;
    @StringRes
    public static final int failed_to_connect_to_lock = 2131952508;
    @StringRes
    public static final int failed_to_lock_in_time = 2131952509;
    @StringRes
    public static final int failed_to_retrieve_key = 2131952510;
    @StringRes
    public static final int failed_to_unlock_in_time = 2131952511;
    @StringRes
    public static final int faq_bike_reservations_content = 2131952515;
    @StringRes
    public static final int faq_bike_reservations_title = 2131952516;
    @StringRes
    public static final int faulty_vehicle = 2131952517;
    @StringRes
    public static final int faulty_vehicle_description = 2131952518;
    @StringRes
    public static final int fetching_ekeys = 2131952520;
    @StringRes
    public static final int fetching_pricing = 2131952521;
    @StringRes
    public static final int fill_in_fields = 2131952522;
    @StringRes
    public static final int find_hub = 2131952523;
    @StringRes
    public static final int find_vehicle = 2131952524;
    @StringRes
    public static final int find_vehicle_description = 2131952525;
    @StringRes
    public static final int finish_operation = 2131952526;
    @StringRes
    public static final int finishing_operation = 2131952527;
    @StringRes
    public static final int finishing_plan = 2131952528;
    /**
     * 2131952529 from the static block. five_minutes follows at 2131952531, leaving 2131952530
     * without a field here.
     */
    @StringRes
    public static final int finnish_number;
    @StringRes
    public static final int five_minutes = 2131952531;
    @StringRes
    public static final int for_pickup = 2131952532;
    @StringRes
    public static final int forgot_password = 2131952533;
    @StringRes
    public static final int found_open = 2131952534;
    @StringRes
    public static final int found_released = 2131952535;
    @StringRes
    public static final int four_minutes = 2131952536;
    @StringRes
    public static final int free_membership = 2131952537;
    /**
     * 2131952538, between free_membership and free_ride_congrats_message. free_rides is a
     * different field, the constant 2131952541.
     */
    @StringRes
    public static final int free_ride;
    @StringRes
    public static final int free_ride_congrats_message = 2131952539;
    @StringRes
    public static final int free_ride_congrats_title = 2131952540;
    @StringRes
    public static final int free_rides = 2131952541;
    @StringRes
    public static final int free_rides_description_membership = 2131952542;
    @StringRes
    public static final int free_rides_description_redeem = 2131952543;
    @StringRes
    public static final int free_rides_description_share = 2131952544;
    @StringRes
    public static final int free_rides_title = 2131952545;
    @StringRes
    public static final int free_rides_title_membership = 2131952546;
    @StringRes
    public static final int free_time = 2131952547;
    @StringRes
    public static final int free_time_x_period = 2131952548;
    /**
     * The static block assigns 2131952549, between free_time_x_period (2131952548) and
     * from_price_label (2131952550).
     */
    @StringRes
    public static final int french_number;
    @StringRes
    public static final int from_price_label = 2131952550;
    @StringRes
    public static final int full_name = 2131952551;
    @StringRes
    public static final int gears = 2131952553;
    @StringRes
    public static final int general = 2131952554;
    @StringRes
    public static final int general_button_continue = 2131952555;
    @StringRes
    public static final int general_button_enable_location = 2131952556;
    @StringRes
    public static final int general_button_manage = 2131952557;
    @StringRes
    public static final int general_button_see_details = 2131952558;
    /**
     * The bike and ebike free-time-left ids are blank finals at 2131952559 and 2131952560,
     * directly after general_button_see_details.
     */
    @StringRes
    public static final int general_free_time_left_bike;
    /**
     * 2131952560, one above the bike variant and one below general_text_cancelled.
     */
    @StringRes
    public static final int general_free_time_left_ebike;
    /**
     * 2131952561. general_text_ended, the other blank final in this run, is 2131952566; the
     * download and subtotal entries around them are constants.
     */
    @StringRes
    public static final int general_text_cancelled;
    @StringRes
    public static final int general_text_download_completed = 2131952562;
    @StringRes
    public static final int general_text_download_failed = 2131952563;
    @StringRes
    public static final int general_text_download_started = 2131952564;
    @StringRes
    public static final int general_text_downloading = 2131952565;
    /**
     * Static value 2131952566, between general_text_downloading and general_text_subtotal.
     */
    @StringRes
    public static final int general_text_ended;
    @StringRes
    public static final int general_text_subtotal = 2131952567;
    @StringRes
    public static final int general_text_total = 2131952568;
    @StringRes
    public static final int general_text_updating = 2131952569;
    @StringRes
    public static final int general_text_vat_incl_brackets = 2131952570;
    @StringRes
    public static final int generic_duration = 2131952571;
    @StringRes
    public static final int generic_error_message_authorize_bluetooth = 2131952572;
    /**
     * 2131952573 from the static block, right after generic_error_message_authorize_bluetooth.
     */
    @StringRes
    public static final int german_number;
    @StringRes
    public static final int get_closer_dialog_message = 2131952574;
    @StringRes
    public static final int get_closer_dialog_title = 2131952575;
    @StringRes
    public static final int get_closer_end_rental = 2131952576;
    @StringRes
    public static final int get_closer_to_end_rental_message = 2131952577;
    @StringRes
    public static final int get_online_to_retry = 2131952578;
    @StringRes
    public static final int get_started = 2131952579;
    @StringRes
    public static final int get_your_free_ride = 2131952580;
    @StringRes
    public static final int get_your_free_ride_description = 2131952581;
    @StringRes
    public static final int go_to_dropoff = 2131952582;
    @StringRes
    public static final int go_to_dropoff_message = 2131952583;
    /**
     * gps_turned_off_check_battery_message is 2131952591. go_to_dropoff_message sits at
     * 2131952583, so the seven values in between have no field here.
     */
    @StringRes
    public static final int gps_turned_off_check_battery_message = 2131952591;
    @StringRes
    public static final int gps_turned_off_syvefen_message = 2131952592;
    @StringRes
    public static final int gps_turned_off_lock_message = 2131952593;
    @StringRes
    public static final int gps_turned_off_unlock_message = 2131952594;
    @StringRes
    public static final int half_minute = 2131952595;
    @StringRes
    public static final int hello_x = 2131952596;
    @StringRes
    public static final int help = 2131952597;
    @StringRes
    public static final int help_text_have_to_pay_lost_vehicle_fee1 = 2131952598;
    @StringRes
    public static final int help_text_have_to_pay_lost_vehicle_fee2 = 2131952599;
    @StringRes
    public static final int help_text_have_to_pay_relocation_fee2_cargo = 2131952600;
    @StringRes
    public static final int help_text_have_to_pay_relocation_fee2_ecargo = 2131952601;
    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 2131952602;
    @StringRes
    public static final int hint_hubname = 2131952603;
    @StringRes
    public static final int hint_maximum_capacity = 2131952604;
    @StringRes
    public static final int hint_optimal_capacity = 2131952605;
    @StringRes
    public static final int hint_vehicle_name = 2131952606;
    @StringRes
    public static final int hint_vehicle_serial_number = 2131952607;
    @StringRes
    public static final int hold_old_phone_message = 2131952608;
    /**
     * Set to 2131952609 in the static block, while hold_old_phone_message just above is the
     * constant 2131952608.
     */
    @StringRes
    public static final int hold_old_user_message;
    /**
     * 2131952610, one above hold_old_user_message.
     */
    @StringRes
    public static final int hold_your_horses;
    /**
     * 2131952611 from the static block, right before houston_problem.
     */
    @StringRes
    public static final int hours_short;
    @StringRes
    public static final int houston_problem = 2131952612;
    @StringRes
    public static final int how_it_works = 2131952613;
    @StringRes
    public static final int how_to_text_add_theft_insurance = 2131952614;
    @StringRes
    public static final int how_we_operate = 2131952615;
    @StringRes
    public static final int how_we_operate_description = 2131952616;
    @StringRes
    public static final int hub_closing_time_today = 2131952617;
    @StringRes
    public static final int hub_closing_time_with_day = 2131952618;
    @StringRes
    public static final int hub_location = 2131952619;
    @StringRes
    public static final int hub_next_opening_time = 2131952620;
    @StringRes
    public static final int hub_vehicles_empty = 2131952621;
    @StringRes
    public static final int hub_vehicles_filtered = 2131952622;
    @StringRes
    public static final int hubs = 2131952623;
    /**
     * 2131952624, between hubs (2131952623) and icon_content_description (2131952625).
     */
    @StringRes
    public static final int icelandic_number;
    @StringRes
    public static final int icon_content_description = 2131952625;
    @StringRes
    public static final int id_number = 2131952626;
    @StringRes
    public static final int ideal_mandate_dialog_title = 2131952627;
    @StringRes
    public static final int ideal_noneuro_error_dialog_text = 2131952628;
    @StringRes
    public static final int ideal_noneuro_error_dialog_title = 2131952629;
    @StringRes
    public static final int ideal_source_mandate_acceptance = 2131952630;
    @StringRes
    public static final int ideal_source_verification_error_dialog_message = 2131952631;
    @StringRes
    public static final int ideal_source_verification_error_dialog_message_with_option = 2131952632;
    @StringRes
    public static final int ideal_source_verification_error_dialog_title = 2131952633;
    @StringRes
    public static final int in_progress = 2131952634;
    @StringRes
    public static final int inaccurate_location = 2131952635;
    @StringRes
    public static final int inaccurate_location_first = 2131952636;
    @StringRes
    public static final int inaccurate_location_first_message = 2131952637;
    @StringRes
    public static final int inaccurate_location_message = 2131952638;
    @StringRes
    public static final int inaccurate_location_second = 2131952639;
    @StringRes
    public static final int inaccurate_location_second_message = 2131952640;
    @StringRes
    public static final int including_vat = 2131952641;
    @StringRes
    public static final int indeterminate = 2131952642;
    @StringRes
    public static final int initializing = 2131952643;
    @StringRes
    public static final int insurance_and_funds = 2131952644;
    @StringRes
    public static final int insurance_and_funds_description = 2131952645;
    @StringRes
    public static final int insurance_included_label = 2131952646;
    @StringRes
    public static final int insurance_policy_link = 2131952647;
    @StringRes
    public static final int insurance_x_vehicles = 2131952648;
    @StringRes
    public static final int invalid_and_rideable = 2131952649;
    @StringRes
    public static final int invalid_sdk_token_message = 2131952650;
    @StringRes
    public static final int invalid_with_disabling = 2131952651;
    @StringRes
    public static final int invite_friend = 2131952652;
    @StringRes
    public static final int invoice_actions_button_download_all = 2131952653;
    @StringRes
    public static final int invoice_actions_button_invoice_x = 2131952654;
    @StringRes
    public static final int invoice_actions_title = 2131952655;
    @StringRes
    public static final int item_view_role_description = 2131952656;
    /**
     * The static block sets 2131952657. The just_ride_description, _faq and _table ids after it
     * are the constants 2131952658 to 2131952660, and legal_just_ride and terms_just_ride
     * elsewhere are constants too.
     */
    @StringRes
    public static final int just_ride;
    @StringRes
    public static final int just_ride_description = 2131952658;
    @StringRes
    public static final int just_ride_faq = 2131952659;
    @StringRes
    public static final int just_ride_table = 2131952660;
    @StringRes
    public static final int keep_vehicle_message = 2131952661;
    @StringRes
    public static final int keep_vehicle_title = 2131952662;
    @StringRes
    public static final int label_maximum_capacity = 2131952663;
    @StringRes
    public static final int label_name = 2131952664;
    @StringRes
    public static final int label_operational_city = 2131952665;
    @StringRes
    public static final int label_optimal_capacity = 2131952666;
    @StringRes
    public static final int label_save_location = 2131952667;
    @StringRes
    public static final int last_check_not_available = 2131952668;
    @StringRes
    public static final int last_checked_at_unknown = 2131952669;
    /**
     * 2131952671 from the static block. last_checked_at_unknown sits at 2131952669, so 2131952670
     * has no field here.
     */
    @StringRes
    public static final int last_lock;
    @StringRes
    public static final int welvetec_button_take_a_photo = 2131952672;
    @StringRes
    public static final int welvetec_description_no_camera = 2131952673;
    @StringRes
    public static final int welvetec_photo_instructions_default_description = 2131952674;
    @StringRes
    public static final int welvetec_photo_instructions_default_title = 2131952675;
    @StringRes
    public static final int welvetec_photo_message_camera_access_denied = 2131952676;
    @StringRes
    public static final int welvetec_photo_title_camera_access_denied = 2131952677;
    @StringRes
    public static final int welvetec_title_no_camera = 2131952678;
    @StringRes
    public static final int legal_just_ride = 2131952679;
    @StringRes
    public static final int legal_membership_15_minutes = 2131952680;
    @StringRes
    public static final int legal_terms_membership_annually = 2131952681;
    /**
     * Eight legal_terms_membership_ fields are blank finals: bike and ebike, each plain and with
     * _extra_time, and the same four under per_day_. They take 2131952682 to 2131952685 and
     * 2131952688 to 2131952691, with the constants _monthly (2131952686) and _monthly_plural
     * (2131952687) between the two groups.
     */
    @StringRes
    public static final int legal_terms_membership_bike;
    /**
     * Static value 2131952683, right after the plain bike entry.
     */
    @StringRes
    public static final int legal_terms_membership_bike_extra_time;
    /**
     * 2131952684, the start of the ebike pair.
     */
    @StringRes
    public static final int legal_terms_membership_ebike;
    /**
     * 2131952685, the last one before legal_terms_membership_monthly.
     */
    @StringRes
    public static final int legal_terms_membership_ebike_extra_time;
    @StringRes
    public static final int legal_terms_membership_monthly = 2131952686;
    @StringRes
    public static final int legal_terms_membership_monthly_plural = 2131952687;
    /**
     * 2131952688, first of the per_day_ four, just above legal_terms_membership_monthly_plural.
     */
    @StringRes
    public static final int legal_terms_membership_per_day_bike;
    /**
     * 2131952689 from the static block, the bike extra-time variant of the per_day_ group.
     */
    @StringRes
    public static final int legal_terms_membership_per_day_bike_extra_time;
    /**
     * 2131952690, the plain ebike entry of the per_day_ group.
     */
    @StringRes
    public static final int legal_terms_membership_per_day_ebike;
    /**
     * 2131952691, one below light at 2131952692.
     */
    @StringRes
    public static final int legal_terms_membership_per_day_ebike_extra_time;
    @StringRes
    public static final int light = 2131952692;
    /**
     * loading and locale take 2131952693 and 2131952694 from the static block, the two values
     * between light and location_failed.
     */
    @StringRes
    public static final int loading;
    /**
     * 2131952694. Like every field here it is an int resource id, not a java.util.Locale object.
     */
    @StringRes
    public static final int locale;
    @StringRes
    public static final int location_failed = 2131952695;
    @StringRes
    public static final int location_services_off_message = 2131952696;
    @StringRes
    public static final int location_undefined = 2131952697;
    @StringRes
    public static final int location_undefined_message = 2131952698;
    @StringRes
    public static final int lock = 2131952699;
    @StringRes
    public static final int lock_action_title_lock_the_bike = 2131952700;
    @StringRes
    public static final int lock_bike = 2131952701;
    @StringRes
    public static final int lock_bike_description = 2131952702;
    @StringRes
    public static final int lock_electric = 2131952703;
    @StringRes
    public static final int lock_electric_description = 2131952704;
    @StringRes
    public static final int lock_has_been_unlocked = 2131952705;
    @StringRes
    public static final int lock_progress_message = 2131952706;
    @StringRes
    public static final int lock_your_vehicle_here = 2131952707;
    @StringRes
    public static final int locked = 2131952708;
    @StringRes
    public static final int locking = 2131952709;
    @StringRes
    public static final int locking_internet_required_message = 2131952710;
    @StringRes
    public static final int locking_vehicle_auto_locking_description = 2131952711;
    @StringRes
    public static final int locks_template = 2131952712;
    @StringRes
    public static final int log_out = 2131952713;
    @StringRes
    public static final int logged_out_login_again = 2131952714;
    @StringRes
    public static final int logging_in = 2131952715;
    @StringRes
    public static final int login_verification_button_inbox = 2131952716;
    @StringRes
    public static final int login_verification_description_email = 2131952717;
    @StringRes
    public static final int login_verification_description_sms = 2131952718;
    @StringRes
    public static final int login_verification_no_code = 2131952719;
    @StringRes
    public static final int login_verification_no_email = 2131952720;
    @StringRes
    public static final int login_verification_title = 2131952721;
    @StringRes
    public static final int login_verification_too_many_attempts = 2131952722;
    @StringRes
    public static final int looks_good = 2131952723;
    @StringRes
    public static final int lost_fee_message = 2131952724;
    @StringRes
    public static final int lost_fee_title = 2131952725;
    @StringRes
    public static final int m3_exceed_max_badge_text_suffix = 2131952726;
    @StringRes
    public static final int m3_ref_typeface_brand_medium = 2131952727;
    @StringRes
    public static final int m3_ref_typeface_brand_regular = 2131952728;
    @StringRes
    public static final int m3_ref_typeface_plain_medium = 2131952729;
    @StringRes
    public static final int m3_ref_typeface_plain_regular = 2131952730;
    @StringRes
    public static final int m3_sys_motion_easing_emphasized = 2131952731;
    @StringRes
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952732;
    @StringRes
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952733;
    @StringRes
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952734;
    @StringRes
    public static final int m3_sys_motion_easing_legacy = 2131952735;
    @StringRes
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952736;
    @StringRes
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952737;
    @StringRes
    public static final int m3_sys_motion_easing_linear = 2131952738;
    @StringRes
    public static final int m3_sys_motion_easing_standard = 2131952739;
    @StringRes
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952740;
    @StringRes
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952741;
    /**
     * The m3c_ entries occupy 56 consecutive ids, 2131952742 to 2131952797, with no gap.
     */
    @StringRes
    public static final int m3c_bottom_sheet_collapse_description = 2131952742;
    @StringRes
    public static final int m3c_bottom_sheet_dismiss_description = 2131952743;
    @StringRes
    public static final int m3c_bottom_sheet_drag_handle_description = 2131952744;
    @StringRes
    public static final int m3c_bottom_sheet_expand_description = 2131952745;
    @StringRes
    public static final int m3c_bottom_sheet_pane_title = 2131952746;
    @StringRes
    public static final int m3c_date_input_headline = 2131952747;
    @StringRes
    public static final int m3c_date_input_headline_description = 2131952748;
    @StringRes
    public static final int m3c_date_input_invalid_for_pattern = 2131952749;
    @StringRes
    public static final int m3c_date_input_invalid_not_allowed = 2131952750;
    @StringRes
    public static final int m3c_date_input_invalid_year_range = 2131952751;
    @StringRes
    public static final int m3c_date_input_label = 2131952752;
    @StringRes
    public static final int m3c_date_input_no_input_description = 2131952753;
    @StringRes
    public static final int m3c_date_input_title = 2131952754;
    @StringRes
    public static final int m3c_date_picker_headline = 2131952755;
    @StringRes
    public static final int m3c_date_picker_headline_description = 2131952756;
    @StringRes
    public static final int m3c_date_picker_navigate_to_year_description = 2131952757;
    @StringRes
    public static final int m3c_date_picker_no_selection_description = 2131952758;
    @StringRes
    public static final int m3c_date_picker_scroll_to_earlier_years = 2131952759;
    @StringRes
    public static final int m3c_date_picker_scroll_to_later_years = 2131952760;
    @StringRes
    public static final int m3c_date_picker_switch_to_calendar_mode = 2131952761;
    @StringRes
    public static final int m3c_date_picker_switch_to_day_selection = 2131952762;
    @StringRes
    public static final int m3c_date_picker_switch_to_input_mode = 2131952763;
    @StringRes
    public static final int m3c_date_picker_switch_to_next_month = 2131952764;
    @StringRes
    public static final int m3c_date_picker_switch_to_previous_month = 2131952765;
    @StringRes
    public static final int m3c_date_picker_switch_to_year_selection = 2131952766;
    @StringRes
    public static final int m3c_date_picker_title = 2131952767;
    @StringRes
    public static final int m3c_date_picker_today_description = 2131952768;
    @StringRes
    public static final int m3c_date_picker_year_picker_pane_title = 2131952769;
    @StringRes
    public static final int m3c_date_range_input_invalid_range_input = 2131952770;
    @StringRes
    public static final int m3c_date_range_input_title = 2131952771;
    @StringRes
    public static final int m3c_date_range_picker_day_in_range = 2131952772;
    @StringRes
    public static final int m3c_date_range_picker_end_headline = 2131952773;
    @StringRes
    public static final int m3c_date_range_picker_scroll_to_next_month = 2131952774;
    @StringRes
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2131952775;
    @StringRes
    public static final int m3c_date_range_picker_start_headline = 2131952776;
    @StringRes
    public static final int m3c_date_range_picker_title = 2131952777;
    @StringRes
    public static final int m3c_dialog = 2131952778;
    @StringRes
    public static final int m3c_dropdown_menu_collapsed = 2131952779;
    @StringRes
    public static final int m3c_dropdown_menu_expanded = 2131952780;
    @StringRes
    public static final int m3c_search_bar_search = 2131952781;
    @StringRes
    public static final int m3c_snackbar_dismiss = 2131952782;
    @StringRes
    public static final int m3c_suggestions_available = 2131952783;
    @StringRes
    public static final int m3c_time_picker_am = 2131952784;
    @StringRes
    public static final int m3c_time_picker_hour = 2131952785;
    @StringRes
    public static final int m3c_time_picker_hour_24h_suffix = 2131952786;
    @StringRes
    public static final int m3c_time_picker_hour_selection = 2131952787;
    @StringRes
    public static final int m3c_time_picker_hour_suffix = 2131952788;
    @StringRes
    public static final int m3c_time_picker_hour_text_field = 2131952789;
    @StringRes
    public static final int m3c_time_picker_minute = 2131952790;
    @StringRes
    public static final int m3c_time_picker_minute_selection = 2131952791;
    @StringRes
    public static final int m3c_time_picker_minute_suffix = 2131952792;
    @StringRes
    public static final int m3c_time_picker_minute_text_field = 2131952793;
    @StringRes
    public static final int m3c_time_picker_period_toggle_description = 2131952794;
    @StringRes
    public static final int m3c_time_picker_pm = 2131952795;
    @StringRes
    public static final int m3c_tooltip_long_press_label = 2131952796;
    @StringRes
    public static final int m3c_tooltip_pane_description = 2131952797;
    @StringRes
    public static final int map_banner_error_authorisation_required_membership = 2131952798;
    /**
     * The ride variant is a blank final at 2131952799, while the membership variant just above is
     * the constant 2131952798.
     */
    @StringRes
    public static final int map_banner_error_authorisation_required_ride;
    @StringRes
    public static final int map_filter_section_title = 2131952800;
    @StringRes
    public static final int map_layer_global_filters_section_title = 2131952801;
    @StringRes
    public static final int map_layer_markers_section_title = 2131952802;
    @StringRes
    public static final int map_layer_show_disabled = 2131952803;
    @StringRes
    public static final int map_layer_show_enabled = 2131952804;
    @StringRes
    public static final int map_layer_show_for_pickup = 2131952805;
    @StringRes
    public static final int map_layer_show_hubs = 2131952806;
    @StringRes
    public static final int map_layer_show_misplaced = 2131952807;
    @StringRes
    public static final int map_layer_show_missing = 2131952808;
    @StringRes
    public static final int map_layer_title = 2131952809;
    @StringRes
    public static final int map_legend_section_title = 2131952810;
    @StringRes
    public static final int map_overview = 2131952811;
    @StringRes
    public static final int mark_missing_error_dialog_message = 2131952812;
    @StringRes
    public static final int mark_missing_error_dialog_title = 2131952813;
    @StringRes
    public static final int mark_missing_success_dialog_message = 2131952814;
    @StringRes
    public static final int mark_missing_success_dialog_title = 2131952815;
    @StringRes
    public static final int material_clock_display_divider = 2131952816;
    @StringRes
    public static final int material_clock_toggle_content_description = 2131952817;
    @StringRes
    public static final int material_hour_24h_suffix = 2131952818;
    @StringRes
    public static final int material_hour_selection = 2131952819;
    @StringRes
    public static final int material_hour_suffix = 2131952820;
    @StringRes
    public static final int material_minute_selection = 2131952821;
    @StringRes
    public static final int material_minute_suffix = 2131952822;
    @StringRes
    public static final int material_motion_easing_accelerated = 2131952823;
    @StringRes
    public static final int material_motion_easing_decelerated = 2131952824;
    @StringRes
    public static final int material_motion_easing_emphasized = 2131952825;
    @StringRes
    public static final int material_motion_easing_linear = 2131952826;
    @StringRes
    public static final int material_motion_easing_standard = 2131952827;
    @StringRes
    public static final int material_slider_range_end = 2131952828;
    @StringRes
    public static final int material_slider_range_start = 2131952829;
    @StringRes
    public static final int material_slider_value = 2131952830;
    @StringRes
    public static final int material_timepicker_am = 2131952831;
    @StringRes
    public static final int material_timepicker_clock_mode_description = 2131952832;
    @StringRes
    public static final int material_timepicker_hour = 2131952833;
    @StringRes
    public static final int material_timepicker_minute = 2131952834;
    @StringRes
    public static final int material_timepicker_pm = 2131952835;
    @StringRes
    public static final int material_timepicker_select_time = 2131952836;
    @StringRes
    public static final int material_timepicker_text_input_mode_description = 2131952837;
    /**
     * The bare membership name gets 2131952838 from the static block, directly ahead of
     * membership_active_button_remove_pass.
     */
    @StringRes
    public static final int membership;
    @StringRes
    public static final int membership_active_button_remove_pass = 2131952839;
    @StringRes
    public static final int membership_active_dialog_remove_pass_header = 2131952840;
    @StringRes
    public static final int membership_active_dialog_remove_pass_text = 2131952841;
    @StringRes
    public static final int membership_active_expires = 2131952842;
    @StringRes
    public static final int membership_active_renews = 2131952843;
    @StringRes
    public static final int membership_active_switches = 2131952844;
    @StringRes
    public static final int membership_active_title = 2131952845;
    @StringRes
    public static final int membership_balance = 2131952846;
    @StringRes
    public static final int membership_choose_plan_title = 2131952847;
    @StringRes
    public static final int membership_code = 2131952848;
    @StringRes
    public static final int membership_description_custom_pricing_header = 2131952849;
    @StringRes
    public static final int membership_description_custom_pricing_text = 2131952850;
    @StringRes
    public static final int membership_description_extra_time_header = 2131952851;
    @StringRes
    public static final int membership_description_extra_time_just_ride_header = 2131952852;
    @StringRes
    public static final int membership_description_extra_time_text_per_day = 2131952853;
    @StringRes
    public static final int membership_description_free_time_per_day_header = 2131952854;
    @StringRes
    public static final int membership_description_free_time_per_day_text = 2131952855;
    @StringRes
    public static final int membership_description_free_time_per_rental_header = 2131952856;
    @StringRes
    public static final int membership_description_min_duration_hint_text = 2131952857;
    @StringRes
    public static final int membership_description_min_duration_hint_title = 2131952858;
    @StringRes
    public static final int membership_description_money_header = 2131952859;
    @StringRes
    public static final int membership_description_money_text_custom_pricing = 2131952860;
    @StringRes
    public static final int membership_description_money_text_custom_pricing_time_zero = 2131952861;
    @StringRes
    public static final int membership_description_money_text_just_ride = 2131952862;
    @StringRes
    public static final int membership_description_no_free_time_header = 2131952863;
    @StringRes
    public static final int membership_description_time_header = 2131952864;
    @StringRes
    public static final int membership_description_time_text_day = 2131952865;
    @StringRes
    public static final int membership_description_time_text_rental = 2131952866;
    @StringRes
    public static final int membership_description_zero_time_text = 2131952867;
    @StringRes
    public static final int membership_detail_benefits_bike_header = 2131952868;
    @StringRes
    public static final int membership_detail_benefits_bike_header_new = 2131952869;
    @StringRes
    public static final int membership_detail_benefits_bike_text = 2131952870;
    @StringRes
    public static final int membership_detail_benefits_bike_text_new = 2131952871;
    @StringRes
    public static final int membership_detail_benefits_header = 2131952872;
    @StringRes
    public static final int membership_detail_benefits_insurance_header = 2131952873;
    @StringRes
    public static final int membership_detail_benefits_insurance_header_new = 2131952874;
    @StringRes
    public static final int membership_detail_benefits_insurance_text = 2131952875;
    @StringRes
    public static final int membership_detail_benefits_insurance_text_new = 2131952876;
    @StringRes
    public static final int membership_detail_benefits_maintenance_header = 2131952877;
    @StringRes
    public static final int membership_detail_benefits_maintenance_header_new = 2131952878;
    @StringRes
    public static final int membership_detail_benefits_maintenance_text = 2131952879;
    @StringRes
    public static final int membership_detail_benefits_maintenance_text_new = 2131952880;
    @StringRes
    public static final int membership_detail_benefits_worldwide_header = 2131952881;
    @StringRes
    public static final int membership_detail_benefits_worldwide_header_new = 2131952882;
    @StringRes
    public static final int membership_detail_benefits_worldwide_text = 2131952883;
    @StringRes
    public static final int membership_detail_benefits_worldwide_text_new = 2131952884;
    @StringRes
    public static final int membership_detail_button_enter_code = 2131952885;
    @StringRes
    public static final int membership_detail_faq_header = 2131952886;
    @StringRes
    public static final int membership_detail_header = 2131952887;
    @StringRes
    public static final int membership_disclaimer_bike = 2131952888;
    /**
     * 2131952889 from the static block. Its partner membership_renews_on is the blank final
     * 2131952959, while membership_external_valid_until is a constant.
     */
    @StringRes
    public static final int membership_expires_at;
    /**
     * The membership_external_error_ group mixes kinds. The header and text pairs for
     * already_used, expired, invalid_birth_year, invalid_product and unknown are blank finals.
     * code_too_short, the suffix-less invalid_birth_year and the unauthorized pair are constants.
     * already_used takes 2131952890 and 2131952891.
     */
    @StringRes
    public static final int membership_external_error_already_used_header;
    /**
     * 2131952891, one below the constant code_too_short at 2131952892.
     */
    @StringRes
    public static final int membership_external_error_already_used_text;
    @StringRes
    public static final int membership_external_error_code_too_short = 2131952892;
    /**
     * The expired header is 2131952893 and the expired text 2131952894, both set in the static
     * block.
     */
    @StringRes
    public static final int membership_external_error_expired_header;
    /**
     * 2131952894, one below membership_external_error_invalid_birth_year.
     */
    @StringRes
    public static final int membership_external_error_expired_text;
    @StringRes
    public static final int membership_external_error_invalid_birth_year = 2131952895;
    /**
     * 2131952896. The constant invalid_birth_year without a suffix sits just below it at
     * 2131952895.
     */
    @StringRes
    public static final int membership_external_error_invalid_birth_year_header;
    /**
     * 2131952897 from the static block, the text half of the invalid_birth_year pair.
     */
    @StringRes
    public static final int membership_external_error_invalid_birth_year_text;
    /**
     * The invalid_product pair takes 2131952898 and 2131952899, right before the constant
     * unauthorized header at 2131952900.
     */
    @StringRes
    public static final int membership_external_error_invalid_product_header;
    /**
     * 2131952899, the text half of the invalid_product pair.
     */
    @StringRes
    public static final int membership_external_error_invalid_product_text;
    @StringRes
    public static final int membership_external_error_unauthorized_header = 2131952900;
    @StringRes
    public static final int membership_external_error_unauthorized_text = 2131952901;
    /**
     * The unknown header is 2131952902 and its text 2131952903, after the constant
     * unauthorized_text at 2131952901.
     */
    @StringRes
    public static final int membership_external_error_unknown_header;
    /**
     * 2131952903, one below membership_external_hint_year.
     */
    @StringRes
    public static final int membership_external_error_unknown_text;
    @StringRes
    public static final int membership_external_hint_year = 2131952904;
    @StringRes
    public static final int membership_external_label_code_header = 2131952905;
    @StringRes
    public static final int membership_external_label_code_text = 2131952906;
    @StringRes
    public static final int membership_external_label_header = 2131952907;
    @StringRes
    public static final int membership_external_label_year_header = 2131952908;
    @StringRes
    public static final int membership_external_label_year_text = 2131952909;
    @StringRes
    public static final int membership_external_valid_until = 2131952910;
    @StringRes
    public static final int membership_faq_billing_description = 2131952911;
    @StringRes
    public static final int membership_faq_billing_header = 2131952912;
    @StringRes
    public static final int membership_faq_cancellation_description = 2131952913;
    @StringRes
    public static final int membership_faq_cancellation_header = 2131952914;
    @StringRes
    public static final int membership_faq_cities_description = 2131952915;
    @StringRes
    public static final int membership_faq_cities_header = 2131952916;
    @StringRes
    public static final int membership_faq_extra_costs_description = 2131952917;
    @StringRes
    public static final int membership_faq_extra_costs_header = 2131952918;
    @StringRes
    public static final int membership_faq_extra_time_payment_description = 2131952919;
    @StringRes
    public static final int membership_faq_extra_time_payment_header = 2131952920;
    @StringRes
    public static final int membership_faq_free_time_description = 2131952921;
    @StringRes
    public static final int membership_faq_free_time_header = 2131952922;
    @StringRes
    public static final int membership_faq_free_time_limited_rides_description = 2131952923;
    @StringRes
    public static final int membership_faq_free_time_limited_rides_header = 2131952924;
    @StringRes
    public static final int membership_faq_free_time_per_rental_description = 2131952925;
    @StringRes
    public static final int membership_faq_insurance_description = 2131952926;
    @StringRes
    public static final int membership_faq_insurance_header = 2131952927;
    @StringRes
    public static final int membership_faq_multiple_bikes_description = 2131952928;
    @StringRes
    public static final int membership_faq_multiple_bikes_header = 2131952929;
    @StringRes
    public static final int membership_faq_payment_options_description = 2131952930;
    @StringRes
    public static final int membership_faq_payment_options_header = 2131952931;
    @StringRes
    public static final int membership_faq_switch_bikes_description = 2131952932;
    @StringRes
    public static final int membership_faq_switch_bikes_header = 2131952933;
    @StringRes
    public static final int membership_faq_switching_description = 2131952934;
    @StringRes
    public static final int membership_faq_switching_header = 2131952935;
    @StringRes
    public static final int membership_faq_vehicles_description_bikes_and_ebikes = 2131952936;
    @StringRes
    public static final int membership_faq_vehicles_description_bikes_only = 2131952937;
    @StringRes
    public static final int membership_faq_vehicles_description_ebikes_only = 2131952938;
    @StringRes
    public static final int membership_faq_vehicles_header = 2131952939;
    @StringRes
    public static final int membership_feature_flexibility = 2131952940;
    @StringRes
    public static final int membership_feature_insurance = 2131952941;
    @StringRes
    public static final int membership_feature_repairs = 2131952942;
    @StringRes
    public static final int membership_feature_vat = 2131952943;
    @StringRes
    public static final int membership_insurance = 2131952944;
    @StringRes
    public static final int membership_insurance_description = 2131952945;
    /**
     * per_month (2131952946) and per_year (2131952947) come from the static block. The constants
     * per_month and per_year further down (2131953277, 2131953278) are separate fields with their
     * own ids.
     */
    @StringRes
    public static final int membership_interval_per_month;
    /**
     * 2131952947, one below membership_intervals_label_annual.
     */
    @StringRes
    public static final int membership_interval_per_year;
    @StringRes
    public static final int membership_intervals_label_annual = 2131952948;
    /**
     * switch_annual (2131952949) and switch_monthly (2131952950) are blank finals right after the
     * constant label_annual.
     */
    @StringRes
    public static final int membership_intervals_switch_annual;
    /**
     * 2131952950, one below membership_label_annual_from_price.
     */
    @StringRes
    public static final int membership_intervals_switch_monthly;
    @StringRes
    public static final int membership_label_annual_from_price = 2131952951;
    @StringRes
    public static final int membership_label_annual_plan = 2131952952;
    /**
     * annual_price, 2131952953, is a blank final between the constants annual_plan (2131952952)
     * and monthly_from_price (2131952954).
     */
    @StringRes
    public static final int membership_label_annual_price;
    @StringRes
    public static final int membership_label_monthly_from_price = 2131952954;
    @StringRes
    public static final int membership_label_monthly_plan = 2131952955;
    /**
     * monthly_price mirrors it at 2131952956, right after monthly_plan.
     */
    @StringRes
    public static final int membership_label_monthly_price;
    @StringRes
    public static final int membership_payment_dialog_message = 2131952957;
    @StringRes
    public static final int membership_payment_dialog_title = 2131952958;
    /**
     * 2131952959 from the static block, between membership_payment_dialog_title and the
     * billed_upfront label.
     */
    @StringRes
    public static final int membership_renews_on;
    @StringRes
    public static final int membership_select_plan_label_billed_upfront = 2131952960;
    @StringRes
    public static final int membership_select_plan_label_cancel_anytime = 2131952961;
    @StringRes
    public static final int membership_select_plan_label_initial_fee = 2131952962;
    @StringRes
    public static final int membership_select_plan_label_minimum_duration = 2131952963;
    @StringRes
    public static final int membership_select_plan_label_minimum_duration_plural = 2131952964;
    @StringRes
    public static final int membership_select_plan_label_renewal_annual = 2131952965;
    @StringRes
    public static final int membership_select_plan_label_renewal_duration = 2131952966;
    @StringRes
    public static final int membership_select_plan_label_renewal_duration_plural = 2131952967;
    @StringRes
    public static final int membership_select_plan_label_renewal_each_month = 2131952968;
    @StringRes
    public static final int membership_select_plan_label_renewal_min_duration = 2131952969;
    /**
     * switched_to_current (2131952970) and switched_to_other (2131952971) are set in the static
     * block, just before membership_your_plan_tag.
     */
    @StringRes
    public static final int membership_switched_to_current;
    /**
     * 2131952971, one below membership_your_plan_tag.
     */
    @StringRes
    public static final int membership_switched_to_other;
    @StringRes
    public static final int membership_your_plan_tag = 2131952972;
    @StringRes
    public static final int memberships = 2131952973;
    @StringRes
    public static final int memberships_faq = 2131952974;
    @StringRes
    public static final int memberships_faq_cancellation = 2131952975;
    @StringRes
    public static final int memberships_faq_extra_time_custom_pricing = 2131952976;
    @StringRes
    public static final int memberships_faq_extra_time_just_ride = 2131952977;
    @StringRes
    public static final int memberships_faq_general = 2131952978;
    @StringRes
    public static final int memberships_faq_general_link = 2131952979;
    @StringRes
    public static final int memberships_label_custom_pricing = 2131952980;
    @StringRes
    public static final int memberships_no_location = 2131952981;
    @StringRes
    public static final int menu_save = 2131952982;
    @StringRes
    public static final int message = 2131952983;
    @StringRes
    public static final int minus = 2131952984;
    /**
     * 2131952985, between minus and misc. days_short and hours_short are the other blank-final
     * short units.
     */
    @StringRes
    public static final int minutes_short;
    @StringRes
    public static final int misc = 2131952986;
    @StringRes
    public static final int misplaced = 2131952987;
    @StringRes
    public static final int misplaced_pickup_message = 2131952988;
    @StringRes
    public static final int misplaced_pickup_title = 2131952989;
    @StringRes
    public static final int missing = 2131952990;
    @StringRes
    public static final int missing_permissions_action = 2131952991;
    @StringRes
    public static final int missing_permissions_message = 2131952992;
    /**
     * mocked_gps (2131952993) and its message (2131952994) both come from the static block,
     * between missing_permissions_message and mode_preferences.
     */
    @StringRes
    public static final int mocked_gps;
    /**
     * 2131952994, one below mode_preferences.
     */
    @StringRes
    public static final int mocked_gps_message;
    @StringRes
    public static final int mode_preferences = 2131952995;
    /**
     * 2131952996, just below move_and_enable.
     */
    @StringRes
    public static final int more_info;
    @StringRes
    public static final int move_and_enable = 2131952997;
    @StringRes
    public static final int move_to_hub = 2131952998;
    @StringRes
    public static final int mtrl_badge_numberless_content_description = 2131952999;
    @StringRes
    public static final int mtrl_checkbox_button_icon_path_checked = 2131953000;
    @StringRes
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131953001;
    @StringRes
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131953002;
    @StringRes
    public static final int mtrl_checkbox_button_icon_path_name = 2131953003;
    @StringRes
    public static final int mtrl_checkbox_button_path_checked = 2131953004;
    @StringRes
    public static final int mtrl_checkbox_button_path_group_name = 2131953005;
    @StringRes
    public static final int mtrl_checkbox_button_path_name = 2131953006;
    @StringRes
    public static final int mtrl_checkbox_button_path_unchecked = 2131953007;
    @StringRes
    public static final int mtrl_checkbox_state_description_checked = 2131953008;
    @StringRes
    public static final int mtrl_checkbox_state_description_indeterminate = 2131953009;
    @StringRes
    public static final int mtrl_checkbox_state_description_unchecked = 2131953010;
    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 2131953011;
    @StringRes
    public static final int mtrl_exceed_max_badge_number_content_description = 2131953012;
    @StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 2131953013;
    @StringRes
    public static final int mtrl_picker_a11y_next_month = 2131953014;
    @StringRes
    public static final int mtrl_picker_a11y_prev_month = 2131953015;
    @StringRes
    public static final int mtrl_picker_announce_current_range_selection = 2131953016;
    @StringRes
    public static final int mtrl_picker_announce_current_selection = 2131953017;
    @StringRes
    public static final int mtrl_picker_announce_current_selection_none = 2131953018;
    @StringRes
    public static final int mtrl_picker_cancel = 2131953019;
    @StringRes
    public static final int mtrl_picker_confirm = 2131953020;
    @StringRes
    public static final int mtrl_picker_date_header_selected = 2131953021;
    @StringRes
    public static final int mtrl_picker_date_header_title = 2131953022;
    @StringRes
    public static final int mtrl_picker_date_header_unselected = 2131953023;
    @StringRes
    public static final int mtrl_picker_day_of_week_column_header = 2131953024;
    @StringRes
    public static final int mtrl_picker_end_date_description = 2131953025;
    @StringRes
    public static final int mtrl_picker_invalid_format = 2131953026;
    @StringRes
    public static final int mtrl_picker_invalid_format_example = 2131953027;
    @StringRes
    public static final int mtrl_picker_invalid_format_use = 2131953028;
    @StringRes
    public static final int mtrl_picker_invalid_range = 2131953029;
    @StringRes
    public static final int mtrl_picker_navigate_to_current_year_description = 2131953030;
    @StringRes
    public static final int mtrl_picker_navigate_to_year_description = 2131953031;
    @StringRes
    public static final int mtrl_picker_out_of_range = 2131953032;
    @StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 2131953033;
    @StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 2131953034;
    @StringRes
    public static final int mtrl_picker_range_header_selected = 2131953035;
    @StringRes
    public static final int mtrl_picker_range_header_title = 2131953036;
    @StringRes
    public static final int mtrl_picker_range_header_unselected = 2131953037;
    @StringRes
    public static final int mtrl_picker_save = 2131953038;
    @StringRes
    public static final int mtrl_picker_start_date_description = 2131953039;
    @StringRes
    public static final int mtrl_picker_text_input_date_hint = 2131953040;
    @StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953041;
    @StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953042;
    @StringRes
    public static final int mtrl_picker_text_input_day_abbr = 2131953043;
    @StringRes
    public static final int mtrl_picker_text_input_month_abbr = 2131953044;
    @StringRes
    public static final int mtrl_picker_text_input_year_abbr = 2131953045;
    @StringRes
    public static final int mtrl_picker_today_description = 2131953046;
    @StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953047;
    @StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 2131953048;
    @StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953049;
    @StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 2131953050;
    @StringRes
    public static final int mtrl_switch_thumb_group_name = 2131953051;
    @StringRes
    public static final int mtrl_switch_thumb_path_checked = 2131953052;
    @StringRes
    public static final int mtrl_switch_thumb_path_morphing = 2131953053;
    @StringRes
    public static final int mtrl_switch_thumb_path_name = 2131953054;
    @StringRes
    public static final int mtrl_switch_thumb_path_pressed = 2131953055;
    @StringRes
    public static final int mtrl_switch_thumb_path_unchecked = 2131953056;
    @StringRes
    public static final int mtrl_switch_track_decoration_path = 2131953057;
    @StringRes
    public static final int mtrl_switch_track_path = 2131953058;
    @StringRes
    public static final int mtrl_timepicker_cancel = 2131953059;
    @StringRes
    public static final int mtrl_timepicker_confirm = 2131953060;
    @StringRes
    public static final int my_profile = 2131953061;
    @StringRes
    public static final int navigation_menu = 2131953062;
    @StringRes
    public static final int nearest_dropoff_inside_greyzone_message = 2131953063;
    @StringRes
    public static final int nearest_dropoff_outside_greyzone_message = 2131953064;
    @StringRes
    public static final int nearest_dropoff_title = 2131953065;
    @StringRes
    public static final int next_to_vehicle = 2131953066;
    @StringRes
    public static final int next_to_vehicle_message = 2131953067;
    @StringRes
    public static final int nine_minutes = 2131953068;
    @StringRes
    public static final int no = 2131953069;
    @StringRes
    public static final int no_bikes_available = 2131953070;
    @StringRes
    public static final int no_hubs_available = 2131953071;
    @StringRes
    public static final int no_internet = 2131953072;
    @StringRes
    public static final int no_internet_warning_title = 2131953073;
    @StringRes
    public static final int no_issues_selected_error = 2131953074;
    @StringRes
    public static final int no_lock_attached = 2131953075;
    @StringRes
    public static final int no_locks_available = 2131953076;
    @StringRes
    public static final int no_open_tickets_message = 2131953078;
    @StringRes
    public static final int no_open_tickets_title = 2131953079;
    @StringRes
    public static final int no_tickets = 2131953080;
    @StringRes
    public static final int no_tickets_x = 2131953081;
    @StringRes
    public static final int no_vehicle_battery = 2131953082;
    @StringRes
    public static final int no_vehicles_available = 2131953083;
    @StringRes
    public static final int no_vehicles_nearby = 2131953084;
    @StringRes
    public static final int non_disabling = 2131953085;
    /**
     * The static block sets 2131953086, between non_disabling and not_in_ble_range.
     */
    @StringRes
    public static final int not_available;
    @StringRes
    public static final int not_in_ble_range = 2131953087;
    @StringRes
    public static final int not_selected = 2131953088;
    @StringRes
    public static final int notification_communication_channel = 2131953089;
    @StringRes
    public static final int notification_communication_description = 2131953090;
    @StringRes
    public static final int notification_freetime_ending_message = 2131953091;
    @StringRes
    public static final int notification_freetime_ending_message_extra_time = 2131953092;
    @StringRes
    public static final int notification_inactivity_message = 2131953093;
    @StringRes
    public static final int notification_inactivity_title = 2131953094;
    /**
     * notification_support_channel is 2131953097. notification_inactivity_title sits at
     * 2131953094, so two values in between have no field here.
     */
    @StringRes
    public static final int notification_support_channel = 2131953097;
    @StringRes
    public static final int notification_support_description = 2131953098;
    @StringRes
    public static final int notification_synchronization_channel = 2131953099;
    @StringRes
    public static final int off = 2131953100;
    @StringRes
    public static final int offline_first_unlock = 2131953101;
    @StringRes
    public static final int offline_pickup_error_dialog_message = 2131953102;
    @StringRes
    public static final int ok = 2131953103;
    @StringRes
    public static final int on = 2131953104;
    @StringRes
    public static final int onboarding_button_close = 2131953105;
    @StringRes
    public static final int onboarding_button_next = 2131953106;
    @StringRes
    public static final int onboarding_general_1_point_1 = 2131953107;
    @StringRes
    public static final int onboarding_general_1_point_2 = 2131953108;
    @StringRes
    public static final int onboarding_general_1_title = 2131953109;
    @StringRes
    public static final int onboarding_general_2_point_1 = 2131953110;
    @StringRes
    public static final int onboarding_general_2_point_2 = 2131953111;
    @StringRes
    public static final int onboarding_general_2_point_3 = 2131953112;
    @StringRes
    public static final int onboarding_general_2_point_4 = 2131953113;
    @StringRes
    public static final int onboarding_general_2_title = 2131953114;
    @StringRes
    public static final int onboarding_general_3_point_1 = 2131953115;
    @StringRes
    public static final int onboarding_general_3_point_2 = 2131953116;
    @StringRes
    public static final int onboarding_general_3_title = 2131953117;
    @StringRes
    public static final int onboarding_pedal_bike_1_point_1 = 2131953118;
    @StringRes
    public static final int onboarding_pedal_bike_1_point_2 = 2131953119;
    @StringRes
    public static final int onboarding_pedal_bike_1_title = 2131953120;
    @StringRes
    public static final int onboarding_pedal_bike_2_point_1 = 2131953121;
    @StringRes
    public static final int onboarding_pedal_bike_2_point_2 = 2131953122;
    @StringRes
    public static final int onboarding_pedal_bike_2_point_3 = 2131953123;
    @StringRes
    public static final int onboarding_pedal_bike_2_title = 2131953124;
    @StringRes
    public static final int onboarding_pedal_bike_3_point_1 = 2131953125;
    @StringRes
    public static final int onboarding_pedal_bike_3_point_2 = 2131953126;
    @StringRes
    public static final int onboarding_pedal_bike_3_title = 2131953127;
    @StringRes
    public static final int one_minute = 2131953128;
    @StringRes
    public static final int one_open_ticket = 2131953129;
    @StringRes
    public static final int ongoing = 2131953130;
    @StringRes
    public static final int online_lock_locking_problem_dialog_message = 2131953131;
    @StringRes
    public static final int online_lock_locking_problem_dialog_title = 2131953132;
    @StringRes
    public static final int online_lock_locking_screen_title = 2131953133;
    @StringRes
    public static final int online_lock_locking_timeout_dialog_message = 2131953134;
    @StringRes
    public static final int online_lock_locking_timeout_dialog_title = 2131953135;
    @StringRes
    public static final int online_lock_not_in_range_message = 2131953136;
    @StringRes
    public static final int online_lock_not_in_range_title = 2131953137;
    @StringRes
    public static final int online_lock_problem_dialog_message = 2131953138;
    @StringRes
    public static final int online_rental_low_battery_dialog_continue_action = 2131953139;
    @StringRes
    public static final int online_rental_low_battery_dialog_end_action = 2131953140;
    @StringRes
    public static final int online_rental_low_battery_dialog_message = 2131953141;
    @StringRes
    public static final int online_rental_low_battery_dialog_switch_action = 2131953142;
    @StringRes
    public static final int online_rental_low_battery_dialog_title = 2131953143;
    @StringRes
    public static final int online_switch_explanation_dialog_message = 2131953144;
    @StringRes
    public static final int online_switch_explanation_dialog_title = 2131953145;
    @StringRes
    public static final int online_switch_find_dropoff_message = 2131953146;
    @StringRes
    public static final int online_switch_find_dropoff_title = 2131953147;
    @StringRes
    public static final int online_unlock_problem_dialog_message = 2131953148;
    @StringRes
    public static final int online_unlock_problem_dialog_title = 2131953149;
    @StringRes
    public static final int online_vehicle_lock_in_progress_message = 2131953150;
    @StringRes
    public static final int online_vehicle_lock_polling_confirmed = 2131953151;
    @StringRes
    public static final int online_vehicle_lock_polling_failed = 2131953152;
    @StringRes
    public static final int online_vehicle_no_lock_action = 2131953153;
    @StringRes
    public static final int online_vehicle_no_lock_action_title = 2131953154;
    @StringRes
    public static final int only_pickup_label = 2131953155;
    @StringRes
    public static final int opening_hours = 2131953156;
    @StringRes
    public static final int opening_hours_week = 2131953157;
    @StringRes
    public static final int operation = 2131953158;
    @StringRes
    public static final int optional = 2131953159;
    @StringRes
    public static final int other_available_memberships = 2131953161;
    @StringRes
    public static final int out_of_keys_message = 2131953163;
    @StringRes
    public static final int outside_dropoff = 2131953164;
    @StringRes
    public static final int outside_dropoff_message_new = 2131953165;
    @StringRes
    public static final int overview_batteries_misplaced_explanation = 2131953166;
    /**
     * Across the overview_ groups, each _name field and each _primary, _secondary or _tertiary
     * _digit field is a blank final. The _explanation, _scale_ and color_blind entries are
     * constants. Batteries have only a name and a primary digit, at 2131953167 and 2131953168.
     */
    @StringRes
    public static final int overview_batteries_name;
    /**
     * 2131953168. The constant overview_batteries_scale_title follows at 2131953169.
     */
    @StringRes
    public static final int overview_batteries_primary_digit;
    @StringRes
    public static final int overview_batteries_scale_title = 2131953169;
    @StringRes
    public static final int overview_batteries_white_explanation = 2131953170;
    @StringRes
    public static final int overview_classic_disabled_explanation = 2131953171;
    @StringRes
    public static final int overview_classic_misplaced_explanation = 2131953172;
    /**
     * overview_classic_name is 2131953173. The ids interleave with the constant explanations in
     * name order, so the classic digits land at 2131953175, 2131953179 and 2131953180 rather than
     * next to the name.
     */
    @StringRes
    public static final int overview_classic_name;
    @StringRes
    public static final int overview_classic_ok_explanation = 2131953174;
    /**
     * 2131953175, between classic_ok_explanation and classic_scale_label_max.
     */
    @StringRes
    public static final int overview_classic_primary_digit;
    @StringRes
    public static final int overview_classic_scale_label_max = 2131953176;
    @StringRes
    public static final int overview_classic_scale_label_optimal = 2131953177;
    @StringRes
    public static final int overview_classic_scale_title = 2131953178;
    /**
     * 2131953179, right after classic_scale_title.
     */
    @StringRes
    public static final int overview_classic_secondary_digit;
    /**
     * 2131953180, one below classic_too_many_explanation.
     */
    @StringRes
    public static final int overview_classic_tertiary_digit;
    @StringRes
    public static final int overview_classic_too_many_explanation = 2131953181;
    @StringRes
    public static final int overview_classic_warning_explanation = 2131953182;
    /**
     * Fleet has no constants of its own: its name and three digits take the four consecutive ids
     * 2131953183 to 2131953186.
     */
    @StringRes
    public static final int overview_fleet_name;
    /**
     * 2131953184, the fleet primary digit.
     */
    @StringRes
    public static final int overview_fleet_primary_digit;
    /**
     * 2131953185, the fleet secondary digit.
     */
    @StringRes
    public static final int overview_fleet_secondary_digit;
    /**
     * 2131953186, one below the first hubs explanation.
     */
    @StringRes
    public static final int overview_fleet_tertiary_digit;
    @StringRes
    public static final int overview_hubs_brown_dropoff_explanation = 2131953187;
    @StringRes
    public static final int overview_hubs_brown_neutral_explanation = 2131953188;
    @StringRes
    public static final int overview_hubs_brown_pickup_explanation = 2131953189;
    @StringRes
    public static final int overview_hubs_charcoal_explanation = 2131953190;
    @StringRes
    public static final int overview_hubs_charcoal_weak_explanation = 2131953191;
    @StringRes
    public static final int overview_hubs_misplaced_explanation = 2131953192;
    /**
     * overview_hubs_name is 2131953193, between hubs_misplaced_explanation and
     * hubs_neutral_explanation.
     */
    @StringRes
    public static final int overview_hubs_name;
    @StringRes
    public static final int overview_hubs_neutral_explanation = 2131953194;
    @StringRes
    public static final int overview_hubs_orange_explanation = 2131953195;
    @StringRes
    public static final int overview_hubs_orange_weak_explanation = 2131953196;
    /**
     * 2131953197, after hubs_orange_weak_explanation.
     */
    @StringRes
    public static final int overview_hubs_primary_digit;
    @StringRes
    public static final int overview_hubs_scale_label_max = 2131953198;
    @StringRes
    public static final int overview_hubs_scale_label_optimal = 2131953199;
    @StringRes
    public static final int overview_hubs_scale_title = 2131953200;
    /**
     * The hubs secondary digit (2131953201) and tertiary digit (2131953202) follow the hubs scale
     * title.
     */
    @StringRes
    public static final int overview_hubs_secondary_digit;
    /**
     * 2131953202, one below tickets_green_explanation.
     */
    @StringRes
    public static final int overview_hubs_tertiary_digit;
    @StringRes
    public static final int overview_tickets_green_explanation = 2131953203;
    @StringRes
    public static final int overview_tickets_misplaced_explanation = 2131953204;
    /**
     * overview_tickets_name is 2131953205, after tickets_misplaced_explanation.
     */
    @StringRes
    public static final int overview_tickets_name;
    @StringRes
    public static final int overview_tickets_preference_color_blind = 2131953206;
    /**
     * 2131953207, between preference_color_blind and red_explanation.
     */
    @StringRes
    public static final int overview_tickets_primary_digit;
    @StringRes
    public static final int overview_tickets_red_explanation = 2131953208;
    @StringRes
    public static final int overview_tickets_scale_title = 2131953209;
    /**
     * The tickets secondary digit (2131953210) and tertiary digit (2131953211) come before
     * yellow_explanation.
     */
    @StringRes
    public static final int overview_tickets_secondary_digit;
    /**
     * 2131953211, the last of the overview_ blank finals.
     */
    @StringRes
    public static final int overview_tickets_tertiary_digit;
    @StringRes
    public static final int overview_tickets_yellow_explanation = 2131953212;
    @StringRes
    public static final int password = 2131953213;
    @StringRes
    public static final int password_toggle_content_description = 2131953214;
    @StringRes
    public static final int path_password_eye = 2131953215;
    @StringRes
    public static final int path_password_eye_mask_strike_through = 2131953216;
    @StringRes
    public static final int path_password_eye_mask_visible = 2131953217;
    @StringRes
    public static final int path_password_strike_through = 2131953218;
    @StringRes
    public static final int pay_confirmation_buy_now_button = 2131953221;
    @StringRes
    public static final int pay_confirmation_legal_terms_agreement = 2131953222;
    @StringRes
    public static final int pay_confirmation_legal_terms_just_ride = 2131953223;
    @StringRes
    public static final int pay_fee = 2131953224;
    @StringRes
    public static final int pay_fee_description = 2131953225;
    @StringRes
    public static final int pay_lost_vehicle_fee_text = 2131953226;
    @StringRes
    public static final int pay_lost_vehicle_fee_title = 2131953227;
    @StringRes
    public static final int pay_relocation_fee_chart_distance = 2131953228;
    @StringRes
    public static final int pay_relocation_fee_chart_fee = 2131953229;
    @StringRes
    public static final int pay_relocation_fee_text_for_part_two_bike = 2131953230;
    @StringRes
    public static final int pay_relocation_fee_text_for_part_two_ebike = 2131953231;
    @StringRes
    public static final int pay_relocation_fee_text_for_part_two_escooter = 2131953232;
    @StringRes
    public static final int pay_relocation_fee_text_for_part_two_generic = 2131953233;
    @StringRes
    public static final int pay_relocation_fee_text_for_part_two_trailer = 2131953234;
    @StringRes
    public static final int pay_relocation_fee_text_part_one = 2131953235;
    @StringRes
    public static final int pay_relocation_fee_title = 2131953236;
    @StringRes
    public static final int payment = 2131953238;
    /**
     * payment_change_payment_dialog_message is 2131953242. payment sits at 2131953238, so three
     * values in between have no field here.
     */
    @StringRes
    public static final int payment_change_payment_dialog_message = 2131953242;
    @StringRes
    public static final int payment_choose_another_dialog_message = 2131953243;
    /**
     * The static block sets 2131953244. The nearby payment_description_legal_terms_day_deals
     * entries are constants.
     */
    @StringRes
    public static final int payment_day_deals_section;
    @StringRes
    public static final int payment_delete_payment_button_label = 2131953245;
    @StringRes
    public static final int payment_description_legal_terms_day_deals = 2131953246;
    @StringRes
    public static final int payment_description_legal_terms_day_deals_html = 2131953247;
    @StringRes
    public static final int payment_history_details_button_charge_details = 2131953249;
    @StringRes
    public static final int payment_history_details_button_download_invoices = 2131953250;
    @StringRes
    public static final int payment_history_details_text_refund = 2131953251;
    @StringRes
    public static final int payment_history_details_text_x_penalty_fee = 2131953252;
    @StringRes
    public static final int payment_history_details_text_x_reservation = 2131953253;
    @StringRes
    public static final int payment_history_details_text_x_theft_insurance = 2131953254;
    @StringRes
    public static final int payment_history_details_title = 2131953255;
    /**
     * 2131953256 from the static block. Among the payment_method_ names, card, ideal and paypal
     * are blank finals while giropay, klarna and sofort are constants.
     */
    @StringRes
    public static final int payment_method_card;
    @StringRes
    public static final int payment_method_card_label_add_manually = 2131953257;
    @StringRes
    public static final int payment_method_card_label_update_manually = 2131953258;
    @StringRes
    public static final int payment_method_giropay = 2131953259;
    /**
     * 2131953260, between the constants giropay (2131953259) and klarna (2131953261).
     */
    @StringRes
    public static final int payment_method_ideal;
    @StringRes
    public static final int payment_method_klarna = 2131953261;
    @StringRes
    public static final int payment_method_label_add = 2131953262;
    @StringRes
    public static final int payment_method_label_add_apple_pay = 2131953263;
    @StringRes
    public static final int payment_method_label_add_gpay = 2131953264;
    @StringRes
    public static final int payment_method_label_add_manually = 2131953265;
    @StringRes
    public static final int payment_method_label_update = 2131953266;
    @StringRes
    public static final int payment_method_label_update_apple_pay = 2131953267;
    @StringRes
    public static final int payment_method_label_update_gpay = 2131953268;
    @StringRes
    public static final int payment_method_label_update_manually = 2131953269;
    /**
     * 2131953270, between label_update_manually and sofort.
     */
    @StringRes
    public static final int payment_method_paypal;
    @StringRes
    public static final int payment_method_sofort = 2131953271;
    @StringRes
    public static final int payment_methods_confirm_button = 2131953272;
    @StringRes
    public static final int payment_methods_description_authorization_fee = 2131953273;
    @StringRes
    public static final int payment_methods_title = 2131953275;
    @StringRes
    public static final int payment_options = 2131953276;
    @StringRes
    public static final int per_month = 2131953277;
    @StringRes
    public static final int per_year = 2131953278;
    @StringRes
    public static final int percentage = 2131953279;
    /**
     * 2131953280 from the static block. It is not one of the thirteen country _number fields,
     * though it is also a blank final.
     */
    @StringRes
    public static final int phone_number;
    @StringRes
    public static final int phone_verification = 2131953281;
    @StringRes
    public static final int phone_verification_description = 2131953282;
    @StringRes
    public static final int pick_up_vehicle = 2131953283;
    @StringRes
    public static final int pick_up_vehicle_description = 2131953284;
    @StringRes
    public static final int pin_hub_location = 2131953285;
    @StringRes
    public static final int pin_location = 2131953286;
    @StringRes
    public static final int pin_location_description = 2131953287;
    @StringRes
    public static final int pin_vehicle_location = 2131953288;
    @StringRes
    public static final int places_autocomplete_clear_button = 2131953289;
    @StringRes
    public static final int places_autocomplete_label = 2131953290;
    @StringRes
    public static final int places_autocomplete_no_results_for_query = 2131953291;
    @StringRes
    public static final int places_autocomplete_search_hint = 2131953292;
    @StringRes
    public static final int places_cancel = 2131953293;
    @StringRes
    public static final int places_powered_by_google = 2131953294;
    @StringRes
    public static final int places_search_error = 2131953295;
    @StringRes
    public static final int places_try_again = 2131953296;
    @StringRes
    public static final int planning = 2131953297;
    @StringRes
    public static final int plans_and_pricing_description_day_deals = 2131953298;
    @StringRes
    public static final int plans_and_pricing_description_day_deals_pricings = 2131953299;
    @StringRes
    public static final int plans_and_pricing_description_just_ride_pricing = 2131953300;
    @StringRes
    public static final int please_describe_your_problem = 2131953301;
    @StringRes
    public static final int plus = 2131953302;
    @StringRes
    public static final int praise_one = 2131953303;
    @StringRes
    public static final int praise_three = 2131953304;
    @StringRes
    public static final int praise_two = 2131953305;
    @StringRes
    public static final int press_lock_handle = 2131953306;
    @StringRes
    public static final int pricing_section_error = 2131953307;
    @StringRes
    public static final int pricing_section_title = 2131953308;
    @StringRes
    public static final int primary_digit_label = 2131953309;
    @StringRes
    public static final int problem_dialog_title = 2131953310;
    @StringRes
    public static final int processing_card_info = 2131953311;
    @StringRes
    public static final int profile_email_edit_invalid_format = 2131953312;
    @StringRes
    public static final int profile_email_edit_link_sent_message = 2131953313;
    @StringRes
    public static final int profile_email_edit_link_sent_title = 2131953314;
    @StringRes
    public static final int profile_email_edit_message = 2131953315;
    @StringRes
    public static final int profile_email_edit_not_changed = 2131953316;
    @StringRes
    public static final int profile_email_edit_title = 2131953317;
    @StringRes
    public static final int profile_email_edit_update_failed_message = 2131953318;
    @StringRes
    public static final int profile_email_edit_update_failed_title = 2131953319;
    @StringRes
    public static final int profile_phone_edit_add_phone_number = 2131953320;
    @StringRes
    public static final int profile_title = 2131953321;
    @StringRes
    public static final int pull_orange_handle = 2131953323;
    @StringRes
    public static final int range_above = 2131953324;
    @StringRes
    public static final int range_between = 2131953325;
    @StringRes
    public static final int range_end = 2131953326;
    @StringRes
    public static final int range_start = 2131953327;
    @StringRes
    public static final int rate_quality_vehicle = 2131953328;
    @StringRes
    public static final int rating_dialog_action_not_now = 2131953329;
    @StringRes
    public static final int rating_dialog_action_review = 2131953330;
    @StringRes
    public static final int rating_dialog_message = 2131953331;
    @StringRes
    public static final int rating_dialog_message_trustpilot = 2131953332;
    @StringRes
    public static final int rating_dialog_title = 2131953333;
    @StringRes
    public static final int read_less = 2131953334;
    @StringRes
    public static final int read_more = 2131953335;
    @StringRes
    public static final int ready_to_lock = 2131953336;
    @StringRes
    public static final int ready_to_unlock = 2131953337;
    @StringRes
    public static final int reason_corider_issue = 2131953338;
    /**
     * 2131953339 is the only blank final among the reason_ entries, which run from 2131953338 to
     * 2131953344.
     */
    @StringRes
    public static final int reason_other;
    @StringRes
    public static final int reason_plans_changed = 2131953340;
    @StringRes
    public static final int reason_purchase_mistake = 2131953341;
    @StringRes
    public static final int reason_vehicle_issue = 2131953342;
    @StringRes
    public static final int reason_vehicle_missing = 2131953343;
    @StringRes
    public static final int reason_vehicle_preference = 2131953344;
    @StringRes
    public static final int receiving_location = 2131953345;
    @StringRes
    public static final int redeem = 2131953346;
    /**
     * The four referral almost_there and code_invalid fields are blank finals at 2131953347 to
     * 2131953350. referral_email_message and the entries after it are constants.
     */
    @StringRes
    public static final int referral_almost_there_message;
    /**
     * 2131953348, the almost_there title.
     */
    @StringRes
    public static final int referral_almost_there_title;
    /**
     * 2131953349, the code_invalid message.
     */
    @StringRes
    public static final int referral_code_invalid_message;
    /**
     * 2131953350, one below referral_email_message.
     */
    @StringRes
    public static final int referral_code_invalid_title;
    @StringRes
    public static final int referral_email_message = 2131953351;
    @StringRes
    public static final int referral_email_subject = 2131953352;
    @StringRes
    public static final int referral_link = 2131953353;
    @StringRes
    public static final int referral_link_test = 2131953354;
    @StringRes
    public static final int referral_saddle_up_message = 2131953355;
    @StringRes
    public static final int referral_saddle_up_title = 2131953356;
    @StringRes
    public static final int referral_sms = 2131953357;
    @StringRes
    public static final int release = 2131953358;
    @StringRes
    public static final int release_notes = 2131953359;
    @StringRes
    public static final int release_notes_default = 2131953360;
    @StringRes
    public static final int relocation_fee_message = 2131953361;
    @StringRes
    public static final int relocation_fee_title = 2131953362;
    @StringRes
    public static final int rent = 2131953363;
    @StringRes
    public static final int rent_vehicle = 2131953364;
    @StringRes
    public static final int rent_vehicle_description = 2131953365;
    @StringRes
    public static final int rent_x_vehicles = 2131953366;
    @StringRes
    public static final int rental_card_in_rental = 2131953367;
    @StringRes
    public static final int rental_dialog_ending_early_description = 2131953368;
    @StringRes
    public static final int rental_dialog_ending_early_title = 2131953369;
    @StringRes
    public static final int rental_indicator_remaining_time = 2131953370;
    @StringRes
    public static final int rental_negative_reasons_title = 2131953371;
    @StringRes
    public static final int rental_positive_reasons_title = 2131953372;
    @StringRes
    public static final int rental_rating_max = 2131953373;
    @StringRes
    public static final int rental_rating_min = 2131953374;
    @StringRes
    public static final int rental_rating_title = 2131953375;
    @StringRes
    public static final int rental_summary_subtotal_reservations = 2131953376;
    @StringRes
    public static final int rental_time_just_started = 2131953377;
    @StringRes
    public static final int report_issue = 2131953378;
    @StringRes
    public static final int report_issues = 2131953379;
    @StringRes
    public static final int report_problem_add_comment_dialog_message = 2131953380;
    @StringRes
    public static final int report_problem_add_comment_dialog_title = 2131953381;
    @StringRes
    public static final int request_failed = 2131953382;
    @StringRes
    public static final int requesting_code = 2131953383;
    @StringRes
    public static final int resend_code = 2131953384;
    @StringRes
    public static final int resend_email = 2131953385;
    @StringRes
    public static final int reservation_x_vehicles = 2131953386;
    /**
     * 2131953387, between reservation_x_vehicles and return_vehicle.
     */
    @StringRes
    public static final int resubscribe;
    @StringRes
    public static final int return_vehicle = 2131953388;
    @StringRes
    public static final int return_vehicle_description = 2131953389;
    @StringRes
    public static final int ride_history_details_button_contact_support = 2131953390;
    @StringRes
    public static final int ride_history_details_text_ended_outside_dropoff = 2131953391;
    /**
     * Four ride_history_details_text_ entries are blank finals: lost_fee_charged, problematic_end,
     * relocation_fee_charged and unchargeable (2131953392, 2131953393, 2131953394, 2131953396).
     * ended_outside_dropoff and switched_from are constants.
     */
    @StringRes
    public static final int ride_history_details_text_lost_fee_charged;
    /**
     * 2131953393, between the lost-fee and relocation-fee entries.
     */
    @StringRes
    public static final int ride_history_details_text_problematic_end;
    /**
     * 2131953394, one below the constant switched_from at 2131953395.
     */
    @StringRes
    public static final int ride_history_details_text_relocation_fee_charged;
    @StringRes
    public static final int ride_history_details_text_switched_from = 2131953395;
    /**
     * 2131953396, one below ride_history_details_title.
     */
    @StringRes
    public static final int ride_history_details_text_unchargeable;
    @StringRes
    public static final int ride_history_details_title = 2131953397;
    @StringRes
    public static final int ride_history_list_dashboard_co2_saved = 2131953398;
    @StringRes
    public static final int ride_history_list_dashboard_rental = 2131953399;
    @StringRes
    public static final int ride_history_list_dashboard_rentals = 2131953400;
    @StringRes
    public static final int ride_history_list_dashboard_travelled = 2131953401;
    @StringRes
    public static final int ride_history_list_text_estimated = 2131953402;
    @StringRes
    public static final int ride_history_list_text_no_more_rides = 2131953403;
    @StringRes
    public static final int ride_history_list_text_no_rides = 2131953404;
    @StringRes
    public static final int ride_history_list_title = 2131953405;
    /**
     * 2131953406 from the static block, between ride_history_list_title and
     * ride_offers_blurb_day_deals.
     */
    @StringRes
    public static final int ride_history_text_pickup_misplaced_vehicle;
    @StringRes
    public static final int ride_offers_blurb_day_deals = 2131953407;
    @StringRes
    public static final int ride_offers_button_continue_with_plural = 2131953408;
    @StringRes
    public static final int ride_offers_button_continue_with_singular = 2131953409;
    @StringRes
    public static final int ride_offers_footnote_compared_to_just_ride = 2131953410;
    @StringRes
    public static final int ride_offers_switch_show_only_when_pricing_changes = 2131953411;
    @StringRes
    public static final int ride_offers_text_become_a_member = 2131953412;
    @StringRes
    public static final int ride_offers_text_become_a_member_experiment = 2131953413;
    @StringRes
    public static final int ride_offers_text_day_deals_coupon_code_disclaimer = 2131953414;
    @StringRes
    public static final int ride_offers_text_day_deals_free_ride_disclaimer = 2131953415;
    @StringRes
    public static final int ride_offers_text_dont_wait_for_bike_fixes = 2131953416;
    @StringRes
    public static final int ride_offers_text_including_vat = 2131953417;
    @StringRes
    public static final int ride_offers_text_just_ride_from = 2131953418;
    @StringRes
    public static final int ride_offers_text_save_up_to = 2131953419;
    @StringRes
    public static final int ride_offers_title_day_deals = 2131953420;
    @StringRes
    public static final int ride_offers_title_ride_offers = 2131953421;
    @StringRes
    public static final int role = 2131953422;
    @StringRes
    public static final int save_and_make_public = 2131953423;
    @StringRes
    public static final int save_as_disabled = 2131953424;
    @StringRes
    public static final int save_time_title = 2131953425;
    @StringRes
    public static final int saving = 2131953426;
    @StringRes
    public static final int saving_card = 2131953427;
    @StringRes
    public static final int scanning_for_locks = 2131953428;
    @StringRes
    public static final int search_bikes = 2131953429;
    @StringRes
    public static final int search_hubs = 2131953430;
    @StringRes
    public static final int search_locks = 2131953431;
    @StringRes
    public static final int search_menu_title = 2131953432;
    @StringRes
    public static final int searchbar_scrolling_view_behavior = 2131953433;
    @StringRes
    public static final int searching = 2131953434;
    @StringRes
    public static final int searching_for_bike = 2131953435;
    @StringRes
    public static final int searching_for_lock = 2131953436;
    @StringRes
    public static final int searchview_clear_text_content_description = 2131953437;
    @StringRes
    public static final int searchview_navigation_content_description = 2131953438;
    @StringRes
    public static final int seat = 2131953439;
    @StringRes
    public static final int secondary_digit_label = 2131953440;
    @StringRes
    public static final int secure = 2131953441;
    @StringRes
    public static final int secure_authentication_title = 2131953442;
    @StringRes
    public static final int select = 2131953443;
    @StringRes
    public static final int select_all = 2131953444;
    @StringRes
    public static final int select_another_vehicle = 2131953445;
    @StringRes
    public static final int select_plan_annual_membership_title = 2131953446;
    @StringRes
    public static final int select_plan_initial_fee = 2131953447;
    @StringRes
    public static final int select_plan_minimum_duration_title = 2131953448;
    @StringRes
    public static final int select_plan_minimum_duration_title_plural = 2131953449;
    @StringRes
    public static final int select_plan_monthly_membership_title = 2131953450;
    @StringRes
    public static final int select_plan_title = 2131953451;
    @StringRes
    public static final int select_vehicle_to_create_tickets = 2131953452;
    @StringRes
    public static final int selected = 2131953453;
    @StringRes
    public static final int serial_number = 2131953454;
    @StringRes
    public static final int settings = 2131953455;
    @StringRes
    public static final int settings_colorblind_enable_message = 2131953456;
    @StringRes
    public static final int settings_colorblind_enable_title = 2131953457;
    @StringRes
    public static final int settings_global_filters_display_mode_auto = 2131953458;
    @StringRes
    public static final int settings_global_filters_display_mode_opaque = 2131953459;
    @StringRes
    public static final int settings_global_filters_display_mode_title = 2131953460;
    @StringRes
    public static final int settings_global_filters_display_mode_translucent = 2131953461;
    @StringRes
    public static final int settings_global_filters_enable_message = 2131953462;
    @StringRes
    public static final int settings_global_filters_enable_title = 2131953463;
    @StringRes
    public static final int settings_global_filters_position_bottom_right = 2131953464;
    @StringRes
    public static final int settings_global_filters_position_title = 2131953465;
    @StringRes
    public static final int settings_global_filters_position_top_right = 2131953466;
    @StringRes
    public static final int settings_global_filters_zero_hubs_message = 2131953467;
    @StringRes
    public static final int settings_global_filters_zero_hubs_title = 2131953468;
    @StringRes
    public static final int settings_map_empty_hubs_message = 2131953469;
    @StringRes
    public static final int settings_map_empty_hubs_title = 2131953470;
    @StringRes
    public static final int settings_sniffer_enable_message = 2131953471;
    @StringRes
    public static final int settings_sniffer_enable_title = 2131953472;
    @StringRes
    public static final int settings_sniffer_interval_title = 2131953473;
    @StringRes
    public static final int settings_sniffer_show_notification_message = 2131953474;
    @StringRes
    public static final int settings_sniffer_show_notification_title = 2131953475;
    @StringRes
    public static final int seven_minutes = 2131953476;
    @StringRes
    public static final int seven_second_header_variant_dont_close = 2131953477;
    @StringRes
    public static final int share = 2131953478;
    @StringRes
    public static final int share_copy = 2131953479;
    @StringRes
    public static final int share_copy_success = 2131953480;
    @StringRes
    public static final int share_email = 2131953481;
    @StringRes
    public static final int share_sms = 2131953482;
    @StringRes
    public static final int show_available_locations = 2131953483;
    @StringRes
    public static final int show_directions = 2131953484;
    @StringRes
    public static final int side_menu_button_ride_history = 2131953485;
    @StringRes
    public static final int side_sheet_accessibility_pane_title = 2131953486;
    @StringRes
    public static final int side_sheet_behavior = 2131953487;
    @StringRes
    public static final int sign_in_form_or_section_title = 2131953488;
    @StringRes
    public static final int sign_in_with_account = 2131953489;
    @StringRes
    public static final int six_minutes = 2131953490;
    @StringRes
    public static final int sniffer = 2131953491;
    @StringRes
    public static final int sniffer_notification_description_error = 2131953492;
    @StringRes
    public static final int sniffer_notification_description_start = 2131953493;
    @StringRes
    public static final int sniffer_notification_description_stop = 2131953494;
    @StringRes
    public static final int sniffer_notification_description_update = 2131953495;
    @StringRes
    public static final int sniffer_notification_title = 2131953496;
    @StringRes
    public static final int sorry_no_vehicles = 2131953497;
    /**
     * 2131953498, after sorry_no_vehicles.
     */
    @StringRes
    public static final int spanish_number;
    @StringRes
    public static final int specify_hub_location_info = 2131953499;
    @StringRes
    public static final int specify_hub_location_marker = 2131953500;
    @StringRes
    public static final int specify_location_info = 2131953501;
    /**
     * specify_location_marker is a blank final at 2131953502, while specify_hub_location_marker is
     * the constant 2131953500.
     */
    @StringRes
    public static final int specify_location_marker;
    @StringRes
    public static final int staging = 2131953503;
    @StringRes
    public static final int star = 2131953504;
    @StringRes
    public static final int status_bar_notification_info_overflow = 2131953505;
    @StringRes
    public static final int stopover_ble_vehicle_message = 2131953506;
    @StringRes
    public static final int stopover_title = 2131953507;
    @StringRes
    public static final int stops_on_way = 2131953508;
    @StringRes
    public static final int stops_on_way_description = 2131953509;
    /**
     * Ids jump here from 2131953509 (stops_on_way_description) to 2131953926. None of the 416
     * values in between belongs to a field of this class.
     */
    @StringRes
    public static final int submit_location = 2131953926;
    @StringRes
    public static final int submitting_report = 2131953927;
    @StringRes
    public static final int subscribed = 2131953929;
    @StringRes
    public static final int subscribing = 2131953930;
    @StringRes
    public static final int summary_text_remaining = 2131953931;
    @StringRes
    public static final int summary_title = 2131953932;
    @StringRes
    public static final int support_email = 2131953933;
    @StringRes
    public static final int support_email_html = 2131953934;
    @StringRes
    public static final int support_email_raw = 2131953935;
    @StringRes
    public static final int support_hours_closed = 2131953936;
    @StringRes
    public static final int support_hours_closed_multi = 2131953937;
    @StringRes
    public static final int support_hours_open = 2131953938;
    @StringRes
    public static final int support_hours_open_special = 2131953939;
    @StringRes
    public static final int support_hours_open_special_multi = 2131953940;
    /**
     * support_lock_issue gets 2131953941, between support_hours_open_special_multi and
     * support_title_pricing.
     */
    @StringRes
    public static final int support_lock_issue;
    @StringRes
    public static final int support_title_pricing = 2131953942;
    @StringRes
    public static final int sure_to_log_out = 2131953943;
    @StringRes
    public static final int survey_dialog_other_reason_message = 2131953944;
    @StringRes
    public static final int survey_membership_cancellation_option_bad_weather = 2131953945;
    @StringRes
    public static final int survey_membership_cancellation_option_bikes_not_good_enough = 2131953946;
    @StringRes
    public static final int survey_membership_cancellation_option_costing_too_much = 2131953947;
    @StringRes
    public static final int survey_membership_cancellation_option_got_my_own_bike = 2131953948;
    @StringRes
    public static final int survey_membership_cancellation_option_hubs_too_far = 2131953949;
    @StringRes
    public static final int survey_membership_cancellation_option_moving_to_different_bike_service = 2131953950;
    @StringRes
    public static final int survey_membership_cancellation_option_moving_to_different_town = 2131953951;
    @StringRes
    public static final int survey_membership_cancellation_option_no_comment = 2131953952;
    @StringRes
    public static final int survey_membership_cancellation_option_other = 2131953953;
    @StringRes
    public static final int survey_membership_cancellation_option_other_details = 2131953954;
    @StringRes
    public static final int survey_membership_cancellation_option_own_bike_available_again = 2131953955;
    @StringRes
    public static final int survey_membership_cancellation_option_short_break = 2131953956;
    @StringRes
    public static final int survey_membership_cancellation_option_worried_about_exceeding_free_time = 2131953957;
    @StringRes
    public static final int survey_membership_cancellation_question = 2131953958;
    @StringRes
    public static final int swapped_battery = 2131953959;
    /**
     * swedish_number (2131953960) and swiss_number (2131953961) come right after swapped_battery.
     */
    @StringRes
    public static final int swedish_number;
    /**
     * 2131953961, one below switch_membership_dialog_message_to_less_expensive.
     */
    @StringRes
    public static final int swiss_number;
    @StringRes
    public static final int switch_membership_dialog_message_to_less_expensive = 2131953962;
    @StringRes
    public static final int switch_membership_dialog_message_to_more_expensive = 2131953963;
    @StringRes
    public static final int switch_membership_dialog_switch_action = 2131953964;
    @StringRes
    public static final int switch_membership_dialog_title = 2131953965;
    @StringRes
    public static final int switch_membership_unavailable_message = 2131953966;
    @StringRes
    public static final int switch_membership_unavailable_title = 2131953967;
    @StringRes
    public static final int switch_role = 2131953968;
    @StringRes
    public static final int switch_to_dropoffs = 2131953969;
    @StringRes
    public static final int switch_to_pickups = 2131953970;
    /**
     * 2131953971, between switch_to_pickups and switch_unavailable.
     */
    @StringRes
    public static final int switch_to_this_membership;
    @StringRes
    public static final int switch_unavailable = 2131953972;
    @StringRes
    public static final int switch_vehicle_question = 2131953973;
    @StringRes
    public static final int switch_vehicle_success = 2131953974;
    @StringRes
    public static final int switch_vehicle_title = 2131953975;
    @StringRes
    public static final int switching_vehicle = 2131953976;
    @StringRes
    public static final int switching_vehicle_short = 2131953977;
    @StringRes
    public static final int synchronizing_data_title = 2131953978;
    @StringRes
    public static final int tab = 2131953979;
    @StringRes
    public static final int take_photo_dialog_message = 2131953980;
    @StringRes
    public static final int template_percent = 2131953981;
    @StringRes
    public static final int ten_minutes = 2131953982;
    @StringRes
    public static final int terms_and_privacy = 2131953983;
    @StringRes
    public static final int terms_just_ride = 2131953984;
    @StringRes
    public static final int tertiary_digit_label = 2131953985;
    @StringRes
    public static final int thank_you_for_safe = 2131953986;
    @StringRes
    public static final int thank_you_rating = 2131953987;
    @StringRes
    public static final int thank_you_rating_message_negative = 2131953988;
    @StringRes
    public static final int thanks = 2131953989;
    /**
     * 2131953990. Other theft insurance ids, such as add_theft_insurance and
     * checkout_add_theft_insurance_label, are separate fields.
     */
    @StringRes
    public static final int theft_insurance;
    @StringRes
    public static final int three_dots = 2131953991;
    @StringRes
    public static final int three_minutes = 2131953992;
    @StringRes
    public static final int ticket_id_x = 2131953993;
    @StringRes
    public static final int ticket_info = 2131953994;
    @StringRes
    public static final int ticket_info_copied = 2131953995;
    @StringRes
    public static final int ticket_severity = 2131953996;
    @StringRes
    public static final int ticket_type = 2131953997;
    @StringRes
    public static final int ticket_validity_message = 2131953998;
    @StringRes
    public static final int tickets = 2131953999;
    @StringRes
    public static final int tickets_all_title = 2131954000;
    /**
     * tooltip_description is 2131954002. tickets_all_title sits at 2131954000, so 2131954001 has
     * no field here.
     */
    @StringRes
    public static final int tooltip_description = 2131954002;
    @StringRes
    public static final int tooltip_label = 2131954003;
    @StringRes
    public static final int topup_in_progress_dialog_message = 2131954004;
    @StringRes
    public static final int topup_in_progress_dialog_title = 2131954005;
    @StringRes
    public static final int total_x = 2131954006;
    @StringRes
    public static final int trailers = 2131954007;
    @StringRes
    public static final int transfer_away = 2131954008;
    @StringRes
    public static final int transfer_to_hub = 2131954009;
    @StringRes
    public static final int transferring = 2131954010;
    @StringRes
    public static final int transition_summary = 2131954011;
    @StringRes
    public static final int turning_on_ble = 2131954012;
    @StringRes
    public static final int twenty_characters = 2131954013;
    @StringRes
    public static final int two_minutes = 2131954014;
    @StringRes
    public static final int tyre_pressure_current_value = 2131954015;
    @StringRes
    public static final int tyre_pressure_description = 2131954016;
    @StringRes
    public static final int tyre_pressure_title = 2131954017;
    @StringRes
    public static final int tyre_pressure_unit = 2131954018;
    @StringRes
    public static final int tyre_pressure_update_title = 2131954019;
    /**
     * 2131954020, right after tyre_pressure_update_title.
     */
    @StringRes
    public static final int uk_number;
    /**
     * 2131954021. The unchargeable_ run mixes kinds: _offline and _offline_message are constants
     * at 2131954022 and 2131954023, and _organizer and _rider are blank finals at 2131954024 and
     * 2131954025.
     */
    @StringRes
    public static final int unchargeable_again;
    @StringRes
    public static final int unchargeable_offline = 2131954022;
    @StringRes
    public static final int unchargeable_offline_message = 2131954023;
    /**
     * 2131954024, right after the constant unchargeable_offline_message.
     */
    @StringRes
    public static final int unchargeable_organizer;
    /**
     * 2131954025, one below unchargeable_unlock_blocked_message.
     */
    @StringRes
    public static final int unchargeable_rider;
    @StringRes
    public static final int unchargeable_unlock_blocked_message = 2131954026;
    @StringRes
    public static final int unchargeable_unlock_blocked_title = 2131954027;
    @StringRes
    public static final int unlimited = 2131954029;
    @StringRes
    public static final int unlock = 2131954030;
    @StringRes
    public static final int unlock_bike = 2131954031;
    @StringRes
    public static final int unlock_bike_description = 2131954032;
    @StringRes
    public static final int unlock_electric = 2131954033;
    @StringRes
    public static final int unlock_electric_description = 2131954034;
    @StringRes
    public static final int unlock_membership = 2131954035;
    @StringRes
    public static final int unlock_progress_message = 2131954036;
    @StringRes
    public static final int unlocked = 2131954037;
    @StringRes
    public static final int unlocking_internet_required_message = 2131954038;
    @StringRes
    public static final int unlocking_the_lock = 2131954039;
    @StringRes
    public static final int unlocking_vehicle_auto_unlocking_description = 2131954040;
    @StringRes
    public static final int update_phone_description = 2131954041;
    @StringRes
    public static final int update_phone_same_number_error = 2131954042;
    @StringRes
    public static final int update_phone_title = 2131954043;
    @StringRes
    public static final int update_ready = 2131954044;
    @StringRes
    public static final int uploading_data = 2131954045;
    @StringRes
    public static final int urgent = 2131954046;
    /**
     * 2131954047, between urgent and valid.
     */
    @StringRes
    public static final int us_number;
    @StringRes
    public static final int valid = 2131954048;
    @StringRes
    public static final int valid_email_required = 2131954049;
    @StringRes
    public static final int valid_name_required = 2131954050;
    @StringRes
    public static final int valid_password_required = 2131954051;
    @StringRes
    public static final int valid_phone_required = 2131954052;
    @StringRes
    public static final int vehicle_different_location_explanation = 2131954053;
    @StringRes
    public static final int vehicle_different_location_switch_action = 2131954054;
    @StringRes
    public static final int vehicle_different_type_explanation = 2131954055;
    @StringRes
    public static final int vehicle_different_type_switch_action = 2131954056;
    @StringRes
    public static final int vehicle_iot_latest_update_label = 2131954057;
    @StringRes
    public static final int vehicle_is_not_in_any_hub = 2131954058;
    @StringRes
    public static final int vehicle_low_battery_explanation = 2131954059;
    @StringRes
    public static final int vehicle_max_quantity_reached_explanation = 2131954060;
    @StringRes
    public static final int vehicle_menu_mark_as_missing = 2131954061;
    @StringRes
    public static final int vehicle_needs_repair_explanation = 2131954062;
    @StringRes
    public static final int vehicle_problem_description = 2131954063;
    @StringRes
    public static final int vehicle_problem_screen_description = 2131954064;
    @StringRes
    public static final int vehicle_problem_title = 2131954065;
    @StringRes
    public static final int vehicle_problem_title_report_problem = 2131954066;
    @StringRes
    public static final int vehicle_rented_explanation = 2131954067;
    @StringRes
    public static final int vehicle_shall_return_here = 2131954068;
    @StringRes
    public static final int vehicle_state_at = 2131954069;
    /**
     * The three vehicle_state_ blank finals take 2131954070 to 2131954072, after the constant
     * vehicle_state_at.
     */
    @StringRes
    public static final int vehicle_state_low_battery;
    /**
     * 2131954071, the needs_repair state.
     */
    @StringRes
    public static final int vehicle_state_needs_repair;
    /**
     * 2131954072, one below vehicle_types.
     */
    @StringRes
    public static final int vehicle_state_rented;
    @StringRes
    public static final int vehicle_types = 2131954073;
    @StringRes
    public static final int vehicle_unlocked = 2131954074;
    @StringRes
    public static final int vehicle_unlocked_message = 2131954075;
    @StringRes
    public static final int verify_phone_description = 2131954076;
    @StringRes
    public static final int verify_phone_title = 2131954077;
    @StringRes
    public static final int verifying = 2131954078;
    @StringRes
    public static final int verifying_code = 2131954079;
    @StringRes
    public static final int version = 2131954080;
    @StringRes
    public static final int version_available = 2131954081;
    @StringRes
    public static final int very_good = 2131954082;
    @StringRes
    public static final int very_poor = 2131954083;
    @StringRes
    public static final int view = 2131954084;
    @StringRes
    public static final int wallet_add_funds = 2131954086;
    @StringRes
    public static final int wallet_auto_topup_balance_header = 2131954087;
    @StringRes
    public static final int wallet_auto_topup_balance_text = 2131954088;
    @StringRes
    public static final int wallet_auto_topup_balance_text_deposit = 2131954089;
    @StringRes
    public static final int wallet_auto_topup_dialog_discontinued_button = 2131954090;
    @StringRes
    public static final int wallet_auto_topup_dialog_discontinued_header = 2131954091;
    @StringRes
    public static final int wallet_auto_topup_dialog_discontinued_text = 2131954092;
    @StringRes
    public static final int wallet_auto_topup_dialog_discontinued_text_with_bonus = 2131954093;
    @StringRes
    public static final int wallet_auto_topup_dialog_prompt_header = 2131954094;
    @StringRes
    public static final int wallet_auto_topup_dialog_prompt_switch = 2131954095;
    @StringRes
    public static final int wallet_auto_topup_dialog_prompt_text = 2131954096;
    @StringRes
    public static final int wallet_auto_topup_dialog_prompt_text_with_bonus = 2131954097;
    @StringRes
    public static final int wallet_auto_topup_dialog_switch_off = 2131954098;
    @StringRes
    public static final int wallet_auto_topup_dialog_switch_off_button = 2131954099;
    @StringRes
    public static final int wallet_auto_topup_empty_footer = 2131954100;
    @StringRes
    public static final int wallet_auto_topup_empty_header = 2131954101;
    @StringRes
    public static final int wallet_auto_topup_empty_text = 2131954102;
    @StringRes
    public static final int wallet_auto_topup_manage_header = 2131954103;
    @StringRes
    public static final int wallet_auto_topup_manage_switch = 2131954104;
    @StringRes
    public static final int wallet_balance_label = 2131954105;
    @StringRes
    public static final int wallet_conversion_dialog_button_label = 2131954107;
    @StringRes
    public static final int wallet_conversion_dialog_message = 2131954108;
    @StringRes
    public static final int wallet_conversion_dialog_title = 2131954109;
    @StringRes
    public static final int wallet_currency_problem_dialog_message = 2131954110;
    @StringRes
    public static final int wallet_current_state_label = 2131954111;
    @StringRes
    public static final int wallet_deposit_label = 2131954112;
    @StringRes
    public static final int wallet_deposited_label = 2131954113;
    @StringRes
    public static final int wallet_donkey_bonus_label = 2131954114;
    @StringRes
    public static final int wallet_empty_learn_more = 2131954115;
    @StringRes
    public static final int wallet_empty_message = 2131954116;
    @StringRes
    public static final int wallet_empty_title = 2131954117;
    @StringRes
    public static final int wallet_faq_about_header = 2131954118;
    @StringRes
    public static final int wallet_faq_about_text = 2131954119;
    @StringRes
    public static final int wallet_faq_adding_funds_header = 2131954120;
    @StringRes
    public static final int wallet_faq_adding_funds_text = 2131954121;
    @StringRes
    public static final int wallet_faq_auto_topup_header = 2131954122;
    @StringRes
    public static final int wallet_faq_auto_topup_text = 2131954123;
    @StringRes
    public static final int wallet_faq_currency_description = 2131954124;
    @StringRes
    public static final int wallet_faq_currency_header = 2131954125;
    @StringRes
    public static final int wallet_faq_header = 2131954126;
    @StringRes
    public static final int wallet_faq_pay_for_ride_header = 2131954127;
    @StringRes
    public static final int wallet_faq_pay_for_ride_text = 2131954128;
    @StringRes
    public static final int wallet_faq_refund_description = 2131954129;
    @StringRes
    public static final int wallet_faq_refund_header = 2131954130;
    @StringRes
    public static final int wallet_faq_refund_text = 2131954131;
    /**
     * 2131954132 from the static block, between wallet_faq_refund_text and
     * wallet_first_time_dialog_button.
     */
    @StringRes
    public static final int wallet_feature_title;
    @StringRes
    public static final int wallet_first_time_dialog_button = 2131954133;
    @StringRes
    public static final int wallet_first_time_dialog_button_bonus = 2131954134;
    @StringRes
    public static final int wallet_first_time_dialog_message = 2131954135;
    @StringRes
    public static final int wallet_first_time_dialog_message_magic = 2131954136;
    @StringRes
    public static final int wallet_first_time_dialog_message_ride = 2131954137;
    @StringRes
    public static final int wallet_first_time_dialog_title = 2131954138;
    @StringRes
    public static final int wallet_first_time_dialog_title_magic = 2131954139;
    @StringRes
    public static final int wallet_first_time_dialog_title_ride = 2131954140;
    @StringRes
    public static final int wallet_ideal_not_supported_dialog_message = 2131954141;
    @StringRes
    public static final int wallet_not_allowed_explanation_message = 2131954142;
    @StringRes
    public static final int wallet_payment_not_supported_dialog_message = 2131954143;
    @StringRes
    public static final int wallet_topping_up_verifying_message = 2131954144;
    @StringRes
    public static final int wallet_topup_error_message = 2131954145;
    @StringRes
    public static final int wallet_topup_refused_message = 2131954146;
    @StringRes
    public static final int wallet_verifying_topup_message = 2131954147;
    @StringRes
    public static final int wallet_verifying_topup_timeout_message = 2131954148;
    @StringRes
    public static final int wallet_verifying_topup_timeout_title = 2131954149;
    @StringRes
    public static final int wallet_verifying_topup_title = 2131954150;
    @StringRes
    public static final int wallet_withdraw_funds = 2131954151;
    @StringRes
    public static final int wallet_withdraw_funds_contact_actions_email_subject = 2131954152;
    @StringRes
    public static final int wallet_withdraw_funds_dialog_bonus_message = 2131954153;
    @StringRes
    public static final int wallet_withdraw_funds_dialog_message = 2131954154;
    @StringRes
    public static final int wallet_withdraw_funds_dialog_title = 2131954155;
    @StringRes
    public static final int wallet_withdraw_funds_dialog_top_up_message = 2131954156;
    @StringRes
    public static final int wallet_withdraw_funds_error_message = 2131954157;
    @StringRes
    public static final int wallet_withdraw_funds_error_title = 2131954158;
    @StringRes
    public static final int we_apologize_dialog_title = 2131954159;
    @StringRes
    public static final int weak_signal = 2131954160;
    @StringRes
    public static final int weak_signal_message = 2131954161;
    @StringRes
    public static final int weight_short_kilogram = 2131954162;
    @StringRes
    public static final int welcome_prefix = 2131954163;
    @StringRes
    public static final int welcome_suffix = 2131954164;
    @StringRes
    public static final int wheels = 2131954165;
    @StringRes
    public static final int where_is_vehicle = 2131954166;
    @StringRes
    public static final int where_is_vehicle_message = 2131954167;
    @StringRes
    public static final int with_one_bike = 2131954168;
    @StringRes
    public static final int with_one_bike_message = 2131954169;
    @StringRes
    public static final int within_ble_range = 2131954170;
    @StringRes
    public static final int would_continue = 2131954171;
    @StringRes
    public static final int would_continue_message = 2131954172;
    @StringRes
    public static final int x_batteries_to_swap = 2131954173;
    @StringRes
    public static final int x_disabled_and_total_vehicles = 2131954174;
    @StringRes
    public static final int x_disabling_and_total_tickets = 2131954175;
    @StringRes
    public static final int x_discount = 2131954176;
    @StringRes
    public static final int x_low_on_power_and_total = 2131954177;
    @StringRes
    public static final int x_max_and_optimal = 2131954178;
    /**
     * 2131954179, between x_max_and_optimal and x_mode.
     */
    @StringRes
    public static final int x_metres_away_short;
    @StringRes
    public static final int x_mode = 2131954180;
    @StringRes
    public static final int x_percent = 2131954181;
    @StringRes
    public static final int x_percent_lock_battery = 2131954182;
    @StringRes
    public static final int x_percent_vehicle_battery = 2131954183;
    @StringRes
    public static final int x_pickup_and_total = 2131954184;
    @StringRes
    public static final int x_time_to_fix_issues = 2131954185;
    @StringRes
    public static final int x_to_dropoff = 2131954186;
    @StringRes
    public static final int x_to_pickup = 2131954187;
    @StringRes
    public static final int yes = 2131954188;
    @StringRes
    public static final int your_membership_rides = 2131954189;
    /**
     * Highest id in the class, 2131954190, closing a span that starts at 2131951616.
     */
    @StringRes
    public static final int your_vehicle_is_here = 2131954190;

    // Assigned at class initialization so these ids are not inlined as compile-time constants.
    static {
        // Java requires each blank static final to be assigned exactly once here. Dropping a line,
        // or adding a second assignment to the same name, is a compile error. All 145 statements
        // store literals and read no other field, so their order has no effect.
        access_denied = 2131951660;
        access_denied_message = 2131951661;
        activity_not_found = 2131951672;
        add_comment = 2131951694;
        austrian_number = 2131951763;
        bancontact = 2131951781;
        battery_range_critical_low = 2131951864;
        battery_range_label = 2131951865;
        belgium_number = 2131951869;
        bike_rides = 2131951889;
        button_close_app = 2131951927;
        button_continue = 2131951928;
        button_proceed = 2131951946;
        button_upgrade_now = 2131951969;
        cancel_membership_action = 2131951981;
        charge_history_details_error_general = 2131952042;
        charge_history_details_error_processing = 2131952043;
        charge_history_details_error_sca = 2131952044;
        checkout_add_theft_insurance_label = 2131952069;
        checkout_theft_insurance_policy_link_label = 2131952212;
        critical_upgrade_available = 2131952338;
        currency_mismatch_dialog_message = 2131952344;
        currency_mismatch_dialog_title = 2131952345;
        danish_number = 2131952348;
        days_short = 2131952353;
        delete_payment_failure_dialog_message = 2131952370;
        discount = 2131952388;
        dismiss_negative = 2131952392;
        dismiss_positive = 2131952393;
        duration_short_day = 2131952411;
        duration_short_hour = 2131952412;
        duration_short_minute = 2131952413;
        duration_short_month = 2131952414;
        duration_short_second = 2131952415;
        duration_short_week = 2131952416;
        duration_short_year = 2131952417;
        dutch_number = 2131952418;
        ebike_rides = 2131952421;
        error = 2131952462;
        error_offline = 2131952479;
        error_parse = 2131952482;
        error_socket_timeout = 2131952486;
        error_unknown = 2131952487;
        finnish_number = 2131952529;
        free_ride = 2131952538;
        french_number = 2131952549;
        general_free_time_left_bike = 2131952559;
        general_free_time_left_ebike = 2131952560;
        general_text_cancelled = 2131952561;
        general_text_ended = 2131952566;
        german_number = 2131952573;
        hold_old_user_message = 2131952609;
        hold_your_horses = 2131952610;
        hours_short = 2131952611;
        icelandic_number = 2131952624;
        just_ride = 2131952657;
        last_lock = 2131952671;
        legal_terms_membership_bike = 2131952682;
        legal_terms_membership_bike_extra_time = 2131952683;
        legal_terms_membership_ebike = 2131952684;
        legal_terms_membership_ebike_extra_time = 2131952685;
        legal_terms_membership_per_day_bike = 2131952688;
        legal_terms_membership_per_day_bike_extra_time = 2131952689;
        legal_terms_membership_per_day_ebike = 2131952690;
        legal_terms_membership_per_day_ebike_extra_time = 2131952691;
        loading = 2131952693;
        locale = 2131952694;
        map_banner_error_authorisation_required_ride = 2131952799;
        membership = 2131952838;
        membership_expires_at = 2131952889;
        membership_external_error_already_used_header = 2131952890;
        membership_external_error_already_used_text = 2131952891;
        membership_external_error_expired_header = 2131952893;
        membership_external_error_expired_text = 2131952894;
        membership_external_error_invalid_birth_year_header = 2131952896;
        membership_external_error_invalid_birth_year_text = 2131952897;
        membership_external_error_invalid_product_header = 2131952898;
        membership_external_error_invalid_product_text = 2131952899;
        membership_external_error_unknown_header = 2131952902;
        membership_external_error_unknown_text = 2131952903;
        membership_interval_per_month = 2131952946;
        membership_interval_per_year = 2131952947;
        membership_intervals_switch_annual = 2131952949;
        membership_intervals_switch_monthly = 2131952950;
        membership_label_annual_price = 2131952953;
        membership_label_monthly_price = 2131952956;
        membership_renews_on = 2131952959;
        membership_switched_to_current = 2131952970;
        membership_switched_to_other = 2131952971;
        minutes_short = 2131952985;
        mocked_gps = 2131952993;
        mocked_gps_message = 2131952994;
        more_info = 2131952996;
        not_available = 2131953086;
        overview_batteries_name = 2131953167;
        overview_batteries_primary_digit = 2131953168;
        overview_classic_name = 2131953173;
        overview_classic_primary_digit = 2131953175;
        overview_classic_secondary_digit = 2131953179;
        overview_classic_tertiary_digit = 2131953180;
        overview_fleet_name = 2131953183;
        overview_fleet_primary_digit = 2131953184;
        overview_fleet_secondary_digit = 2131953185;
        overview_fleet_tertiary_digit = 2131953186;
        overview_hubs_name = 2131953193;
        overview_hubs_primary_digit = 2131953197;
        overview_hubs_secondary_digit = 2131953201;
        overview_hubs_tertiary_digit = 2131953202;
        overview_tickets_name = 2131953205;
        overview_tickets_primary_digit = 2131953207;
        overview_tickets_secondary_digit = 2131953210;
        overview_tickets_tertiary_digit = 2131953211;
        payment_day_deals_section = 2131953244;
        payment_method_card = 2131953256;
        payment_method_ideal = 2131953260;
        payment_method_paypal = 2131953270;
        phone_number = 2131953280;
        reason_other = 2131953339;
        referral_almost_there_message = 2131953347;
        referral_almost_there_title = 2131953348;
        referral_code_invalid_message = 2131953349;
        referral_code_invalid_title = 2131953350;
        resubscribe = 2131953387;
        ride_history_details_text_lost_fee_charged = 2131953392;
        ride_history_details_text_problematic_end = 2131953393;
        ride_history_details_text_relocation_fee_charged = 2131953394;
        ride_history_details_text_unchargeable = 2131953396;
        ride_history_text_pickup_misplaced_vehicle = 2131953406;
        spanish_number = 2131953498;
        specify_location_marker = 2131953502;
        support_lock_issue = 2131953941;
        swedish_number = 2131953960;
        swiss_number = 2131953961;
        switch_to_this_membership = 2131953971;
        theft_insurance = 2131953990;
        uk_number = 2131954020;
        unchargeable_again = 2131954021;
        unchargeable_organizer = 2131954024;
        unchargeable_rider = 2131954025;
        us_number = 2131954047;
        vehicle_state_low_battery = 2131954070;
        vehicle_state_needs_repair = 2131954071;
        vehicle_state_rented = 2131954072;
        wallet_feature_title = 2131954132;
        // Last of the 145 assignments. Once this block finishes, every field in the class holds
        // its id, and being final, none can be written again.
        x_metres_away_short = 2131954179;
    }

    /**
     * The only constructor, and private, so no instance can be created and no public default
     * constructor is generated.
     */
    private R$string() {}
}
