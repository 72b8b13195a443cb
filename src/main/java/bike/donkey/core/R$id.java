/*
 * Holds 595 named int constants, each an identifier that other code can compare against or pass
 * around in place of a literal number. The values strictly increase from the first field to the
 * last, so no two fields share a value. They run from 2131361792 (ALT) to 2131363471 (yBar). All
 * of them are positive and well below Integer.MAX_VALUE (2147483647), so zero, negative numbers
 * and overflowed arithmetic can never match one. The class has no state or behaviour beyond these
 * constants and cannot be instantiated, so every read is a static field access.
 */
package bike.donkey.core;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated, and
 * every field is reached statically, e.g. R$id.ALT. Every field is a static final int set from a
 * literal, which makes it a compile-time constant. Java copies such values into each class that
 * reads them when that class is compiled. If a number here changes, classes compiled against the
 * old value keep the old number until they are recompiled, so a changed value must be rebuilt
 * together with all of its readers.
 */
public final class R$id {
    /**
     * Fields are listed in strictly ascending value order. The names mostly follow Java character
     * order as well, with uppercase letters before lowercase, so the uppercase block ALT through
     * TOP_START comes before accelerate. Because every value differs, any set of these fields can
     * serve together as case labels in one switch without a duplicate-label compile error.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHIFT = 2131361799;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int SYM = 2131361803;
    public static final int TOP_END = 2131361804;
    /**
     * Last field of the uppercase block. The next value used is 2131361807, so 2131361806 matches
     * no field, and a lookup or switch given that number falls through to its default.
     */
    public static final int TOP_START = 2131361805;
    public static final int accelerate = 2131361807;
    /**
     * The 32 accessibility_custom_action_N fields that follow hold the consecutive values
     * 2131361809 to 2131361840. Their order is character order, not numeric order, so _1 is
     * followed by _10 through _19 and only then by _2.
     */
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * A value for index N cannot be found by adding N to this field. For example, 2131361809 + 2 =
     * 2131361811, which is accessibility_custom_action_10, not _2 (2131361821). Map an index to a
     * field explicitly, e.g. with an array written in numeric order.
     */
    public static final int accessibility_custom_action_0 = 2131361809;
    public static final int accessibility_custom_action_1 = 2131361810;
    public static final int accessibility_custom_action_10 = 2131361811;
    public static final int accessibility_custom_action_11 = 2131361812;
    public static final int accessibility_custom_action_12 = 2131361813;
    public static final int accessibility_custom_action_13 = 2131361814;
    public static final int accessibility_custom_action_14 = 2131361815;
    public static final int accessibility_custom_action_15 = 2131361816;
    public static final int accessibility_custom_action_16 = 2131361817;
    public static final int accessibility_custom_action_17 = 2131361818;
    public static final int accessibility_custom_action_18 = 2131361819;
    public static final int accessibility_custom_action_19 = 2131361820;
    /**
     * This is the value for index 2, reached only after the ten _1x entries (2131361811 to
     * 2131361820). Any table that assumes the slot after _1 is _2 is off by ten here.
     */
    public static final int accessibility_custom_action_2 = 2131361821;
    public static final int accessibility_custom_action_20 = 2131361822;
    public static final int accessibility_custom_action_21 = 2131361823;
    public static final int accessibility_custom_action_22 = 2131361824;
    public static final int accessibility_custom_action_23 = 2131361825;
    public static final int accessibility_custom_action_24 = 2131361826;
    public static final int accessibility_custom_action_25 = 2131361827;
    public static final int accessibility_custom_action_26 = 2131361828;
    public static final int accessibility_custom_action_27 = 2131361829;
    public static final int accessibility_custom_action_28 = 2131361830;
    public static final int accessibility_custom_action_29 = 2131361831;
    public static final int accessibility_custom_action_3 = 2131361832;
    public static final int accessibility_custom_action_30 = 2131361833;
    public static final int accessibility_custom_action_31 = 2131361834;
    public static final int accessibility_custom_action_4 = 2131361835;
    public static final int accessibility_custom_action_5 = 2131361836;
    public static final int accessibility_custom_action_6 = 2131361837;
    public static final int accessibility_custom_action_7 = 2131361838;
    public static final int accessibility_custom_action_8 = 2131361839;
    /**
     * Highest custom-action value, 2131361840. The next field jumps to 2131361845, so a range
     * check from 2131361809 to 2131361840 picks out exactly the 32 custom-action fields and
     * nothing else.
     */
    public static final int accessibility_custom_action_9 = 2131361840;
    /**
     * From here on the names are lowercase. Mixed-case names such as actionBtn sort before
     * underscored ones such as action_bar because 'B' comes before '_' in character order. The
     * values keep increasing by the same order.
     */
    public static final int actionBtn = 2131361845;
    public static final int actionContainer = 2131361846;
    public static final int actionDown = 2131361847;
    public static final int actionDownUp = 2131361848;
    public static final int actionUp = 2131361849;
    public static final int action_bar = 2131361850;
    public static final int action_bar_activity_content = 2131361851;
    public static final int action_bar_container = 2131361852;
    public static final int action_bar_root = 2131361853;
    public static final int action_bar_spinner = 2131361854;
    public static final int action_bar_subtitle = 2131361855;
    public static final int action_bar_title = 2131361856;
    public static final int action_container = 2131361858;
    public static final int action_context_bar = 2131361859;
    public static final int action_divider = 2131361860;
    public static final int action_image = 2131361861;
    public static final int action_menu_divider = 2131361862;
    public static final int action_menu_presenter = 2131361863;
    public static final int action_mode_bar = 2131361864;
    public static final int action_mode_bar_stub = 2131361865;
    public static final int action_mode_close_button = 2131361866;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361869;
    public static final int activity_chooser_view_content = 2131361870;
    /**
     * The values are not contiguous: add is 2131361871 and adjust_height is 2131361879, with no
     * field in between. Code must not step through ids by adding one and expect to land on a field
     * each time.
     */
    public static final int add = 2131361871;
    public static final int adjust_height = 2131361879;
    public static final int adjust_width = 2131361880;
    public static final int alertTitle = 2131361883;
    public static final int aligned = 2131361884;
    public static final int allStates = 2131361886;
    public static final int always = 2131361887;
    public static final int amu_text = 2131361888;
    public static final int androidx_compose_ui_view_composition_context = 2131361893;
    public static final int animateToEnd = 2131361894;
    public static final int animateToStart = 2131361895;
    public static final int antiClockwise = 2131361900;
    public static final int anticipate = 2131361901;
    public static final int arc = 2131361903;
    public static final int asConfigured = 2131361905;
    public static final int async = 2131361906;
    public static final int auto = 2131361911;
    public static final int autoComplete = 2131361912;
    public static final int autoCompleteToEnd = 2131361918;
    public static final int autoCompleteToStart = 2131361919;
    public static final int automatic = 2131361920;
    public static final int backBtn = 2131361921;
    public static final int bar = 2131361937;
    public static final int baseline = 2131361939;
    public static final int batteryIndicator = 2131361940;
    public static final int beginning = 2131361942;
    public static final int bestChoice = 2131361955;
    public static final int bikeLabel = 2131361957;
    public static final int blocking = 2131361964;
    public static final int body = 2131361965;
    public static final int bottom = 2131361970;
    public static final int bottomSpace = 2131361973;
    public static final int bottom_to_top = 2131361976;
    public static final int bounce = 2131361977;
    public static final int buttonPanel = 2131361994;
    public static final int callMeasure = 2131362018;
    public static final int cancel_button = 2131362021;
    public static final int carryVelocity = 2131362047;
    public static final int center = 2131362048;
    public static final int centerCrop = 2131362049;
    public static final int centerInside = 2131362050;
    public static final int center_vertical = 2131362052;
    public static final int chain = 2131362053;
    public static final int chain2 = 2131362054;
    public static final int checkbox = 2131362064;
    public static final int checked = 2131362065;
    public static final int chevron = 2131362066;
    public static final int chronometer = 2131362069;
    public static final int circle_center = 2131362070;
    public static final int clear_text = 2131362072;
    public static final int clockwise = 2131362076;
    public static final int closeBtn = 2131362077;
    public static final int closest = 2131362080;
    public static final int collapseActionView = 2131362083;
    public static final int colorIndicator = 2131362084;
    public static final int column = 2131362085;
    public static final int columnLabel = 2131362086;
    public static final int columns = 2131362088;
    public static final int commentDescriptionField = 2131362099;
    public static final int compose_view_saveable_id_tag = 2131362102;
    public static final int compress = 2131362103;
    public static final int confirm_button = 2131362106;
    public static final int constraint = 2131362110;
    public static final int consume_window_insets_tag = 2131362111;
    public static final int container = 2131362115;
    public static final int content = 2131362117;
    public static final int contentPanel = 2131362122;
    public static final int contiguous = 2131362126;
    public static final int continueBtn = 2131362127;
    public static final int continuousVelocity = 2131362132;
    public static final int coordinator = 2131362133;
    public static final int corner = 2131362136;
    public static final int cos = 2131362137;
    public static final int counterclockwise = 2131362142;
    public static final int cradle = 2131362156;
    public static final int currentState = 2131362162;
    public static final int custom = 2131362163;
    public static final int customPanel = 2131362164;
    public static final int cut = 2131362165;
    public static final int dark = 2131362177;
    public static final int date_picker_actions = 2131362181;
    public static final int decelerate = 2131362193;
    public static final int decelerateAndComplete = 2131362194;
    public static final int decor_content_parent = 2131362195;
    public static final int decrementBtn = 2131362196;
    public static final int default_activity_button = 2131362197;
    public static final int deltaRelative = 2131362198;
    public static final int design_bottom_sheet = 2131362203;
    public static final int design_menu_item_action_area = 2131362204;
    public static final int design_menu_item_action_area_stub = 2131362205;
    public static final int design_menu_item_text = 2131362206;
    public static final int design_navigation_view = 2131362207;
    public static final int dialogSwitch = 2131362217;
    public static final int dialog_button = 2131362218;
    public static final int disableHome = 2131362221;
    public static final int disabled = 2131362225;
    public static final int disjoint = 2131362235;
    public static final int dismissBtn = 2131362236;
    public static final int displayLabel = 2131362238;
    public static final int divider = 2131362241;
    public static final int dividerLabel = 2131362242;
    /**
     * The nine drag* fields run consecutively from 2131362252 to 2131362260, in character order of
     * their suffixes (Anchor, Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up).
     */
    public static final int dragAnchor = 2131362252;
    public static final int dragAnticlockwise = 2131362253;
    public static final int dragClockwise = 2131362254;
    public static final int dragDown = 2131362255;
    public static final int dragEnd = 2131362256;
    public static final int dragLeft = 2131362257;
    public static final int dragRight = 2131362258;
    public static final int dragStart = 2131362259;
    public static final int dragUp = 2131362260;
    public static final int dropdown_menu = 2131362261;
    public static final int eBikeLabel = 2131362270;
    public static final int eScooterLabel = 2131362272;
    public static final int easeIn = 2131362273;
    public static final int easeInOut = 2131362274;
    public static final int easeOut = 2131362275;
    public static final int east = 2131362276;
    public static final int edge = 2131362278;
    public static final int edit_query = 2131362313;
    public static final int edit_text_id = 2131362314;
    public static final int elastic = 2131362315;
    public static final int embed = 2131362321;
    public static final int enabled = 2131362323;
    public static final int end = 2131362324;
    /**
     * Takes its place here by value: 2131362327 falls between end (2131362324) and endToStart
     * (2131362328), which keeps the strict ascending order of the values even though the name does
     * not sort here.
     */
    public static final int syveFenButton = 2131362327;
    public static final int endToStart = 2131362328;
    public static final int error = 2131362332;
    public static final int errorMessage = 2131362336;
    public static final int expand_activities_button = 2131362354;
    public static final int expanded_menu = 2131362361;
    public static final int fade = 2131362369;
    public static final int famItems = 2131362370;
    /**
     * field1 through field6 hold consecutive values 2131362376 to 2131362381. Single-digit
     * suffixes sort the same as numbers, so field4 is 2131362376 + 3 = 2131362379. That offset
     * only holds while every suffix has one digit, unlike the accessibility_custom_action block.
     */
    public static final int field1 = 2131362376;
    public static final int field2 = 2131362377;
    public static final int field3 = 2131362378;
    public static final int field4 = 2131362379;
    public static final int field5 = 2131362380;
    public static final int field6 = 2131362381;
    public static final int fill = 2131362383;
    public static final int filled = 2131362386;
    public static final int fitCenter = 2131362391;
    public static final int fitEnd = 2131362392;
    public static final int fitStart = 2131362393;
    public static final int fitXY = 2131362395;
    public static final int fixed = 2131362396;
    public static final int flip = 2131362399;
    public static final int floating = 2131362401;
    public static final int flow = 2131362404;
    public static final int forever = 2131362417;
    public static final int fragmentContainer = 2131362419;
    public static final int fragment_container_view_tag = 2131362421;
    public static final int frost = 2131362432;
    public static final int fullscreen_header = 2131362433;
    public static final int ghost_view = 2131362435;
    public static final int ghost_view_holder = 2131362436;
    public static final int gone = 2131362440;
    public static final int group_divider = 2131362452;
    public static final int hardware = 2131362465;
    public static final int header = 2131362466;
    public static final int headerImg = 2131362468;
    public static final int header_title = 2131362480;
    public static final int hide_ime_id = 2131362482;
    public static final int hide_in_inspector_tag = 2131362483;
    public static final int home = 2131362487;
    public static final int homeAsUp = 2131362488;
    public static final int honorRequest = 2131362489;
    public static final int horizontal_guide = 2131362491;
    public static final int horizontal_only = 2131362492;
    public static final int hubDistanceLabel = 2131362494;
    public static final int hubNameLabel = 2131362499;
    public static final int hybrid = 2131362501;
    public static final int icon = 2131362502;
    public static final int icon_group = 2131362503;
    public static final int icon_only = 2131362506;
    public static final int ifRoom = 2131362508;
    public static final int ignore = 2131362509;
    public static final int ignoreRequest = 2131362510;
    public static final int image = 2131362512;
    public static final int immediateStop = 2131362527;
    public static final int included = 2131362540;
    public static final int incrementBtn = 2131362541;
    public static final int indeterminate = 2131362542;
    public static final int info = 2131362544;
    public static final int infoBtn = 2131362545;
    public static final int inspection_slot_table_set = 2131362554;
    public static final int invisible = 2131362570;
    public static final int inward = 2131362571;
    public static final int is_pooling_container_tag = 2131362572;
    public static final int italic = 2131362578;
    public static final int item_divider = 2131362584;
    public static final int item_touch_helper_previous_elevation = 2131362585;
    public static final int jumpToEnd = 2131362586;
    public static final int jumpToStart = 2131362587;
    public static final int label = 2131362596;
    public static final int labeled = 2131362597;
    public static final int layout = 2131362599;
    public static final int left = 2131362603;
    /**
     * leftToRight (2131362605) and left_to_right (2131362606) are two separate constants one
     * apart. Comparing a value against one of them never matches the other.
     */
    public static final int leftToRight = 2131362605;
    public static final int left_to_right = 2131362606;
    public static final int legacy = 2131362607;
    public static final int light = 2131362613;
    /**
     * line1 (2131362615) is followed directly by line3 (2131362616). No line2 field exists, so the
     * suffix digits cannot be turned into an offset from line1.
     */
    public static final int line1 = 2131362615;
    public static final int line3 = 2131362616;
    public static final int linear = 2131362617;
    public static final int list = 2131362620;
    public static final int listMode = 2131362622;
    public static final int list_item = 2131362624;
    public static final int loader = 2131362638;
    public static final int lockButton = 2131362643;
    public static final int lockControlButtonLayout = 2131362644;
    public static final int lottie_layer_name = 2131362652;
    public static final int m3_side_sheet = 2131362653;
    public static final int mainBtn = 2131362655;
    public static final int mainFirstBtn = 2131362657;
    public static final int mainSecondBtn = 2131362658;
    public static final int marquee = 2131362666;
    public static final int masked = 2131362667;
    public static final int match_constraint = 2131362669;
    public static final int match_parent = 2131362670;
    /**
     * The twenty material_* fields through material_value_index hold the unbroken run 2131362672
     * to 2131362691. A single range check over those two ends selects exactly this group.
     */
    public static final int material_clock_display = 2131362672;
    public static final int material_clock_display_and_toggle = 2131362673;
    public static final int material_clock_face = 2131362674;
    public static final int material_clock_hand = 2131362675;
    public static final int material_clock_level = 2131362676;
    public static final int material_clock_period_am_button = 2131362677;
    public static final int material_clock_period_pm_button = 2131362678;
    public static final int material_clock_period_toggle = 2131362679;
    public static final int material_hour_text_input = 2131362680;
    public static final int material_hour_tv = 2131362681;
    public static final int material_label = 2131362682;
    public static final int material_minute_text_input = 2131362683;
    public static final int material_minute_tv = 2131362684;
    public static final int material_textinput_timepicker = 2131362685;
    public static final int material_timepicker_cancel_button = 2131362686;
    public static final int material_timepicker_container = 2131362687;
    public static final int material_timepicker_mode_button = 2131362688;
    public static final int material_timepicker_ok_button = 2131362689;
    public static final int material_timepicker_view = 2131362690;
    public static final int material_value_index = 2131362691;
    public static final int matrix = 2131362692;
    public static final int menu_mark_missing = 2131362709;
    public static final int menu_report_problem = 2131362710;
    public static final int message = 2131362712;
    public static final int messageLabel = 2131362713;
    public static final int middle = 2131362716;
    public static final int mini = 2131362718;
    public static final int month_grid = 2131362725;
    public static final int month_navigation_bar = 2131362726;
    public static final int month_navigation_fragment_toggle = 2131362727;
    public static final int month_navigation_next = 2131362728;
    public static final int month_navigation_previous = 2131362729;
    public static final int month_title = 2131362730;
    public static final int motion_base = 2131362736;
    /**
     * The 23 mtrl_* fields run consecutively from 2131362737 to 2131362759. The neighbouring
     * groups leave gaps on both sides (motion_base is 2131362736, multiply is 2131362760), so the
     * run's edges touch other names by exactly one.
     */
    public static final int mtrl_anchor_parent = 2131362737;
    public static final int mtrl_calendar_day_selector_frame = 2131362738;
    public static final int mtrl_calendar_days_of_week = 2131362739;
    public static final int mtrl_calendar_frame = 2131362740;
    public static final int mtrl_calendar_main_pane = 2131362741;
    public static final int mtrl_calendar_months = 2131362742;
    public static final int mtrl_calendar_selection_frame = 2131362743;
    public static final int mtrl_calendar_text_input_frame = 2131362744;
    public static final int mtrl_calendar_year_selector_frame = 2131362745;
    public static final int mtrl_card_checked_layer_id = 2131362746;
    public static final int mtrl_child_content_container = 2131362747;
    public static final int mtrl_internal_children_alpha_tag = 2131362748;
    public static final int mtrl_motion_snapshot_view = 2131362749;
    public static final int mtrl_picker_fullscreen = 2131362750;
    public static final int mtrl_picker_header = 2131362751;
    public static final int mtrl_picker_header_selection_text = 2131362752;
    public static final int mtrl_picker_header_title_and_selection = 2131362753;
    public static final int mtrl_picker_header_toggle = 2131362754;
    public static final int mtrl_picker_text_input_date = 2131362755;
    public static final int mtrl_picker_text_input_range_end = 2131362756;
    public static final int mtrl_picker_text_input_range_start = 2131362757;
    public static final int mtrl_picker_title_text = 2131362758;
    public static final int mtrl_view_tag_bottom_padding = 2131362759;
    public static final int multiply = 2131362760;
    public static final int name = 2131362761;
    public static final int nameLabel = 2131362763;
    /**
     * The six navigation_bar_item_* fields are consecutive, from 2131362768 to 2131362773, in
     * character order of their suffixes.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131362768;
    public static final int navigation_bar_item_icon_container = 2131362769;
    public static final int navigation_bar_item_icon_view = 2131362770;
    public static final int navigation_bar_item_labels_group = 2131362771;
    public static final int navigation_bar_item_large_label_view = 2131362772;
    public static final int navigation_bar_item_small_label_view = 2131362773;
    public static final int navigation_header_container = 2131362774;
    public static final int never = 2131362776;
    public static final int neverCompleteToEnd = 2131362777;
    public static final int neverCompleteToStart = 2131362778;
    public static final int noState = 2131362787;
    public static final int none = 2131362789;
    public static final int normal = 2131362790;
    public static final int north = 2131362791;
    public static final int notification_background = 2131362792;
    public static final int notification_main_column = 2131362793;
    public static final int notification_main_column_container = 2131362794;
    public static final int off = 2131362797;
    public static final int on = 2131362798;
    /**
     * open_search_bar_text_view (2131362808) comes just before the thirteen open_search_view_*
     * fields, 2131362809 to 2131362821. 'b' sorts before 'v', so it opens this run of values even
     * though its name differs in the middle.
     */
    public static final int open_search_bar_text_view = 2131362808;
    public static final int open_search_view_background = 2131362809;
    public static final int open_search_view_clear_button = 2131362810;
    public static final int open_search_view_content_container = 2131362811;
    public static final int open_search_view_divider = 2131362812;
    public static final int open_search_view_dummy_toolbar = 2131362813;
    public static final int open_search_view_edit_text = 2131362814;
    public static final int open_search_view_header_container = 2131362815;
    public static final int open_search_view_root = 2131362816;
    public static final int open_search_view_scrim = 2131362817;
    public static final int open_search_view_search_prefix = 2131362818;
    public static final int open_search_view_status_bar_spacer = 2131362819;
    public static final int open_search_view_toolbar = 2131362820;
    public static final int open_search_view_toolbar_container = 2131362821;
    public static final int optionContainer = 2131362822;
    public static final int optionGroup = 2131362823;
    public static final int optionsBtn = 2131362824;
    public static final int outline = 2131362826;
    public static final int outward = 2131362827;
    public static final int overshoot = 2131362828;
    public static final int packed = 2131362829;
    public static final int parallax = 2131362836;
    public static final int parent = 2131362837;
    public static final int parentPanel = 2131362838;
    public static final int parentRelative = 2131362839;
    public static final int parent_matrix = 2131362840;
    public static final int password_toggle = 2131362843;
    public static final int path = 2131362844;
    public static final int pathRelative = 2131362845;
    public static final int percent = 2131362875;
    public static final int pin = 2131362880;
    /**
     * The eighteen places_autocomplete_* fields occupy 2131362882 to 2131362899 with no gaps.
     * Longer names sharing a prefix follow the shorter one, e.g. ..._powered_by_google then
     * ..._powered_by_google_separator.
     */
    public static final int places_autocomplete_back_button = 2131362882;
    public static final int places_autocomplete_clear_button = 2131362883;
    public static final int places_autocomplete_content = 2131362884;
    public static final int places_autocomplete_error_message = 2131362885;
    public static final int places_autocomplete_list = 2131362886;
    public static final int places_autocomplete_powered_by_google = 2131362887;
    public static final int places_autocomplete_powered_by_google_separator = 2131362888;
    public static final int places_autocomplete_prediction_primary_text = 2131362889;
    public static final int places_autocomplete_prediction_secondary_text = 2131362890;
    public static final int places_autocomplete_progress = 2131362891;
    public static final int places_autocomplete_sad_cloud = 2131362892;
    public static final int places_autocomplete_search_bar = 2131362893;
    public static final int places_autocomplete_search_bar_container = 2131362894;
    public static final int places_autocomplete_search_bar_separator = 2131362895;
    public static final int places_autocomplete_search_button = 2131362896;
    public static final int places_autocomplete_search_input = 2131362897;
    public static final int places_autocomplete_try_again = 2131362898;
    public static final int places_autocomplete_try_again_progress = 2131362899;
    public static final int pooling_container_listener_holder_tag = 2131362908;
    public static final int position = 2131362909;
    public static final int postLayout = 2131362910;
    public static final int pressed = 2131362915;
    public static final int primaryBtn = 2131362924;
    public static final int progress_circular = 2131362940;
    public static final int progress_dialog_spinner = 2131362941;
    public static final int progress_horizontal = 2131362942;
    public static final int radial = 2131362948;
    public static final int radio = 2131362949;
    public static final int rectangles = 2131362970;
    public static final int report_drawn = 2131362994;
    public static final int restart = 2131363009;
    public static final int retryBtn = 2131363010;
    public static final int reverse = 2131363012;
    public static final int reverseSawtooth = 2131363013;
    public static final int right = 2131363016;
    public static final int rightToLeft = 2131363017;
    public static final int right_icon = 2131363018;
    public static final int right_side = 2131363019;
    public static final int right_to_left = 2131363020;
    public static final int root = 2131363021;
    public static final int rounded = 2131363022;
    /**
     * Values skip here too: rounded is 2131363022 and row_index_key is 2131363024. Arithmetic on
     * neighbouring ids is unreliable in every part of the list.
     */
    public static final int row_index_key = 2131363024;
    public static final int satellite = 2131363027;
    public static final int save_non_transition_alpha = 2131363030;
    public static final int save_overlay_view = 2131363031;
    public static final int sawtooth = 2131363032;
    public static final int scale = 2131363033;
    public static final int scaleFlow = 2131363034;
    public static final int screen = 2131363035;
    public static final int scrollIndicatorDown = 2131363038;
    public static final int scrollIndicatorUp = 2131363039;
    public static final int scrollView = 2131363040;
    public static final int scrollable = 2131363042;
    public static final int search_badge = 2131363044;
    public static final int search_bar = 2131363045;
    public static final int search_button = 2131363046;
    public static final int search_close_btn = 2131363047;
    public static final int search_edit_frame = 2131363048;
    public static final int search_go_btn = 2131363049;
    public static final int search_mag_icon = 2131363050;
    public static final int search_plate = 2131363051;
    public static final int search_src_text = 2131363052;
    public static final int search_voice_btn = 2131363053;
    public static final int secondaryBtn = 2131363057;
    public static final int select_dialog_listview = 2131363071;
    public static final int selected = 2131363074;
    public static final int selection_type = 2131363078;
    public static final int sharedValueSet = 2131363082;
    public static final int sharedValueUnset = 2131363083;
    public static final int shortcut = 2131363092;
    public static final int showCustom = 2131363094;
    public static final int showHome = 2131363095;
    public static final int showTitle = 2131363096;
    public static final int sin = 2131363100;
    public static final int skipped = 2131363102;
    public static final int slide = 2131363103;
    public static final int snackbar_action = 2131363107;
    public static final int snackbar_text = 2131363108;
    public static final int snippetLabel = 2131363111;
    public static final int software = 2131363113;
    public static final int south = 2131363114;
    public static final int spacer = 2131363120;
    public static final int special_effects_controller_view_tag = 2131363122;
    public static final int spline = 2131363124;
    public static final int split_action_bar = 2131363125;
    public static final int spread = 2131363126;
    public static final int spread_inside = 2131363127;
    public static final int spring = 2131363128;
    public static final int square = 2131363129;
    public static final int src_atop = 2131363132;
    public static final int src_in = 2131363133;
    public static final int src_over = 2131363134;
    public static final int standard = 2131363135;
    public static final int start = 2131363137;
    public static final int startHorizontal = 2131363138;
    public static final int startToEnd = 2131363140;
    public static final int startVertical = 2131363141;
    public static final int staticLayout = 2131363143;
    public static final int staticPostLayout = 2131363144;
    public static final int statusLabel = 2131363145;
    public static final int stop = 2131363149;
    public static final int stretch = 2131363151;
    public static final int submenuarrow = 2131363161;
    public static final int submit_area = 2131363164;
    public static final int supportLabel = 2131363174;
    public static final int switchLabel = 2131363182;
    public static final int tabMode = 2131363190;
    /**
     * The thirteen tag_* fields hold the consecutive values 2131363200 to 2131363212. As int
     * constants, each one can be used as a switch label or compared with == without unboxing.
     */
    public static final int tag_accessibility_actions = 2131363200;
    public static final int tag_accessibility_clickable_spans = 2131363201;
    public static final int tag_accessibility_heading = 2131363202;
    public static final int tag_accessibility_pane_title = 2131363203;
    public static final int tag_on_apply_window_listener = 2131363204;
    public static final int tag_on_receive_content_listener = 2131363205;
    public static final int tag_on_receive_content_mime_types = 2131363206;
    public static final int tag_screen_reader_focusable = 2131363207;
    public static final int tag_state_description = 2131363208;
    public static final int tag_transition_group = 2131363209;
    public static final int tag_unhandled_key_event_manager = 2131363210;
    public static final int tag_unhandled_key_listeners = 2131363211;
    public static final int tag_window_insets_animation_callback = 2131363212;
    public static final int terrain = 2131363214;
    public static final int text = 2131363216;
    /**
     * text (2131363216) and text2 (2131363217) are separate fields one apart. The shorter name
     * sorts first because it is a prefix of the longer one.
     */
    public static final int text2 = 2131363217;
    public static final int textField = 2131363219;
    public static final int textLayout = 2131363256;
    public static final int textSpacerNoButtons = 2131363257;
    public static final int textSpacerNoTitle = 2131363258;
    public static final int text_input_end_icon = 2131363305;
    public static final int text_input_error_icon = 2131363306;
    public static final int text_input_start_icon = 2131363308;
    public static final int textinput_counter = 2131363309;
    public static final int textinput_error = 2131363310;
    public static final int textinput_helper_text = 2131363311;
    public static final int textinput_placeholder = 2131363312;
    public static final int textinput_prefix_text = 2131363313;
    public static final int textinput_suffix_text = 2131363314;
    public static final int time = 2131363328;
    public static final int tipLabel = 2131363337;
    public static final int title = 2131363338;
    public static final int titleAnimation = 2131363339;
    public static final int titleDividerNoCustom = 2131363340;
    public static final int titleImg = 2131363341;
    public static final int titleLabel = 2131363342;
    public static final int titleSection = 2131363343;
    public static final int title_template = 2131363345;
    public static final int toggle = 2131363358;
    public static final int top = 2131363362;
    public static final int topPanel = 2131363365;
    public static final int top_to_bottom = 2131363370;
    public static final int touch_outside = 2131363381;
    public static final int trailerLabel = 2131363383;
    public static final int transition_current_scene = 2131363386;
    public static final int transition_layout_save = 2131363387;
    public static final int transition_position = 2131363388;
    public static final int transition_scene_layoutid_cache = 2131363389;
    public static final int transition_transform = 2131363390;
    public static final int triangle = 2131363391;
    public static final int unchecked = 2131363393;
    public static final int uniform = 2131363394;
    public static final int unlabeled = 2131363396;
    public static final int unlockButton = 2131363398;
    public static final int up = 2131363400;
    public static final int useLogo = 2131363402;
    public static final int vehicleCheck = 2131363410;
    public static final int vehicleImg = 2131363413;
    public static final int vehicleItem = 2131363415;
    public static final int vehicleLayout = 2131363416;
    public static final int vehicleList = 2131363417;
    public static final int vertical_only = 2131363427;
    public static final int view_offset_helper = 2131363432;
    public static final int view_transition = 2131363435;
    /**
     * The four view_tree_* fields run consecutively from 2131363436 to 2131363439, between
     * view_transition (2131363435) and visible (2131363440). The block therefore has no gap on
     * either side.
     */
    public static final int view_tree_lifecycle_owner = 2131363436;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363437;
    public static final int view_tree_saved_state_registry_owner = 2131363438;
    public static final int view_tree_view_model_store_owner = 2131363439;
    public static final int visible = 2131363440;
    public static final int visible_removing_fragment_view_tag = 2131363441;
    public static final int webview = 2131363450;
    public static final int west = 2131363451;
    public static final int wide = 2131363456;
    public static final int window = 2131363457;
    public static final int withText = 2131363458;
    public static final int with_icon = 2131363459;
    public static final int withinBounds = 2131363460;
    public static final int wrap = 2131363461;
    public static final int wrap_content = 2131363462;
    public static final int wrap_content_constrained = 2131363463;
    public static final int wrapped_composition_tag = 2131363465;
    /**
     * Character order puts 'A' and 'B' before '_', so xAxisLabel (2131363466) and xBar
     * (2131363467) come before x_left and x_right. The y fields follow the same pattern.
     */
    public static final int xAxisLabel = 2131363466;
    public static final int xBar = 2131363467;
    public static final int x_left = 2131363468;
    public static final int x_right = 2131363469;
    public static final int yAxisLabel = 2131363470;
    /**
     * Largest value in the class, 2131363471, and the last field. With ALT at 2131361792, the 595
     * constants spread over a span of 1680 possible values, so most numbers inside that range
     * belong to no field.
     */
    public static final int yBar = 2131363471;

    /**
     * Private and empty. Nothing inside the class calls it, so no R$id instance is ever created,
     * and the constants are only read through the class name.
     */
    private R$id() {
    }
}
