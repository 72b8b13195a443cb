/*
 * Holds 842 int constants, each a dimension resource identifier for Android's resource lookup, and
 * nothing else: there are no methods, no mutable state and no required call order. Every value
 * shares the upper 16 bits 0x7f07, so only the lower 16 bits tell two entries apart. The lower
 * halves rise from 0x0000 to 0x046f in the same order as the field names sort. That order skips
 * values in places, so no ID can be worked out from another by arithmetic. Each field is a
 * compile-time constant, so a class that reads one gets the literal copied into its own bytecode
 * when it is compiled.
 */
package com.adyen.checkout.onlinebankingcore;

/**
 * Marked final and holding only static members, so it can be neither subclassed nor usefully
 * instantiated; callers read the fields by class name. No code here reads or writes a field, so
 * nothing depends on initialization order. Every initializer is a constant expression, so each
 * field is a constant variable in the Java sense and may appear in a switch case label or another
 * constant expression.
 */
public final class R$dimen {
  /**
   * Lowest ID in the table. 0x7f070000 is 2131165184 in decimal and its lower 16 bits are zero, so
   * it works as a base for reading the rest. For example, tooltip_y_offset_touch at 0x7f07046f
   * sits 0x46f, or 1135, above it, giving 2131166319. The top byte 0x7f is below 0x80, so every
   * value here is a positive int and signed comparisons order them correctly.
   */
  public static final int a3ds2_action_bar_inset_vertical_material_negative = 0x7f070000;

  /**
   * The a3ds2_ entries run without a break from 0x7f070000 to 0x7f070012, nineteen consecutive
   * values. Subtracting 0x7f070000 gives a field's place in this run; button_height gives 1. That
   * holds only while no a3ds2_ name is added or removed, because every later value would then
   * shift.
   */
  public static final int a3ds2_button_height = 0x7f070001;

  public static final int a3ds2_button_min_height = 0x7f070002;

  /**
   * Named for an alpha, yet declared exactly like the sizes around it: an int dimen ID with
   * nothing in the constant that marks a different kind of value. The resource lookup call a
   * reader makes decides how the stored value is taken, not this field.
   */
  public static final int a3ds2_disabled_alpha = 0x7f070003;

  public static final int a3ds2_divider_thickness = 0x7f070004;

  /**
   * The expandable_info_ IDs run from line_spacing 0x05 through text_size 0x08. Line spacing comes
   * before the state indicator width only because "line" sorts before "state". The numbers follow
   * the spelling of the names, not any layout order.
   */
  public static final int a3ds2_expandable_info_line_spacing = 0x7f070005;

  public static final int a3ds2_expandable_info_state_indicator_width = 0x7f070006;

  public static final int a3ds2_expandable_info_text_header_min_height = 0x7f070007;

  public static final int a3ds2_expandable_info_text_size = 0x7f070008;

  /**
   * heading_text_size at 0x09 and image_height at 0x0a are neighbours only by alphabet. Code must
   * name the exact field it wants, because stepping from one ID to the next lands on an unrelated
   * key.
   */
  public static final int a3ds2_heading_text_size = 0x7f070009;

  public static final int a3ds2_image_height = 0x7f07000a;

  /**
   * The padding_ IDs climb huge 0x0b, large 0x0c, normal 0x0d, small 0x0e, tiny 0x0f. That is name
   * order, not size order, so a higher ID says nothing about whether its padding is larger or
   * smaller.
   */
  public static final int a3ds2_padding_huge = 0x7f07000b;

  public static final int a3ds2_padding_large = 0x7f07000c;

  public static final int a3ds2_padding_normal = 0x7f07000d;

  public static final int a3ds2_padding_small = 0x7f07000e;

  public static final int a3ds2_padding_tiny = 0x7f07000f;

  public static final int a3ds2_progress_dialog_size = 0x7f070010;

  public static final int a3ds2_toolbar_elevation = 0x7f070011;

  /**
   * Closes the a3ds2_ run at 0x7f070012. The next field, abc_action_bar_content_inset_material,
   * follows at 0x7f070013 with no value skipped, so the two prefixes share one unbroken stretch.
   */
  public static final int a3ds2_toolbar_text_size = 0x7f070012;

  /**
   * The abc_ entries fill 0x7f070013 through 0x7f070063 without a gap, 81 IDs in all, since 0x63
   * minus 0x13 is 0x50, or 80, plus one. Each following abc_ field is exactly one above the field
   * before it.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070013;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f070014;

  /**
   * The three action_bar_default_ IDs run height_material 0x15, padding_end 0x16 and padding_start
   * 0x17. End sorts before start, so code that pairs start and end padding cannot assume start has
   * the lower ID.
   */
  public static final int abc_action_bar_default_height_material = 0x7f070015;

  public static final int abc_action_bar_default_padding_end_material = 0x7f070016;

  public static final int abc_action_bar_default_padding_start_material = 0x7f070017;

  public static final int abc_action_bar_elevation_material = 0x7f070018;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070019;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07001a;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07001b;

  /**
   * stacked_max_height 0x1c and stacked_tab_max_width 0x1d are adjacent because "stacked_m" sorts
   * before "stacked_t". The subtitle margins that follow at 0x1e and 0x1f list bottom before top
   * for the same reason.
   */
  public static final int abc_action_bar_stacked_max_height = 0x7f07001c;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07001d;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07001e;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001f;

  /**
   * The action_button_ minimums run min_height 0x20, min_width 0x21 and min_width_overflow 0x22. A
   * base name always comes directly before its longer suffixed form, which is why the overflow
   * variant trails the plain width.
   */
  public static final int abc_action_button_min_height_material = 0x7f070020;

  public static final int abc_action_button_min_width_material = 0x7f070021;

  public static final int abc_action_button_min_width_overflow_material = 0x7f070022;

  public static final int abc_alert_dialog_button_bar_height = 0x7f070023;

  public static final int abc_alert_dialog_button_dimen = 0x7f070024;

  /**
   * The four button_ values run inset_horizontal 0x25, inset_vertical 0x26, padding_horizontal
   * 0x27 and padding_vertical 0x28. The compat_button_ fields at 0x9d to 0xa0 have the same
   * endings but are separate keys with different numbers, so passing one in place of the other
   * looks up a different resource.
   */
  public static final int abc_button_inset_horizontal_material = 0x7f070025;

  public static final int abc_button_inset_vertical_material = 0x7f070026;

  public static final int abc_button_padding_horizontal_material = 0x7f070027;

  public static final int abc_button_padding_vertical_material = 0x7f070028;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f070029;

  /**
   * The only abc_ name with capital letters inside it. It sorts after control_ would not, since
   * "conf" comes before "cont" at the fourth letter, so it lands at 0x2a just ahead of
   * control_corner_material at 0x2b. Java code reaches it only by this exact spelling, so any
   * caller using the name would stop compiling if it changed here.
   */
  public static final int abc_config_prefDialogWidth = 0x7f07002a;

  public static final int abc_control_corner_material = 0x7f07002b;

  public static final int abc_control_inset_material = 0x7f07002c;

  public static final int abc_control_padding_material = 0x7f07002d;

  public static final int abc_dialog_corner_radius_material = 0x7f07002e;

  /**
   * The fixed_ dialog IDs run height_major 0x2f, height_minor 0x30, width_major 0x31 and
   * width_minor 0x32. The min_width_major and min_width_minor pair follows at 0x35 and 0x36. Every
   * major and minor pair is adjacent, but nothing in the table links a height to its width except
   * the names.
   */
  public static final int abc_dialog_fixed_height_major = 0x7f07002f;

  public static final int abc_dialog_fixed_height_minor = 0x7f070030;

  public static final int abc_dialog_fixed_width_major = 0x7f070031;

  public static final int abc_dialog_fixed_width_minor = 0x7f070032;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070033;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f070034;

  public static final int abc_dialog_min_width_major = 0x7f070035;

  public static final int abc_dialog_min_width_minor = 0x7f070036;

  public static final int abc_dialog_padding_material = 0x7f070037;

  public static final int abc_dialog_padding_top_material = 0x7f070038;

  public static final int abc_dialog_title_divider_material = 0x7f070039;

  /**
   * abc_disabled_alpha_material_dark 0x3a and _light 0x3b are distinct from
   * disabled_alpha_material_dark 0xe5 and _light 0xe6 further down. Names that match after the
   * prefix still map to unrelated IDs.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f07003a;

  public static final int abc_disabled_alpha_material_light = 0x7f07003b;

  public static final int abc_dropdownitem_icon_width = 0x7f07003c;

  public static final int abc_dropdownitem_text_padding_left = 0x7f07003d;

  public static final int abc_dropdownitem_text_padding_right = 0x7f07003e;

  public static final int abc_edit_text_inset_bottom_material = 0x7f07003f;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f070040;

  public static final int abc_edit_text_inset_top_material = 0x7f070041;

  /**
   * abc_floating_window_z at 0x42 sits between the edit_text insets and the list_item heights only
   * by alphabet. The three list_item heights that follow run large 0x43, plain 0x44 and small
   * 0x45, where the plain name sits between the two suffixed ones because "height_l" sorts before
   * "height_m", which sorts before "height_s".
   */
  public static final int abc_floating_window_z = 0x7f070042;

