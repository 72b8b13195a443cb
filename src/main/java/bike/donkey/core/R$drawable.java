/*
 * Binds 778 names to fixed int values in one final class that cannot be instantiated, so other
 * code refers to each value by name instead of by number. Every member is a public static final
 * int with a literal initializer, which makes it a constant variable in Java: code that reads one
 * copies the number into itself when it is built, instead of reading this class at run time. The
 * values run from 2131231011 to 2131232026 and rise in declaration order, and some values inside
 * that span have no name. The class has no behaviour, no mutable state and no call order to
 * respect.
 */
package bike.donkey.core;

/**
 * Final, with only a private constructor, so it can't be subclassed and can't be instantiated from
 * outside; members are reached statically as R$drawable.name. Because each field is a compile-time
 * constant, any class that reads one embeds the literal. If a value here changes, callers built
 * earlier keep the old number until they are rebuilt as well.
 */
public final class R$drawable {
  /**
   * Lowest value in the table. The span from here to the last constant, 2131232026, covers 1016
   * integers, and only 778 of them are named here. The other 238 have no constant in this class,
   * so a number inside the range does not prove that a name exists for it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131231011;

  public static final int abc_action_bar_item_background_material = 2131231012;

  public static final int abc_btn_borderless_material = 2131231013;

  public static final int abc_btn_check_material = 2131231014;

  public static final int abc_btn_check_material_anim = 2131231015;

  /**
   * The suffixes 000 and 015 say nothing about the values: this constant and the next sit one
   * apart, at 2131231016 and 2131231017. A constant must be found by its name, not computed from a
   * neighbour's suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131231016;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131231017;

  public static final int abc_btn_colored_material = 2131231018;

  public static final int abc_btn_default_mtrl_shape = 2131231019;

  public static final int abc_btn_radio_material = 2131231020;

  public static final int abc_btn_radio_material_anim = 2131231021;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131231022;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131231023;

  /**
   * Same caution as above: the suffixes 00001 and 00012 differ by eleven, but the values
   * 2131231024 and 2131231025 differ by one.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231024;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231025;

  public static final int abc_cab_background_internal_bg = 2131231026;

  public static final int abc_cab_background_top_material = 2131231027;

  public static final int abc_cab_background_top_mtrl_alpha = 2131231028;

  public static final int abc_control_background_material = 2131231029;

  public static final int abc_dialog_material_background = 2131231030;

  public static final int abc_edit_text_material = 2131231031;

  public static final int abc_ic_ab_back_material = 2131231032;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131231033;

  public static final int abc_ic_clear_material = 2131231034;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231035;

  public static final int abc_ic_go_search_api_material = 2131231036;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231037;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131231038;

  public static final int abc_ic_menu_overflow_material = 2131231039;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231040;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231041;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131231042;

  public static final int abc_ic_search_api_material = 2131231043;

  public static final int abc_ic_voice_search_api_material = 2131231044;

  public static final int abc_item_background_holo_dark = 2131231045;

  public static final int abc_item_background_holo_light = 2131231046;

  public static final int abc_list_divider_material = 2131231047;

  public static final int abc_list_divider_mtrl_alpha = 2131231048;

  public static final int abc_list_focused_holo = 2131231049;

  public static final int abc_list_longpressed_holo = 2131231050;

  public static final int abc_list_pressed_holo_dark = 2131231051;

  public static final int abc_list_pressed_holo_light = 2131231052;

  public static final int abc_list_selector_background_transition_holo_dark = 2131231053;

  public static final int abc_list_selector_background_transition_holo_light = 2131231054;

  public static final int abc_list_selector_disabled_holo_dark = 2131231055;

  public static final int abc_list_selector_disabled_holo_light = 2131231056;

  public static final int abc_list_selector_holo_dark = 2131231057;

  public static final int abc_list_selector_holo_light = 2131231058;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231059;

  public static final int abc_popup_background_mtrl_mult = 2131231060;

  public static final int abc_ratingbar_indicator_material = 2131231061;

  public static final int abc_ratingbar_material = 2131231062;

  public static final int abc_ratingbar_small_material = 2131231063;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131231064;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231065;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231066;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131231067;

  public static final int abc_scrubber_track_mtrl_alpha = 2131231068;

  public static final int abc_seekbar_thumb_material = 2131231069;

  public static final int abc_seekbar_tick_mark_material = 2131231070;

  public static final int abc_seekbar_track_material = 2131231071;

  public static final int abc_spinner_mtrl_am_alpha = 2131231072;

  public static final int abc_spinner_textfield_background_material = 2131231073;

  public static final int abc_star_black_48dp = 2131231074;

  public static final int abc_star_half_black_48dp = 2131231075;

  public static final int abc_switch_thumb_material = 2131231076;

  public static final int abc_switch_track_mtrl_alpha = 2131231077;

  public static final int abc_tab_indicator_material = 2131231078;

  public static final int abc_tab_indicator_mtrl_alpha = 2131231079;

  public static final int abc_text_cursor_material = 2131231080;

  public static final int abc_text_select_handle_left_mtrl = 2131231081;

  public static final int abc_text_select_handle_middle_mtrl = 2131231082;

  public static final int abc_text_select_handle_right_mtrl = 2131231083;

  public static final int abc_textfield_activated_mtrl_alpha = 2131231084;

  public static final int abc_textfield_default_mtrl_alpha = 2131231085;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231086;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131231087;

  public static final int abc_textfield_search_material = 2131231088;

  public static final int abc_vector_test = 2131231089;

  /**
   * Where one naming prefix ends, the values carry on without a gap: abc_vector_test holds
   * 2131231089 and this constant holds 2131231090. A change of prefix marks no numeric boundary
   * that a range check could rely on.
   */
  public static final int account_filled_icn = 2131231090;

  public static final int account_icn = 2131231091;

  public static final int account_outlined_icn = 2131231092;

  public static final int add_bike_icn = 2131231093;

  public static final int add_hub_icn = 2131231094;

  public static final int add_icn = 2131231095;

  public static final int add_pressed_icn = 2131231096;

  public static final int add_selector = 2131231097;

