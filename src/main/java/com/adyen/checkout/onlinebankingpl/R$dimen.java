/*
 * Maps readable names to int identifiers for dimension resources, so calling code can ask the
 * platform Resources object for a size or similar value by constant rather than by string. The
 * class holds nothing but public static final int fields: it has no state, no behaviour and no
 * order of calls, and the only path a value takes is a caller reading a field and passing it to a
 * lookup such as getDimension or getDimensionPixelSize. Every value starts with 0x7f07, and the
 * values rise in the same order as the alphabetically sorted names. Because each field is a
 * compile-time constant, Java copies the number itself into any class that reads it, so changing a
 * value here does not reach code that was built against the old number until that code is rebuilt.
 */
package com.adyen.checkout.onlinebankingpl;

/**
 * Declared final and given only a private constructor, so the type is a plain namespace: it cannot
 * be subclassed or instantiated, and every member is read statically, for example
 * R$dimen.standard_margin. Nothing here loads or caches resources. A field is only a key, and a
 * Resources lookup that gets a key with no matching entry throws Resources.NotFoundException
 * rather than returning zero. Since every field is a constant expression, the values can also
 * serve directly as case labels in a switch, and the compiler would reject two labels with the
 * same number.
 */
public final class R$dimen {

    /**
     * The first identifier in the class. In decimal, 0x7f070000 is 127 × 16,777,216 + 7 × 65,536 =
     * 2,130,706,432 + 458,752 = 2,131,165,184, which is how this value appears when printed with
     * Integer.toString or written to a log. The top byte 0x7f is below 0x80, so every identifier
     * here is a positive int, and none of them is 0, so callers can keep 0 to mean "no dimension"
     * without clashing with any field.
     */
    public static final int a3ds2_action_bar_inset_vertical_material_negative = 0x7f070000;
    /**
     * One more than the field above: 2,131,165,184 + 1 = 2,131,165,185. Within this first run the
     * numbering is dense, and each name maps to exactly one value. If two names shared a value,
     * both would resolve to the same stored entry, and a switch over them would fail to compile
     * with a duplicate label.
     */
    public static final int a3ds2_button_height = 0x7f070001;
    public static final int a3ds2_button_min_height = 0x7f070002;
    /**
     * The int carries no unit and no type. Whether the entry behind this key holds a length or a
     * bare number cannot be told from the identifier, so the reader must pick the Resources
     * accessor that matches what is stored. The name alone does not settle that.
     */
    public static final int a3ds2_disabled_alpha = 0x7f070003;
    public static final int a3ds2_divider_thickness = 0x7f070004;
    public static final int a3ds2_expandable_info_line_spacing = 0x7f070005;
    public static final int a3ds2_expandable_info_state_indicator_width = 0x7f070006;
    public static final int a3ds2_expandable_info_text_header_min_height = 0x7f070007;
    public static final int a3ds2_expandable_info_text_size = 0x7f070008;
    public static final int a3ds2_heading_text_size = 0x7f070009;
    /**
     * A height key like the button heights above. The pixel figure a caller gets back depends on
     * the display metrics in effect when it calls the lookup, not on anything in this class. A
     * result cached across a configuration change can therefore go out of date.
     */
    public static final int a3ds2_image_height = 0x7f07000a;
    /**
     * The five padding keys huge, large, normal, small and tiny run from 0x7f07000b to 0x7f07000f
     * in alphabetical order, not in size order. Comparing two identifiers says nothing about which
     * padding is larger. Only the values returned by a lookup can be compared.
     */
    public static final int a3ds2_padding_huge = 0x7f07000b;
    public static final int a3ds2_padding_large = 0x7f07000c;
    public static final int a3ds2_padding_normal = 0x7f07000d;
    public static final int a3ds2_padding_small = 0x7f07000e;
    public static final int a3ds2_padding_tiny = 0x7f07000f;
    /**
     * Size, elevation and text-size keys close the a3ds2_ run at 0x7f070012. Each key yields its
     * value only through a lookup, so code that needs the same figure in several places should
     * read it once per configuration rather than hard-coding the pixels it happened to get.
     */
    public static final int a3ds2_progress_dialog_size = 0x7f070010;
    public static final int a3ds2_toolbar_elevation = 0x7f070011;
    public static final int a3ds2_toolbar_text_size = 0x7f070012;
    /**
     * The abc_ run starts at 0x7f070013, which is 2,131,165,184 + 19 = 2,131,165,203. That is
     * directly after a3ds2_toolbar_text_size at 0x7f070012, which shows that the numbering runs on
     * across name prefixes in alphabetical order instead of restarting for each prefix.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070013;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070014;
    public static final int abc_action_bar_default_height_material = 0x7f070015;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070016;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070017;
    public static final int abc_action_bar_elevation_material = 0x7f070018;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070019;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07001a;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07001b;
    /**
     * The stacked_max_height and stacked_tab_max_width keys are upper bounds by name only. No
     * clamping happens here, and any limit is applied by whatever code reads the value.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f07001c;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07001d;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07001e;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001f;
    public static final int abc_action_button_min_height_material = 0x7f070020;
    public static final int abc_action_button_min_width_material = 0x7f070021;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070022;
    /**
     * The two alert_dialog keys sit at consecutive values 0x7f070023 and 0x7f070024. A caller that
     * needs both must still name each field, because no rule in the code lets one identifier be
     * computed from another in general.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070023;
    public static final int abc_alert_dialog_button_dimen = 0x7f070024;
    public static final int abc_button_inset_horizontal_material = 0x7f070025;
    public static final int abc_button_inset_vertical_material = 0x7f070026;
    public static final int abc_button_padding_horizontal_material = 0x7f070027;
    public static final int abc_button_padding_vertical_material = 0x7f070028;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070029;
    /**
     * The camel-case part of this name is kept exactly as it is. Field names are what callers
     * compile against, so renaming one breaks every reference in the same way that changing a
     * value leaves compiled references stale.
     */
    public static final int abc_config_prefDialogWidth = 0x7f07002a;
    public static final int abc_control_corner_material = 0x7f07002b;
    public static final int abc_control_inset_material = 0x7f07002c;
    public static final int abc_control_padding_material = 0x7f07002d;
    public static final int abc_dialog_corner_radius_material = 0x7f07002e;
    /**
     * The fixed height and width keys come in major and minor pairs, with height keys before width
     * keys because of the alphabetical ordering. The identifiers for one dimension pair are
     * therefore not adjacent: height_major is 0x7f07002f and width_major is 0x7f070031.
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
     * The dark and light keys sit side by side at 0x7f07003a and 0x7f07003b. A caller choosing
     * between them at run time must choose the field, for example with a conditional expression.
     * Adding one to the dark key gives the light key only because of the current alphabetical
     * neighbours.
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
     * A z-axis key grouped with sizes. Every entry in this class is a dimension key whatever its
     * name suggests, and the int carries no marker of how the stored value will be used.
     */
    public static final int abc_floating_window_z = 0x7f070042;
    /**
     * The three list item heights large, plain and small run from 0x7f070043 to 0x7f070045 in name
     * order. As with the paddings above, that order does not tell whether "large" holds the
     * biggest value.
     */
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
     * The star keys big, medium and small follow alphabetical order, 0x7f07004e to 0x7f070050. The
     * sequence of values is an artefact of the names and carries no meaning about size.
     */
    public static final int abc_star_big = 0x7f07004e;
    public static final int abc_star_medium = 0x7f07004f;
    public static final int abc_star_small = 0x7f070050;
    public static final int abc_switch_padding = 0x7f070051;
    /**
     * The text size keys run from 0x7f070052 to 0x7f070063. A text size read with getDimension
     * comes back as a float in pixels scaled by the current display metrics. Reading with
     * getDimensionPixelSize instead rounds it to an int, so the two accessors can differ by a
     * fraction of a pixel for the same key.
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
    public static final int abc_text_size_title_material_toolbar = 0x7f070063;
    /**
     * Here the values stop being contiguous. The field above holds 0x7f070063 and this one holds
     * 0x7f070067, not 0x7f070064. Code must never derive an identifier by adding an offset to
     * another one. It must always name the field it wants.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070067;
    /**
     * The browser_actions keys continue from 0x7f07007b, again with a jump from the field above,
     * which confirms that gaps appear throughout the class and not just once.
     */
    public static final int browser_actions_context_menu_max_width = 0x7f07007b;
    public static final int browser_actions_context_menu_min_padding = 0x7f07007c;
    /**
     * The three cardview keys are adjacent, 0x7f070083 to 0x7f070085. An inset key and an
     * elevation key are read the same way, and any difference in meaning lies in the stored entry,
     * not in the identifier.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070083;
    public static final int cardview_default_elevation = 0x7f070084;
    public static final int cardview_default_radius = 0x7f070085;
    /**
     * A single key standing alone between the cardview and compat runs. Its value 0x7f070089
     * follows from its alphabetical place, so keeping the sort order in mind helps when looking a
     * key up by value in a log.
     */
    public static final int clock_face_margin_start = 0x7f070089;
    /**
     * The compat button and control keys run 0x7f07009d to 0x7f0700a1. Their names echo the abc_
     * button keys above, but the values differ, so each lookup returns its own entry and the two
     * sets can hold different figures.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07009d;
    public static final int compat_button_inset_vertical_material = 0x7f07009e;
    public static final int compat_button_padding_horizontal_material = 0x7f07009f;
    public static final int compat_button_padding_vertical_material = 0x7f0700a0;
    public static final int compat_control_corner_material = 0x7f0700a1;
    /**
     * The max_height and max_width pair are upper limits by name. Nothing in this class enforces
     * them, and the width key comes after the height key only because "height" sorts before
     * "width".
     */
    public static final int compat_notification_large_icon_max_height = 0x7f0700a2;
    public static final int compat_notification_large_icon_max_width = 0x7f0700a3;
    /**
     * A standalone key at 0x7f0700a9, which is 2,131,165,184 + 169 = 2,131,165,353 in decimal.
     * This is the figure that would show up when the key is logged as a plain int.
     */
    public static final int copy_button_height = 0x7f0700a9;
    /**
     * An elevation key. Like every field here it is a compile-time constant, so code that reads it
     * does not cause this class to be loaded or initialised at run time.
     */
    public static final int def_drawer_elevation = 0x7f0700ac;
    /**
     * The design_ run starts at 0x7f0700af and runs without a break to 0x7f0700de. It is the
     * longest contiguous block so far. The bottom_navigation keys within it are ordered by the
     * words after the prefix, not by any grouping of related sizes.
     */
    public static final int design_appbar_elevation = 0x7f0700af;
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
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700be;
    /**
     * The fab keys border_width, elevation, image_size, size_mini, size_normal and the
     * translation_z pair run 0x7f0700bf to 0x7f0700c5. The two size keys are adjacent only because
     * "mini" sorts right before "normal".
     */
    public static final int design_fab_border_width = 0x7f0700bf;
    public static final int design_fab_elevation = 0x7f0700c0;
    public static final int design_fab_image_size = 0x7f0700c1;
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
     * An alpha-style name inside the snackbar keys. As with the other such names, the key holds no
     * value itself, and the caller must read it with the accessor that matches the stored entry
     * rather than assuming a length.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f0700d0;
    public static final int design_snackbar_background_corner_radius = 0x7f0700d1;
    public static final int design_snackbar_elevation = 0x7f0700d2;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700d3;
    public static final int design_snackbar_max_width = 0x7f0700d4;
    public static final int design_snackbar_min_width = 0x7f0700d5;
    public static final int design_snackbar_padding_horizontal = 0x7f0700d6;
    /**
     * The padding_vertical and padding_vertical_2lines keys differ only by a suffix, and the
     * shorter name sorts first, so the values are 0x7f0700d7 and 0x7f0700d8. The same rule places
     * tab_text_size before tab_text_size_2line.
     */
    public static final int design_snackbar_padding_vertical = 0x7f0700d7;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700d8;
    public static final int design_snackbar_text_size = 0x7f0700d9;
    public static final int design_tab_max_width = 0x7f0700da;
    public static final int design_tab_scrollable_min_width = 0x7f0700db;
    public static final int design_tab_text_size = 0x7f0700dc;
    public static final int design_tab_text_size_2line = 0x7f0700dd;
    public static final int design_textinput_caption_translate_y = 0x7f0700de;
    /**
     * These names differ from abc_disabled_alpha_material_dark and _light only by prefix, yet they
     * hold 0x7f0700e5 and 0x7f0700e6 rather than 0x7f07003a and 0x7f07003b. Keys with similar
     * names are separate entries, so swapping one for the other in calling code changes which
     * stored value is read.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700e5;
    public static final int disabled_alpha_material_light = 0x7f0700e6;
    /**
     * The three fastscroll keys are adjacent at 0x7f0700f3 to 0x7f0700f5. A minimum_range key is
     * read like any other dimension, and whatever range logic uses it lives in the code that reads
     * it.
     */
    public static final int fastscroll_default_thickness = 0x7f0700f3;
    public static final int fastscroll_margin = 0x7f0700f4;
    public static final int fastscroll_minimum_range = 0x7f0700f5;
    /**
     * The highlight, hint and hint_pressed alpha keys run without a break from 0x7f070102 to
     * 0x7f070108, with dark before light in each pair because of the alphabetical ordering.
     */
    public static final int highlight_alpha_material_colored = 0x7f070102;
    public static final int highlight_alpha_material_dark = 0x7f070103;
    public static final int highlight_alpha_material_light = 0x7f070104;
    public static final int hint_alpha_material_dark = 0x7f070105;
    public static final int hint_alpha_material_light = 0x7f070106;
    public static final int hint_pressed_alpha_material_dark = 0x7f070107;
    public static final int hint_pressed_alpha_material_light = 0x7f070108;
    /**
     * The input_height and input_layout_height keys are adjacent at 0x7f07010d and 0x7f07010e. The
     * two names are distinct entries, so reading the wrong one compiles without complaint and only
     * shows up as a layout difference.
     */
    public static final int input_height = 0x7f07010d;
    public static final int input_layout_height = 0x7f07010e;
    /**
     * Drag-scroll and swipe-velocity figures are stored as dimension keys. The int is still only
     * an identifier, and any per-frame or per-second meaning comes from the code that reads the
     * value.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070111;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070112;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070113;
    /**
     * The logo keys sort as height, large_height, large_width, width, giving 0x7f07011d to
     * 0x7f070120. The plain height and width keys are therefore not adjacent, and the large pair
     * sits between them.
     */
    public static final int logo_height = 0x7f07011d;
    public static final int logo_large_height = 0x7f07011e;
    public static final int logo_large_width = 0x7f07011f;
    public static final int logo_width = 0x7f070120;
    /**
     * The m3_ run begins at 0x7f070121 and runs to 0x7f07029e without a gap. That block spans
     * 0x29e − 0x121 + 1 = 0x17e = 382 consecutive identifiers, the longest unbroken stretch in the
     * class.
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
    public static final int m3_appbar_scrim_height_trigger = 0x7f07012a;
    public static final int m3_appbar_scrim_height_trigger_large = 0x7f07012b;
    public static final int m3_appbar_scrim_height_trigger_medium = 0x7f07012c;
    /**
     * The appbar size keys compact, large and medium are ordered by name, 0x7f07012d to
     * 0x7f07012f, so medium comes after large in value order.
     */
    public static final int m3_appbar_size_compact = 0x7f07012d;
    public static final int m3_appbar_size_large = 0x7f07012e;
    public static final int m3_appbar_size_medium = 0x7f07012f;
    /**
     * The back_progress keys hold distances and translations by name. The _grow and _shrink
     * variants of the side container scale key are adjacent because the suffixes sort "grow"
     * before "shrink".
     */
    public static final int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f070130;
    public static final int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f070131;
    public static final int m3_back_progress_main_container_max_translation_y = 0x7f070132;
    public static final int m3_back_progress_main_container_min_edge_gap = 0x7f070133;
    public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f070134;
    public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f070135;
    public static final int m3_back_progress_side_container_max_scale_y_distance = 0x7f070136;
    /**
     * The badge keys split into plain and with_text forms. Every with_text key sorts after all the
     * plain ones, so the value for a plain key and its with_text twin are four apart here, for
     * example 0x7f070137 and 0x7f07013b for the horizontal offsets.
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
     * Bottom navigation item keys, followed by min_height. Keys sharing a prefix stay contiguous,
     * which lets a reader scanning values in a log tell which component a key belongs to from its
     * neighbours.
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
    /**
     * The bottomappbar keys, and the matching mtrl_bottomappbar keys further down, carry the same
     * suffixes under different prefixes and different values. Each lookup returns its own entry.
     */
    public static final int m3_bottomappbar_fab_cradle_margin = 0x7f070149;
    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07014a;
    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f07014b;
    public static final int m3_bottomappbar_fab_end_margin = 0x7f07014c;
    public static final int m3_bottomappbar_height = 0x7f07014d;
    public static final int m3_bottomappbar_horizontal_padding = 0x7f07014e;
    /**
     * The btn keys run from 0x7f07014f to 0x7f070167. The padding_left and padding_right keys sit
     * next to each other, but the icon and text-button variants are spread out by the alphabetical
     * ordering of their middle words.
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
     * The card z and elevation keys interleave plain and elevated variants in name order.
     * disabled_z, dragged_z, elevated_disabled_z and so on alternate, so the values say nothing
     * about which variant is higher.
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
    /**
     * The carousel keys start with a debug keyline width. Like every field here it is an ordinary
     * public constant, and nothing in this class limits where it may be read.
     */
    public static final int m3_carousel_debug_keyline_width = 0x7f070171;
    public static final int m3_carousel_extra_small_item_size = 0x7f070172;
    public static final int m3_carousel_gone_size = 0x7f070173;
    public static final int m3_carousel_small_item_default_corner_size = 0x7f070174;
    public static final int m3_carousel_small_item_size_max = 0x7f070175;
    public static final int m3_carousel_small_item_size_min = 0x7f070176;
    /**
     * The chip keys mix translation_z, corner_size, elevation and icon_size. All are read through
     * the same Resources calls, and the int does not record which kind of value is behind it.
     */
    public static final int m3_chip_checked_hovered_translation_z = 0x7f070177;
    public static final int m3_chip_corner_size = 0x7f070178;
    public static final int m3_chip_disabled_translation_z = 0x7f070179;
    public static final int m3_chip_dragged_translation_z = 0x7f07017a;
    public static final int m3_chip_elevated_elevation = 0x7f07017b;
    public static final int m3_chip_hovered_translation_z = 0x7f07017c;
    public static final int m3_chip_icon_size = 0x7f07017d;
    /**
     * The m3_comp_ keys form the largest single prefix in the class, 0x7f07017e to 0x7f07022a.
     * That is 0x22a − 0x17e + 1 = 0xad = 173 identifiers in a row, each an independent entry.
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
     * Opacity names appear among the comp keys. A dimension lookup on an entry that does not hold
     * a dimension fails in the accessor rather than here, so the accessor chosen must match the
     * stored entry.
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
    public static final int m3_comp_extended_fab_primary_container_height = 0x7f070192;
    public static final int m3_comp_extended_fab_primary_focus_container_elevation = 0x7f070193;
    /**
     * Focus, hover and pressed state-layer opacity keys appear for several components. Their
     * alphabetical order (focus, hover, pressed) keeps each component's three state keys close
     * together but not always adjacent, as the extended_fab container elevation keys fall between
     * them.
     */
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
    /**
     * The outlined keys group button, card, icon button and text field figures under one prefix.
     * Outline widths and opacities are interleaved purely by name.
     */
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
    public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f0701e0;
    public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f0701e1;
    public static final int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f0701e2;
    public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f0701e3;
    public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f0701e4;
    public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f0701e5;
    public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f0701e6;
    public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f0701e7;
    public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f0701e8;
    public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f0701e9;
    public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f0701ea;
    public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f0701eb;
    public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f0701ec;
    public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f0701ed;
    public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f0701ee;
    public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f0701ef;
    /**
     * The search_bar and search_view keys are separate entries with separate values. The docked
     * and full_screen header heights sit next to each other only because "docked" sorts before
     * "full".
     */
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
     * The switch keys run 0x7f07020d to 0x7f070219, with track_height and track_width in the
     * middle at 0x7f070215 and 0x7f070216, between the selected and unselected state-layer keys.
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
    /**
     * Top app bar height keys large, medium and small again sort by name, placing large first.
     */
    public static final int m3_comp_top_app_bar_large_container_height = 0x7f070226;
    public static final int m3_comp_top_app_bar_medium_container_height = 0x7f070227;
    public static final int m3_comp_top_app_bar_small_container_elevation = 0x7f070228;
    public static final int m3_comp_top_app_bar_small_container_height = 0x7f070229;
    public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 0x7f07022a;
    /**
     * Plain m3_ keys resume after the m3_comp_ run at 0x7f07022b. The switch back to the shorter
     * prefix shows no break in the values, because ordering is by full name.
     */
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
    /**
     * Large and small fab keys are not next to each other. m3_large_fab_* sits at 0x7f070237 and
     * 0x7f070238, while m3_small_fab_* is at 0x7f07026a and 0x7f07026b, about fifty keys later,
     * because other words sort in between.
     */
    public static final int m3_large_fab_max_image_size = 0x7f070237;
    public static final int m3_large_fab_size = 0x7f070238;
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
    /**
     * The navigation rail keys include two _with_large_font variants, each placed directly after
     * its plain counterpart. For example padding_bottom is 0x7f07024e and
     * padding_bottom_with_large_font is 0x7f07024f.
     */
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
    /**
     * Five ripple alpha keys in a row, 0x7f070252 to 0x7f070256. A caller that picks one by state
     * must map the state to a field in its own code, because nothing here links a state to a key.
     */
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
     * Six elevation level keys occupy consecutive values, so within this run level n is 0x7f07026e
     * + n. For example level3 is 0x7f07026e + 3 = 0x7f070271. That arithmetic holds only inside
     * this run and is no substitute for naming the field.
     */
    public static final int m3_sys_elevation_level0 = 0x7f07026e;
    public static final int m3_sys_elevation_level1 = 0x7f07026f;
    public static final int m3_sys_elevation_level2 = 0x7f070270;
    public static final int m3_sys_elevation_level3 = 0x7f070271;
    public static final int m3_sys_elevation_level4 = 0x7f070272;
    public static final int m3_sys_elevation_level5 = 0x7f070273;
    /**
     * Each easing name has four keys, and the suffixes sort as x1, x2, y1, y2. The x1 and y1 of
     * one name are therefore two apart, for example 0x7f070274 and 0x7f070276. A caller building a
     * point from x1 and y1 reads two keys that are not adjacent.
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
    public static final int m3_sys_motion_easing_legacy_control_x1 = 0x7f070280;
    public static final int m3_sys_motion_easing_legacy_control_x2 = 0x7f070281;
    public static final int m3_sys_motion_easing_legacy_control_y1 = 0x7f070282;
    public static final int m3_sys_motion_easing_legacy_control_y2 = 0x7f070283;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f070284;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f070285;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f070286;
    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f070287;
    /**
     * The linear control keys follow the same four-key layout at 0x7f070288 to 0x7f07028b. Which
     * numbers they hold is decided by the stored entries, not by this class.
     */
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
     * Four system state opacity keys (dragged, focus, hover, pressed) follow the easing keys.
     * Component-level state keys above do not refer to these, and each is looked up on its own.
     */
    public static final int m3_sys_state_dragged_state_layer_opacity = 0x7f070298;
    public static final int m3_sys_state_focus_state_layer_opacity = 0x7f070299;
    public static final int m3_sys_state_hover_state_layer_opacity = 0x7f07029a;
    public static final int m3_sys_state_pressed_state_layer_opacity = 0x7f07029b;
    /**
     * The timepicker and toolbar keys end the m3_ block at 0x7f07029e. The next field jumps to
     * 0x7f0702aa, another gap that rules out offset arithmetic across prefixes.
     */
    public static final int m3_timepicker_display_stroke_width = 0x7f07029c;
    public static final int m3_timepicker_window_elevation = 0x7f07029d;
    public static final int m3_toolbar_text_size_title = 0x7f07029e;
    /**
     * The material_ run covers 0x7f0702aa to 0x7f0702ce without a break. Clock, cursor, divider,
     * emphasis, text input and time picker keys are mixed only by spelling.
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
     * Four emphasis keys whose names suggest weights rather than lengths. As everywhere here, the
     * int is just a key, and the kind of entry behind it is fixed where the entry is stored, not
     * by the constant.
     */
    public static final int material_emphasis_disabled = 0x7f0702bc;
    public static final int material_emphasis_disabled_background = 0x7f0702bd;
    public static final int material_emphasis_high_type = 0x7f0702be;
    public static final int material_emphasis_medium = 0x7f0702bf;
    /**
     * The font_1_3 and font_2_0 keys keep their numeric parts as written. "1_3" sorts before
     * "2_0", so each 1_3 key has a lower value than its 2_0 twin, for example 0x7f0702c0 and
     * 0x7f0702c2 for padding_bottom.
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
     * The two minimum screen size keys are the last material_ entries at 0x7f0702cd and
     * 0x7f0702ce. Any check against the screen size happens in the code that reads them.
     */
    public static final int material_time_picker_minimum_screen_height = 0x7f0702cd;
    public static final int material_time_picker_minimum_screen_width = 0x7f0702ce;
    /**
     * The mtrl_ run starts at 0x7f0702d7 and continues to 0x7f07039b. The four alert dialog
     * background inset keys are ordered bottom, end, start, top by name, not in any layout order.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0702d7;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0702d8;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0702d9;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0702da;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0702db;
    /**
     * The badge keys under this prefix are distinct from the m3_badge keys above. A change of
     * prefix in calling code changes the stored entry that is read, even where the suffix is the
     * same.
     */
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0702dc;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0702dd;
    public static final int mtrl_badge_size = 0x7f0702de;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0702df;
    public static final int mtrl_badge_text_size = 0x7f0702e0;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0702e1;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0702e2;
    public static final int mtrl_badge_with_text_size = 0x7f0702e3;
    /**
     * The camel-case suffix is kept as written, and the capital letters affect sorting.
     * fabOffsetEndMode sorts before fab_bottom_margin here, giving 0x7f0702e4 and 0x7f0702e5.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0702e4;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0702e5;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0702e6;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0702e7;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0702e8;
    public static final int mtrl_bottomappbar_height = 0x7f0702e9;
    /**
     * The btn keys run 0x7f0702ea to 0x7f070301. The z keys (disabled_z, focused_z, hovered_z,
     * pressed_z, z) are spread across the run, with mtrl_btn_z last because its suffix is shortest
     * after all the longer "btn_" names that sort ahead of it.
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
     * A letter spacing figure stored as a dimension key. The caller decides how to use the number,
     * and the key guarantees only which entry is read.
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
     * The calendar keys fill 0x7f070302 to 0x7f07032b, which is 0x32b − 0x302 + 1 = 42 consecutive
     * identifiers. Day, header, month, navigation, selection and year keys each stay grouped
     * because they share their first words.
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
     * The pre_l part of this name is kept as written. The key is read like any other, and nothing
     * in this class selects it by platform level.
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
     * The card keys include checked_icon margin and size, corner radius, dragged z, elevation and
     * spacing. All six are consecutive, 0x7f07032c to 0x7f070331.
     */
    public static final int mtrl_card_checked_icon_margin = 0x7f07032c;
    public static final int mtrl_card_checked_icon_size = 0x7f07032d;
    public static final int mtrl_card_corner_radius = 0x7f07032e;
    public static final int mtrl_card_dragged_z = 0x7f07032f;
    public static final int mtrl_card_elevation = 0x7f070330;
    public static final int mtrl_card_spacing = 0x7f070331;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070332;
    public static final int mtrl_chip_text_size = 0x7f070333;
    /**
     * Three exposed dropdown popup keys sit together. Elevation, vertical offset and vertical
     * padding are separate entries even though the last two differ by one word.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070334;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070335;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070336;
    /**
     * Extended fab keys, 0x7f070337 to 0x7f070346. The _icon variants of end and start padding
     * follow their plain forms directly, so each pair differs by exactly one.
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
    /**
     * Plain fab keys follow at 0x7f070347. They are separate from the extended fab keys above and
     * from m3_fab_* and design_fab_*, which makes four fab prefixes in the class, each with its
     * own values.
     */
    public static final int mtrl_fab_elevation = 0x7f070347;
    public static final int mtrl_fab_min_touch_target = 0x7f070348;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070349;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07034a;
    /**
     * High and low ripple alpha sets, each with default, focused, hovered and pressed keys. The
     * high set takes 0x7f07034b to 0x7f07034e and the low set 0x7f07034f to 0x7f070352, so
     * matching states in the two sets are exactly four apart.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f07034b;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f07034c;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07034d;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07034e;
    public static final int mtrl_low_ripple_default_alpha = 0x7f07034f;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070350;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070351;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070352;
    /**
     * A minimum touch target size key. Any enforcement of a minimum size is done by the code that
     * reads it, since this class only supplies the identifier.
     */
    public static final int mtrl_min_touch_target_size = 0x7f070353;
    /**
     * Navigation keys for bar, item and rail, 0x7f070354 to 0x7f070364. The rail compact_width and
     * default_width keys are adjacent because "compact" sorts before "default".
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
     * The circular progress keys come in plain, extra_small, medium and small forms for inset,
     * size and track thickness. The plain form of each sorts first, so mtrl_progress_circular_size
     * at 0x7f07036a comes before its three variants.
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
     * Three shape corner size keys for large, medium and small components, in name order at
     * 0x7f070373 to 0x7f070375.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070373;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070374;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070375;
    /**
     * The slider keys cover halo, label, thumb, tick, track and widget figures. thumb_elevation
     * and thumb_radius are adjacent, while the label keys sit earlier because "label" sorts before
     * "thumb".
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
    /**
     * Snackbar keys hold color alpha and overlay alpha figures next to margins and padding. The
     * int does not show which of these are lengths, so the accessor has to match the stored entry.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070380;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070381;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070382;
    public static final int mtrl_snackbar_margin = 0x7f070383;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f070384;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f070385;
    /**
     * Switch text padding, thumb and track keys. The mtrl_switch track width and height are
     * separate entries from the m3_comp_switch track keys above.
     */
    public static final int mtrl_switch_text_padding = 0x7f070386;
    public static final int mtrl_switch_thumb_elevation = 0x7f070387;
    public static final int mtrl_switch_thumb_icon_size = 0x7f070388;
    public static final int mtrl_switch_thumb_size = 0x7f070389;
    public static final int mtrl_switch_track_height = 0x7f07038a;
    public static final int mtrl_switch_track_width = 0x7f07038b;
    /**
     * The text input keys run 0x7f07038c to 0x7f070394. The two box stroke width keys default and
     * focused sit together at 0x7f07038f and 0x7f070390.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f07038c;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f07038d;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07038e;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07038f;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070390;
    public static final int mtrl_textinput_counter_margin_start = 0x7f070391;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070392;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070393;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070394;
    /**
     * A toolbar default height key. If the stored unit is scaled by the display, the pixel result
     * depends on the metrics at the time of the call, which matters to code that measures views
     * before layout.
     */
    public static final int mtrl_toolbar_default_height = 0x7f070395;
    /**
     * Tooltip keys with camel-case suffixes, kept as written. They differ from the tooltip_* keys
     * at the end of the class, which use a different prefix and hold different values.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7f070396;
    public static final int mtrl_tooltip_cornerSize = 0x7f070397;
    public static final int mtrl_tooltip_minHeight = 0x7f070398;
    public static final int mtrl_tooltip_minWidth = 0x7f070399;
    public static final int mtrl_tooltip_padding = 0x7f07039a;
    /**
     * The last mtrl_ key, at 0x7f07039b. The next field starts the notification keys without a
     * gap, at 0x7f07039c.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f07039b;
    /**
     * The notification keys run to 0x7f0703aa. The top_pad and top_pad_large_text keys are
     * adjacent, with the shorter name first.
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
    public static final int notification_top_pad_large_text = 0x7f0703aa;
    /**
     * A standalone key at 0x7f0703c9, after another gap. Its decimal form is 2,131,165,184 + 969 =
     * 2,131,166,153.
     */
    public static final int primary_button_height = 0x7f0703c9;
    /**
     * The three progress track keys height, radius and width are consecutive. A radius key and a
     * length key are read with the same accessor, and the int does not tell them apart.
     */
    public static final int progress_track_height = 0x7f0703cd;
    public static final int progress_track_radius = 0x7f0703ce;
    public static final int progress_track_width = 0x7f0703cf;
    /**
     * The qr keys follow at 0x7f0703d0 and 0x7f0703d1. Only their names link them to a timer or an
     * image.
     */
    public static final int qr_code_timer_text_size = 0x7f0703d0;
    public static final int qr_image_height = 0x7f0703d1;
    /**
     * The standard margin keys sort as double, half, margin, one_half, quarter, three_quarters,
     * giving 0x7f0703ee to 0x7f0703f3. Their order does not follow the multiples the names
     * suggest, so position in the sequence cannot stand in for a scale factor.
     */
    public static final int standard_double_margin = 0x7f0703ee;
    public static final int standard_half_margin = 0x7f0703ef;
    public static final int standard_margin = 0x7f0703f0;
    public static final int standard_one_half_margin = 0x7f0703f1;
    public static final int standard_quarter_margin = 0x7f0703f2;
    public static final int standard_three_quarters_margin = 0x7f0703f3;
    /**
     * The tooltip keys close the class after a jump to 0x7f070468. The last one,
     * tooltip_y_offset_touch at 0x7f07046f, is 2,131,165,184 + 1,135 = 2,131,166,319 in decimal,
     * the largest identifier here.
     */
    public static final int tooltip_corner_radius = 0x7f070468;
    public static final int tooltip_horizontal_padding = 0x7f070469;
    public static final int tooltip_margin = 0x7f07046a;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07046b;
    public static final int tooltip_precise_anchor_threshold = 0x7f07046c;
    public static final int tooltip_vertical_padding = 0x7f07046d;
    public static final int tooltip_y_offset_non_touch = 0x7f07046e;
    public static final int tooltip_y_offset_touch = 0x7f07046f;

    /**
     * Private and empty, so no code outside the class can create an instance. All access goes
     * through the static fields, and an instance would have no state to hold.
     */
    private R$dimen() {}
}