  public static final int abc_list_item_height_large_material = 0x7f070043;

  public static final int abc_list_item_height_material = 0x7f070044;

  public static final int abc_list_item_height_small_material = 0x7f070045;

  public static final int abc_list_item_padding_horizontal_material = 0x7f070046;

  public static final int abc_panel_menu_list_width = 0x7f070047;

  public static final int abc_progress_bar_height_material = 0x7f070048;

  public static final int abc_search_view_preferred_height = 0x7f070049;

  public static final int abc_search_view_preferred_width = 0x7f07004a;

  public static final int abc_seekbar_track_background_height_material = 0x7f07004b;

  public static final int abc_seekbar_track_progress_height_material = 0x7f07004c;

  public static final int abc_select_dialog_padding_start_material = 0x7f07004d;

  /**
   * The star IDs run big 0x4e, medium 0x4f and small 0x50. Here alphabet and size happen to agree,
   * but the padding_ run at the top shows that agreement is chance, so never pick a star by adding
   * to big.
   */
  public static final int abc_star_big = 0x7f07004e;

  public static final int abc_star_medium = 0x7f07004f;

  public static final int abc_star_small = 0x7f070050;

  public static final int abc_switch_padding = 0x7f070051;

  /**
   * body_1 and body_2 sit at 0x52 and 0x53. The display_ sizes that follow run display_1 0x56 to
   * display_4 0x59, so display_N equals 0x7f070055 + N. That works only because single digits sort
   * in numeric order; a two-digit name would break it, so look each one up by name.
   */
  public static final int abc_text_size_body_1_material = 0x7f070052;

  public static final int abc_text_size_body_2_material = 0x7f070053;

  public static final int abc_text_size_button_material = 0x7f070054;

  public static final int abc_text_size_caption_material = 0x7f070055;

  public static final int abc_text_size_display_1_material = 0x7f070056;

  public static final int abc_text_size_display_2_material = 0x7f070057;

  public static final int abc_text_size_display_3_material = 0x7f070058;

  public static final int abc_text_size_display_4_material = 0x7f070059;

  public static final int abc_text_size_headline_material = 0x7f07005a;

  public static final int abc_text_size_large_material = 0x7f07005b;

  public static final int abc_text_size_medium_material = 0x7f07005c;

  public static final int abc_text_size_menu_header_material = 0x7f07005d;

  public static final int abc_text_size_menu_material = 0x7f07005e;

  public static final int abc_text_size_small_material = 0x7f07005f;

  public static final int abc_text_size_subhead_material = 0x7f070060;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070061;

  public static final int abc_text_size_title_material = 0x7f070062;

  /**
   * Last abc_ value, 0x7f070063. abc_text_size_title_material at 0x62 comes before this toolbar
   * variant because the shorter name sorts first when one name is the start of the other.
   */
  public static final int abc_text_size_title_material_toolbar = 0x7f070063;

  /**
   * After 0x7f070063 the next value is 0x7f070067, so three numbers are skipped. From here on,
   * counting fields down from the top does not give a field's value.
   */
  public static final int appcompat_dialog_background_inset = 0x7f070067;

  /**
   * The two browser_actions_ values, max_width 0x7b and min_padding 0x7c, come after a jump of
   * 0x14 from 0x67. They are adjacent only because no other name sorts between them.
   */
  public static final int browser_actions_context_menu_max_width = 0x7f07007b;

  public static final int browser_actions_context_menu_min_padding = 0x7f07007c;

  /**
   * The three cardview_ IDs are consecutive, 0x83 to 0x85, running compat_inset_shadow,
   * default_elevation and default_radius in name order.
   */
  public static final int cardview_compat_inset_shadow = 0x7f070083;

  public static final int cardview_default_elevation = 0x7f070084;

  public static final int cardview_default_radius = 0x7f070085;

  /**
   * clock_face_margin_start at 0x89 sits far from the material_clock_ values at 0x2ab to 0x2b8.
   * Sorting files "clock_" under c and "material_clock_" under m, so fields with related names can
   * be hundreds of values apart.
   */
  public static final int clock_face_margin_start = 0x7f070089;

  /**
   * The seven compat_ IDs run without a gap from 0x9d to 0xa3: four button values, one control
   * corner, then the two notification icon limits.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f07009d;

  public static final int compat_button_inset_vertical_material = 0x7f07009e;

  public static final int compat_button_padding_horizontal_material = 0x7f07009f;

  public static final int compat_button_padding_vertical_material = 0x7f0700a0;

  public static final int compat_control_corner_material = 0x7f0700a1;

  /**
   * max_height 0xa2 comes before max_width 0xa3 because "h" sorts before "w". The same
   * height-then-width pairing recurs for notification_large_icon_ at 0x3a0 and 0x3a1.
   */
  public static final int compat_notification_large_icon_max_height = 0x7f0700a2;

  public static final int compat_notification_large_icon_max_width = 0x7f0700a3;

  /**
   * copy_button_height at 0xa9 and def_drawer_elevation at 0xac each stand alone between skips. No
   * prefix run covers them, so they have no neighbours to be confused with.
   */
  public static final int copy_button_height = 0x7f0700a9;

  public static final int def_drawer_elevation = 0x7f0700ac;

  /**
   * The design_ entries span 0xaf to 0xde, 48 consecutive IDs. bottom_navigation_ takes 0xb0 to
   * 0xbb, bottom_sheet_ 0xbc to 0xbe, fab_ 0xbf to 0xc5, navigation_ 0xc6 to 0xce, snackbar_ 0xcf
   * to 0xd9 and tab_ 0xda to 0xdd.
   */
  public static final int design_appbar_elevation = 0x7f0700af;

  /**
   * active_item_max_width 0xb0 sorts before active_item_min_width 0xb1, and the non-active pair
   * repeats that at 0xb6 and 0xb7. A max ID being one below its min reflects spelling only.
   */
  public static final int design_bottom_navigation_active_item_max_width = 0x7f0700b0;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f0700b1;

  public static final int design_bottom_navigation_active_text_size = 0x7f0700b2;

  public static final int design_bottom_navigation_elevation = 0x7f0700b3;

  public static final int design_bottom_navigation_height = 0x7f0700b4;

  public static final int design_bottom_navigation_icon_size = 0x7f0700b5;

  public static final int design_bottom_navigation_item_max_width = 0x7f0700b6;

  public static final int design_bottom_navigation_item_min_width = 0x7f0700b7;

  public static final int design_bottom_navigation_label_padding = 0x7f0700b8;

  public static final int design_bottom_navigation_margin = 0x7f0700b9;

  public static final int design_bottom_navigation_shadow_height = 0x7f0700ba;

  public static final int design_bottom_navigation_text_size = 0x7f0700bb;

  public static final int design_bottom_sheet_elevation = 0x7f0700bc;

  public static final int design_bottom_sheet_modal_elevation = 0x7f0700bd;

  /**
   * bottom_sheet_peek_height_min at 0xbe is the last bottom_sheet_ value. The modal elevation
   * before it at 0xbd follows the plain elevation at 0xbc, a base name again coming directly ahead
   * of its suffixed form.
   */
  public static final int design_bottom_sheet_peek_height_min = 0x7f0700be;

  public static final int design_fab_border_width = 0x7f0700bf;

  public static final int design_fab_elevation = 0x7f0700c0;

  public static final int design_fab_image_size = 0x7f0700c1;

  /**
   * fab_size_mini 0xc2 and fab_size_normal 0xc3 are adjacent. The translation_z values at 0xc4 and
   * 0xc5 list hovered_focused before pressed, again by alphabet.
   */
  public static final int design_fab_size_mini = 0x7f0700c2;

  public static final int design_fab_size_normal = 0x7f0700c3;

  public static final int design_fab_translation_z_hovered_focused = 0x7f0700c4;

  public static final int design_fab_translation_z_pressed = 0x7f0700c5;

  public static final int design_navigation_elevation = 0x7f0700c6;

  public static final int design_navigation_icon_padding = 0x7f0700c7;

  public static final int design_navigation_icon_size = 0x7f0700c8;

  public static final int design_navigation_item_horizontal_padding = 0x7f0700c9;

  public static final int design_navigation_item_icon_padding = 0x7f0700ca;

  public static final int design_navigation_item_vertical_padding = 0x7f0700cb;

  public static final int design_navigation_max_width = 0x7f0700cc;

  public static final int design_navigation_padding_bottom = 0x7f0700cd;

  public static final int design_navigation_separator_vertical_padding = 0x7f0700ce;

  public static final int design_snackbar_action_inline_max_width = 0x7f0700cf;

  /**
   * Named with alpha and color yet declared as a dimen ID like its neighbours. Nothing in this int
   * distinguishes it from the snackbar sizes at 0xcf to 0xd9.
   */
  public static final int design_snackbar_action_text_color_alpha = 0x7f0700d0;

  public static final int design_snackbar_background_corner_radius = 0x7f0700d1;