  /**
   * Values 2131231098 and 2131231099 lie between add_selector (2131231097) and this constant, and
   * neither has a name here. Adding 1 to add_selector lands on a number this class does not
   * define.
   */
  public static final int alert_icn = 2131231100;

  public static final int amex_icn = 2131231101;

  public static final int amu_bubble_mask = 2131231102;

  public static final int amu_bubble_shadow = 2131231103;

  public static final int arrow_back_icn = 2131231104;

  public static final int arrow_down_icn = 2131231105;

  public static final int avd_hide_password = 2131231106;

  public static final int avd_show_password = 2131231107;

  public static final int background_card = 2131231108;

  public static final int background_card_translucent = 2131231109;

  /**
   * Skips one value: background_card_translucent holds 2131231109, and 2131231110 is unnamed
   * before this constant at 2131231111.
   */
  public static final int background_card_verylightblue = 2131231111;

  /**
   * Another single-value gap: 2131231112 is unnamed, so background_chip sits two above the
   * previous constant.
   */
  public static final int background_chip = 2131231113;

  public static final int background_dialog = 2131231114;

  public static final int background_dialog_with_cover = 2131231115;

  public static final int background_error = 2131231116;

  public static final int background_error_layer_red = 2131231117;

  public static final int background_error_layer_yellow = 2131231118;

  /**
   * Skips 2131231119, which lies after background_error_layer_yellow (2131231118) and has no
   * constant here.
   */
  public static final int background_issue_picker = 2131231120;

  public static final int background_issue_picker_item = 2131231121;

  public static final int background_issue_picker_item_selected = 2131231122;

  public static final int background_issue_picker_item_selector = 2131231123;

  public static final int background_issue_picker_popup = 2131231124;

  public static final int background_issue_picker_selected = 2131231125;

  public static final int background_issue_picker_selector = 2131231126;

  public static final int background_membership_item = 2131231127;

  public static final int background_number_display = 2131231128;

  public static final int background_number_picker = 2131231129;

  /**
   * 2131231130 is unnamed, so the value steps from background_number_picker (2131231129) straight
   * to 2131231131.
   */
  public static final int background_picker_highlight = 2131231131;

  public static final int background_picker_iceblue = 2131231132;

  public static final int background_picker_iceblue_selectable = 2131231133;

  public static final int background_picker_outline = 2131231134;

  public static final int background_picker_outline_disabled = 2131231135;

  public static final int background_picker_white = 2131231136;

  public static final int background_price_item = 2131231137;

  public static final int background_pricing_card = 2131231138;

  public static final int background_section = 2131231139;

  public static final int background_section_orange = 2131231140;

  public static final int background_select_plan = 2131231141;

  public static final int background_sheet = 2131231142;

  /**
   * The background_ run is not contiguous near its end. 2131231143, 2131231146, 2131231148 and
   * 2131231153 are all unnamed, so the seventeen constants from background_sheet to
   * background_welcome occupy a span of 2131231142 to 2131231154, which holds 13 integers and
   * leaves several of them unnamed.
   */
  public static final int background_splash = 2131231144;

  public static final int background_tab = 2131231145;

  public static final int background_textbox = 2131231147;

  public static final int background_wallet_offer = 2131231149;

  public static final int background_wallet_offer_item = 2131231150;

  public static final int background_wallet_offer_item_loading = 2131231151;

  public static final int background_wallet_payment = 2131231152;

  public static final int background_welcome = 2131231154;

  /**
   * One more unnamed value, 2131231155, lies between background_welcome (2131231154) and this
   * constant (2131231156).
   */
  public static final int bancontact_icn = 2131231156;

  public static final int bancontact_logo = 2131231157;

  public static final int battery = 2131231158;

  public static final int battery_alert_icn = 2131231159;

  public static final int battery_icn = 2131231160;

  /**
   * These five run consecutively from 2131231161 to 2131231165, so level n currently sits at
   * 2131231160 + n; for example, level 3 is 2131231163. That arithmetic holds only while no
   * constant is inserted or removed among them. A lookup by name stays correct under such edits,
   * and arithmetic does not.
   */
  public static final int battery_level_1_img = 2131231161;

  public static final int battery_level_2_img = 2131231162;

  public static final int battery_level_3_img = 2131231163;

  public static final int battery_level_4_img = 2131231164;

  public static final int battery_level_5_img = 2131231165;

  /**
   * These three suffixes are not in alphabetical colour order by accident of value: green, red and
   * yellow take 2131231166, 2131231167 and 2131231168 in the order they are declared.
   */
  public static final int battery_progress_bar_green = 2131231166;

  public static final int battery_progress_bar_red = 2131231167;

  public static final int battery_progress_bar_yellow = 2131231168;

  public static final int battery_release_icn = 2131231169;

  public static final int battery_secure_icn = 2131231170;

  public static final int beam_img = 2131231171;

  /**
   * A larger gap: fourteen values, 2131231172 through 2131231185, are unnamed between beam_img
   * (2131231171) and this constant (2131231186).
   */
  public static final int bike_corner_img = 2131231186;

  public static final int bike_icn = 2131231187;

  public static final int bike_list_img = 2131231188;

  /**
   * The four numbered constants hold 2131231189 to 2131231192, and ble_empty_img follows at
   * 2131231193. The empty variant sits after level 4, not before level 1, so treating level 0 as
   * 2131231188 would pick up bike_list_img.
   */
  public static final int ble_1_img = 2131231189;

  public static final int ble_2_img = 2131231190;

  public static final int ble_3_img = 2131231191;

  public static final int ble_4_img = 2131231192;

  public static final int ble_empty_img = 2131231193;

  public static final int bluetooth_icn = 2131231194;

  /**
   * 2131231195 is unnamed, between bluetooth_icn (2131231194) and this constant (2131231196).
   */
  public static final int btn_checkbox_checked_mtrl = 2131231196;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231197;

  public static final int btn_checkbox_unchecked_mtrl = 2131231198;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231199;

  public static final int btn_radio_off_mtrl = 2131231200;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231201;

  public static final int btn_radio_on_mtrl = 2131231202;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231203;

