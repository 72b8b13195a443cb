/*
 * Holds integer handles for the app's layout resources, one public static final int per layout
 * name, which code passes to calls such as setContentView or LayoutInflater.inflate to build a
 * view hierarchy. The class keeps no state and runs no logic; it only exposes these constants.
 * Each field is a compile-time constant, so Java copies its value into every class that reads it,
 * and a changed number reaches those callers only after they are compiled again.
 */
package bike.donkey.core;

/**
 * The class is final and has only static members, so a reference such as R$layout.dialog_error is
 * resolved at compile time and never needs an instance.
 */
public final class R$layout {
    /**
     * Fields are listed in alphabetical order of name, and their values rise in that same order.
     * Every value in this class is distinct, so two names never point at the same layout and an id
     * comparison can tell any two apart.
     */
    public static final int abc_action_bar_title_item = 2131558412;
    public static final int abc_action_bar_up_container = 2131558413;
    public static final int abc_action_menu_item_layout = 2131558414;
    public static final int abc_action_menu_layout = 2131558415;
    public static final int abc_action_mode_bar = 2131558416;
    public static final int abc_action_mode_close_item_material = 2131558417;
    public static final int abc_activity_chooser_view = 2131558418;
    public static final int abc_activity_chooser_view_list_item = 2131558419;
    public static final int abc_alert_dialog_button_bar_material = 2131558420;
    public static final int abc_alert_dialog_material = 2131558421;
    public static final int abc_alert_dialog_title_material = 2131558422;
    public static final int abc_cascading_menu_item_layout = 2131558423;
    public static final int abc_dialog_title_material = 2131558424;
    public static final int abc_expanded_menu_layout = 2131558425;
    public static final int abc_list_menu_item_checkbox = 2131558426;
    public static final int abc_list_menu_item_icon = 2131558427;
    public static final int abc_list_menu_item_layout = 2131558428;
    public static final int abc_list_menu_item_radio = 2131558429;
    public static final int abc_popup_menu_header_item_layout = 2131558430;
    public static final int abc_popup_menu_item_layout = 2131558431;
    /**
     * The four abc_screen_ values are consecutive, 2131558432 through 2131558435. Because they are
     * constant expressions, they can serve as case labels in a switch over a layout id.
     */
    public static final int abc_screen_content_include = 2131558432;
    public static final int abc_screen_simple = 2131558433;
    public static final int abc_screen_simple_overlay_action_mode = 2131558434;
    public static final int abc_screen_toolbar = 2131558435;
    public static final int abc_search_dropdown_item_icons_2line = 2131558436;
    public static final int abc_search_view = 2131558437;
    public static final int abc_select_dialog_material = 2131558438;
    public static final int abc_tooltip = 2131558439;
    /**
     * Values jump here from 2131558439 to 2131558451. The numbers in between are not declared in
     * this class, so no code can name them through R$layout.
     */
    public static final int amu_info_window = 2131558451;
    public static final int amu_text_bubble = 2131558452;
    public static final int amu_webview = 2131558453;
    /**
     * custom_dialog stands alone between prefix groups, and its value 2131558490 follows
     * 2131558453 with another gap.
     */
    public static final int custom_dialog = 2131558490;
    public static final int design_bottom_navigation_item = 2131558492;
    public static final int design_bottom_sheet_dialog = 2131558493;
    public static final int design_layout_snackbar = 2131558494;
    public static final int design_layout_snackbar_include = 2131558495;
    public static final int design_layout_tab_icon = 2131558496;
    public static final int design_layout_tab_text = 2131558497;
    public static final int design_menu_item_action_area = 2131558498;
    public static final int design_navigation_item = 2131558499;
    public static final int design_navigation_item_header = 2131558500;
    public static final int design_navigation_item_separator = 2131558501;
    public static final int design_navigation_item_subheader = 2131558502;
    public static final int design_navigation_menu = 2131558503;
    public static final int design_navigation_menu_item = 2131558504;
    public static final int design_text_input_end_icon = 2131558505;
    public static final int design_text_input_start_icon = 2131558506;
    /**
     * The dialog_ layouts are chosen by passing a different constant, not by setting a flag on one
     * layout. The values 2131558516 and 2131558518 are skipped in this run, so the sequence is not
     * strictly contiguous.
     */
    public static final int dialog_action = 2131558507;
    public static final int dialog_confirm = 2131558508;
    public static final int dialog_confirm_simple = 2131558509;
    public static final int dialog_consent = 2131558510;
    public static final int dialog_error = 2131558511;
    public static final int dialog_message = 2131558512;
    public static final int dialog_message_simple = 2131558513;
    public static final int dialog_option = 2131558514;
    public static final int dialog_progress = 2131558515;
    public static final int dialog_success = 2131558517;
    public static final int dialog_with_actions = 2131558519;
    public static final int dialog_with_animation = 2131558520;
    public static final int dialog_with_cover = 2131558521;
    public static final int dialog_with_field = 2131558522;
    public static final int dialog_with_image = 2131558523;
    public static final int dialog_with_image_two_buttons = 2131558524;
    public static final int dialog_with_options = 2131558525;
    public static final int dialog_with_switch = 2131558526;
    /**
     * The two ime_ split test layouts are adjacent values, 2131558541 and 2131558542.
     */
    public static final int ime_base_split_test_activity = 2131558541;
    public static final int ime_secondary_split_test_activity = 2131558542;
    /**
     * The item_ entries are widely spaced, for example 2131558566 then 2131558569, so no code
     * should step from one id to the next by adding 1.
     */
    public static final int item_bar_chart = 2131558566;
    public static final int item_carousel = 2131558569;
    public static final int item_floating_action_menu = 2131558579;
    public static final int item_selectable_vehicle = 2131558599;
    public static final int layout_confirm = 2131558607;
    /**
     * The five layout_header_bar values run contiguously from 2131558615 to 2131558619. Each
     * variant, such as back, close, dark or back_on_orange, is a separate layout reached by its
     * own id.
     */
    public static final int layout_header_bar = 2131558615;
    public static final int layout_header_bar_back = 2131558616;
    public static final int layout_header_bar_back_on_orange = 2131558617;
    public static final int layout_header_bar_close = 2131558618;
    public static final int layout_header_bar_dark = 2131558619;
    /**
     * The m3_, material_ and mtrl_ groups that follow keep the alphabetical ordering. Their values
     * stay increasing across the group boundaries, for example 2131558645 then 2131558646.
     */
    public static final int m3_alert_dialog = 2131558641;
    public static final int m3_alert_dialog_actions = 2131558642;
    public static final int m3_alert_dialog_title = 2131558643;
    public static final int m3_auto_complete_simple_item = 2131558644;
    public static final int m3_side_sheet_dialog = 2131558645;
    public static final int material_chip_input_combo = 2131558646;
    public static final int material_clock_display = 2131558647;
    public static final int material_clock_display_divider = 2131558648;
    public static final int material_clock_period_toggle = 2131558649;
    public static final int material_clock_period_toggle_land = 2131558650;
    public static final int material_clockface_textview = 2131558651;
    public static final int material_clockface_view = 2131558652;
    public static final int material_radial_view_group = 2131558653;
    public static final int material_textinput_timepicker = 2131558654;
    public static final int material_time_chip = 2131558655;
    public static final int material_time_input = 2131558656;
    public static final int material_timepicker = 2131558657;
    public static final int material_timepicker_dialog = 2131558658;
    public static final int material_timepicker_textinput_display = 2131558659;
    /**
     * The mtrl_ block is the longest contiguous run in the class, from 2131558661 to 2131558692
     * with no gaps.
     */
    public static final int mtrl_alert_dialog = 2131558661;
    public static final int mtrl_alert_dialog_actions = 2131558662;
    public static final int mtrl_alert_dialog_title = 2131558663;
    public static final int mtrl_alert_select_dialog_item = 2131558664;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558665;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558666;
    public static final int mtrl_auto_complete_simple_item = 2131558667;
    public static final int mtrl_calendar_day = 2131558668;
    public static final int mtrl_calendar_day_of_week = 2131558669;
    public static final int mtrl_calendar_days_of_week = 2131558670;
    public static final int mtrl_calendar_horizontal = 2131558671;
    public static final int mtrl_calendar_month = 2131558672;
    public static final int mtrl_calendar_month_labeled = 2131558673;
    public static final int mtrl_calendar_month_navigation = 2131558674;
    public static final int mtrl_calendar_months = 2131558675;
    public static final int mtrl_calendar_vertical = 2131558676;
    public static final int mtrl_calendar_year = 2131558677;
    public static final int mtrl_layout_snackbar = 2131558678;
    public static final int mtrl_layout_snackbar_include = 2131558679;
    public static final int mtrl_navigation_rail_item = 2131558680;
    public static final int mtrl_picker_actions = 2131558681;
    public static final int mtrl_picker_dialog = 2131558682;
    public static final int mtrl_picker_fullscreen = 2131558683;
    public static final int mtrl_picker_header_dialog = 2131558684;
    public static final int mtrl_picker_header_fullscreen = 2131558685;
    public static final int mtrl_picker_header_selection_text = 2131558686;
    public static final int mtrl_picker_header_title_text = 2131558687;
    public static final int mtrl_picker_header_toggle = 2131558688;
    public static final int mtrl_picker_text_input_date = 2131558689;
    public static final int mtrl_picker_text_input_date_range = 2131558690;
    public static final int mtrl_search_bar = 2131558691;
    public static final int mtrl_search_view = 2131558692;
    /**
     * The notification_active_rental collapsed and expanded layouts are consecutive ids,
     * 2131558695 and 2131558696. A layout id such as these can be passed to a RemoteViews
     * constructor when building a notification.
     */
    public static final int notification_action = 2131558693;
    public static final int notification_action_tombstone = 2131558694;
    public static final int notification_active_rental_collapsed = 2131558695;
    public static final int notification_active_rental_expanded = 2131558696;
    /**
     * Values skip from 2131558696 to 2131558703 and again after 2131558704, so the
     * notification_template entries are not adjacent to one another.
     */
    public static final int notification_template_custom_big = 2131558703;
    public static final int notification_template_icon_group = 2131558704;
    public static final int notification_template_part_chronometer = 2131558708;
    public static final int notification_template_part_time = 2131558709;
    /**
     * The places_autocomplete layouts form a contiguous run from 2131558716 to 2131558723.
     */
    public static final int places_autocomplete_activity = 2131558716;
    public static final int places_autocomplete_fragment = 2131558717;
    public static final int places_autocomplete_impl_error = 2131558718;
    public static final int places_autocomplete_impl_fragment_fullscreen = 2131558719;
    public static final int places_autocomplete_impl_fragment_overlay = 2131558720;
    public static final int places_autocomplete_impl_powered_by_google = 2131558721;
    public static final int places_autocomplete_impl_search_bar = 2131558722;
    public static final int places_autocomplete_prediction = 2131558723;
    /**
     * The select_dialog_ values are consecutive, and support_simple_spinner_dropdown_item then
     * jumps to 2131558786.
     */
    public static final int select_dialog_item_material = 2131558726;
    public static final int select_dialog_multichoice_material = 2131558727;
    public static final int select_dialog_singlechoice_material = 2131558728;
    public static final int support_simple_spinner_dropdown_item = 2131558786;
    /**
     * The three tooltip_ layouts are contiguous, 2131558791 through 2131558793. Picking the map,
     * pickup or simple style means passing the matching constant.
     */
    public static final int tooltip_map_default = 2131558791;
    public static final int tooltip_map_pickup = 2131558792;
    public static final int tooltip_simple = 2131558793;
    /**
     * view_list_picker and its popup variant are adjacent ids, 2131558810 and 2131558811.
     */
    public static final int view_list_picker = 2131558810;
    public static final int view_list_picker_popup = 2131558811;
    /**
     * The widget_ group skips 2131558850, 2131558851 and 2131558853, so its ids stop being
     * contiguous after widget_number_picker.
     */
    public static final int widget_bar_chart = 2131558843;
    public static final int widget_battery = 2131558844;
    public static final int widget_floating_action_menu = 2131558845;
    public static final int widget_hub_card = 2131558846;
    public static final int widget_linear_scale = 2131558847;
    public static final int widget_linear_scale_item = 2131558848;
    public static final int widget_number_picker = 2131558849;
    public static final int widget_section = 2131558852;
    public static final int widget_tooltip = 2131558854;
    public static final int widget_verification_form = 2131558855;

    /**
     * The private constructor stops code outside the class from creating an instance. Since the
     * class is also final, its constants are its only use.
     */
    private R$layout() {
    }
}