  public static final int design_snackbar_elevation = 0x7f0700d2;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700d3;

  public static final int design_snackbar_max_width = 0x7f0700d4;

  public static final int design_snackbar_min_width = 0x7f0700d5;

  public static final int design_snackbar_padding_horizontal = 0x7f0700d6;

  public static final int design_snackbar_padding_vertical = 0x7f0700d7;

  /**
   * padding_vertical at 0xd7 and padding_vertical_2lines at 0xd8 show the base-then-suffix order.
   * tab_text_size 0xdc and tab_text_size_2line 0xdd repeat it, so each 2line variant is one above
   * its plain form.
   */
  public static final int design_snackbar_padding_vertical_2lines = 0x7f0700d8;

  public static final int design_snackbar_text_size = 0x7f0700d9;

  public static final int design_tab_max_width = 0x7f0700da;

  public static final int design_tab_scrollable_min_width = 0x7f0700db;

  public static final int design_tab_text_size = 0x7f0700dc;

  public static final int design_tab_text_size_2line = 0x7f0700dd;

  /**
   * Last design_ value, 0xde. The next field jumps to 0xe5, so the run ends here rather than
   * continuing into disabled_.
   */
  public static final int design_textinput_caption_translate_y = 0x7f0700de;

  /**
   * Unprefixed disabled_alpha_material_dark 0xe5 and _light 0xe6 are separate keys from the abc_
   * pair at 0x3a and 0x3b. Code must name the one it intends, since the two pairs can resolve to
   * different values.
   */
  public static final int disabled_alpha_material_dark = 0x7f0700e5;

  public static final int disabled_alpha_material_light = 0x7f0700e6;

  /**
   * The three fastscroll_ IDs, default_thickness 0xf3, margin 0xf4 and minimum_range 0xf5, are
   * consecutive.
   */
  public static final int fastscroll_default_thickness = 0x7f0700f3;

  public static final int fastscroll_margin = 0x7f0700f4;

  public static final int fastscroll_minimum_range = 0x7f0700f5;

  /**
   * First values above 0xff. 0x102 needs more than one byte for its lower part, which fits easily
   * since the lower 16 bits allow 65536 entries and this table reaches only 0x46f. highlight_
   * takes 0x102 to 0x104.
   */
  public static final int highlight_alpha_material_colored = 0x7f070102;

  public static final int highlight_alpha_material_dark = 0x7f070103;

  public static final int highlight_alpha_material_light = 0x7f070104;

  /**
   * The hint_ IDs run 0x105 to 0x108. hint_alpha dark and light come before hint_pressed_alpha
   * dark and light because "hint_a" sorts before "hint_p".
   */
  public static final int hint_alpha_material_dark = 0x7f070105;

  public static final int hint_alpha_material_light = 0x7f070106;

  public static final int hint_pressed_alpha_material_dark = 0x7f070107;

  public static final int hint_pressed_alpha_material_light = 0x7f070108;

  /**
   * input_height 0x10d and input_layout_height 0x10e are separate keys one apart. Reading one in
   * place of the other fetches a different resource with no error at compile time, since both are
   * plain ints.
   */
  public static final int input_height = 0x7f07010d;

  public static final int input_layout_height = 0x7f07010e;

  /**
   * Mixed case inside the name does not change its sort position here: "iss" still falls between
   * "inp" and "ite", so it takes 0x10f, between input_layout_height and the item_touch_helper_
   * run.
   */
  public static final int issuersSpinner_side_margin = 0x7f07010f;

  /**
   * The three item_touch_helper_ values run 0x111 to 0x113. max_drag_scroll_per_frame is first,
   * then swipe_escape_max_velocity, then swipe_escape_velocity, the shorter name last because "_m"
   * sorts before "_v".
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070111;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070112;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070113;

  /**
   * The logo_ IDs run height 0x11d, large_height 0x11e, large_width 0x11f and width 0x120. The
   * plain height and width are split by the large_ pair, so logo_height plus one is
   * logo_large_height, not logo_width.
   */
  public static final int logo_height = 0x7f07011d;

  public static final int logo_large_height = 0x7f07011e;

  public static final int logo_large_width = 0x7f07011f;

  public static final int logo_width = 0x7f070120;

  /**
   * The m3_ entries are the largest run, 0x121 to 0x29e without a gap, 382 IDs, since 0x29e minus
   * 0x121 is 0x17d, or 381, plus one. alert_dialog_ takes the first seven, 0x121 to 0x127.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 0x7f070121;

  public static final int m3_alert_dialog_action_top_padding = 0x7f070122;

  public static final int m3_alert_dialog_corner_size = 0x7f070123;

  public static final int m3_alert_dialog_elevation = 0x7f070124;

  public static final int m3_alert_dialog_icon_margin = 0x7f070125;

  public static final int m3_alert_dialog_icon_size = 0x7f070126;

  public static final int m3_alert_dialog_title_bottom_margin = 0x7f070127;

  public static final int m3_appbar_expanded_title_margin_bottom = 0x7f070128;

  public static final int m3_appbar_expanded_title_margin_horizontal = 0x7f070129;

  /**
   * scrim_height_trigger 0x12a precedes its _large 0x12b and _medium 0x12c forms, and appbar_size_
   * then runs compact 0x12d, large 0x12e and medium 0x12f. Size words sort alphabetically, so
   * medium is never between compact and large.
   */
  public static final int m3_appbar_scrim_height_trigger = 0x7f07012a;

  public static final int m3_appbar_scrim_height_trigger_large = 0x7f07012b;

  public static final int m3_appbar_scrim_height_trigger_medium = 0x7f07012c;

  public static final int m3_appbar_size_compact = 0x7f07012d;

  public static final int m3_appbar_size_large = 0x7f07012e;

  public static final int m3_appbar_size_medium = 0x7f07012f;

  /**
   * The back_progress_ values take 0x130 to 0x136: bottom_container first, then main_container,
   * then side_container, each group in suffix order. The grow and shrink variants of
   * side_container max_scale_x_distance sit at 0x134 and 0x135.
   */
  public static final int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f070130;

  public static final int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f070131;

  public static final int m3_back_progress_main_container_max_translation_y = 0x7f070132;

  public static final int m3_back_progress_main_container_min_edge_gap = 0x7f070133;

  public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f070134;

  public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f070135;

  public static final int m3_back_progress_side_container_max_scale_y_distance = 0x7f070136;

  /**
   * The m3_badge_ values fill 0x137 to 0x13f. The four plain forms at 0x137 to 0x13a come before
   * the five with_text forms at 0x13b to 0x13f, so a with_text ID is never a fixed distance from
   * its plain counterpart.
   */
  public static final int m3_badge_horizontal_offset = 0x7f070137;

  public static final int m3_badge_offset = 0x7f070138;

  public static final int m3_badge_size = 0x7f070139;

  public static final int m3_badge_vertical_offset = 0x7f07013a;

  public static final int m3_badge_with_text_horizontal_offset = 0x7f07013b;

  public static final int m3_badge_with_text_offset = 0x7f07013c;

  public static final int m3_badge_with_text_size = 0x7f07013d;

  public static final int m3_badge_with_text_vertical_offset = 0x7f07013e;

  public static final int m3_badge_with_text_vertical_padding = 0x7f07013f;

  /**
   * bottom_nav_ takes 0x140 to 0x145 and bottom_sheet_ 0x146 to 0x148. bottomappbar_, with no
   * underscore after "bottom", sorts after both at 0x149 to 0x14e because "_" is lower than "a" in
   * character order.
   */
  public static final int m3_bottom_nav_item_active_indicator_height = 0x7f070140;

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f070141;

  public static final int m3_bottom_nav_item_active_indicator_width = 0x7f070142;

  public static final int m3_bottom_nav_item_padding_bottom = 0x7f070143;

  public static final int m3_bottom_nav_item_padding_top = 0x7f070144;

  public static final int m3_bottom_nav_min_height = 0x7f070145;

  public static final int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f070146;

  public static final int m3_bottom_sheet_elevation = 0x7f070147;

  public static final int m3_bottom_sheet_modal_elevation = 0x7f070148;

  public static final int m3_bottomappbar_fab_cradle_margin = 0x7f070149;

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07014a;

  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f07014b;

  public static final int m3_bottomappbar_fab_end_margin = 0x7f07014c;

  public static final int m3_bottomappbar_height = 0x7f07014d;

  public static final int m3_bottomappbar_horizontal_padding = 0x7f07014e;

  /**
   * The m3_btn_ values run 0x14f to 0x167. dialog, disabled and elevated come before elevation,
   * and the icon_ and padding_ groups interleave only by spelling, so left and right paddings sit
   * in pairs such as 0x15e and 0x15f.
   */
  public static final int m3_btn_dialog_btn_min_width = 0x7f07014f;

  public static final int m3_btn_dialog_btn_spacing = 0x7f070150;

  public static final int m3_btn_disabled_elevation = 0x7f070151;

  public static final int m3_btn_disabled_translation_z = 0x7f070152;

  public static final int m3_btn_elevated_btn_elevation = 0x7f070153;