  /**
   * The bubble_ constants fill 2131231204 to 2131231231 with no gap: 28 names for 28 consecutive
   * values, so their value order matches their declaration order exactly.
   */
  public static final int bubble_classic_charcoal_bike = 2131231204;

  public static final int bubble_classic_charcoal_ebike = 2131231205;

  public static final int bubble_rebalancer_brown = 2131231206;

  public static final int bubble_rebalancer_butterscotch = 2131231207;

  public static final int bubble_rebalancer_charcoal = 2131231208;

  public static final int bubble_rebalancer_example = 2131231209;

  public static final int bubble_rebalancer_grey = 2131231210;

  public static final int bubble_rebalancer_light = 2131231211;

  public static final int bubble_rebalancer_orange = 2131231212;

  public static final int bubble_rebalancer_orange_bike = 2131231213;

  public static final int bubble_rebalancer_orange_ebike = 2131231214;

  public static final int bubble_shepherd_blue = 2131231215;

  public static final int bubble_shepherd_blue_bike = 2131231216;

  public static final int bubble_shepherd_blue_ebike = 2131231217;

  public static final int bubble_shepherd_example = 2131231218;

  public static final int bubble_shepherd_green = 2131231219;

  public static final int bubble_shepherd_green_bike = 2131231220;

  public static final int bubble_shepherd_green_ebike = 2131231221;

  public static final int bubble_shepherd_red = 2131231222;

  public static final int bubble_shepherd_red_bike = 2131231223;

  public static final int bubble_shepherd_red_ebike = 2131231224;

  public static final int bubble_shepherd_yellow = 2131231225;

  public static final int bubble_shepherd_yellow_bike = 2131231226;

  public static final int bubble_shepherd_yellow_ebike = 2131231227;

  public static final int bubble_swapper_example = 2131231228;

  public static final int bubble_swapper_white = 2131231229;

  public static final int bubble_swapper_white_bike = 2131231230;

  public static final int bubble_swapper_white_ebike = 2131231231;

  public static final int cancel_icn = 2131231232;

  /**
   * Four values, 2131231233 to 2131231236, are unnamed between cancel_icn (2131231232) and this
   * constant (2131231237).
   */
  public static final int card_icn = 2131231237;

  public static final int card_img = 2131231238;

  public static final int cargo_bike_icn = 2131231239;

  public static final int chain_icn = 2131231240;

  public static final int chat_icn = 2131231241;

  public static final int chat_new_icn = 2131231242;

  public static final int check_big_icn = 2131231243;

  public static final int check_compact_icn = 2131231244;

  public static final int check_green_icn = 2131231245;

  public static final int check_icn = 2131231246;

  public static final int chip_background = 2131231247;

  /**
   * Nineteen values, 2131231248 through 2131231266, are unnamed between chip_background
   * (2131231247) and this constant (2131231267). This is the second-largest gap in the table.
   */
  public static final int common_full_open_on_phone = 2131231267;

  public static final int common_google_signin_btn_icon_dark = 2131231268;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231269;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231270;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231271;

  public static final int common_google_signin_btn_icon_disabled = 2131231272;

  public static final int common_google_signin_btn_icon_light = 2131231273;

  public static final int common_google_signin_btn_icon_light_focused = 2131231274;

  public static final int common_google_signin_btn_icon_light_normal = 2131231275;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231276;

  public static final int common_google_signin_btn_text_dark = 2131231277;

  public static final int common_google_signin_btn_text_dark_focused = 2131231278;

  public static final int common_google_signin_btn_text_dark_normal = 2131231279;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231280;

  public static final int common_google_signin_btn_text_disabled = 2131231281;

  public static final int common_google_signin_btn_text_light = 2131231282;

  public static final int common_google_signin_btn_text_light_focused = 2131231283;

  public static final int common_google_signin_btn_text_light_normal = 2131231284;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231285;

  public static final int copy_icn = 2131231286;

  public static final int credit_card_logo = 2131231287;

  public static final int cross_big_icn = 2131231288;

  public static final int cross_big_white_icn = 2131231289;

  public static final int cross_big_white_pressed_icn = 2131231290;

  public static final int cross_big_white_selector = 2131231291;

  public static final int cross_icn = 2131231292;

  public static final int cross_outlined_charcoal_icn = 2131231293;

  public static final int cross_outlined_charcoal_pressed_icn = 2131231294;

  public static final int cross_outlined_charcoal_selector = 2131231295;

  /**
   * Twelve values, 2131231296 through 2131231307, lie between cross_outlined_charcoal_selector
   * (2131231295) and this constant (2131231308), and none of them has a name here.
   */
  public static final int delete_account_icn = 2131231308;

  public static final int design_fab_background = 2131231309;

  public static final int design_ic_visibility = 2131231310;

  public static final int design_ic_visibility_off = 2131231311;

  public static final int design_password_eye = 2131231312;

  public static final int design_snackbar_background = 2131231313;

  public static final int directions_icn = 2131231314;

  public static final int disable_icn = 2131231315;

  public static final int disabled_bike_icn = 2131231316;

  public static final int disabled_cargo_icn = 2131231317;

  public static final int disabled_ebike_icn = 2131231318;

  public static final int disabled_ecargo_icn = 2131231319;

  public static final int disabled_escooter_img = 2131231320;

  public static final int disabled_trailer_img = 2131231321;

  public static final int discount_icn = 2131231322;

  public static final int discount_new_icn = 2131231323;

  public static final int divider_over = 2131231324;

  public static final int divider_over_under = 2131231325;

  public static final int divider_transparent = 2131231326;

  public static final int divider_transparent_extended = 2131231327;

  public static final int divider_under = 2131231328;

  public static final int donkey_icn = 2131231329;

  public static final int donkey_logo_horizontal_img = 2131231330;

  public static final int donkey_logo_img = 2131231331;

  public static final int donkey_logo_small_img = 2131231332;

  public static final int donkey_logo_vertical_icn = 2131231333;

  public static final int donkey_new_icn = 2131231334;

  /**
   * The dot_ constants take 2131231335 to 2131231356 without a gap, 22 names in all. Colour and
   * _vehicle variants interleave by value, so dot_blue is 2131231335 and dot_blue_vehicle is
   * 2131231336.
   */
  public static final int dot_blue = 2131231335;