  public static final int m3_btn_elevation = 0x7f070154;

  public static final int m3_btn_icon_btn_padding_left = 0x7f070155;

  public static final int m3_btn_icon_btn_padding_right = 0x7f070156;

  public static final int m3_btn_icon_only_default_padding = 0x7f070157;

  public static final int m3_btn_icon_only_default_size = 0x7f070158;

  public static final int m3_btn_icon_only_icon_padding = 0x7f070159;

  public static final int m3_btn_icon_only_min_width = 0x7f07015a;

  public static final int m3_btn_inset = 0x7f07015b;

  public static final int m3_btn_max_width = 0x7f07015c;

  public static final int m3_btn_padding_bottom = 0x7f07015d;

  public static final int m3_btn_padding_left = 0x7f07015e;

  public static final int m3_btn_padding_right = 0x7f07015f;

  public static final int m3_btn_padding_top = 0x7f070160;

  public static final int m3_btn_stroke_size = 0x7f070161;

  public static final int m3_btn_text_btn_icon_padding_left = 0x7f070162;

  public static final int m3_btn_text_btn_icon_padding_right = 0x7f070163;

  public static final int m3_btn_text_btn_padding_left = 0x7f070164;

  public static final int m3_btn_text_btn_padding_right = 0x7f070165;

  public static final int m3_btn_translation_z_base = 0x7f070166;

  public static final int m3_btn_translation_z_hovered = 0x7f070167;

  /**
   * m3_card_ takes 0x168 to 0x170 and m3_carousel_ 0x171 to 0x176. The elevated_ card values at
   * 0x16a to 0x16d are separate keys from the plain disabled, dragged and hovered ones around
   * them.
   */
  public static final int m3_card_disabled_z = 0x7f070168;

  public static final int m3_card_dragged_z = 0x7f070169;

  public static final int m3_card_elevated_disabled_z = 0x7f07016a;

  public static final int m3_card_elevated_dragged_z = 0x7f07016b;

  public static final int m3_card_elevated_elevation = 0x7f07016c;

  public static final int m3_card_elevated_hovered_z = 0x7f07016d;

  public static final int m3_card_elevation = 0x7f07016e;

  public static final int m3_card_hovered_z = 0x7f07016f;

  public static final int m3_card_stroke_width = 0x7f070170;

  public static final int m3_carousel_debug_keyline_width = 0x7f070171;

  public static final int m3_carousel_extra_small_item_size = 0x7f070172;

  public static final int m3_carousel_gone_size = 0x7f070173;

  public static final int m3_carousel_small_item_default_corner_size = 0x7f070174;

  public static final int m3_carousel_small_item_size_max = 0x7f070175;

  public static final int m3_carousel_small_item_size_min = 0x7f070176;

  /**
   * m3_chip_ fills 0x177 to 0x17d. The next field starts m3_comp_, which sorts after "chip" and
   * runs without a gap to 0x22a.
   */
  public static final int m3_chip_checked_hovered_translation_z = 0x7f070177;

  public static final int m3_chip_corner_size = 0x7f070178;

  public static final int m3_chip_disabled_translation_z = 0x7f070179;

  public static final int m3_chip_dragged_translation_z = 0x7f07017a;

  public static final int m3_chip_elevated_elevation = 0x7f07017b;

  public static final int m3_chip_hovered_translation_z = 0x7f07017c;

  public static final int m3_chip_icon_size = 0x7f07017d;

  /**
   * The m3_comp_ run spans 0x17e to 0x22a, 173 consecutive IDs, since 0x22a minus 0x17e is 0xac,
   * or 172, plus one. Within it, each second word groups fields by the part before the first
   * underscore that follows.
   */
  public static final int m3_comp_assist_chip_container_height = 0x7f07017e;

  public static final int m3_comp_assist_chip_elevated_container_elevation = 0x7f07017f;

  public static final int m3_comp_assist_chip_flat_container_elevation = 0x7f070180;

  public static final int m3_comp_assist_chip_flat_outline_width = 0x7f070181;

  public static final int m3_comp_assist_chip_with_icon_icon_size = 0x7f070182;

  public static final int m3_comp_badge_large_size = 0x7f070183;

  public static final int m3_comp_badge_size = 0x7f070184;

  public static final int m3_comp_bottom_app_bar_container_elevation = 0x7f070185;

  public static final int m3_comp_bottom_app_bar_container_height = 0x7f070186;

  /**
   * Named as an opacity yet declared as a dimen ID. As with every field here, the constant fixes
   * only which resource is looked up, not what kind of value the reader gets.
   */
  public static final int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f070187;

  public static final int m3_comp_circular_progress_indicator_active_indicator_width = 0x7f070188;

  public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f070189;

  public static final int m3_comp_date_picker_modal_header_container_height = 0x7f07018a;

  public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f07018b;

  public static final int m3_comp_divider_thickness = 0x7f07018c;

  public static final int m3_comp_elevated_button_container_elevation = 0x7f07018d;

  public static final int m3_comp_elevated_button_disabled_container_elevation = 0x7f07018e;

  public static final int m3_comp_elevated_card_container_elevation = 0x7f07018f;

  public static final int m3_comp_elevated_card_icon_size = 0x7f070190;

  public static final int m3_comp_extended_fab_primary_container_elevation = 0x7f070191;

  /**
   * extended_fab_primary_ takes 0x191 to 0x199 and fab_primary_ 0x19a to 0x1a5. "extended" sorts
   * before "fab", so the extended values come first even though their names are longer.
   */
  public static final int m3_comp_extended_fab_primary_container_height = 0x7f070192;

  public static final int m3_comp_extended_fab_primary_focus_container_elevation = 0x7f070193;

  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 0x7f070194;

  public static final int m3_comp_extended_fab_primary_hover_container_elevation = 0x7f070195;

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 0x7f070196;

  public static final int m3_comp_extended_fab_primary_icon_size = 0x7f070197;

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 0x7f070198;

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 0x7f070199;

  public static final int m3_comp_fab_primary_container_elevation = 0x7f07019a;

  public static final int m3_comp_fab_primary_container_height = 0x7f07019b;

  public static final int m3_comp_fab_primary_focus_state_layer_opacity = 0x7f07019c;

  public static final int m3_comp_fab_primary_hover_container_elevation = 0x7f07019d;

  public static final int m3_comp_fab_primary_hover_state_layer_opacity = 0x7f07019e;

  public static final int m3_comp_fab_primary_icon_size = 0x7f07019f;

  /**
   * fab_primary_large_container_height 0x1a0 and large_icon_size 0x1a1 sit inside the fab_primary_
   * run, between hover and pressed, while the small_ pair lands later at 0x1a4 and 0x1a5. Size
   * variants are spread through the run, not grouped.
   */
  public static final int m3_comp_fab_primary_large_container_height = 0x7f0701a0;

  public static final int m3_comp_fab_primary_large_icon_size = 0x7f0701a1;

  public static final int m3_comp_fab_primary_pressed_container_elevation = 0x7f0701a2;

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 0x7f0701a3;

  public static final int m3_comp_fab_primary_small_container_height = 0x7f0701a4;

  public static final int m3_comp_fab_primary_small_icon_size = 0x7f0701a5;

  public static final int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f0701a6;

  public static final int m3_comp_filled_button_container_elevation = 0x7f0701a7;

  public static final int m3_comp_filled_button_with_icon_icon_size = 0x7f0701a8;

  public static final int m3_comp_filled_card_container_elevation = 0x7f0701a9;

  public static final int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f0701aa;

  public static final int m3_comp_filled_card_focus_state_layer_opacity = 0x7f0701ab;

  public static final int m3_comp_filled_card_hover_state_layer_opacity = 0x7f0701ac;

  public static final int m3_comp_filled_card_icon_size = 0x7f0701ad;

  public static final int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f0701ae;

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f0701af;

  public static final int m3_comp_filter_chip_container_height = 0x7f0701b0;

  public static final int m3_comp_filter_chip_elevated_container_elevation = 0x7f0701b1;

  public static final int m3_comp_filter_chip_flat_container_elevation = 0x7f0701b2;

  public static final int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f0701b3;

  public static final int m3_comp_filter_chip_with_icon_icon_size = 0x7f0701b4;

  public static final int m3_comp_input_chip_container_elevation = 0x7f0701b5;

  public static final int m3_comp_input_chip_container_height = 0x7f0701b6;

  public static final int m3_comp_input_chip_unselected_outline_width = 0x7f0701b7;

  public static final int m3_comp_input_chip_with_avatar_avatar_size = 0x7f0701b8;

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f0701b9;

  public static final int m3_comp_linear_progress_indicator_active_indicator_height = 0x7f0701ba;

  public static final int m3_comp_menu_container_elevation = 0x7f0701bb;

  /**
   * navigation_bar_ takes 0x1bc to 0x1c3, navigation_drawer_ 0x1c4 to 0x1ca and navigation_rail_
   * 0x1cb to 0x1d2. Each block is contiguous, ordered bar, drawer, rail by spelling.
   */
  public static final int m3_comp_navigation_bar_active_indicator_height = 0x7f0701bc;

  public static final int m3_comp_navigation_bar_active_indicator_width = 0x7f0701bd;

  public static final int m3_comp_navigation_bar_container_elevation = 0x7f0701be;

  public static final int m3_comp_navigation_bar_container_height = 0x7f0701bf;

  public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 0x7f0701c0;

  public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 0x7f0701c1;

  public static final int m3_comp_navigation_bar_icon_size = 0x7f0701c2;

  public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 0x7f0701c3;

  public static final int m3_comp_navigation_drawer_container_width = 0x7f0701c4;

  public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f0701c5;

  public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f0701c6;

  public static final int m3_comp_navigation_drawer_icon_size = 0x7f0701c7;

  public static final int m3_comp_navigation_drawer_modal_container_elevation = 0x7f0701c8;

  public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f0701c9;

  public static final int m3_comp_navigation_drawer_standard_container_elevation = 0x7f0701ca;

  public static final int m3_comp_navigation_rail_active_indicator_height = 0x7f0701cb;

  public static final int m3_comp_navigation_rail_active_indicator_width = 0x7f0701cc;

  public static final int m3_comp_navigation_rail_container_elevation = 0x7f0701cd;

  public static final int m3_comp_navigation_rail_container_width = 0x7f0701ce;

  public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 0x7f0701cf;

  public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 0x7f0701d0;

  public static final int m3_comp_navigation_rail_icon_size = 0x7f0701d1;

  public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 0x7f0701d2;

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f0701d3;

  public static final int m3_comp_outlined_button_disabled_outline_opacity = 0x7f0701d4;

  public static final int m3_comp_outlined_button_outline_width = 0x7f0701d5;

  public static final int m3_comp_outlined_card_container_elevation = 0x7f0701d6;

  public static final int m3_comp_outlined_card_disabled_outline_opacity = 0x7f0701d7;

  public static final int m3_comp_outlined_card_icon_size = 0x7f0701d8;

  public static final int m3_comp_outlined_card_outline_width = 0x7f0701d9;

  public static final int m3_comp_outlined_icon_button_unselected_outline_width = 0x7f0701da;

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f0701db;

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f0701dc;

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f0701dd;

  public static final int m3_comp_outlined_text_field_focus_outline_width = 0x7f0701de;

  public static final int m3_comp_outlined_text_field_outline_width = 0x7f0701df;

  /**
   * primary_navigation_tab_ values fill 0x1e0 to 0x1e7: active focus, hover, indicator_height and
   * pressed first, then the three inactive ones, then with_icon. active_indicator_height at 0x1e2
   * lies between opacity values only by alphabet.
   */
  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f0701e0;

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f0701e1;

  public static final int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f0701e2;

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f0701e3;

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f0701e4;

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f0701e5;

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f0701e6;

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f0701e7;

  /**
   * radio_button_ takes 0x1e8 to 0x1ef. The two disabled values come first, then selected focus,
   * hover and pressed, then unselected in the same order, so selected and unselected counterparts
   * are three apart, for example 0x1ea and 0x1ed.
   */
  public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f0701e8;

  public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f0701e9;

  public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f0701ea;

  public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f0701eb;

  public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f0701ec;

  public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f0701ed;

  public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f0701ee;

  public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f0701ef;

  public static final int m3_comp_search_bar_avatar_size = 0x7f0701f0;

  public static final int m3_comp_search_bar_container_elevation = 0x7f0701f1;

  public static final int m3_comp_search_bar_container_height = 0x7f0701f2;

  public static final int m3_comp_search_bar_hover_state_layer_opacity = 0x7f0701f3;

  public static final int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f0701f4;

  public static final int m3_comp_search_view_container_elevation = 0x7f0701f5;

  public static final int m3_comp_search_view_docked_header_container_height = 0x7f0701f6;

  public static final int m3_comp_search_view_full_screen_header_container_height = 0x7f0701f7;

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f0701f8;

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f0701f9;

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f0701fa;

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f0701fb;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f0701fc;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f0701fd;

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f0701fe;

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f0701ff;

  public static final int m3_comp_sheet_side_docked_container_width = 0x7f070200;

  public static final int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f070201;

  public static final int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f070202;

  public static final int m3_comp_slider_disabled_active_track_opacity = 0x7f070203;

  public static final int m3_comp_slider_disabled_handle_opacity = 0x7f070204;

  public static final int m3_comp_slider_disabled_inactive_track_opacity = 0x7f070205;

  public static final int m3_comp_slider_inactive_track_height = 0x7f070206;

  public static final int m3_comp_snackbar_container_elevation = 0x7f070207;

  public static final int m3_comp_suggestion_chip_container_height = 0x7f070208;

  public static final int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f070209;

  public static final int m3_comp_suggestion_chip_flat_container_elevation = 0x7f07020a;

  public static final int m3_comp_suggestion_chip_flat_outline_width = 0x7f07020b;

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f07020c;

  /**
   * The switch_ values run 0x20d to 0x219. track_height 0x215 and track_width 0x216 sit between
   * the selected and unselected state opacities purely by spelling.
   */
  public static final int m3_comp_switch_disabled_selected_handle_opacity = 0x7f07020d;

  public static final int m3_comp_switch_disabled_selected_icon_opacity = 0x7f07020e;

  public static final int m3_comp_switch_disabled_track_opacity = 0x7f07020f;

  public static final int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f070210;

  public static final int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f070211;

  public static final int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f070212;

  public static final int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f070213;

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f070214;

  public static final int m3_comp_switch_track_height = 0x7f070215;

  public static final int m3_comp_switch_track_width = 0x7f070216;

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f070217;

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f070218;

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f070219;

  public static final int m3_comp_text_button_focus_state_layer_opacity = 0x7f07021a;

  public static final int m3_comp_text_button_hover_state_layer_opacity = 0x7f07021b;

  public static final int m3_comp_text_button_pressed_state_layer_opacity = 0x7f07021c;

  public static final int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f07021d;

  public static final int m3_comp_time_picker_container_elevation = 0x7f07021e;

  public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f07021f;

  public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f070220;

  public static final int m3_comp_time_picker_period_selector_outline_width = 0x7f070221;

  public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f070222;

  public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f070223;

  public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f070224;

  public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f070225;

  public static final int m3_comp_top_app_bar_large_container_height = 0x7f070226;

  public static final int m3_comp_top_app_bar_medium_container_height = 0x7f070227;

  public static final int m3_comp_top_app_bar_small_container_elevation = 0x7f070228;

  public static final int m3_comp_top_app_bar_small_container_height = 0x7f070229;

  /**
   * Last m3_comp_ value, 0x22a. Later m3_ groups such as datepicker, divider and extended_fab
   * continue directly from 0x22b, so the m3_ run as a whole stays unbroken.
   */
  public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 0x7f07022a;

  public static final int m3_datepicker_elevation = 0x7f07022b;

  public static final int m3_divider_heavy_thickness = 0x7f07022c;

  public static final int m3_extended_fab_bottom_padding = 0x7f07022d;

  public static final int m3_extended_fab_end_padding = 0x7f07022e;

  public static final int m3_extended_fab_icon_padding = 0x7f07022f;

  public static final int m3_extended_fab_min_height = 0x7f070230;

  public static final int m3_extended_fab_start_padding = 0x7f070231;

  public static final int m3_extended_fab_top_padding = 0x7f070232;

  public static final int m3_fab_border_width = 0x7f070233;

  public static final int m3_fab_corner_size = 0x7f070234;

  public static final int m3_fab_translation_z_hovered_focused = 0x7f070235;

  public static final int m3_fab_translation_z_pressed = 0x7f070236;

  public static final int m3_large_fab_max_image_size = 0x7f070237;

  public static final int m3_large_fab_size = 0x7f070238;

  /**
   * m3_large_text_vertical_offset_adjustment at 0x239 follows m3_large_fab_size at 0x238. "fab"
   * sorts before "text", which puts an unrelated text value next to a button size.
   */
  public static final int m3_large_text_vertical_offset_adjustment = 0x7f070239;

  public static final int m3_menu_elevation = 0x7f07023a;

  public static final int m3_nav_badge_with_text_vertical_offset = 0x7f07023b;

  public static final int m3_navigation_drawer_layout_corner_size = 0x7f07023c;

  public static final int m3_navigation_item_active_indicator_label_padding = 0x7f07023d;

  public static final int m3_navigation_item_horizontal_padding = 0x7f07023e;

  public static final int m3_navigation_item_icon_padding = 0x7f07023f;

  public static final int m3_navigation_item_shape_inset_bottom = 0x7f070240;

  public static final int m3_navigation_item_shape_inset_end = 0x7f070241;

  public static final int m3_navigation_item_shape_inset_start = 0x7f070242;

  public static final int m3_navigation_item_shape_inset_top = 0x7f070243;

  public static final int m3_navigation_item_vertical_padding = 0x7f070244;

  public static final int m3_navigation_menu_divider_horizontal_padding = 0x7f070245;

  public static final int m3_navigation_menu_headline_horizontal_padding = 0x7f070246;