  public static final int dot_blue_vehicle = 2131231336;

  public static final int dot_brown = 2131231337;

  public static final int dot_butterscotch = 2131231338;

  public static final int dot_charcoal = 2131231339;

  public static final int dot_dark = 2131231340;

  public static final int dot_dropoff = 2131231341;

  public static final int dot_green = 2131231342;

  public static final int dot_green_vehicle = 2131231343;

  public static final int dot_grey = 2131231344;

  public static final int dot_light = 2131231345;

  public static final int dot_misplaced = 2131231346;

  public static final int dot_misplaced_electric = 2131231347;

  public static final int dot_orange = 2131231348;

  public static final int dot_orange_vehicle = 2131231349;

  public static final int dot_red = 2131231350;

  public static final int dot_red_vehicle = 2131231351;

  public static final int dot_swapper = 2131231352;

  public static final int dot_white = 2131231353;

  public static final int dot_white_vehicle = 2131231354;

  public static final int dot_yellow = 2131231355;

  public static final int dot_yellow_vehicle = 2131231356;

  public static final int download_icn = 2131231357;

  public static final int dropdown_charcoal_img = 2131231358;

  public static final int dropdown_expanded_icn = 2131231359;

  public static final int dropdown_expanded_pressed_icn = 2131231360;

  public static final int dropdown_expanded_selector = 2131231361;

  public static final int dropdown_icn = 2131231362;

  public static final int dropdown_pressed_icn = 2131231363;

  public static final int dropdown_selector = 2131231364;

  public static final int dropoff_icn = 2131231365;

  public static final int dropoff_info_img = 2131231366;

  public static final int ebike_icn = 2131231367;

  public static final int ecargo = 2131231368;

  public static final int ecargo_bike_icn = 2131231369;

  public static final int edge_left = 2131231370;

  public static final int edge_right = 2131231371;

  public static final int edit_icn = 2131231372;

  /**
   * 2131231373 is unnamed, so email_icn sits two above edit_icn (2131231372).
   */
  public static final int email_icn = 2131231374;

  public static final int email_new_icn = 2131231375;

  public static final int end_icn = 2131231376;

  public static final int end_rental_prompt_icn = 2131231377;

  public static final int enter_back_icn = 2131231378;

  public static final int enter_back_pressed_icn = 2131231379;

  public static final int enter_back_selector = 2131231380;

  public static final int enter_icn = 2131231381;

  public static final int enter_pressed_icn = 2131231382;

  public static final int enter_selector = 2131231383;

  public static final int error_content_img = 2131231384;

  public static final int escooter_icn = 2131231385;

  public static final int exclamation_icn = 2131231386;

  public static final int expiration_icn = 2131231387;

  public static final int facebook = 2131231388;

  public static final int fading_gradient_horizontal = 2131231389;

  public static final int fading_gradient_vertical = 2131231390;

  public static final int fam_divider = 2131231391;

  public static final int fee_icn = 2131231392;

  public static final int filter_icn = 2131231393;

  public static final int foli_logo = 2131231394;

  public static final int foli_logo_icn = 2131231395;

  public static final int get_closer_bike_img = 2131231396;

  public static final int get_closer_ebike_img = 2131231397;

  public static final int get_closer_escooter_img = 2131231398;

  public static final int gift_icn = 2131231399;

  public static final int gift_new_icn = 2131231400;

  public static final int giropay_icn = 2131231401;

  public static final int giropay_logo = 2131231402;

  public static final int google_img = 2131231403;

  public static final int google_pay_icn = 2131231404;

  public static final int googleg_disabled_color_18 = 2131231405;

  public static final int googleg_standard_color_18 = 2131231406;

  /**
   * Three values, 2131231407 to 2131231409, are unnamed before this constant at 2131231410.
   */
  public static final int gradient_orange = 2131231410;

  /**
   * 2131231411 is unnamed between gradient_orange and this constant.
   */
  public static final int group_icn = 2131231412;

  /**
   * 2131231413 is unnamed between group_icn (2131231412) and this constant (2131231414).
   */
  public static final int history_new_icn = 2131231414;

  public static final int how_it_works_icn = 2131231415;

  public static final int how_to_add_bike_icn = 2131231416;

  public static final int hub_icn = 2131231417;

  public static final int ic_arrow_back_black_24 = 2131231418;

  public static final int ic_call_answer = 2131231419;

  public static final int ic_call_answer_low = 2131231420;

  public static final int ic_call_answer_video = 2131231421;

  public static final int ic_call_answer_video_low = 2131231422;

  public static final int ic_call_decline = 2131231423;

  public static final int ic_call_decline_low = 2131231424;

  /**
   * 2131231425 is unnamed, between ic_call_decline_low (2131231424) and this constant
   * (2131231426).
   */
  public static final int ic_clear_black_24 = 2131231426;

  public static final int ic_clock_black_24dp = 2131231427;

  public static final int ic_keyboard_black_24dp = 2131231428;

  public static final int ic_m3_chip_check = 2131231429;

  public static final int ic_m3_chip_checked_circle = 2131231430;

  public static final int ic_m3_chip_close = 2131231431;

  public static final int ic_mtrl_checked_circle = 2131231432;

  public static final int ic_mtrl_chip_checked_black = 2131231433;

  public static final int ic_mtrl_chip_checked_circle = 2131231434;

  public static final int ic_mtrl_chip_close_circle = 2131231435;

  /**
   * 2131231436 is unnamed, so this constant sits two above ic_mtrl_chip_close_circle (2131231435).
   */
  public static final int ic_search_black_24 = 2131231437;

  /**
   * 2131231438 is unnamed between ic_search_black_24 (2131231437) and this constant (2131231439).
   */
  public static final int ideal_icn = 2131231439;

  public static final int ideal_img = 2131231440;

  public static final int ideal_logo = 2131231441;

  public static final int in_rental = 2131231442;

  public static final int in_rental_icn = 2131231443;

  public static final int inaccurate_location_img = 2131231444;

  public static final int inactive_marker_big = 2131231445;

  public static final int inactive_marker_small = 2131231446;

  public static final int indicator_cancelled_img = 2131231447;