  public static final int m3_navigation_rail_default_width = 0x7f070247;

  public static final int m3_navigation_rail_elevation = 0x7f070248;

  public static final int m3_navigation_rail_icon_size = 0x7f070249;

  public static final int m3_navigation_rail_item_active_indicator_height = 0x7f07024a;

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f07024b;

  public static final int m3_navigation_rail_item_active_indicator_width = 0x7f07024c;

  public static final int m3_navigation_rail_item_min_height = 0x7f07024d;

  public static final int m3_navigation_rail_item_padding_bottom = 0x7f07024e;

  public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f07024f;

  public static final int m3_navigation_rail_item_padding_top = 0x7f070250;

  public static final int m3_navigation_rail_item_padding_top_with_large_font = 0x7f070251;

  public static final int m3_ripple_default_alpha = 0x7f070252;

  public static final int m3_ripple_focused_alpha = 0x7f070253;

  public static final int m3_ripple_hovered_alpha = 0x7f070254;

  public static final int m3_ripple_pressed_alpha = 0x7f070255;

  public static final int m3_ripple_selectable_pressed_alpha = 0x7f070256;

  public static final int m3_searchbar_elevation = 0x7f070257;

  public static final int m3_searchbar_height = 0x7f070258;

  public static final int m3_searchbar_margin_horizontal = 0x7f070259;

  public static final int m3_searchbar_margin_vertical = 0x7f07025a;

  public static final int m3_searchbar_outlined_stroke_width = 0x7f07025b;

  public static final int m3_searchbar_padding_start = 0x7f07025c;

  public static final int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f07025d;

  public static final int m3_searchbar_text_size = 0x7f07025e;

  public static final int m3_searchview_divider_size = 0x7f07025f;

  public static final int m3_searchview_elevation = 0x7f070260;

  public static final int m3_searchview_height = 0x7f070261;

  public static final int m3_side_sheet_margin_detached = 0x7f070262;

  public static final int m3_side_sheet_modal_elevation = 0x7f070263;

  public static final int m3_side_sheet_standard_elevation = 0x7f070264;

  public static final int m3_side_sheet_width = 0x7f070265;

  public static final int m3_simple_item_color_hovered_alpha = 0x7f070266;

  public static final int m3_simple_item_color_selected_alpha = 0x7f070267;

  public static final int m3_slider_inactive_track_height = 0x7f070268;

  public static final int m3_slider_thumb_elevation = 0x7f070269;

  public static final int m3_small_fab_max_image_size = 0x7f07026a;

  public static final int m3_small_fab_size = 0x7f07026b;

  public static final int m3_snackbar_action_text_color_alpha = 0x7f07026c;

  public static final int m3_snackbar_margin = 0x7f07026d;

  /**
   * The six sys_elevation_level IDs sit at 0x26e to 0x273, so here levelN equals 0x7f07026e + N.
   * That pattern rests on single-digit names sorting in digit order; a level10 would sort between
   * level1 and level2, so use the named field.
   */
  public static final int m3_sys_elevation_level0 = 0x7f07026e;

  public static final int m3_sys_elevation_level1 = 0x7f07026f;

  public static final int m3_sys_elevation_level2 = 0x7f070270;

  public static final int m3_sys_elevation_level3 = 0x7f070271;

  public static final int m3_sys_elevation_level4 = 0x7f070272;

  public static final int m3_sys_elevation_level5 = 0x7f070273;

  /**
   * The easing control values take 0x274 to 0x297, 36 IDs for nine curve names. Each name carries
   * x1, x2, y1 and y2 in that sort order, so each group of four is consecutive;
   * emphasized_accelerate spans 0x274 to 0x277.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f070274;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f070275;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f070276;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f070277;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f070278;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f070279;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f07027a;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f07027b;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f07027c;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f07027d;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f07027e;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f07027f;

  /**
   * legacy_control_ at 0x280 to 0x283 sits between legacy_accelerate_ and legacy_decelerate_
   * because "c" falls between "a" and "d". standard_control_ at 0x290 to 0x293 is placed between
   * standard_accelerate_ and standard_decelerate_ the same way.
   */
  public static final int m3_sys_motion_easing_legacy_control_x1 = 0x7f070280;

  public static final int m3_sys_motion_easing_legacy_control_x2 = 0x7f070281;

  public static final int m3_sys_motion_easing_legacy_control_y1 = 0x7f070282;

  public static final int m3_sys_motion_easing_legacy_control_y2 = 0x7f070283;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f070284;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f070285;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f070286;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f070287;

  public static final int m3_sys_motion_easing_linear_control_x1 = 0x7f070288;

  public static final int m3_sys_motion_easing_linear_control_x2 = 0x7f070289;

  public static final int m3_sys_motion_easing_linear_control_y1 = 0x7f07028a;

  public static final int m3_sys_motion_easing_linear_control_y2 = 0x7f07028b;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f07028c;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f07028d;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f07028e;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f07028f;

  public static final int m3_sys_motion_easing_standard_control_x1 = 0x7f070290;

  public static final int m3_sys_motion_easing_standard_control_x2 = 0x7f070291;

  public static final int m3_sys_motion_easing_standard_control_y1 = 0x7f070292;

  public static final int m3_sys_motion_easing_standard_control_y2 = 0x7f070293;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f070294;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f070295;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f070296;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f070297;

  /**
   * The four sys_state_ opacities run dragged 0x298, focus 0x299, hover 0x29a and pressed 0x29b,
   * directly after the easing group.
   */
  public static final int m3_sys_state_dragged_state_layer_opacity = 0x7f070298;

  public static final int m3_sys_state_focus_state_layer_opacity = 0x7f070299;

  public static final int m3_sys_state_hover_state_layer_opacity = 0x7f07029a;

  public static final int m3_sys_state_pressed_state_layer_opacity = 0x7f07029b;

  public static final int m3_timepicker_display_stroke_width = 0x7f07029c;

  public static final int m3_timepicker_window_elevation = 0x7f07029d;

  /**
   * Last m3_ value, 0x29e. The next field, material_bottom_sheet_max_width, is at 0x2aa, a jump of
   * 0xc, so m3_ and material_ do not touch.
   */
  public static final int m3_toolbar_text_size_title = 0x7f07029e;

  /**
   * The material_ entries run 0x2aa to 0x2ce without a gap, 37 IDs. material_clock_ takes 0x2ab to
   * 0x2b8, and its period_toggle_ values run height, horizontal_gap, vertical_gap and width, 0x2b4
   * to 0x2b7.
   */
  public static final int material_bottom_sheet_max_width = 0x7f0702aa;

  public static final int material_clock_display_height = 0x7f0702ab;

  public static final int material_clock_display_padding = 0x7f0702ac;

  public static final int material_clock_display_width = 0x7f0702ad;

  public static final int material_clock_face_margin_bottom = 0x7f0702ae;

  public static final int material_clock_face_margin_top = 0x7f0702af;

  public static final int material_clock_hand_center_dot_radius = 0x7f0702b0;

  public static final int material_clock_hand_padding = 0x7f0702b1;

  public static final int material_clock_hand_stroke_width = 0x7f0702b2;

  public static final int material_clock_number_text_size = 0x7f0702b3;

  public static final int material_clock_period_toggle_height = 0x7f0702b4;

  public static final int material_clock_period_toggle_horizontal_gap = 0x7f0702b5;

  public static final int material_clock_period_toggle_vertical_gap = 0x7f0702b6;

  public static final int material_clock_period_toggle_width = 0x7f0702b7;

  public static final int material_clock_size = 0x7f0702b8;

  public static final int material_cursor_inset = 0x7f0702b9;

  public static final int material_cursor_width = 0x7f0702ba;

  public static final int material_divider_thickness = 0x7f0702bb;

  /**
   * The emphasis values run disabled 0x2bc, disabled_background 0x2bd, high_type 0x2be and medium
   * 0x2bf. As with the padding_ names, this order is alphabetical and says nothing about their
   * relative values.
   */
  public static final int material_emphasis_disabled = 0x7f0702bc;

  public static final int material_emphasis_disabled_background = 0x7f0702bd;

  public static final int material_emphasis_high_type = 0x7f0702be;

  public static final int material_emphasis_medium = 0x7f0702bf;

  /**
   * font_1_3 names sort before font_2_0 names because "1" is lower than "2". The four
   * filled_edittext_ paddings run 1_3 bottom 0x2c0, 1_3 top 0x2c1, 2_0 bottom 0x2c2 and 2_0 top
   * 0x2c3.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f0702c0;

  public static final int material_filled_edittext_font_1_3_padding_top = 0x7f0702c1;

  public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f0702c2;

  public static final int material_filled_edittext_font_2_0_padding_top = 0x7f0702c3;

  public static final int material_font_1_3_box_collapsed_padding_top = 0x7f0702c4;

  public static final int material_font_2_0_box_collapsed_padding_top = 0x7f0702c5;

  public static final int material_helper_text_default_padding_top = 0x7f0702c6;

  public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f0702c7;

  public static final int material_helper_text_font_1_3_padding_top = 0x7f0702c8;

  public static final int material_input_text_to_prefix_suffix_padding = 0x7f0702c9;

  public static final int material_textinput_default_width = 0x7f0702ca;

  public static final int material_textinput_max_width = 0x7f0702cb;

  public static final int material_textinput_min_width = 0x7f0702cc;

  /**
   * time_picker_minimum_screen_height 0x2cd and _width 0x2ce close the material_ run. The next
   * value, 0x2d7, begins mtrl_ after a jump of 9.
   */
  public static final int material_time_picker_minimum_screen_height = 0x7f0702cd;