  public static final int indicator_img = 2131231448;

  public static final int infinity_icn = 2131231449;

  public static final int info_icn = 2131231450;

  public static final int info_square_icn = 2131231451;

  public static final int klarna_icn = 2131231452;

  public static final int klarna_logo = 2131231453;

  public static final int layers_icn = 2131231454;

  public static final int leash_bike_img = 2131231455;

  /**
   * Declaration order follows value, not name. This constant and the next hold 2131231456 and
   * 2131231457, between leash_bike_img (2131231455) and line_dashed (2131231458). Re-sorting these
   * lines alphabetically would break the ascending order of values while leaving every constant's
   * number unchanged.
   */
  public static final int welvetec_photo_img = 2131231456;

  public static final int welvetec_photo_vec_img = 2131231457;

  public static final int line_dashed = 2131231458;

  public static final int lock_connecting_img = 2131231459;

  public static final int lock_donkey_electric_icn = 2131231460;

  public static final int lock_donkey_electric_open_icn = 2131231461;

  public static final int lock_donkey_icn = 2131231462;

  public static final int lock_donkey_open_icn = 2131231463;

  public static final int lock_error_img = 2131231464;

  public static final int lock_icn = 2131231465;

  public static final int lock_list_img = 2131231466;

  public static final int lock_open_icn = 2131231467;

  public static final int lock_pull_img = 2131231468;

  public static final int lock_push_img = 2131231469;

  public static final int lock_state_icn = 2131231470;

  public static final int lock_stopover_bike_img = 2131231471;

  public static final int lock_stopover_ebike_img = 2131231472;

  public static final int lock_stopover_escooter_img = 2131231473;

  public static final int logout_icn = 2131231474;

  public static final int logout_new_icn = 2131231475;

  public static final int lost_fee_img = 2131231476;

  public static final int m3_avd_hide_password = 2131231477;

  public static final int m3_avd_show_password = 2131231478;

  public static final int m3_bottom_sheet_drag_handle = 2131231479;

  public static final int m3_password_eye = 2131231480;

  public static final int m3_popupmenu_background_overlay = 2131231481;

  public static final int m3_radiobutton_ripple = 2131231482;

  public static final int m3_selection_control_ripple = 2131231483;

  public static final int m3_tabs_background = 2131231484;

  public static final int m3_tabs_line_indicator = 2131231485;

  public static final int m3_tabs_rounded_line_indicator = 2131231486;

  public static final int m3_tabs_transparent_background = 2131231487;

  public static final int map_icn = 2131231488;

  public static final int map_layer_background_states = 2131231489;

  /**
   * The marker_ constants run without a gap from 2131231490 to 2131231529, forty names. The bike,
   * ebike, escooter and trailer groups each take six consecutive values, for example 2131231490 to
   * 2131231495 for the bike group.
   */
  public static final int marker_bike = 2131231490;

  public static final int marker_bike_selected = 2131231491;

  public static final int marker_bike_selected_blue = 2131231492;

  public static final int marker_bike_selected_charcoal = 2131231493;

  public static final int marker_bike_selected_red = 2131231494;

  public static final int marker_bike_selected_yellow = 2131231495;

  public static final int marker_ebike = 2131231496;

  public static final int marker_ebike_selected = 2131231497;

  public static final int marker_ebike_selected_blue = 2131231498;

  public static final int marker_ebike_selected_charcoal = 2131231499;

  public static final int marker_ebike_selected_red = 2131231500;

  public static final int marker_ebike_selected_yellow = 2131231501;

  public static final int marker_escooter = 2131231502;

  public static final int marker_escooter_selected = 2131231503;

  public static final int marker_escooter_selected_blue = 2131231504;

  public static final int marker_escooter_selected_charcoal = 2131231505;

  public static final int marker_escooter_selected_red = 2131231506;

  public static final int marker_escooter_selected_yellow = 2131231507;

  public static final int marker_green = 2131231508;

  public static final int marker_hub_sheet = 2131231509;

  public static final int marker_lock = 2131231510;

  public static final int marker_red = 2131231511;

  public static final int marker_selected_green = 2131231512;

  public static final int marker_selected_red = 2131231513;

  public static final int marker_selected_yellow = 2131231514;

  public static final int marker_tickets_blue = 2131231515;

  public static final int marker_tickets_charcoal = 2131231516;

  public static final int marker_tickets_red = 2131231517;

  public static final int marker_tickets_selected_blue = 2131231518;

  public static final int marker_tickets_selected_charcoal = 2131231519;

  public static final int marker_tickets_selected_red = 2131231520;

  public static final int marker_tickets_selected_yellow = 2131231521;

  public static final int marker_tickets_yellow = 2131231522;

  public static final int marker_trailer = 2131231523;

  public static final int marker_trailer_selected = 2131231524;

  public static final int marker_trailer_selected_blue = 2131231525;

  public static final int marker_trailer_selected_charcoal = 2131231526;

  public static final int marker_trailer_selected_red = 2131231527;

  public static final int marker_trailer_selected_yellow = 2131231528;

  public static final int marker_yellow = 2131231529;

  public static final int mastercard_icn = 2131231530;

  public static final int material_cursor_drawable = 2131231531;

  public static final int material_ic_calendar_black_24dp = 2131231532;

  public static final int material_ic_clear_black_24dp = 2131231533;

  public static final int material_ic_edit_black_24dp = 2131231534;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231535;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231536;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231537;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231538;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231539;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231540;

  public static final int membership_hills_img = 2131231541;

  public static final int membership_icn = 2131231542;

  public static final int membership_img = 2131231543;

  public static final int misplaced_bike = 2131231544;

  public static final int misplaced_ebike = 2131231545;

  public static final int misplaced_escooter = 2131231546;

  public static final int misplaced_trailer = 2131231547;

  public static final int missing_icn = 2131231548;

  public static final int more_options_icn = 2131231549;

  public static final int more_options_vertical_icn = 2131231550;

  public static final int mtrl_bottomsheet_drag_handle = 2131231551;

  public static final int mtrl_checkbox_button = 2131231552;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231553;