  public static final int material_time_picker_minimum_screen_width = 0x7f0702ce;

  /**
   * The mtrl_ entries span 0x2d7 to 0x39b without a gap, 197 IDs, since 0x39b minus 0x2d7 is 0xc4,
   * or 196, plus one. alert_dialog_ and badge_ open the run at 0x2d7 to 0x2e3.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0702d7;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0702d8;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0702d9;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0702da;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0702db;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0702dc;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0702dd;

  public static final int mtrl_badge_size = 0x7f0702de;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0702df;

  public static final int mtrl_badge_text_size = 0x7f0702e0;

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0702e1;

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0702e2;

  public static final int mtrl_badge_with_text_size = 0x7f0702e3;

  /**
   * Sorts before bottomappbar_fab_bottom_margin because at the character after "fab" an upper-case
   * O, code 0x4f, is lower than "_", code 0x5f. So fabOffsetEndMode takes 0x2e4 and the underscore
   * names follow from 0x2e5.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0702e4;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0702e5;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0702e6;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0702e7;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0702e8;

  public static final int mtrl_bottomappbar_height = 0x7f0702e9;

  /**
   * The mtrl_btn_ values run 0x2ea to 0x301. disabled_z 0x2ed, focused_z 0x2ef, hovered_z 0x2f0,
   * pressed_z 0x2fa and plain z 0x301 are scattered by spelling, so the z values for a button's
   * states cannot be reached by an offset.
   */
  public static final int mtrl_btn_corner_radius = 0x7f0702ea;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0702eb;

  public static final int mtrl_btn_disabled_elevation = 0x7f0702ec;

  public static final int mtrl_btn_disabled_z = 0x7f0702ed;

  public static final int mtrl_btn_elevation = 0x7f0702ee;

  public static final int mtrl_btn_focused_z = 0x7f0702ef;

  public static final int mtrl_btn_hovered_z = 0x7f0702f0;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0702f1;

  public static final int mtrl_btn_icon_padding = 0x7f0702f2;

  public static final int mtrl_btn_inset = 0x7f0702f3;

  /**
   * Named as a spacing but declared like every other dimen ID. The same lookup rules apply, and
   * nothing in the int marks it as unusual.
   */
  public static final int mtrl_btn_letter_spacing = 0x7f0702f4;

  public static final int mtrl_btn_max_width = 0x7f0702f5;

  public static final int mtrl_btn_padding_bottom = 0x7f0702f6;

  public static final int mtrl_btn_padding_left = 0x7f0702f7;

  public static final int mtrl_btn_padding_right = 0x7f0702f8;

  public static final int mtrl_btn_padding_top = 0x7f0702f9;

  public static final int mtrl_btn_pressed_z = 0x7f0702fa;

  public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f0702fb;

  public static final int mtrl_btn_stroke_size = 0x7f0702fc;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0702fd;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f0702fe;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f0702ff;

  public static final int mtrl_btn_text_size = 0x7f070300;

  public static final int mtrl_btn_z = 0x7f070301;

  /**
   * mtrl_calendar_ takes 0x302 to 0x32b, 42 consecutive IDs. day_ values sit at 0x307 to 0x30c and
   * year_ values at 0x327 to 0x32b, each in corner, height, horizontal_padding, vertical_padding,
   * width order, with today_stroke at 0x30a falling inside the day_ set.
   */
  public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f070302;

  public static final int mtrl_calendar_action_height = 0x7f070303;

  public static final int mtrl_calendar_action_padding = 0x7f070304;

  public static final int mtrl_calendar_bottom_padding = 0x7f070305;

  public static final int mtrl_calendar_content_padding = 0x7f070306;

  public static final int mtrl_calendar_day_corner = 0x7f070307;

  public static final int mtrl_calendar_day_height = 0x7f070308;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f070309;

  public static final int mtrl_calendar_day_today_stroke = 0x7f07030a;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f07030b;

  public static final int mtrl_calendar_day_width = 0x7f07030c;

  public static final int mtrl_calendar_days_of_week_height = 0x7f07030d;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f07030e;

  public static final int mtrl_calendar_header_content_padding = 0x7f07030f;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070310;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f070311;

  public static final int mtrl_calendar_header_height = 0x7f070312;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f070313;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f070314;

  public static final int mtrl_calendar_header_text_padding = 0x7f070315;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070316;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070317;

  public static final int mtrl_calendar_landscape_header_width = 0x7f070318;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070319;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f07031a;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f07031b;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07031c;

  public static final int mtrl_calendar_navigation_height = 0x7f07031d;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f07031e;

  /**
   * An odd name kept as written; it sits at 0x31f between navigation_top_padding and
   * selection_baseline_to_top_fullscreen only because of its spelling.
   */
  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07031f;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070320;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070321;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070322;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070323;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f070324;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f070325;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070326;

  public static final int mtrl_calendar_year_corner = 0x7f070327;

  public static final int mtrl_calendar_year_height = 0x7f070328;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f070329;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f07032a;

  public static final int mtrl_calendar_year_width = 0x7f07032b;

  /**
   * mtrl_card_ takes 0x32c to 0x331 and mtrl_chip_ 0x332 to 0x333. exposed_dropdown_menu_popup_
   * then fills 0x334 to 0x336 before extended_fab_ begins at 0x337, since "exp" sorts before
   * "ext".
   */
  public static final int mtrl_card_checked_icon_margin = 0x7f07032c;

  public static final int mtrl_card_checked_icon_size = 0x7f07032d;

  public static final int mtrl_card_corner_radius = 0x7f07032e;

  public static final int mtrl_card_dragged_z = 0x7f07032f;

  public static final int mtrl_card_elevation = 0x7f070330;

  public static final int mtrl_card_spacing = 0x7f070331;

  public static final int mtrl_chip_pressed_translation_z = 0x7f070332;

  public static final int mtrl_chip_text_size = 0x7f070333;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070334;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070335;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070336;

  /**
   * The extended_fab_ values run 0x337 to 0x346. end_padding 0x33b comes directly before
   * end_padding_icon 0x33c, and start_padding 0x341 comes directly before start_padding_icon
   * 0x342, a base name again directly ahead of its suffix.
   */
  public static final int mtrl_extended_fab_bottom_padding = 0x7f070337;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f070338;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070339;

  public static final int mtrl_extended_fab_elevation = 0x7f07033a;

  public static final int mtrl_extended_fab_end_padding = 0x7f07033b;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f07033c;

  public static final int mtrl_extended_fab_icon_size = 0x7f07033d;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07033e;

  public static final int mtrl_extended_fab_min_height = 0x7f07033f;

  public static final int mtrl_extended_fab_min_width = 0x7f070340;

  public static final int mtrl_extended_fab_start_padding = 0x7f070341;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f070342;

  public static final int mtrl_extended_fab_top_padding = 0x7f070343;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f070344;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070345;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070346;

  public static final int mtrl_fab_elevation = 0x7f070347;

  /**
   * mtrl_fab_min_touch_target at 0x348 and mtrl_min_touch_target_size at 0x353 are distinct keys
   * eleven apart. Neither derives from the other in this table.
   */
  public static final int mtrl_fab_min_touch_target = 0x7f070348;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070349;

  public static final int mtrl_fab_translation_z_pressed = 0x7f07034a;

  /**
   * The eight ripple alphas run high_ 0x34b to 0x34e, then low_ 0x34f to 0x352, each in default,
   * focused, hovered, pressed order. A low value is exactly four above its high counterpart here,
   * but only because both sets have the same four suffixes.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f07034b;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f07034c;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f07034d;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f07034e;

  public static final int mtrl_low_ripple_default_alpha = 0x7f07034f;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f070350;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f070351;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f070352;

  public static final int mtrl_min_touch_target_size = 0x7f070353;

  /**
   * mtrl_navigation_ takes 0x354 to 0x364: bar_item values, then plain elevation at 0x356, then
   * item_ values, then rail_ values from 0x35c. The rail compact_width 0x35d and default_width
   * 0x35e are adjacent.
   */
  public static final int mtrl_navigation_bar_item_default_icon_size = 0x7f070354;

  public static final int mtrl_navigation_bar_item_default_margin = 0x7f070355;

  public static final int mtrl_navigation_elevation = 0x7f070356;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f070357;

  public static final int mtrl_navigation_item_icon_padding = 0x7f070358;

  public static final int mtrl_navigation_item_icon_size = 0x7f070359;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07035a;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07035b;

  public static final int mtrl_navigation_rail_active_text_size = 0x7f07035c;

  public static final int mtrl_navigation_rail_compact_width = 0x7f07035d;