  public static final int mtrl_checkbox_button_icon = 2131231554;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231555;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231556;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231557;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231558;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231559;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231560;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231561;

  public static final int mtrl_dialog_background = 2131231562;

  public static final int mtrl_dropdown_arrow = 2131231563;

  public static final int mtrl_ic_arrow_drop_down = 2131231564;

  public static final int mtrl_ic_arrow_drop_up = 2131231565;

  public static final int mtrl_ic_cancel = 2131231566;

  public static final int mtrl_ic_check_mark = 2131231567;

  public static final int mtrl_ic_checkbox_checked = 2131231568;

  public static final int mtrl_ic_checkbox_unchecked = 2131231569;

  public static final int mtrl_ic_error = 2131231570;

  public static final int mtrl_ic_indeterminate = 2131231571;

  public static final int mtrl_navigation_bar_item_background = 2131231572;

  public static final int mtrl_popupmenu_background = 2131231573;

  public static final int mtrl_popupmenu_background_overlay = 2131231574;

  public static final int mtrl_switch_thumb = 2131231575;

  public static final int mtrl_switch_thumb_checked = 2131231576;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231577;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231578;

  public static final int mtrl_switch_thumb_pressed = 2131231579;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231580;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231581;

  public static final int mtrl_switch_thumb_unchecked = 2131231582;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231583;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231584;

  public static final int mtrl_switch_track = 2131231585;

  public static final int mtrl_switch_track_decoration = 2131231586;

  public static final int mtrl_tabs_default_indicator = 2131231587;

  public static final int my_location_icn = 2131231588;

  public static final int navigation_empty_icon = 2131231589;

  public static final int nearest_dropoff_img = 2131231590;

  public static final int new_bike_icn = 2131231591;

  public static final int new_card_icn = 2131231592;

  public static final int new_check_icn = 2131231593;

  public static final int new_countdown_icn = 2131231594;

  public static final int new_disable_icn = 2131231595;

  public static final int new_dropoff_icn = 2131231596;

  public static final int new_ebike_icn = 2131231597;

  public static final int new_end_icn = 2131231598;

  public static final int new_enter_icn = 2131231599;

  public static final int new_help_icn = 2131231600;

  public static final int new_info_icn = 2131231601;

  public static final int new_insurance_icn = 2131231602;

  public static final int new_map_icn = 2131231603;

  public static final int new_pickup_icn = 2131231604;

  public static final int new_pricing_icn = 2131231605;

  public static final int new_reservation_icn = 2131231606;

  public static final int new_switch_icn = 2131231607;

  public static final int new_timer_icn = 2131231608;

  public static final int no_payment_img = 2131231609;

  public static final int no_time_icn = 2131231610;

  public static final int notification_action_background = 2131231611;

  public static final int notification_bg = 2131231612;

  public static final int notification_bg_low = 2131231613;

  public static final int notification_bg_low_normal = 2131231614;

  public static final int notification_bg_low_pressed = 2131231615;

  public static final int notification_bg_normal = 2131231616;

  public static final int notification_bg_normal_pressed = 2131231617;

  public static final int notification_foreground_button = 2131231618;

  public static final int notification_icn = 2131231619;

  public static final int notification_icon_background = 2131231620;

  public static final int notification_lock_icn = 2131231621;

  public static final int notification_oversize_large_icon_bg = 2131231622;

  public static final int notification_template_icon_bg = 2131231623;

  public static final int notification_template_icon_low_bg = 2131231624;

  public static final int notification_tile_bg = 2131231625;

  public static final int notify_panel_notification_icon_bg = 2131231626;

  public static final int online_icn = 2131231627;

  public static final int operations_icn = 2131231628;

  public static final int outside_dropoff_img = 2131231629;

  public static final int parking_icn = 2131231630;

  /**
   * Four values, 2131231631 to 2131231634, are unnamed between parking_icn (2131231630) and this
   * constant (2131231635).
   */
  public static final int payment_card_icn = 2131231635;

  public static final int paypal_icn = 2131231636;

  public static final int paypal_img = 2131231637;

  public static final int paypal_logo = 2131231638;

  public static final int phone_icn = 2131231639;

  public static final int phone_new_icn = 2131231640;

  public static final int pickup_bike_icn = 2131231641;

  public static final int pickup_cargo_icn = 2131231642;

  public static final int pickup_dot = 2131231643;

  public static final int pickup_ebike_icn = 2131231644;

  public static final int pickup_ecargo_icn = 2131231645;

  public static final int pickup_escooter_img = 2131231646;

  public static final int pickup_icn = 2131231647;

  /**
   * The pickup_marker_ constants hold 2131231648 to 2131231657, and their values follow
   * declaration order.
   */
  public static final int pickup_marker_big = 2131231648;

  public static final int pickup_marker_electric_big = 2131231649;

  public static final int pickup_marker_electric_selected_big = 2131231650;

  public static final int pickup_marker_electric_selected_small = 2131231651;

  public static final int pickup_marker_electric_small = 2131231652;

  public static final int pickup_marker_selected_big = 2131231653;

  public static final int pickup_marker_selected_small = 2131231654;

  public static final int pickup_marker_small = 2131231655;

  public static final int pickup_marker_trailer_selected_big = 2131231656;

  public static final int pickup_marker_trailer_small = 2131231657;

  public static final int pickup_trailer_img = 2131231658;

  /**
   * Because these are constant expressions, they can serve as case labels in a switch. A switch
   * that listed two names with the same number would be rejected at compile time as having
   * duplicate labels, and the ascending values here keep every name on a different number.
   */
  public static final int pin_bike = 2131231659;

  public static final int pin_bike_disabled = 2131231660;

  public static final int pin_bike_location = 2131231661;

  public static final int pin_bike_selected = 2131231662;

  public static final int pin_cargo = 2131231663;

  public static final int pin_cargo_location = 2131231664;

  public static final int pin_cargo_selected = 2131231665;

  public static final int pin_classic_charcoal_bike = 2131231666;

  public static final int pin_classic_charcoal_ebike = 2131231667;

  public static final int pin_dropoff = 2131231668;

  public static final int pin_dropoff_img = 2131231669;

  public static final int pin_dropoff_timed = 2131231670;

  public static final int pin_ebike = 2131231671;

  public static final int pin_ebike_disabled = 2131231672;

  public static final int pin_ebike_location = 2131231673;

  public static final int pin_ebike_selected = 2131231674;

  public static final int pin_ecargo = 2131231675;

  public static final int pin_ecargo_location = 2131231676;

  public static final int pin_ecargo_selected = 2131231677;

  public static final int pin_escooter = 2131231678;

  public static final int pin_escooter_disabled = 2131231679;

  public static final int pin_escooter_location = 2131231680;

  public static final int pin_escooter_selected = 2131231681;

  public static final int pin_pickup_img = 2131231682;

  /**
   * The pin_rebalancer_ and pin_shepherd_ constants continue the gapless run from 2131231683 to
   * 2131231707, so a colour variant's value depends on how many names are declared before it, not
   * on the colour.
   */
  public static final int pin_rebalancer_brown_dropoff = 2131231683;

  public static final int pin_rebalancer_brown_neutral = 2131231684;

  public static final int pin_rebalancer_brown_pickup = 2131231685;

  public static final int pin_rebalancer_butterscotch = 2131231686;

  public static final int pin_rebalancer_charcoal = 2131231687;

  public static final int pin_rebalancer_example = 2131231688;

  public static final int pin_rebalancer_grey = 2131231689;

  public static final int pin_rebalancer_light = 2131231690;

  public static final int pin_rebalancer_orange = 2131231691;

  public static final int pin_rebalancer_orange_bike = 2131231692;

  public static final int pin_rebalancer_orange_ebike = 2131231693;

  public static final int pin_shepherd_blue = 2131231694;

  public static final int pin_shepherd_blue_bike = 2131231695;

  public static final int pin_shepherd_blue_ebike = 2131231696;

  public static final int pin_shepherd_example = 2131231697;

  public static final int pin_shepherd_green = 2131231698;

  public static final int pin_shepherd_green_bike = 2131231699;

  public static final int pin_shepherd_green_ebike = 2131231700;

  public static final int pin_shepherd_orange = 2131231701;

  public static final int pin_shepherd_red = 2131231702;

  public static final int pin_shepherd_red_bike = 2131231703;

  public static final int pin_shepherd_red_ebike = 2131231704;

  public static final int pin_shepherd_yellow = 2131231705;

  public static final int pin_shepherd_yellow_bike = 2131231706;

  public static final int pin_shepherd_yellow_ebike = 2131231707;

  public static final int pin_swapper_example = 2131231708;

  public static final int pin_swapper_white = 2131231709;

  public static final int pin_swapper_white_bike = 2131231710;

  public static final int pin_swapper_white_ebike = 2131231711;

  public static final int pin_trailer = 2131231712;

  public static final int pin_trailer_disabled = 2131231713;

  public static final int pin_trailer_location = 2131231714;

  public static final int pin_trailer_selected = 2131231715;

  public static final int pinata_img = 2131231716;

  public static final int places_autocomplete_toolbar_shadow = 2131231717;

  public static final int places_powered_by_google_dark = 2131231718;

  public static final int places_powered_by_google_light = 2131231719;

  /**
   * These four hold 2131231720 to 2131231723, so plan n currently sits at 2131231719 + n. Like any
   * such offset, this holds only until a constant is added or removed inside the group.
   */
  public static final int plan_1_img = 2131231720;

  public static final int plan_2_img = 2131231721;

  public static final int plan_3_img = 2131231722;

  public static final int plan_4_img = 2131231723;

  public static final int price_road = 2131231724;

  public static final int price_road_img = 2131231725;

  public static final int pricing_icn = 2131231726;

  public static final int pricing_new_icn = 2131231727;

  public static final int prideflake_img = 2131231728;

  /**
   * The eight problem_category_ constants fill 2131231729 to 2131231736 with no gap, in the order
   * they are declared.
   */
  public static final int problem_category_brake_icn = 2131231729;

  public static final int problem_category_chain_icn = 2131231730;

  public static final int problem_category_electric_motor_icn = 2131231731;

  public static final int problem_category_general_icn = 2131231732;

  public static final int problem_category_light_icn = 2131231733;

  public static final int problem_category_lock_icn = 2131231734;

  public static final int problem_category_seat_icn = 2131231735;

  public static final int problem_category_wheel_icn = 2131231736;

  public static final int profile_icn = 2131231737;

  public static final int quantum_ic_arrow_back_grey600_24 = 2131231738;

  public static final int quantum_ic_clear_grey600_24 = 2131231739;

  public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231740;

  public static final int quantum_ic_search_grey600_24 = 2131231741;

  public static final int receipt_shadow_bottom = 2131231742;

  public static final int receipt_shadow_bottom_img = 2131231743;

  public static final int receipt_shadow_img = 2131231744;

  public static final int refresh_icn = 2131231745;

  public static final int refund_icn = 2131231746;

  public static final int relocation_fee_img = 2131231747;

  public static final int rental_bike_icn = 2131231748;

  public static final int rental_cargo_icn = 2131231749;

  public static final int rental_ebike_icn = 2131231750;

  public static final int rental_ecargo_icn = 2131231751;

  public static final int rental_escooter_img = 2131231752;

  public static final int rental_trailer_img = 2131231753;

  public static final int resubscribe_icn = 2131231754;

  public static final int ride_offers_img = 2131231755;

  public static final int rider_bike = 2131231756;

  public static final int rider_bike_img = 2131231757;

  public static final int rider_ebike = 2131231758;

  public static final int rider_ebike_img = 2131231759;

  public static final int rider_escooter = 2131231760;

  public static final int rider_escooter_img = 2131231761;

  public static final int rider_trailer = 2131231762;

  public static final int rider_trailer_img = 2131231763;

  public static final int riding_img = 2131231764;

  public static final int save_time_img = 2131231765;

  public static final int scan_icn = 2131231766;

  public static final int search_icn = 2131231767;

  public static final int select_all_icn = 2131231768;

  public static final int serial_number_icn = 2131231769;

  public static final int shape_chip_blue = 2131231770;

  public static final int shape_chip_gray = 2131231771;

  public static final int shape_chip_white = 2131231772;