  public static final int mtrl_navigation_rail_default_width = 0x7f07035e;

  public static final int mtrl_navigation_rail_elevation = 0x7f07035f;

  public static final int mtrl_navigation_rail_icon_margin = 0x7f070360;

  public static final int mtrl_navigation_rail_icon_size = 0x7f070361;

  public static final int mtrl_navigation_rail_margin = 0x7f070362;

  public static final int mtrl_navigation_rail_text_bottom_margin = 0x7f070363;

  public static final int mtrl_navigation_rail_text_size = 0x7f070364;

  /**
   * The progress_circular_ values run 0x365 to 0x370. inset and size each have a plain form
   * followed by extra_small, medium and small, so the plain inset is 0x365 and the plain size
   * 0x36a, while the radius sits between them at 0x369.
   */
  public static final int mtrl_progress_circular_inset = 0x7f070365;

  public static final int mtrl_progress_circular_inset_extra_small = 0x7f070366;

  public static final int mtrl_progress_circular_inset_medium = 0x7f070367;

  public static final int mtrl_progress_circular_inset_small = 0x7f070368;

  public static final int mtrl_progress_circular_radius = 0x7f070369;

  public static final int mtrl_progress_circular_size = 0x7f07036a;

  public static final int mtrl_progress_circular_size_extra_small = 0x7f07036b;

  public static final int mtrl_progress_circular_size_medium = 0x7f07036c;

  public static final int mtrl_progress_circular_size_small = 0x7f07036d;

  public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f07036e;

  public static final int mtrl_progress_circular_track_thickness_medium = 0x7f07036f;

  public static final int mtrl_progress_circular_track_thickness_small = 0x7f070370;

  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f070371;

  public static final int mtrl_progress_track_thickness = 0x7f070372;

  /**
   * The three shape_corner_size_ IDs run large_component 0x373, medium_component 0x374 and
   * small_component 0x375.
   */
  public static final int mtrl_shape_corner_size_large_component = 0x7f070373;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f070374;

  public static final int mtrl_shape_corner_size_small_component = 0x7f070375;

  /**
   * mtrl_slider_ fills 0x376 to 0x37f, and snackbar_, switch_ and textinput_ follow without a
   * break through 0x393.
   */
  public static final int mtrl_slider_halo_radius = 0x7f070376;

  public static final int mtrl_slider_label_padding = 0x7f070377;

  public static final int mtrl_slider_label_radius = 0x7f070378;

  public static final int mtrl_slider_label_square_side = 0x7f070379;

  public static final int mtrl_slider_thumb_elevation = 0x7f07037a;

  public static final int mtrl_slider_thumb_radius = 0x7f07037b;

  public static final int mtrl_slider_tick_radius = 0x7f07037c;

  public static final int mtrl_slider_track_height = 0x7f07037d;

  public static final int mtrl_slider_track_side_padding = 0x7f07037e;

  public static final int mtrl_slider_widget_height = 0x7f07037f;

  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070380;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f070381;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070382;

  public static final int mtrl_snackbar_margin = 0x7f070383;

  public static final int mtrl_snackbar_message_margin_horizontal = 0x7f070384;

  public static final int mtrl_snackbar_padding_horizontal = 0x7f070385;

  public static final int mtrl_switch_text_padding = 0x7f070386;

  public static final int mtrl_switch_thumb_elevation = 0x7f070387;

  public static final int mtrl_switch_thumb_icon_size = 0x7f070388;

  public static final int mtrl_switch_thumb_size = 0x7f070389;

  public static final int mtrl_switch_track_height = 0x7f07038a;

  public static final int mtrl_switch_track_width = 0x7f07038b;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07038c;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f07038d;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07038e;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f07038f;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070390;

  public static final int mtrl_textinput_counter_margin_start = 0x7f070391;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f070392;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070393;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f070394;

  public static final int mtrl_toolbar_default_height = 0x7f070395;

  /**
   * These tooltip names use capitals inside the name and belong to mtrl_, at 0x396 to 0x39a. The
   * unprefixed tooltip_ values at 0x468 to 0x46f are a separate set with no shared IDs.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7f070396;

  public static final int mtrl_tooltip_cornerSize = 0x7f070397;

  public static final int mtrl_tooltip_minHeight = 0x7f070398;

  public static final int mtrl_tooltip_minWidth = 0x7f070399;

  public static final int mtrl_tooltip_padding = 0x7f07039a;

  /**
   * Last mtrl_ value, 0x39b. notification_action_icon_size follows at 0x39c with nothing skipped,
   * so the two prefixes meet without a break.
   */
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07039b;

  /**
   * The notification_ entries run 0x39c to 0x3aa, fifteen consecutive IDs. large_icon_height 0x3a0
   * and large_icon_width 0x3a1 keep the height-then-width order seen for the compat_ pair.
   */
  public static final int notification_action_icon_size = 0x7f07039c;

  public static final int notification_action_text_size = 0x7f07039d;

  public static final int notification_big_circle_margin = 0x7f07039e;

  public static final int notification_content_margin_start = 0x7f07039f;

  public static final int notification_large_icon_height = 0x7f0703a0;

  public static final int notification_large_icon_width = 0x7f0703a1;

  public static final int notification_main_column_padding_top = 0x7f0703a2;

  public static final int notification_media_narrow_margin = 0x7f0703a3;

  public static final int notification_right_icon_size = 0x7f0703a4;

  public static final int notification_right_side_padding_top = 0x7f0703a5;

  public static final int notification_small_icon_background_padding = 0x7f0703a6;

  public static final int notification_small_icon_size_as_large = 0x7f0703a7;

  public static final int notification_subtext_size = 0x7f0703a8;

  public static final int notification_top_pad = 0x7f0703a9;

  /**
   * Last notification_ value, 0x3aa. top_pad 0x3a9 directly precedes its suffixed form
   * top_pad_large_text.
   */
  public static final int notification_top_pad_large_text = 0x7f0703aa;

  /**
   * Stands alone at 0x3c9 after a jump of 0x1f from 0x3aa. No related name sorts near it, so it
   * has no adjacent key to mix up.
   */
  public static final int primary_button_height = 0x7f0703c9;

  /**
   * The three progress_track_ IDs run height 0x3cd, radius 0x3ce and width 0x3cf. The two qr_
   * values follow directly at 0x3d0 and 0x3d1.
   */
  public static final int progress_track_height = 0x7f0703cd;

  public static final int progress_track_radius = 0x7f0703ce;

  public static final int progress_track_width = 0x7f0703cf;

  public static final int qr_code_timer_text_size = 0x7f0703d0;

  public static final int qr_image_height = 0x7f0703d1;

  /**
   * The standard_ margins run double 0x3ee, half 0x3ef, plain 0x3f0, one_half 0x3f1, quarter 0x3f2
   * and three_quarters 0x3f3. That is name order, not size order, so a multiple of the plain
   * margin cannot be reached from its ID.
   */
  public static final int standard_double_margin = 0x7f0703ee;

  public static final int standard_half_margin = 0x7f0703ef;

  public static final int standard_margin = 0x7f0703f0;

  public static final int standard_one_half_margin = 0x7f0703f1;

  public static final int standard_quarter_margin = 0x7f0703f2;

  public static final int standard_three_quarters_margin = 0x7f0703f3;

  /**
   * termsAndConditions_ takes 0x45e to 0x462 after a jump of 0x6b from 0x3f3, the widest in the
   * table. Its members run margin, minHeight, paddingEnd, paddingStart and text_size; paddingEnd
   * sorts before paddingStart, as end did before start in the abc_ group.
   */
  public static final int termsAndConditions_margin = 0x7f07045e;

  public static final int termsAndConditions_minHeight = 0x7f07045f;

  public static final int termsAndConditions_paddingEnd = 0x7f070460;

  public static final int termsAndConditions_paddingStart = 0x7f070461;

  public static final int termsAndConditions_text_size = 0x7f070462;

  /**
   * The tooltip_ values run 0x468 to 0x46f, eight consecutive IDs. precise_anchor_extra_offset
   * 0x46b and precise_anchor_threshold 0x46c are adjacent, as are the non_touch and touch y
   * offsets at 0x46e and 0x46f.
   */
  public static final int tooltip_corner_radius = 0x7f070468;

  public static final int tooltip_horizontal_padding = 0x7f070469;

  public static final int tooltip_margin = 0x7f07046a;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f07046b;

  public static final int tooltip_precise_anchor_threshold = 0x7f07046c;

  public static final int tooltip_vertical_padding = 0x7f07046d;

  public static final int tooltip_y_offset_non_touch = 0x7f07046e;

  /**
   * Highest value in the table, 0x7f07046f. The lower 16 bits 0x046f equal 1135, well under the
   * 0xffff ceiling, so the lower half never spills into the upper 16 bits.
   */
  public static final int tooltip_y_offset_touch = 0x7f07046f;

  /**
   * Private and empty, and the only constructor, so no instance can be created from outside the
   * class. All members are static, so an instance would have nothing to hold.
   */
  private R$dimen() {
  }
}