  public static final int shape_dashed = 2131231773;

  public static final int shape_divider = 2131231774;

  public static final int shape_dot = 2131231775;

  public static final int shape_outline = 2131231776;

  public static final int shape_outline_dashed = 2131231777;

  public static final int shape_outline_solid = 2131231778;

  public static final int shape_progress_green = 2131231779;

  public static final int shape_progress_red = 2131231780;

  public static final int shape_progress_white = 2131231781;

  /**
   * 2131231782 is unnamed between shape_progress_white (2131231781) and this constant
   * (2131231783).
   */
  public static final int shape_top_shadow = 2131231783;

  public static final int share_icn = 2131231784;

  public static final int side_menu_hill_img = 2131231785;

  public static final int snowflake_img = 2131231786;

  public static final int sofort_icn = 2131231787;

  public static final int sofort_logo = 2131231788;

  public static final int spacing = 2131231789;

  public static final int stables_icn = 2131231790;

  public static final int star_off_img = 2131231791;

  public static final int star_off_selector = 2131231792;

  public static final int star_on_img = 2131231793;

  public static final int star_on_selector = 2131231794;

  public static final int star_selector = 2131231795;

  public static final int stopover_img = 2131231796;

  /**
   * The largest gap in the table: stopover_img holds 2131231796 and this constant 2131231959, a
   * difference of 163. That leaves 162 unnamed values, more than two thirds of the 238 unnamed
   * values in the whole span.
   */
  public static final int sustainability_icn = 2131231959;

  public static final int switch_icn = 2131231960;

  public static final int switch_membership_icn = 2131231961;

  public static final int switcher_dropoff_icn = 2131231962;

  public static final int switcher_pickup_icn = 2131231963;

  public static final int tab_indicator = 2131231964;

  public static final int take_photo = 2131231965;

  public static final int test_level_drawable = 2131231966;

  public static final int theft_insurance_icn = 2131231967;

  public static final int theft_insurance_rich_img = 2131231968;

  public static final int thunder_icn = 2131231969;

  public static final int tick_img = 2131231970;

  public static final int ticket_background = 2131231971;

  public static final int ticket_bottom_bg = 2131231972;

  /**
   * This constant and the next two hold 2131231973 to 2131231975 in declaration order.
   */
  public static final int ticket_closed_filled_icn = 2131231973;

  public static final int ticket_closed_icn = 2131231974;

  public static final int ticket_closed_selector = 2131231975;

  public static final int ticket_cutout_bg = 2131231976;

  public static final int ticket_icn = 2131231977;

  public static final int ticket_name_bg = 2131231978;

  public static final int ticket_new_icn = 2131231979;

  public static final int ticket_top_bg = 2131231980;

  public static final int time_icn = 2131231981;

  public static final int timer_icn = 2131231982;

  public static final int tooltip = 2131231983;

  public static final int tooltip_frame_dark = 2131231984;

  public static final int tooltip_frame_light = 2131231985;

  public static final int tooltip_left = 2131231986;

  public static final int tooltip_right = 2131231987;

  public static final int top_gradient_flipped_img = 2131231988;

  public static final int top_gradient_img = 2131231989;

  public static final int trailer_icn = 2131231990;

  public static final int transfer_away_icn = 2131231991;

  public static final int transfer_filter_selector = 2131231992;

  public static final int transfer_here_icn = 2131231993;

  public static final int transparent_icn = 2131231994;

  public static final int tyre_flat_icn = 2131231995;

  public static final int unchargeable_wallet = 2131231996;

  public static final int unlock_donkey_icn = 2131231997;

  /**
   * The three unlock_stopover_ constants hold 2131231998 to 2131232000, so this group crosses from
   * a value ending in 1999 to one ending in 2000 with no gap.
   */
  public static final int unlock_stopover_bike_img = 2131231998;

  public static final int unlock_stopover_ebike_img = 2131231999;

  public static final int unlock_stopover_escooter_img = 2131232000;

  public static final int uploading_bike_img = 2131232001;

  public static final int uploading_ebike_img = 2131232002;

  public static final int uploading_escooter_img = 2131232003;

  public static final int uploading_trailer_img = 2131232004;

  /**
   * Each vehicle_ image is followed directly by its _thumb_ partner, for example 2131232005 and
   * 2131232006. An image and its partner sit exactly one apart in each pair shown, but
   * vehicle_disabled_icn at 2131232007 breaks the alternating pattern.
   */
  public static final int vehicle_bike_img = 2131232005;

  public static final int vehicle_bike_thumb_img = 2131232006;

  public static final int vehicle_disabled_icn = 2131232007;

  public static final int vehicle_ebike_img = 2131232008;

  public static final int vehicle_ebike_thumb_img = 2131232009;

  public static final int vehicle_escooter_img = 2131232010;

  public static final int vehicle_escooter_thumb_img = 2131232011;

  public static final int vehicle_trailer_img = 2131232012;

  public static final int vehicle_trailer_thumb_img = 2131232013;

  public static final int visa_icn = 2131232014;

  public static final int visibility_off_icn = 2131232015;

  public static final int visibility_on_icn = 2131232016;

  /**
   * 2131232017 is unnamed, between visibility_on_icn (2131232016) and this constant (2131232018).
   */
  public static final int wallet_empty_img = 2131232018;

  public static final int wallet_icn = 2131232019;

  public static final int wallet_img = 2131232020;

  public static final int wallet_new_icn = 2131232021;

  public static final int wallet_no_offers_img = 2131232022;

  public static final int wallet_tag = 2131232023;

  public static final int warning_icn = 2131232024;

  public static final int welcome_img = 2131232025;

  /**
   * Highest value, 2131232026, which closes the span that begins at 2131231011. It is 16,251,621
   * below Integer.MAX_VALUE (2147483647), so every value in the table fits in a positive int and
   * is too large for a short or a char.
   */
  public static final int woohoo_img = 2131232026;

  /**
   * Private and empty. Because no other constructor is declared, Java supplies no public default
   * constructor, so new R$drawable() does not compile outside this class. An object obtained any
   * other way would have no instance state, since every field is static.
   */
  private R$drawable() {}
}
