/*
 * Holds int constants that name resource ids, with no methods and no mutable state. Every field is
 * a public static final int whose value starts with 0x7f0a, and the values climb by one per field
 * in declaration order, from ALT at 0x7f0a0000 to zuia_bottom_sheet_container at 0x7f0a06cb. Field
 * names mostly follow character-code order: all-caps names first, then camelCase and underscore
 * names, where '_' sorts after uppercase letters and before lowercase ones. The evleRix run and
 * the syveFen pair sit where their numbers put them, not where their spelling would. Java treats
 * each field as a constant variable, so its value is fixed into any reading class when that class
 * is built.
 */
package com.cyvizo.bike.android;

/**
 * Declared final, with only static fields and a private constructor, so there is nothing to
 * subclass or instantiate, and every read goes through the class name. Several of these fields can
 * act as case labels in one switch only while their values stay distinct. Giving two fields the
 * same number would make such a switch fail to build with a duplicate label.
 */
public final class R$id {
  /**
   * This is the lowest value in the class, with a low half of 0x0000. Each following field adds
   * one, so near the top the low half doubles as the zero-based position. For example, TOP_START
   * at 0x7f0a000d is the fourteenth field.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * BOTTOM_END (0x7f0a0001) and BOTTOM_START (0x7f0a0002) are separate ids, and TOP_END and
   * TOP_START (0x7f0a000c, 0x7f0a000d) form a second, unrelated pair. The END and START names
   * share no arithmetic link across the two pairs.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  /**
   * NO_DEBUG through SHOW_PROGRESS take 0x7f0a0006 to 0x7f0a000a, with SHIFT at 0x7f0a0007 in the
   * middle, because order follows spelling rather than meaning. 'N' comes before 'S', and among
   * the S names 'I' in SHIFT sorts before 'O' in SHOW.
   */
  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  /**
   * SHOW_ALL (0x7f0a0008) and the lowercase all (0x7f0a005d) are unrelated numbers. Java names are
   * case-sensitive, so comparing an id against one never matches the other.
   */
  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  /**
   * This is the last all-caps name. The next field, aboutBtn, takes 0x7f0a000e because uppercase
   * letters have lower character codes than lowercase ones, so the all-caps names form one block
   * ahead of the rest.
   */
  public static final int TOP_START = 0x7f0a000d;

  public static final int aboutBtn = 0x7f0a000e;

  public static final int accelerate = 0x7f0a000f;

  /**
   * It sorts before accessibility_custom_action_0 because "action" begins with 'a' and "custom"
   * with 'c'. It therefore holds 0x7f0a0010, and the numbered run starts one higher, at
   * 0x7f0a0011.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0010;

  /**
   * The numbered custom-action ids cannot be reached by adding n to this one. Names compare
   * character by character, so 0x7f0a0011 + 2 = 0x7f0a0013, which is
   * accessibility_custom_action_10, not _2. Each numbered id has to be read from its own field.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0011;

  public static final int accessibility_custom_action_1 = 0x7f0a0012;

  /**
   * It takes 0x7f0a0013, right after _1, because the second character '0' of _10 is compared
   * against the end of _1 first, and a prefix sorts ahead. The ten names _10 to _19 therefore fill
   * 0x7f0a0013 to 0x7f0a001c before _2 appears.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0013;

  public static final int accessibility_custom_action_11 = 0x7f0a0014;

  public static final int accessibility_custom_action_12 = 0x7f0a0015;

  public static final int accessibility_custom_action_13 = 0x7f0a0016;

  public static final int accessibility_custom_action_14 = 0x7f0a0017;

  public static final int accessibility_custom_action_15 = 0x7f0a0018;

  public static final int accessibility_custom_action_16 = 0x7f0a0019;

  public static final int accessibility_custom_action_17 = 0x7f0a001a;

  public static final int accessibility_custom_action_18 = 0x7f0a001b;

  public static final int accessibility_custom_action_19 = 0x7f0a001c;

  /**
   * It takes 0x7f0a001d because all of _10 to _19 sort ahead of it. The same pattern repeats: _20
   * to _29 fill 0x7f0a001e to 0x7f0a0027, and only then does _3 take 0x7f0a0028.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001d;

  public static final int accessibility_custom_action_20 = 0x7f0a001e;

  public static final int accessibility_custom_action_21 = 0x7f0a001f;

  public static final int accessibility_custom_action_22 = 0x7f0a0020;

  public static final int accessibility_custom_action_23 = 0x7f0a0021;

  public static final int accessibility_custom_action_24 = 0x7f0a0022;

  public static final int accessibility_custom_action_25 = 0x7f0a0023;

  public static final int accessibility_custom_action_26 = 0x7f0a0024;

  public static final int accessibility_custom_action_27 = 0x7f0a0025;

  public static final int accessibility_custom_action_28 = 0x7f0a0026;

  public static final int accessibility_custom_action_29 = 0x7f0a0027;

  public static final int accessibility_custom_action_3 = 0x7f0a0028;

  public static final int accessibility_custom_action_30 = 0x7f0a0029;

  /**
   * This is the highest suffix in the run but not its highest value. _4 to _9 follow it at
   * 0x7f0a002b to 0x7f0a0030, so the largest custom-action id belongs to _9.
   */
  public static final int accessibility_custom_action_31 = 0x7f0a002a;

  public static final int accessibility_custom_action_4 = 0x7f0a002b;

  public static final int accessibility_custom_action_5 = 0x7f0a002c;

  public static final int accessibility_custom_action_6 = 0x7f0a002d;

  public static final int accessibility_custom_action_7 = 0x7f0a002e;

  public static final int accessibility_custom_action_8 = 0x7f0a002f;

  /**
   * It closes the 32 numbered names, 0 to 31, whose values fill 0x7f0a0011 to 0x7f0a0030 with no
   * gap. Code that needs them in numeric order must list them by name rather than step through the
   * values.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0030;

  public static final int accountBtn = 0x7f0a0031;

  public static final int account_number_edit_text = 0x7f0a0032;

  public static final int account_number_text_input_layout = 0x7f0a0033;

  /**
   * action0 (0x7f0a0034) comes ahead of actionBtn and action_bar because the digit '0' has a lower
   * code than any letter, and letters sort before '_'. It is a different id from
   * accessibility_custom_action_0 (0x7f0a0011).
   */
  public static final int action0 = 0x7f0a0034;

  public static final int actionBtn = 0x7f0a0035;

  public static final int actionContainer = 0x7f0a0036;

  public static final int actionDown = 0x7f0a0037;

  /**
   * actionDownUp (0x7f0a0038) lies between actionDown (0x7f0a0037) and actionUp (0x7f0a0039),
   * because a prefix sorts first and 'D' precedes 'U'. A test for actionDown does not match
   * actionDownUp, since ids compare as exact ints.
   */
  public static final int actionDownUp = 0x7f0a0038;

  public static final int actionUp = 0x7f0a0039;

  /**
   * This is the first of the underscore action_ names. '_' sorts after every letter, so action_bar
   * (0x7f0a003a) follows actionUp even though the names look unrelated.
   */
  public static final int action_bar = 0x7f0a003a;

  public static final int action_bar_activity_content = 0x7f0a003b;

  public static final int action_bar_container = 0x7f0a003c;

  public static final int action_bar_root = 0x7f0a003d;

  public static final int action_bar_spinner = 0x7f0a003e;

  public static final int action_bar_subtitle = 0x7f0a003f;

  public static final int action_bar_title = 0x7f0a0040;

  public static final int action_close = 0x7f0a0041;

  public static final int action_container = 0x7f0a0042;

  public static final int action_context_bar = 0x7f0a0043;

  public static final int action_divider = 0x7f0a0044;

  public static final int action_image = 0x7f0a0045;

  public static final int action_menu_divider = 0x7f0a0046;

  public static final int action_menu_presenter = 0x7f0a0047;

  public static final int action_mode_bar = 0x7f0a0048;

  public static final int action_mode_bar_stub = 0x7f0a0049;

  public static final int action_mode_close_button = 0x7f0a004a;

  /**
   * action_save (0x7f0a004b) and menu_save (0x7f0a0397) are different ids despite the shared word.
   * Matching a selected id against one of them does not catch the other.
   */
  public static final int action_save = 0x7f0a004b;

  public static final int action_text = 0x7f0a004c;

  public static final int actions = 0x7f0a004d;

  public static final int activity_chooser_view_content = 0x7f0a004e;

  public static final int add = 0x7f0a004f;

  public static final int addAnotherBtn = 0x7f0a0050;

  public static final int addVehicleIcn = 0x7f0a0051;

  public static final int addVehicleLabel = 0x7f0a0052;

  public static final int addVehicleLayout = 0x7f0a0053;

  public static final int addWalletFunds = 0x7f0a0054;

  public static final int add_payment_method_card = 0x7f0a0055;

  public static final int addressFormInput = 0x7f0a0056;

  /**
   * adjust_height (0x7f0a0057) and adjust_width (0x7f0a0058) are adjacent only because the names
   * first differ at 'h' versus 'w'. Nothing else ties the two numbers together.
   */
  public static final int adjust_height = 0x7f0a0057;

  public static final int adjust_width = 0x7f0a0058;

  public static final int alertIcn = 0x7f0a0059;

  public static final int alertLabel = 0x7f0a005a;

  public static final int alertTitle = 0x7f0a005b;

  public static final int aligned = 0x7f0a005c;

  public static final int all = 0x7f0a005d;

  public static final int allStates = 0x7f0a005e;

  /**
   * always (0x7f0a005f) is distinct from display_always (0x7f0a01bf) and from enterAlways
   * (0x7f0a021a). Sharing a word in the name gives no shared value.
   */
  public static final int always = 0x7f0a005f;

  public static final int amu_text = 0x7f0a0060;

  /**
   * Four names, android_pay through android_pay_light_with_border, hold 0x7f0a0061 to 0x7f0a0064.
   * android_pay_light comes before android_pay_light_with_border because it is its prefix.
   */
  public static final int android_pay = 0x7f0a0061;

  public static final int android_pay_dark = 0x7f0a0062;

  public static final int android_pay_light = 0x7f0a0063;

  public static final int android_pay_light_with_border = 0x7f0a0064;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a0065;

  public static final int animateToEnd = 0x7f0a0066;

  public static final int animateToStart = 0x7f0a0067;

  public static final int animationView = 0x7f0a0068;

  public static final int annualInfoLabel = 0x7f0a0069;

  public static final int annualLabel = 0x7f0a006a;

  public static final int answersList = 0x7f0a006b;

  /**
   * antiClockwise (0x7f0a006c), counterclockwise (0x7f0a015e) and dragAnticlockwise (0x7f0a01cd)
   * are three distinct ids. On the other side, clockwise is 0x7f0a011c and dragClockwise is
   * 0x7f0a01ce, so matching one spelling misses all the others.
   */
  public static final int antiClockwise = 0x7f0a006c;

  public static final int anticipate = 0x7f0a006d;

  public static final int appBar = 0x7f0a006e;

  public static final int arc = 0x7f0a006f;

  public static final int arrowIcn = 0x7f0a0070;

  public static final int asConfigured = 0x7f0a0071;

  public static final int async = 0x7f0a0072;

  public static final int attachments_indicator_bottom_border = 0x7f0a0073;

  public static final int attachments_indicator_counter = 0x7f0a0074;

  public static final int attachments_indicator_icon = 0x7f0a0075;

  public static final int authorizationInfoLabel = 0x7f0a0076;

  public static final int auto = 0x7f0a0077;

  /**
   * autoComplete (0x7f0a0078) is followed by the five autoCompleteTextView_ names at 0x7f0a0079 to
   * 0x7f0a007d, then autoCompleteToEnd and autoCompleteToStart. The TextView names come first
   * because 'e' sorts before 'o' in ToEnd.
   */
  public static final int autoComplete = 0x7f0a0078;

  public static final int autoCompleteTextView_addressLookup = 0x7f0a0079;

  public static final int autoCompleteTextView_country = 0x7f0a007a;

  public static final int autoCompleteTextView_installments = 0x7f0a007b;

  public static final int autoCompleteTextView_onlineBanking = 0x7f0a007c;

  public static final int autoCompleteTextView_state = 0x7f0a007d;

  public static final int autoCompleteToEnd = 0x7f0a007e;

  public static final int autoCompleteToStart = 0x7f0a007f;

  public static final int automatic = 0x7f0a0080;

  public static final int backBtn = 0x7f0a0081;

  public static final int backHeaderBar = 0x7f0a0082;

  public static final int backHeaderLabel = 0x7f0a0083;

  public static final int backHomeBtn = 0x7f0a0084;

  /**
   * backgroundImage (0x7f0a0085) and backgroundImg (0x7f0a0086) are adjacent but separate ids.
   * "Image" and "Img" already differ at their third letter, 'a' versus 'g', which decides the
   * order.
   */
  public static final int backgroundImage = 0x7f0a0085;

  public static final int backgroundImg = 0x7f0a0086;

  public static final int backgroundLayout = 0x7f0a0087;

  public static final int backgroundLegend = 0x7f0a0088;

  public static final int backgroundScroll = 0x7f0a0089;

  public static final int bacs_view = 0x7f0a008a;

  public static final int balanceLabel = 0x7f0a008b;

  public static final int bankName = 0x7f0a008c;

  public static final int bankPaymentWallet = 0x7f0a008d;

  public static final int bank_list = 0x7f0a008e;

  public static final int banner = 0x7f0a008f;

  public static final int bannerGuideline = 0x7f0a0090;

  public static final int bar = 0x7f0a0091;

  public static final int barrier = 0x7f0a0092;

  public static final int baseline = 0x7f0a0093;

  public static final int batteryIndicator = 0x7f0a0094;

  public static final int beginOnFirstDraw = 0x7f0a0095;

  public static final int beginning = 0x7f0a0096;

  public static final int belvedere_bottom_sheet_actions_text = 0x7f0a0097;

  public static final int belvedere_bottom_sheet_message_text = 0x7f0a0098;

  public static final int belvedere_dialog_listview = 0x7f0a0099;

  public static final int belvedere_dialog_row_image = 0x7f0a009a;

  public static final int belvedere_dialog_row_text = 0x7f0a009b;

  public static final int belvedere_fam_item_documents = 0x7f0a009c;

  public static final int belvedere_fam_item_google_photos = 0x7f0a009d;

  public static final int belvedere_selectable_view_checkbox = 0x7f0a009e;

  public static final int benefitDescriptionLabel = 0x7f0a009f;

  public static final int benefitImg = 0x7f0a00a0;

  public static final int benefitNameLabel = 0x7f0a00a1;

  public static final int benefits = 0x7f0a00a2;

  public static final int bestChoice = 0x7f0a00a3;

  public static final int bikeFilter = 0x7f0a00a4;

  public static final int bikeLabel = 0x7f0a00a5;

  public static final int bikeProblemContent = 0x7f0a00a6;

  public static final int bikesCostLabel = 0x7f0a00a7;

  public static final int bikesLabel = 0x7f0a00a8;

  public static final int bikesValue = 0x7f0a00a9;

  public static final int billing_address_widget = 0x7f0a00aa;

  public static final int binding_reference = 0x7f0a00ab;

  public static final int blocking = 0x7f0a00ac;

  public static final int body = 0x7f0a00ad;

  public static final int body_linear_layout = 0x7f0a00ae;

  public static final int book_now = 0x7f0a00af;

  public static final int bookedAtLabel = 0x7f0a00b0;

  public static final int borderless = 0x7f0a00b1;

  /**
   * Lowercase bottom (0x7f0a00b2) is neither BOTTOM_END nor BOTTOM_START. bottom_sheet
   * (0x7f0a00b6) and design_bottom_sheet (0x7f0a019b) are separate values again.
   */
  public static final int bottom = 0x7f0a00b2;

  public static final int bottomDivider = 0x7f0a00b3;

  public static final int bottomShadow = 0x7f0a00b4;

  public static final int bottomSpace = 0x7f0a00b5;

  public static final int bottom_sheet = 0x7f0a00b6;

  public static final int bottom_sheet_indicator = 0x7f0a00b7;

  public static final int bottom_to_top = 0x7f0a00b8;

  public static final int bounce = 0x7f0a00b9;

  public static final int bounceBoth = 0x7f0a00ba;

  public static final int bounceEnd = 0x7f0a00bb;

  public static final int bounceStart = 0x7f0a00bc;

  public static final int box_count = 0x7f0a00bd;

  public static final int brand_icon = 0x7f0a00be;

  public static final int brand_logo = 0x7f0a00bf;

  public static final int browser_actions_header_text = 0x7f0a00c0;

  public static final int browser_actions_menu_item_icon = 0x7f0a00c1;

  public static final int browser_actions_menu_item_text = 0x7f0a00c2;

  public static final int browser_actions_menu_items = 0x7f0a00c3;

  public static final int browser_actions_menu_view = 0x7f0a00c4;

  public static final int bsb_edit_text = 0x7f0a00c5;

  public static final int bsb_text_input_layout = 0x7f0a00c6;

  /**
   * button (0x7f0a00c7) is followed by buttonContainer, buttonContainerGuideline and buttonPanel
   * before the button_ names begin at 0x7f0a00cb. This happens because '_' sorts after every
   * letter.
   */
  public static final int button = 0x7f0a00c7;

  public static final int buttonContainer = 0x7f0a00c8;

  public static final int buttonContainerGuideline = 0x7f0a00c9;

  public static final int buttonPanel = 0x7f0a00ca;

  public static final int button_app = 0x7f0a00cb;

  public static final int button_cancel = 0x7f0a00cc;

  public static final int button_continue = 0x7f0a00cd;

  public static final int button_copyCode = 0x7f0a00ce;

  public static final int button_downloadPdf = 0x7f0a00cf;

  public static final int button_finish = 0x7f0a00d0;

  public static final int button_manualEntry = 0x7f0a00d1;

  public static final int button_next = 0x7f0a00d2;

  public static final int button_paymentInProgress_cancel = 0x7f0a00d3;

  public static final int button_qrCode = 0x7f0a00d4;

  public static final int button_resend = 0x7f0a00d5;

  public static final int button_saveImage = 0x7f0a00d6;

  public static final int button_submitAddress = 0x7f0a00d7;

  public static final int button_vpa = 0x7f0a00d8;

  public static final int buttonsPlaceholder = 0x7f0a00d9;

  public static final int buyButton = 0x7f0a00da;

  public static final int buy_now = 0x7f0a00db;

  public static final int buy_with = 0x7f0a00dc;

  public static final int buy_with_google = 0x7f0a00dd;

  public static final int ca_brand_zone = 0x7f0a00de;

  public static final int ca_challenge_zone = 0x7f0a00df;

  public static final int ca_information_zone = 0x7f0a00e0;

  public static final int cache_measures = 0x7f0a00e1;

  public static final int callMeasure = 0x7f0a00e2;

  /**
   * cancelBtn (0x7f0a00e3), cancel_action (0x7f0a00e4) and cancel_button (0x7f0a00e5) are three
   * separate ids with near-identical names. A comparison against one value never matches the
   * others.
   */
  public static final int cancelBtn = 0x7f0a00e3;

  public static final int cancel_action = 0x7f0a00e4;

  public static final int cancel_button = 0x7f0a00e5;

  public static final int card = 0x7f0a00e6;

  /**
   * The seven cardBrandLogo_ names run from 0x7f0a00e7 to 0x7f0a00ed. The container names come
   * first because 'c' precedes 'i', and each plain name comes before its _parent, _primary or
   * _secondary variants, since it is their prefix.
   */
  public static final int cardBrandLogo_container = 0x7f0a00e7;

  public static final int cardBrandLogo_container_parent = 0x7f0a00e8;

  public static final int cardBrandLogo_container_primary = 0x7f0a00e9;

  public static final int cardBrandLogo_container_secondary = 0x7f0a00ea;

  public static final int cardBrandLogo_imageView = 0x7f0a00eb;

  public static final int cardBrandLogo_imageView_primary = 0x7f0a00ec;

  public static final int cardBrandLogo_imageView_secondary = 0x7f0a00ed;

  public static final int cardComponent = 0x7f0a00ee;

  public static final int cardContent = 0x7f0a00ef;

  public static final int cardErrorLabel = 0x7f0a00f0;

  public static final int cardFlipper = 0x7f0a00f1;

  public static final int cardInput = 0x7f0a00f2;

  public static final int cardView = 0x7f0a00f3;

  public static final int card_brand_view = 0x7f0a00f4;

  public static final int card_loading = 0x7f0a00f5;

  public static final int card_multiline_widget = 0x7f0a00f6;

  public static final int card_multiline_widget_container = 0x7f0a00f7;

  /**
   * card_number_edit_text (0x7f0a00f8), editText_cardNumber (0x7f0a01f1), et_card_number
   * (0x7f0a0228) and text_input_card_number (0x7f0a05e7) are four unrelated numbers. Each has to
   * be referenced through its own field.
   */
  public static final int card_number_edit_text = 0x7f0a00f8;

  public static final int card_number_text_input_layout = 0x7f0a00f9;

  public static final int cargoFilter = 0x7f0a00fa;

  public static final int carousel = 0x7f0a00fb;

  public static final int carousel_linear_layout = 0x7f0a00fc;

  public static final int carousel_message_relative_layout = 0x7f0a00fd;

  public static final int carousel_timestamp = 0x7f0a00fe;

  public static final int carryVelocity = 0x7f0a00ff;

  public static final int center = 0x7f0a0100;

  public static final int centerCrop = 0x7f0a0101;

  public static final int centerInside = 0x7f0a0102;

  public static final int center_horizontal = 0x7f0a0103;

  public static final int center_vertical = 0x7f0a0104;

  /**
   * chain, chain2 and chains take 0x7f0a0105 to 0x7f0a0107. chain2 comes before chains because the
   * digit '2' sorts before any letter.
   */
  public static final int chain = 0x7f0a0105;

  public static final int chain2 = 0x7f0a0106;

  public static final int chains = 0x7f0a0107;

  public static final int change_payment_method_button = 0x7f0a0108;

  public static final int chargeDetailsLabel = 0x7f0a0109;

  public static final int chargedLabel = 0x7f0a010a;

  public static final int chargedValueLabel = 0x7f0a010b;

  public static final int chart = 0x7f0a010c;

  /**
   * check (0x7f0a010d), checkBox_selected (0x7f0a010e), check_icon (0x7f0a010f) and checkbox
   * (0x7f0a0110) are all distinct. checkBox and checkbox differ only in case, and the order 'B'
   * before '_' before 'b' fixes where each one lands.
   */
  public static final int check = 0x7f0a010d;

  public static final int checkBox_selected = 0x7f0a010e;

  public static final int check_icon = 0x7f0a010f;

  public static final int checkbox = 0x7f0a0110;

  /**
   * checked (0x7f0a0111) and unchecked (0x7f0a0641) are far apart and unrelated. Neither value can
   * be derived from the other.
   */
  public static final int checked = 0x7f0a0111;

  public static final int chevron = 0x7f0a0112;

  public static final int chip = 0x7f0a0113;

  public static final int choosePlanLabel = 0x7f0a0114;

  public static final int chronometer = 0x7f0a0115;

  public static final int circle_center = 0x7f0a0116;

  public static final int classic = 0x7f0a0117;

  public static final int clear_text = 0x7f0a0118;

  public static final int click_relative_layout = 0x7f0a0119;

  public static final int clip_horizontal = 0x7f0a011a;

  public static final int clip_vertical = 0x7f0a011b;

  public static final int clockwise = 0x7f0a011c;

  public static final int closeBtn = 0x7f0a011d;

  /**
   * closeEvleRixBtn (0x7f0a011e) sits in its spelled place among the close names. This differs
   * from the evleRix block, which begins at 0x7f0a0186, after date_picker_actions.
   */
  public static final int closeEvleRixBtn = 0x7f0a011e;

  public static final int closeJustRideBtn = 0x7f0a011f;

  public static final int closest = 0x7f0a0120;

  public static final int codeField = 0x7f0a0121;

  public static final int codeFieldLayout = 0x7f0a0122;

  public static final int collapseActionView = 0x7f0a0123;

  public static final int colorIndicator = 0x7f0a0124;

  public static final int column = 0x7f0a0125;

  public static final int columnLabel = 0x7f0a0126;

  public static final int column_reverse = 0x7f0a0127;

  public static final int columns = 0x7f0a0128;

  public static final int com_facebook_body_frame = 0x7f0a0129;

  public static final int com_facebook_button_xout = 0x7f0a012a;

  public static final int com_facebook_device_auth_instructions = 0x7f0a012b;

  public static final int com_facebook_fragment_container = 0x7f0a012c;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a012d;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a012e;

  public static final int com_facebook_smart_instructions_or = 0x7f0a012f;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0130;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0131;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0132;

  public static final int commentDescriptionField = 0x7f0a0133;

  public static final int componentView = 0x7f0a0134;

  public static final int composeView = 0x7f0a0135;

  public static final int compose_view_saveable_id_tag = 0x7f0a0136;

  public static final int compress = 0x7f0a0137;

  public static final int confirmBtn = 0x7f0a0138;

  public static final int confirmSection = 0x7f0a0139;

  public static final int confirm_button = 0x7f0a013a;

  public static final int confirmation_code = 0x7f0a013b;

  public static final int confirmed_icon = 0x7f0a013c;

  public static final int confirming_icon = 0x7f0a013d;

  public static final int constraint = 0x7f0a013e;

  public static final int consume_window_insets_tag = 0x7f0a013f;

  public static final int contactSupport = 0x7f0a0140;

  public static final int contactUsBtn = 0x7f0a0141;

  public static final int contactsBtn = 0x7f0a0142;

  /**
   * container (0x7f0a0143) is followed directly by containerProgress. layout_container
   * (0x7f0a032a), web_view_container (0x7f0a0679) and the names ending in Container are each
   * separate ids.
   */
  public static final int container = 0x7f0a0143;

  public static final int containerProgress = 0x7f0a0144;

  public static final int content = 0x7f0a0145;

  public static final int contentFlipper = 0x7f0a0146;

  public static final int contentGroup = 0x7f0a0147;

  public static final int contentLayout = 0x7f0a0148;

  public static final int contentList = 0x7f0a0149;

  public static final int contentPanel = 0x7f0a014a;

  public static final int contentRecycler = 0x7f0a014b;

  public static final int contentSwitcher = 0x7f0a014c;

  public static final int content_relative_layout = 0x7f0a014d;

  public static final int contiguous = 0x7f0a014e;

  public static final int continueBtn = 0x7f0a014f;

  public static final int continueBtnContainer = 0x7f0a0150;

  public static final int continueRideBtn = 0x7f0a0151;

  public static final int continueWithEvleRixBtn = 0x7f0a0152;

  public static final int continueWithJustRideBtn = 0x7f0a0153;

  public static final int continuousVelocity = 0x7f0a0154;

  public static final int coordinator = 0x7f0a0155;

  public static final int copyButton = 0x7f0a0156;

  public static final int coridersLayout = 0x7f0a0157;

  public static final int corner = 0x7f0a0158;

  public static final int cos = 0x7f0a0159;

  public static final int costDurationDivider = 0x7f0a015a;

  public static final int costDurationLabel = 0x7f0a015b;

  public static final int costDurationValueLabel = 0x7f0a015c;

  public static final int costLabel = 0x7f0a015d;

  public static final int counterclockwise = 0x7f0a015e;

  public static final int countryCodeLayout = 0x7f0a015f;

  public static final int countryCodePicker = 0x7f0a0160;

  public static final int country_autocomplete_aaw = 0x7f0a0161;

  public static final int country_layout = 0x7f0a0162;

  public static final int country_postal_divider = 0x7f0a0163;

  public static final int cover_button1 = 0x7f0a0164;

  public static final int cover_button2 = 0x7f0a0165;

  public static final int cover_image = 0x7f0a0166;

  public static final int cover_image_relative_layout = 0x7f0a0167;

  public static final int cover_linear_layout = 0x7f0a0168;

  public static final int cover_message = 0x7f0a0169;

  public static final int cover_relative_layout = 0x7f0a016a;

  public static final int cover_title = 0x7f0a016b;

  public static final int cradle = 0x7f0a016c;

  public static final int createAccountBtn = 0x7f0a016d;

  public static final int cta_button_1 = 0x7f0a016e;

  public static final int cta_button_2 = 0x7f0a016f;

  public static final int cta_button_3 = 0x7f0a0170;

  public static final int cta_linear_layout = 0x7f0a0171;

  public static final int currentState = 0x7f0a0172;

  public static final int custom = 0x7f0a0173;

  public static final int customPanel = 0x7f0a0174;

  public static final int cut = 0x7f0a0175;

  public static final int cvc_edit_text = 0x7f0a0176;

  public static final int cvc_text_input_layout = 0x7f0a0177;

  /**
   * The nine czv_ names fill 0x7f0a0178 to 0x7f0a0180 as one run. Within it, the three whitelist_
   * names come before whitelisting_label because '_' sorts before 'i'.
   */
  public static final int czv_entry_view = 0x7f0a0178;

  public static final int czv_header = 0x7f0a0179;

  public static final int czv_info = 0x7f0a017a;

  public static final int czv_resend_button = 0x7f0a017b;

  public static final int czv_submit_button = 0x7f0a017c;

  public static final int czv_whitelist_no_button = 0x7f0a017d;

  public static final int czv_whitelist_radio_group = 0x7f0a017e;

  public static final int czv_whitelist_yes_button = 0x7f0a017f;

  public static final int czv_whitelisting_label = 0x7f0a0180;

  public static final int dark = 0x7f0a0181;

  public static final int dashboardCard = 0x7f0a0182;

  public static final int dashboardLayout = 0x7f0a0183;

  public static final int dashboardRecycler = 0x7f0a0184;

  /**
   * This is the last d name before the numbers leave spelling order. The next value, 0x7f0a0186,
   * goes to evleRixDescriptionLabel, and the d names resume with decelerate at 0x7f0a0191.
   */
  public static final int date_picker_actions = 0x7f0a0185;

  /**
   * This opens a run of eleven evleRix names, 0x7f0a0186 to 0x7f0a0190, in spelling order among
   * themselves. By value the run sits between date_picker_actions and decelerate, not among the e
   * names, so anyone looking for it alphabetically should look here.
   */
  public static final int evleRixDescriptionLabel = 0x7f0a0186;

  public static final int evleRixFootnoteLabel = 0x7f0a0187;

  public static final int evleRixInfoImg = 0x7f0a0188;

  public static final int evleRixInfoLabel = 0x7f0a0189;

  public static final int evleRixList = 0x7f0a018a;

  public static final int evleRixNameLabel = 0x7f0a018b;

  public static final int evleRixPeriodLabel = 0x7f0a018c;

  public static final int evleRixPriceLabel = 0x7f0a018d;

  public static final int evleRixRow = 0x7f0a018e;

  public static final int evleRixSection = 0x7f0a018f;

  public static final int evleRixTitleLabel = 0x7f0a0190;

  /**
   * It resumes the d names at 0x7f0a0191, straight after evleRixTitleLabel at 0x7f0a0190, so the
   * values stay gapless even though the names jump.
   */
  public static final int decelerate = 0x7f0a0191;

  public static final int decelerateAndComplete = 0x7f0a0192;

  public static final int decor_content_parent = 0x7f0a0193;

  /**
   * decrementBtn (0x7f0a0194) and incrementBtn (0x7f0a02ed) are paired in name only. Their values
   * are unrelated.
   */
  public static final int decrementBtn = 0x7f0a0194;

  public static final int default_activity_button = 0x7f0a0195;

  public static final int deltaRelative = 0x7f0a0196;

  public static final int dependency_ordering = 0x7f0a0197;

  public static final int description = 0x7f0a0198;

  public static final int descriptionFlipper = 0x7f0a0199;

  public static final int descriptionLabel = 0x7f0a019a;

  public static final int design_bottom_sheet = 0x7f0a019b;

  public static final int design_menu_item_action_area = 0x7f0a019c;

  public static final int design_menu_item_action_area_stub = 0x7f0a019d;

  public static final int design_menu_item_text = 0x7f0a019e;

  public static final int design_navigation_view = 0x7f0a019f;

  public static final int detailCard = 0x7f0a01a0;

  public static final int detailCloseBtn = 0x7f0a01a1;

  public static final int detailFlipper = 0x7f0a01a2;

  public static final int detailIcn = 0x7f0a01a3;

  public static final int detailLabel = 0x7f0a01a4;

  public static final int detailLayout = 0x7f0a01a5;

  public static final int detailRecycler = 0x7f0a01a6;

  public static final int detailTitleLabel = 0x7f0a01a7;

  public static final int details = 0x7f0a01a8;

  public static final int dialogSwitch = 0x7f0a01a9;

  public static final int dialog_button = 0x7f0a01aa;

  public static final int dimensions = 0x7f0a01ab;

  public static final int direct = 0x7f0a01ac;

  public static final int disableHome = 0x7f0a01ad;

  public static final int disableIntraAutoTransition = 0x7f0a01ae;

  public static final int disablePostScroll = 0x7f0a01af;

  public static final int disableScroll = 0x7f0a01b0;

  /**
   * disabled (0x7f0a01b1) and enabled (0x7f0a0213) are ordinary positive ids that carry no true or
   * false meaning. Neither can be derived from the other.
   */
  public static final int disabled = 0x7f0a01b1;

  public static final int discountBtn = 0x7f0a01b2;

  public static final int discountCostLabel = 0x7f0a01b3;

  public static final int discountGroup = 0x7f0a01b4;

  public static final int discountLabel = 0x7f0a01b5;

  public static final int discountLayout = 0x7f0a01b6;

  public static final int discountSection = 0x7f0a01b7;

  public static final int discountUnit = 0x7f0a01b8;

  public static final int discountValue = 0x7f0a01b9;

  public static final int discountValueLabel = 0x7f0a01ba;

  public static final int disjoint = 0x7f0a01bb;

  public static final int dismissBtn = 0x7f0a01bc;

  public static final int dismiss_area = 0x7f0a01bd;

  public static final int displayLabel = 0x7f0a01be;

  public static final int display_always = 0x7f0a01bf;

  public static final int div_view = 0x7f0a01c0;

  public static final int divider = 0x7f0a01c1;

  public static final int dividerLabel = 0x7f0a01c2;

  public static final int dividerView_info = 0x7f0a01c3;

  public static final int dividerView_logos = 0x7f0a01c4;

  public static final int dividerView_select = 0x7f0a01c5;

  public static final int donate_with = 0x7f0a01c6;

  public static final int donate_with_google = 0x7f0a01c7;

  public static final int donkeyImg = 0x7f0a01c8;

  public static final int dontShowAgainCheck = 0x7f0a01c9;

  public static final int dots = 0x7f0a01ca;

  public static final int downloadInvoicesBtn = 0x7f0a01cb;

  public static final int dragAnchor = 0x7f0a01cc;

  public static final int dragAnticlockwise = 0x7f0a01cd;

  public static final int dragClockwise = 0x7f0a01ce;

  public static final int dragDown = 0x7f0a01cf;

  public static final int dragEnd = 0x7f0a01d0;

  public static final int dragLeft = 0x7f0a01d1;

  public static final int dragRight = 0x7f0a01d2;

  public static final int dragStart = 0x7f0a01d3;

  public static final int dragUp = 0x7f0a01d4;

  public static final int dropdown_menu = 0x7f0a01d5;

  public static final int dropoffInfoCard = 0x7f0a01d6;

  public static final int dropoffInfoCardLayout = 0x7f0a01d7;

  public static final int dropoffInfoImg = 0x7f0a01d8;

  public static final int dropoffInfoLabel = 0x7f0a01d9;

  public static final int dropoffSwitcher = 0x7f0a01da;

  public static final int durationLabel = 0x7f0a01db;

  public static final int dynamic_text = 0x7f0a01dc;

  /**
   * eBikeFilter (0x7f0a01dd) comes straight after dynamic_text and ahead of easeIn because capital
   * 'B' has a lower code than 'a'. For the same reason, eBikeLabel, eScooterFilter and
   * eScooterLabel follow at 0x7f0a01de to 0x7f0a01e0.
   */
  public static final int eBikeFilter = 0x7f0a01dd;

  public static final int eBikeLabel = 0x7f0a01de;

  public static final int eScooterFilter = 0x7f0a01df;

  public static final int eScooterLabel = 0x7f0a01e0;

  public static final int easeIn = 0x7f0a01e1;

  public static final int easeInOut = 0x7f0a01e2;

  public static final int easeOut = 0x7f0a01e3;

  public static final int east = 0x7f0a01e4;

  /**
   * ecargoFilter (0x7f0a01e5) and cargoFilter (0x7f0a00fa) are separate ids, as are bikeFilter
   * (0x7f0a00a4) and eBikeFilter (0x7f0a01dd). trailerFilter (0x7f0a0636) is another unrelated
   * value.
   */
  public static final int ecargoFilter = 0x7f0a01e5;

  public static final int edge = 0x7f0a01e6;

  public static final int edgeLeft = 0x7f0a01e7;

  public static final int edgeRight = 0x7f0a01e8;

  public static final int editPhoneLabel = 0x7f0a01e9;

  /**
   * The editText_ names span 0x7f0a01ea to 0x7f0a0208, and many share a suffix with a
   * textInputLayout_ name further down. The two runs are numbered independently: editText_city is
   * 0x7f0a01f2 while textInputLayout_city is 0x7f0a059e, so neither can be computed from the
   * other.
   */
  public static final int editText_aba_routing_number = 0x7f0a01ea;

  public static final int editText_account_holder_name = 0x7f0a01eb;

  public static final int editText_account_number = 0x7f0a01ec;

  public static final int editText_apartmentSuite = 0x7f0a01ed;

  public static final int editText_bankAccountNumber = 0x7f0a01ee;

  public static final int editText_blikCode = 0x7f0a01ef;

  public static final int editText_cardHolder = 0x7f0a01f0;

  public static final int editText_cardNumber = 0x7f0a01f1;

  public static final int editText_city = 0x7f0a01f2;

  public static final int editText_emailAddress = 0x7f0a01f3;

  public static final int editText_expiryDate = 0x7f0a01f4;

  public static final int editText_firstName = 0x7f0a01f5;

  public static final int editText_giftcardNumber = 0x7f0a01f6;

  public static final int editText_giftcardPin = 0x7f0a01f7;

  public static final int editText_holderName = 0x7f0a01f8;

  public static final int editText_houseNumber = 0x7f0a01f9;

  public static final int editText_ibanNumber = 0x7f0a01fa;

  public static final int editText_kcpBirthDateOrTaxNumber = 0x7f0a01fb;

  public static final int editText_kcpCardPassword = 0x7f0a01fc;

  public static final int editText_lastName = 0x7f0a01fd;

  public static final int editText_mobileNumber = 0x7f0a01fe;

  public static final int editText_postalCode = 0x7f0a01ff;

  public static final int editText_provinceTerritory = 0x7f0a0200;

  public static final int editText_searchQuery = 0x7f0a0201;

  public static final int editText_securityCode = 0x7f0a0202;

  public static final int editText_shopperEmail = 0x7f0a0203;

  public static final int editText_socialSecurityNumber = 0x7f0a0204;

  public static final int editText_sortCode = 0x7f0a0205;

  public static final int editText_street = 0x7f0a0206;

  public static final int editText_text = 0x7f0a0207;

  public static final int editText_vpa = 0x7f0a0208;

  public static final int edit_query = 0x7f0a0209;

  public static final int edit_text_id = 0x7f0a020a;

  public static final int elastic = 0x7f0a020b;

  public static final int emailField = 0x7f0a020c;

  public static final int emailLayout = 0x7f0a020d;

  public static final int emailUsLabel = 0x7f0a020e;

  public static final int email_edit_text = 0x7f0a020f;

  public static final int email_text_input_layout = 0x7f0a0210;

  public static final int embed = 0x7f0a0211;

  public static final int enableBtn = 0x7f0a0212;

  public static final int enabled = 0x7f0a0213;

  /**
   * end (0x7f0a0214) is followed by endBtn at 0x7f0a0215, and then by the two syveFen fields at
   * 0x7f0a0216 and 0x7f0a0217 before the e names resume.
   */
  public static final int end = 0x7f0a0214;

  public static final int endBtn = 0x7f0a0215;

  /**
   * It takes 0x7f0a0216 although its spelling belongs among the s names. By value it sits between
   * endBtn and endToStart, so scanning the s names will not find it.
   */
  public static final int syveFenBtn = 0x7f0a0216;

  /**
   * syveFenButton and syveFenBtn (0x7f0a0216) are distinct ids. Looking a view up by the wrong
   * one of the pair yields null, not the other view.
   */
  public static final int syveFenButton = 0x7f0a0217;

  /**
   * endToStart (0x7f0a0218) follows endBtn (0x7f0a0215) in spelling but is three values later,
   * because the two syveFen ids fill the gap. startToEnd (0x7f0a0544) is an unrelated number.
   */
  public static final int endToStart = 0x7f0a0218;

  public static final int end_padder = 0x7f0a0219;

  public static final int enterAlways = 0x7f0a021a;

  public static final int enterAlwaysCollapsed = 0x7f0a021b;

  /**
   * error (0x7f0a021c) and errors (0x7f0a0224) are distinct, with seven error camelCase names
   * between them. textinput_error (0x7f0a05ee) and textView_error (0x7f0a05c6) are separate ids
   * again.
   */
  public static final int error = 0x7f0a021c;

  public static final int errorContainer = 0x7f0a021d;

  public static final int errorLabel = 0x7f0a021e;

  public static final int errorLayout = 0x7f0a021f;

  public static final int errorMessage = 0x7f0a0220;

  public static final int errorMessageLabel = 0x7f0a0221;

  public static final int errorMessageLayer = 0x7f0a0222;

  public static final int errorWidget = 0x7f0a0223;

  public static final int errors = 0x7f0a0224;

  public static final int estimatedLabel = 0x7f0a0225;

  /**
   * The et_ names ending in _aaw start here, and the tl_ names ending in _aaw start at 0x7f0a0612.
   * The et_ names spell line_one and line_two where the tl_ names use line1 and line2, so a text
   * search for one spelling misses the other.
   */
  public static final int et_address_line_one_aaw = 0x7f0a0226;

  public static final int et_address_line_two_aaw = 0x7f0a0227;

  public static final int et_card_number = 0x7f0a0228;

  public static final int et_city_aaw = 0x7f0a0229;

  public static final int et_cvc = 0x7f0a022a;

  public static final int et_expiry = 0x7f0a022b;

  public static final int et_name_aaw = 0x7f0a022c;

  public static final int et_phone_number_aaw = 0x7f0a022d;

  public static final int et_postal_code = 0x7f0a022e;

  public static final int et_postal_code_aaw = 0x7f0a022f;

  public static final int et_state_aaw = 0x7f0a0230;

  public static final int exitUntilCollapsed = 0x7f0a0231;

  public static final int expand_activities_button = 0x7f0a0232;

  public static final int expand_arrow = 0x7f0a0233;

  public static final int expand_container = 0x7f0a0234;

  public static final int expand_label = 0x7f0a0235;

  public static final int expand_text = 0x7f0a0236;

  public static final int expandableInfoText_explained = 0x7f0a0237;

  public static final int expandableInfoText_why = 0x7f0a0238;

  public static final int expanded_menu = 0x7f0a0239;

  public static final int expiry_date_edit_text = 0x7f0a023a;

  public static final int expiry_date_text_input_layout = 0x7f0a023b;

  public static final int extrasDivider = 0x7f0a023c;

  public static final int extrasFlipper = 0x7f0a023d;

  public static final int extrasLayout = 0x7f0a023e;

  public static final int facebookBtn = 0x7f0a023f;

  public static final int facebookSwitcher = 0x7f0a0240;

  public static final int fade = 0x7f0a0241;

  public static final int famItems = 0x7f0a0242;

  public static final int faq = 0x7f0a0243;

  public static final int featureOneImg = 0x7f0a0244;

  public static final int featureOneLabel = 0x7f0a0245;

  public static final int featureSection = 0x7f0a0246;

  public static final int feeLabel = 0x7f0a0247;

  /**
   * field1 to field6 hold 0x7f0a0248 to 0x7f0a024d one after another, so field1 + k equals the id
   * of field k+1 for k from 0 to 5. With k = 6 the sum lands on file_picker_btn (0x7f0a024e)
   * instead.
   */
  public static final int field1 = 0x7f0a0248;

  public static final int field2 = 0x7f0a0249;

  public static final int field3 = 0x7f0a024a;

  public static final int field4 = 0x7f0a024b;

  public static final int field5 = 0x7f0a024c;

  public static final int field6 = 0x7f0a024d;

  public static final int file_picker_btn = 0x7f0a024e;

  public static final int fill = 0x7f0a024f;

  public static final int fill_horizontal = 0x7f0a0250;

  public static final int fill_vertical = 0x7f0a0251;

  public static final int filled = 0x7f0a0252;

  public static final int filterBtn = 0x7f0a0253;

  public static final int filterLayout = 0x7f0a0254;

  public static final int firstFreeLabel = 0x7f0a0255;

  public static final int firstFreeValue = 0x7f0a0256;

  public static final int fitCenter = 0x7f0a0257;

  public static final int fitEnd = 0x7f0a0258;

  public static final int fitStart = 0x7f0a0259;

  public static final int fitToContents = 0x7f0a025a;

  public static final int fitXY = 0x7f0a025b;

  public static final int fixed = 0x7f0a025c;

  public static final int flex_end = 0x7f0a025d;

  public static final int flex_start = 0x7f0a025e;

  public static final int flip = 0x7f0a025f;

  public static final int flipper = 0x7f0a0260;

  public static final int floating = 0x7f0a0261;

  public static final int floating_action_menu = 0x7f0a0262;

  public static final int floating_action_menu_fab = 0x7f0a0263;

  public static final int flow = 0x7f0a0264;

  public static final int footer_button_1 = 0x7f0a0265;

  public static final int footer_button_2 = 0x7f0a0266;

  public static final int footer_container = 0x7f0a0267;

  public static final int footer_frame_layout = 0x7f0a0268;

  public static final int footer_icon = 0x7f0a0269;

  public static final int footer_linear_layout_1 = 0x7f0a026a;

  public static final int footer_linear_layout_2 = 0x7f0a026b;

  public static final int footer_linear_layout_3 = 0x7f0a026c;

  public static final int footer_message = 0x7f0a026d;

  public static final int footer_relative_layout = 0x7f0a026e;

  public static final int footer_title = 0x7f0a026f;

  public static final int footnoteLabel = 0x7f0a0270;

  public static final int forever = 0x7f0a0271;

  public static final int forgotPasswordLabel = 0x7f0a0272;

  /**
   * fragmentContainer (0x7f0a0273) and fragment_container (0x7f0a0274) are adjacent but distinct,
   * and the underscore form sorts after the camelCase one. fragment_container_view_tag follows at
   * 0x7f0a0275.
   */
  public static final int fragmentContainer = 0x7f0a0273;

  public static final int fragment_container = 0x7f0a0274;

  public static final int fragment_container_view_tag = 0x7f0a0275;

  public static final int frameLayout_buttonContainer = 0x7f0a0276;

  public static final int frameLayout_componentContainer = 0x7f0a0277;

  public static final int freeNameLabel = 0x7f0a0278;

  public static final int freePeriodLabel = 0x7f0a0279;

  public static final int freePriceLabel = 0x7f0a027a;

  public static final int freeRideBtn = 0x7f0a027b;

  public static final int freeRow = 0x7f0a027c;

  public static final int freeTimeCostLabel = 0x7f0a027d;

  public static final int freeTimeLabel = 0x7f0a027e;

  public static final int fromLabel = 0x7f0a027f;

  public static final int frost = 0x7f0a0280;

  public static final int fullscreen_header = 0x7f0a0281;

  public static final int getStartedBtn = 0x7f0a0282;

  public static final int ghost_view = 0x7f0a0283;

  public static final int ghost_view_holder = 0x7f0a0284;

  public static final int gifImage = 0x7f0a0285;

  public static final int gift_card_view = 0x7f0a0286;

  public static final int goToInboxBtn = 0x7f0a0287;

  /**
   * gone (0x7f0a0288), invisible (0x7f0a030a) and visible (0x7f0a0670) are ids, not visibility
   * settings. Their large 0x7f0a values have nothing in common with the platform's small View
   * visibility constants.
   */
  public static final int gone = 0x7f0a0288;

  public static final int googleBtn = 0x7f0a0289;

  public static final int googleMaterial2 = 0x7f0a028a;

  public static final int google_pay_button_layout = 0x7f0a028b;

  public static final int google_pay_payment_button = 0x7f0a028c;

  public static final int google_pay_primary_button = 0x7f0a028d;

  public static final int google_wallet_classic = 0x7f0a028e;

  public static final int google_wallet_grayscale = 0x7f0a028f;

  public static final int google_wallet_monochrome = 0x7f0a0290;

  public static final int graph = 0x7f0a0291;

  public static final int graph_wrap = 0x7f0a0292;

  public static final int grayscale = 0x7f0a0293;

  public static final int group_divider = 0x7f0a0294;

  public static final int grouping = 0x7f0a0295;

  public static final int groups = 0x7f0a0296;

  /**
   * guideline (0x7f0a0297) and guideline2 (0x7f0a0298) are adjacent. bannerGuideline,
   * buttonContainerGuideline, promptGuideline, receiptGuideline, tagGuideline and
   * topButtonsGuideline are separate ids, spread through the list by their first letters.
   */
  public static final int guideline = 0x7f0a0297;

  public static final int guideline2 = 0x7f0a0298;

  public static final int half_interstitial_button1 = 0x7f0a0299;

  public static final int half_interstitial_button2 = 0x7f0a029a;

  public static final int half_interstitial_image = 0x7f0a029b;

  public static final int half_interstitial_image_relative_layout = 0x7f0a029c;

  public static final int half_interstitial_linear_layout = 0x7f0a029d;

  public static final int half_interstitial_message = 0x7f0a029e;

  public static final int half_interstitial_relative_layout = 0x7f0a029f;

  public static final int half_interstitial_title = 0x7f0a02a0;

  public static final int hardware = 0x7f0a02a1;

  public static final int header = 0x7f0a02a2;

  public static final int headerDivider = 0x7f0a02a3;

  public static final int headerImg = 0x7f0a02a4;

  public static final int headerLayout = 0x7f0a02a5;

  public static final int headerStub = 0x7f0a02a6;

  public static final int header_button_1 = 0x7f0a02a7;

  public static final int header_button_2 = 0x7f0a02a8;

  public static final int header_frame_layout = 0x7f0a02a9;

  public static final int header_icon = 0x7f0a02aa;

  public static final int header_linear_layout_1 = 0x7f0a02ab;

  public static final int header_linear_layout_2 = 0x7f0a02ac;

  public static final int header_linear_layout_3 = 0x7f0a02ad;

  public static final int header_message = 0x7f0a02ae;

  public static final int header_relative_layout = 0x7f0a02af;

  public static final int header_title = 0x7f0a02b0;

  public static final int helpBtn = 0x7f0a02b1;

  public static final int hide_ime_id = 0x7f0a02b2;

  public static final int hide_in_inspector_tag = 0x7f0a02b3;

  public static final int hideable = 0x7f0a02b4;

  public static final int holo_dark = 0x7f0a02b5;

  public static final int holo_light = 0x7f0a02b6;

  /**
   * home (0x7f0a02b7), homeAsUp (0x7f0a02b8), disableHome (0x7f0a01ad) and showHome (0x7f0a0517)
   * are all distinct values.
   */
  public static final int home = 0x7f0a02b7;

  public static final int homeAsUp = 0x7f0a02b8;

  public static final int honorRequest = 0x7f0a02b9;

  public static final int horizontal = 0x7f0a02ba;

  public static final int horizontal_guide = 0x7f0a02bb;

  public static final int horizontal_only = 0x7f0a02bc;

  public static final int howItWorksBtn = 0x7f0a02bd;

  public static final int hubDistanceLabel = 0x7f0a02be;

  public static final int hubInfoLayout = 0x7f0a02bf;

  public static final int hubMarkerCount = 0x7f0a02c0;

  public static final int hubMarkerImg = 0x7f0a02c1;

  public static final int hubMarkerView = 0x7f0a02c2;

  public static final int hubNameLabel = 0x7f0a02c3;

  public static final int hubView = 0x7f0a02c4;

  public static final int hybrid = 0x7f0a02c5;

  public static final int icon = 0x7f0a02c6;

  public static final int icon_group = 0x7f0a02c7;

  public static final int icon_message_frame_layout = 0x7f0a02c8;

  public static final int icon_message_relative_layout = 0x7f0a02c9;

  public static final int icon_only = 0x7f0a02ca;

  public static final int icon_progress_frame_layout = 0x7f0a02cb;

  public static final int ifRoom = 0x7f0a02cc;

  public static final int ignore = 0x7f0a02cd;

  public static final int ignoreRequest = 0x7f0a02ce;

  public static final int illustration = 0x7f0a02cf;

  /**
   * image (0x7f0a02d0) heads a run that ends at image_stream_toolbar_container (0x7f0a02de).
   * imageView (0x7f0a02d1) and its imageView_ variants come before image_carousel_viewpager
   * because 'V' sorts before '_'.
   */
  public static final int image = 0x7f0a02d0;

  public static final int imageView = 0x7f0a02d1;

  public static final int imageView_brandLogo = 0x7f0a02d2;

  public static final int imageView_infoTextIndicator = 0x7f0a02d3;

  public static final int imageView_issuer = 0x7f0a02d4;

  public static final int imageView_logo = 0x7f0a02d5;

  public static final int imageView_qrcode = 0x7f0a02d6;

  public static final int imageView_scheme = 0x7f0a02d7;

  public static final int imageView_stateIndicator = 0x7f0a02d8;

  public static final int image_carousel_viewpager = 0x7f0a02d9;

  public static final int image_icon = 0x7f0a02da;

  public static final int image_list = 0x7f0a02db;

  public static final int image_stream_compat_shadow = 0x7f0a02dc;

  public static final int image_stream_toolbar = 0x7f0a02dd;

  public static final int image_stream_toolbar_container = 0x7f0a02de;

  public static final int immediateStop = 0x7f0a02df;

  public static final int inapp_activity_content_container = 0x7f0a02e0;

  public static final int inapp_activity_relative_layout = 0x7f0a02e1;

  public static final int inapp_cover_frame_layout = 0x7f0a02e2;

  public static final int inapp_cover_image_frame_layout = 0x7f0a02e3;

  public static final int inapp_half_interstitial_frame_layout = 0x7f0a02e4;

  public static final int inapp_half_interstitial_image_frame_layout = 0x7f0a02e5;

  public static final int inapp_html_footer_frame_layout = 0x7f0a02e6;

  public static final int inapp_html_full_relative_layout = 0x7f0a02e7;

  public static final int inapp_html_header_frame_layout = 0x7f0a02e8;

  public static final int inapp_interstitial_frame_layout = 0x7f0a02e9;

  public static final int inapp_interstitial_image_frame_layout = 0x7f0a02ea;

  public static final int inbox_linear_layout = 0x7f0a02eb;

  public static final int included = 0x7f0a02ec;

  public static final int incrementBtn = 0x7f0a02ed;

  public static final int indeterminate = 0x7f0a02ee;

  public static final int indicator = 0x7f0a02ef;

  public static final int info = 0x7f0a02f0;

  public static final int infoBtn = 0x7f0a02f1;

  public static final int infoLabel = 0x7f0a02f2;

  public static final int infoSpace = 0x7f0a02f3;

  public static final int informationSeparator = 0x7f0a02f4;

  public static final int inline = 0x7f0a02f5;

  public static final int inner_circle = 0x7f0a02f6;

  public static final int input_box_attachments_indicator = 0x7f0a02f7;

  public static final int input_box_input_text = 0x7f0a02f8;

  public static final int input_box_send_btn = 0x7f0a02f9;

  public static final int inspection_slot_table_set = 0x7f0a02fa;

  public static final int insuranceCostLabel = 0x7f0a02fb;

  public static final int insuranceLabel = 0x7f0a02fc;

  public static final int insuranceLayout = 0x7f0a02fd;

  public static final int insuranceValue = 0x7f0a02fe;

  public static final int interstitial_button1 = 0x7f0a02ff;

  public static final int interstitial_button2 = 0x7f0a0300;

  public static final int interstitial_image = 0x7f0a0301;

  public static final int interstitial_image_relative_layout = 0x7f0a0302;

  public static final int interstitial_linear_layout = 0x7f0a0303;

  public static final int interstitial_message = 0x7f0a0304;

  public static final int interstitial_relative_layout = 0x7f0a0305;

  public static final int interstitial_title = 0x7f0a0306;

  public static final int intervalLabel = 0x7f0a0307;

  public static final int intervals = 0x7f0a0308;

  public static final int intervalsCard = 0x7f0a0309;

  public static final int invisible = 0x7f0a030a;

  public static final int inward = 0x7f0a030b;

  public static final int is_pooling_container_tag = 0x7f0a030c;

  public static final int issueFlipper = 0x7f0a030d;

  public static final int issueLabel = 0x7f0a030e;

  public static final int issuePicker = 0x7f0a030f;

  public static final int issueRecycler = 0x7f0a0310;

  public static final int issuer_image = 0x7f0a0311;

  public static final int italic = 0x7f0a0312;

  public static final int itemBikeImg = 0x7f0a0313;

  public static final int itemDescriptionLabel = 0x7f0a0314;

  public static final int itemDivider = 0x7f0a0315;

  public static final int itemLabel = 0x7f0a0316;

  public static final int itemNameLabel = 0x7f0a0317;

  /**
   * item_divider (0x7f0a0318) and itemDivider (0x7f0a0315) differ only by underscore and case and
   * are three values apart. Lookups compare the exact int, so one never matches the other.
   */
  public static final int item_divider = 0x7f0a0318;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0319;

  public static final int jumpToEnd = 0x7f0a031a;

  public static final int jumpToStart = 0x7f0a031b;

  public static final int justRideCard = 0x7f0a031c;

  public static final int justRideDescriptionLabel = 0x7f0a031d;

  public static final int justRideFromLabel = 0x7f0a031e;

  public static final int justRideNameLabel = 0x7f0a031f;

  public static final int justRidePeriodLabel = 0x7f0a0320;

  public static final int justRidePriceLabel = 0x7f0a0321;

  public static final int justRideRow = 0x7f0a0322;

  public static final int justRideTitleLabel = 0x7f0a0323;

  public static final int label = 0x7f0a0324;

  public static final int labeled = 0x7f0a0325;

  public static final int large = 0x7f0a0326;

  public static final int layout = 0x7f0a0327;

  public static final int layout_bikes = 0x7f0a0328;

  public static final int layout_buttons = 0x7f0a0329;

  public static final int layout_container = 0x7f0a032a;

  public static final int left = 0x7f0a032b;

  public static final int leftDivider = 0x7f0a032c;

  /**
   * leftToRight (0x7f0a032d) and left_to_right (0x7f0a032e) are adjacent but distinct, as are
   * rightToLeft (0x7f0a04c9) and right_to_left (0x7f0a04cc). Picking the wrong spelling yields a
   * different id, not a build error.
   */
  public static final int leftToRight = 0x7f0a032d;

  public static final int left_to_right = 0x7f0a032e;

  public static final int legacy = 0x7f0a032f;

  public static final int legalDescriptionLabel = 0x7f0a0330;

  public static final int legalInfoSection = 0x7f0a0331;

  public static final int legalRequirementsLayout = 0x7f0a0332;

  public static final int legalTermsLabel = 0x7f0a0333;

  public static final int legalTermsSwitch = 0x7f0a0334;

  public static final int light = 0x7f0a0335;

  public static final int line = 0x7f0a0336;

  /**
   * line1 (0x7f0a0337) and line3 (0x7f0a0338) are adjacent, with no line2 between them. So line1 +
   * 1 gives line3, and line1 + 2 gives linear (0x7f0a0339).
   */
  public static final int line1 = 0x7f0a0337;

  public static final int line3 = 0x7f0a0338;

  public static final int linear = 0x7f0a0339;

  public static final int linearLayout_challengeContainer = 0x7f0a033a;

  public static final int linearLayout_formContainer = 0x7f0a033b;

  public static final int list = 0x7f0a033c;

  public static final int listFlipper = 0x7f0a033d;

  public static final int listMode = 0x7f0a033e;

  public static final int listView_selectInfoItems = 0x7f0a033f;

  public static final int list_item = 0x7f0a0340;

  public static final int list_item_file_container = 0x7f0a0341;

  public static final int list_item_file_holder = 0x7f0a0342;

  public static final int list_item_file_icon = 0x7f0a0343;

  public static final int list_item_file_label = 0x7f0a0344;

  public static final int list_item_file_title = 0x7f0a0345;

  public static final int list_item_image = 0x7f0a0346;

  public static final int list_item_selectable = 0x7f0a0347;

  public static final int list_item_static_click_area = 0x7f0a0348;

  public static final int list_item_static_image = 0x7f0a0349;

  public static final int list_view_fragment = 0x7f0a034a;

  public static final int list_view_linear_layout = 0x7f0a034b;

  public static final int list_view_no_message_view = 0x7f0a034c;

  public static final int list_view_recycler_view = 0x7f0a034d;

  public static final int loader = 0x7f0a034e;

  public static final int loadingSpinner = 0x7f0a034f;

  public static final int lockActionsLayout = 0x7f0a0350;

  public static final int lockAndSwitchBtn = 0x7f0a0351;

  /**
   * lockBtn (0x7f0a0352) and lockButton (0x7f0a0353) are separate ids, as are unlockBtn
   * (0x7f0a0645) and unlockButton (0x7f0a0646). Code must use the exact field it expects, because
   * near-identical names give different numbers.
   */
  public static final int lockBtn = 0x7f0a0352;

  public static final int lockButton = 0x7f0a0353;

  public static final int lockControlButtonLayout = 0x7f0a0354;

  public static final int lock_icon = 0x7f0a0355;

  /**
   * lockingComposeView (0x7f0a0356) and unlockingComposableView (0x7f0a0647) differ in more than
   * the prefix, Compose versus Composable. A text search built from one name will not find the
   * other.
   */
  public static final int lockingComposeView = 0x7f0a0356;

  public static final int loginBtn = 0x7f0a0357;

  public static final int logo = 0x7f0a0358;

  public static final int logo_only = 0x7f0a0359;

  public static final int logoutBtn = 0x7f0a035a;

  public static final int logoutSection = 0x7f0a035b;

  public static final int lottie_layer_name = 0x7f0a035c;

  public static final int m3_side_sheet = 0x7f0a035d;

  public static final int mainActionsLayout = 0x7f0a035e;

  public static final int mainBtn = 0x7f0a035f;

  public static final int mainCheckout = 0x7f0a0360;

  public static final int mainFirstBtn = 0x7f0a0361;

  public static final int mainSecondBtn = 0x7f0a0362;

  public static final int makePurchaseBtn = 0x7f0a0363;

  public static final int mandate_acceptance_text_view = 0x7f0a0364;

  public static final int manualMarker = 0x7f0a0365;

  public static final int mapButtonsLayout = 0x7f0a0366;

  public static final int mapControls = 0x7f0a0367;

  public static final int mapLayout = 0x7f0a0368;

  public static final int mapView = 0x7f0a0369;

  public static final int marquee = 0x7f0a036a;

  public static final int masked = 0x7f0a036b;

  public static final int masked_card_item = 0x7f0a036c;

  public static final int match_constraint = 0x7f0a036d;

  /**
   * match_parent (0x7f0a036e) and wrap_content (0x7f0a0686) are ordinary positive ids. They share
   * only their names with the platform's layout-size constants, which are -1 and -2, and cannot
   * stand in for them.
   */
  public static final int match_parent = 0x7f0a036e;

  public static final int material = 0x7f0a036f;

  public static final int material_clock_display = 0x7f0a0370;

  public static final int material_clock_display_and_toggle = 0x7f0a0371;

  public static final int material_clock_face = 0x7f0a0372;

  public static final int material_clock_hand = 0x7f0a0373;

  public static final int material_clock_level = 0x7f0a0374;

  public static final int material_clock_period_am_button = 0x7f0a0375;

  public static final int material_clock_period_pm_button = 0x7f0a0376;

  public static final int material_clock_period_toggle = 0x7f0a0377;

  public static final int material_hour_text_input = 0x7f0a0378;

  public static final int material_hour_tv = 0x7f0a0379;

  public static final int material_label = 0x7f0a037a;

  public static final int material_minute_text_input = 0x7f0a037b;

  public static final int material_minute_tv = 0x7f0a037c;

  public static final int material_textinput_timepicker = 0x7f0a037d;

  public static final int material_timepicker_cancel_button = 0x7f0a037e;

  public static final int material_timepicker_container = 0x7f0a037f;

  public static final int material_timepicker_mode_button = 0x7f0a0380;

  public static final int material_timepicker_ok_button = 0x7f0a0381;

  public static final int material_timepicker_view = 0x7f0a0382;

  public static final int material_value_index = 0x7f0a0383;

  public static final int matrix = 0x7f0a0384;

  public static final int media_actions = 0x7f0a0385;

  public static final int media_image = 0x7f0a0386;

  public static final int media_layout = 0x7f0a0387;

  public static final int membershipBalanceLabel = 0x7f0a0388;

  public static final int membershipBalanceSection = 0x7f0a0389;

  public static final int membershipBalanceValue = 0x7f0a038a;

  public static final int membershipCard = 0x7f0a038b;

  public static final int membershipCheck = 0x7f0a038c;

  public static final int membershipCodeBtn = 0x7f0a038d;

  public static final int membershipDescriptionLabel = 0x7f0a038e;

  public static final int membershipInfoImg = 0x7f0a038f;

  public static final int membershipInfoLabel = 0x7f0a0390;

  public static final int membershipPlansBtn = 0x7f0a0391;

  public static final int membershipPriceLabel = 0x7f0a0392;

  public static final int membershipSection = 0x7f0a0393;

  public static final int membershipTitleLabel = 0x7f0a0394;

  public static final int menu_mark_missing = 0x7f0a0395;

  public static final int menu_report_problem = 0x7f0a0396;

  public static final int menu_save = 0x7f0a0397;

  public static final int message = 0x7f0a0398;

  public static final int messageLabel = 0x7f0a0399;

  public static final int messageText = 0x7f0a039a;

  public static final int messageTitle = 0x7f0a039b;

  public static final int middle = 0x7f0a039c;

  public static final int middleVerticalLine = 0x7f0a039d;

  public static final int mini = 0x7f0a039e;

  public static final int moneyDescriptionLabel = 0x7f0a039f;

  public static final int moneyImg = 0x7f0a03a0;

  public static final int moneyLinkLabel = 0x7f0a03a1;

  public static final int moneyNameLabel = 0x7f0a03a2;

  public static final int monochrome = 0x7f0a03a3;

  public static final int monthLabel = 0x7f0a03a4;

  public static final int month_grid = 0x7f0a03a5;

  public static final int month_navigation_bar = 0x7f0a03a6;

  public static final int month_navigation_fragment_toggle = 0x7f0a03a7;

  public static final int month_navigation_next = 0x7f0a03a8;

  public static final int month_navigation_previous = 0x7f0a03a9;

  public static final int month_title = 0x7f0a03aa;

  public static final int monthlyLabel = 0x7f0a03ab;

  public static final int moreInfoGroup = 0x7f0a03ac;

  public static final int moreOptionsBtn = 0x7f0a03ad;

  public static final int moreOptionsBtnLayout = 0x7f0a03ae;

  public static final int moreOptionsLayout = 0x7f0a03af;

  public static final int motion_base = 0x7f0a03b0;

  public static final int mtrl_anchor_parent = 0x7f0a03b1;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03b2;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03b3;

  public static final int mtrl_calendar_frame = 0x7f0a03b4;

  public static final int mtrl_calendar_main_pane = 0x7f0a03b5;

  public static final int mtrl_calendar_months = 0x7f0a03b6;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03b7;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03b8;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03b9;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03ba;

  public static final int mtrl_child_content_container = 0x7f0a03bb;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03bc;

  public static final int mtrl_motion_snapshot_view = 0x7f0a03bd;

  public static final int mtrl_picker_fullscreen = 0x7f0a03be;

  public static final int mtrl_picker_header = 0x7f0a03bf;

  public static final int mtrl_picker_header_selection_text = 0x7f0a03c0;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03c1;

  public static final int mtrl_picker_header_toggle = 0x7f0a03c2;

  public static final int mtrl_picker_text_input_date = 0x7f0a03c3;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a03c4;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a03c5;

  public static final int mtrl_picker_title_text = 0x7f0a03c6;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a03c7;

  public static final int multiply = 0x7f0a03c8;

  public static final int name = 0x7f0a03c9;

  public static final int nameField = 0x7f0a03ca;

  public static final int nameLabel = 0x7f0a03cb;

  public static final int nameLayout = 0x7f0a03cc;

  public static final int name_edit_text = 0x7f0a03cd;

  public static final int name_text_input_layout = 0x7f0a03ce;

  public static final int nav_controller_view_tag = 0x7f0a03cf;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a03d0;

  public static final int navigation_bar_item_icon_container = 0x7f0a03d1;

  public static final int navigation_bar_item_icon_view = 0x7f0a03d2;

  public static final int navigation_bar_item_labels_group = 0x7f0a03d3;

  public static final int navigation_bar_item_large_label_view = 0x7f0a03d4;

  public static final int navigation_bar_item_small_label_view = 0x7f0a03d5;

  public static final int navigation_header_container = 0x7f0a03d6;

  public static final int nearestHubDistanceLabel = 0x7f0a03d7;

  /**
   * never (0x7f0a03d8), neverCompleteToEnd, neverCompleteToStart and never_display (0x7f0a03db)
   * are four separate ids. never_display comes last because '_' sorts after 'C'.
   */
  public static final int never = 0x7f0a03d8;

  public static final int neverCompleteToEnd = 0x7f0a03d9;

  public static final int neverCompleteToStart = 0x7f0a03da;

  public static final int never_display = 0x7f0a03db;

  public static final int nextBtn = 0x7f0a03dc;

  public static final int nextPaymentInfoLabel = 0x7f0a03dd;

  public static final int nextPaymentInfoValueLabel = 0x7f0a03de;

  public static final int noMoreLabel = 0x7f0a03df;

  public static final int noOfFreeRidesLabel = 0x7f0a03e0;

  public static final int noRentalsLabel = 0x7f0a03e1;

  public static final int noScroll = 0x7f0a03e2;

  public static final int noState = 0x7f0a03e3;

  public static final int no_message_view = 0x7f0a03e4;

  public static final int none = 0x7f0a03e5;

  public static final int normal = 0x7f0a03e6;

  public static final int north = 0x7f0a03e7;

  public static final int notification_background = 0x7f0a03e8;

  public static final int notification_main_column = 0x7f0a03e9;

  public static final int notification_main_column_container = 0x7f0a03ea;

  public static final int nowrap = 0x7f0a03eb;

  public static final int numberOfVehiclesLabel = 0x7f0a03ec;

  /**
   * off (0x7f0a03ed) and on (0x7f0a03ee) are consecutive only because 'f' precedes 'n'. Both are
   * positive ids with no boolean meaning.
   */
  public static final int off = 0x7f0a03ed;

  public static final int on = 0x7f0a03ee;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a03ef;

  public static final int onboarding = 0x7f0a03f0;

  public static final int onboardingGroup = 0x7f0a03f1;

  public static final int oneOffFeeDivider = 0x7f0a03f2;

  public static final int oneOffFeeLabel = 0x7f0a03f3;

  public static final int oneOffFeeLayout = 0x7f0a03f4;

  public static final int oneOffFeeValueLabel = 0x7f0a03f5;

  public static final int openChatLabel = 0x7f0a03f6;

  public static final int open_graph = 0x7f0a03f7;

  public static final int open_search_bar_text_view = 0x7f0a03f8;

  public static final int open_search_view_background = 0x7f0a03f9;

  public static final int open_search_view_clear_button = 0x7f0a03fa;

  public static final int open_search_view_content_container = 0x7f0a03fb;

  public static final int open_search_view_divider = 0x7f0a03fc;

  public static final int open_search_view_dummy_toolbar = 0x7f0a03fd;

  public static final int open_search_view_edit_text = 0x7f0a03fe;

  public static final int open_search_view_header_container = 0x7f0a03ff;

  public static final int open_search_view_root = 0x7f0a0400;

  public static final int open_search_view_scrim = 0x7f0a0401;

  public static final int open_search_view_search_prefix = 0x7f0a0402;

  public static final int open_search_view_status_bar_spacer = 0x7f0a0403;

  public static final int open_search_view_toolbar = 0x7f0a0404;

  public static final int open_search_view_toolbar_container = 0x7f0a0405;

  public static final int optionContainer = 0x7f0a0406;

  public static final int optionGroup = 0x7f0a0407;

  public static final int optionsBtn = 0x7f0a0408;

  public static final int optionsFlow = 0x7f0a0409;

  public static final int outline = 0x7f0a040a;

  public static final int outward = 0x7f0a040b;

  public static final int overshoot = 0x7f0a040c;

  public static final int packed = 0x7f0a040d;

  /**
   * The four paf names take 0x7f0a040e to 0x7f0a0411 in spelling order: Message, Switcher, Title,
   * View.
   */
  public static final int pafMessage = 0x7f0a040e;

  public static final int pafSwitcher = 0x7f0a040f;

  public static final int pafTitle = 0x7f0a0410;

  public static final int pafView = 0x7f0a0411;

  public static final int page = 0x7f0a0412;

  public static final int pager = 0x7f0a0413;

  public static final int parallax = 0x7f0a0414;

  /**
   * parent (0x7f0a0415), parentPanel, parentRelative and parent_matrix are distinct.
   * mtrl_anchor_parent (0x7f0a03b1) and cardBrandLogo_container_parent (0x7f0a00e8) are separate
   * again.
   */
  public static final int parent = 0x7f0a0415;

  public static final int parentPanel = 0x7f0a0416;

  public static final int parentRelative = 0x7f0a0417;

  public static final int parent_matrix = 0x7f0a0418;

  public static final int passwordField = 0x7f0a0419;

  public static final int passwordLayout = 0x7f0a041a;

  public static final int password_toggle = 0x7f0a041b;

  /**
   * path (0x7f0a041c) and pathRelative (0x7f0a041d) have nothing in common with SHOW_PATH
   * (0x7f0a0009) beyond the word.
   */
  public static final int path = 0x7f0a041c;

  public static final int pathRelative = 0x7f0a041d;

  public static final int payButton = 0x7f0a041e;

  public static final int payFlowLayout = 0x7f0a041f;

  public static final int payMethodInfo = 0x7f0a0420;

  public static final int payMethodLogo = 0x7f0a0421;

  public static final int pay_button_logo = 0x7f0a0422;

  public static final int pay_button_view = 0x7f0a0423;

  public static final int paymentDateLabel = 0x7f0a0424;

  public static final int paymentItemDurationLabel = 0x7f0a0425;

  public static final int paymentItemNameLabel = 0x7f0a0426;

  public static final int paymentItemPriceLabel = 0x7f0a0427;

  public static final int paymentLayout = 0x7f0a0428;

  public static final int paymentMethodSection = 0x7f0a0429;

  public static final int paymentNameLabel = 0x7f0a042a;

  public static final int paymentReferenceSeparator = 0x7f0a042b;

  public static final int paymentReferenceSeparator2 = 0x7f0a042c;

  public static final int paymentSection = 0x7f0a042d;

  public static final int paymentTypeImg = 0x7f0a042e;

  public static final int payment_method_header_action = 0x7f0a042f;

  public static final int payment_method_header_title = 0x7f0a0430;

  public static final int payment_method_item_underlay_button = 0x7f0a0431;

  public static final int payment_method_note = 0x7f0a0432;

  public static final int payment_methods_list_header = 0x7f0a0433;

  public static final int payment_options_primary_button_fragment_container_view = 0x7f0a0434;

  public static final int payment_sheet_primary_button_fragment_container_view = 0x7f0a0435;

  public static final int payment_system_image = 0x7f0a0436;

  public static final int peekHeight = 0x7f0a0437;

  public static final int penaltiesGroup = 0x7f0a0438;

  public static final int penaltiesLabel = 0x7f0a0439;

  public static final int penaltiesValueLabel = 0x7f0a043a;

  public static final int percent = 0x7f0a043b;

  public static final int periodLabel = 0x7f0a043c;

  public static final int phoneField = 0x7f0a043d;

  public static final int phoneNumberLabel = 0x7f0a043e;

  public static final int pickupContainer = 0x7f0a043f;

  public static final int pin = 0x7f0a0440;

  public static final int pinataImg = 0x7f0a0441;

  public static final int places_autocomplete_back_button = 0x7f0a0442;

  public static final int places_autocomplete_clear_button = 0x7f0a0443;

  public static final int places_autocomplete_content = 0x7f0a0444;

  public static final int places_autocomplete_error_message = 0x7f0a0445;

  public static final int places_autocomplete_list = 0x7f0a0446;

  public static final int places_autocomplete_powered_by_google = 0x7f0a0447;

  public static final int places_autocomplete_powered_by_google_separator = 0x7f0a0448;

  public static final int places_autocomplete_prediction_primary_text = 0x7f0a0449;

  public static final int places_autocomplete_prediction_secondary_text = 0x7f0a044a;

  public static final int places_autocomplete_progress = 0x7f0a044b;

  public static final int places_autocomplete_sad_cloud = 0x7f0a044c;

  public static final int places_autocomplete_search_bar = 0x7f0a044d;

  public static final int places_autocomplete_search_bar_container = 0x7f0a044e;

  public static final int places_autocomplete_search_bar_separator = 0x7f0a044f;

  public static final int places_autocomplete_search_button = 0x7f0a0450;

  public static final int places_autocomplete_search_input = 0x7f0a0451;

  public static final int places_autocomplete_try_again = 0x7f0a0452;

  public static final int places_autocomplete_try_again_progress = 0x7f0a0453;

  public static final int planCalculation = 0x7f0a0454;

  public static final int planDescriptionLabel = 0x7f0a0455;

  public static final int planImg = 0x7f0a0456;

  public static final int planInfo = 0x7f0a0457;

  public static final int planItemBox = 0x7f0a0458;

  public static final int planItemLayer = 0x7f0a0459;

  public static final int planNameLabel = 0x7f0a045a;

  public static final int pointLabel = 0x7f0a045b;

  public static final int pooling_container_listener_holder_tag = 0x7f0a045c;

  public static final int position = 0x7f0a045d;

  public static final int postLayout = 0x7f0a045e;

  public static final int postal_code = 0x7f0a045f;

  public static final int postal_code_container = 0x7f0a0460;

  public static final int postal_code_edit_text = 0x7f0a0461;

  public static final int postal_code_text_input_layout = 0x7f0a0462;

  public static final int pressed = 0x7f0a0463;

  public static final int price = 0x7f0a0464;

  public static final int priceIllustration = 0x7f0a0465;

  public static final int priceLabel = 0x7f0a0466;

  public static final int priceRecycler = 0x7f0a0467;

  public static final int priceRoad = 0x7f0a0468;

  public static final int pricingBtn = 0x7f0a0469;

  public static final int pricingRoad = 0x7f0a046a;

  public static final int pridefall = 0x7f0a046b;

  public static final int primaryBtn = 0x7f0a046c;

  public static final int primaryTextLabel = 0x7f0a046d;

  public static final int primary_button = 0x7f0a046e;

  public static final int printedScene = 0x7f0a046f;

  public static final int printingScene = 0x7f0a0470;

  public static final int problemBtn = 0x7f0a0471;

  public static final int production = 0x7f0a0472;

  public static final int profileDetail = 0x7f0a0473;

  public static final int profileSection = 0x7f0a0474;

  /**
   * progress, progressAnimView, progressBar, progressBarLine, progressBar_paymentInProgress,
   * progressLabel and progress_bar fill 0x7f0a0475 to 0x7f0a047b. progressBar (0x7f0a0477) and
   * progress_bar (0x7f0a047b) differ only in spelling and are four values apart.
   */
  public static final int progress = 0x7f0a0475;

  public static final int progressAnimView = 0x7f0a0476;

  public static final int progressBar = 0x7f0a0477;

  public static final int progressBarLine = 0x7f0a0478;

  public static final int progressBar_paymentInProgress = 0x7f0a0479;

  public static final int progressLabel = 0x7f0a047a;

  public static final int progress_bar = 0x7f0a047b;

  public static final int progress_circular = 0x7f0a047c;

  public static final int progress_dialog_spinner = 0x7f0a047d;

  public static final int progress_horizontal = 0x7f0a047e;

  public static final int progress_indicator = 0x7f0a047f;

  public static final int promptGuideline = 0x7f0a0480;

  public static final int promptImg = 0x7f0a0481;

  public static final int promptLabel = 0x7f0a0482;

  public static final int questionLabel = 0x7f0a0483;

  public static final int radial = 0x7f0a0484;

  public static final int radio = 0x7f0a0485;

  public static final int ratingBar = 0x7f0a0486;

  public static final int ratingLayout = 0x7f0a0487;

  public static final int ratingMaxLabel = 0x7f0a0488;

  public static final int ratingMinLabel = 0x7f0a0489;

  public static final int ratingReasons = 0x7f0a048a;

  public static final int ratingReasonsTitle = 0x7f0a048b;

  public static final int ratingTitleLabel = 0x7f0a048c;

  public static final int ratingsOverlay = 0x7f0a048d;

  public static final int ratio = 0x7f0a048e;

  public static final int readMoreLabel = 0x7f0a048f;

  public static final int read_circle = 0x7f0a0490;

  public static final int reasonsScene = 0x7f0a0491;

  public static final int receiptBottom = 0x7f0a0492;

  public static final int receiptContent = 0x7f0a0493;

  public static final int receiptGlue = 0x7f0a0494;

  public static final int receiptGuideline = 0x7f0a0495;

  public static final int receiptLayout = 0x7f0a0496;

  public static final int receiptPaper = 0x7f0a0497;

  public static final int receiptPrinter = 0x7f0a0498;

  public static final int receiptScroll = 0x7f0a0499;

  public static final int rectangles = 0x7f0a049a;

  public static final int recycler = 0x7f0a049b;

  public static final int recyclerView_addressLookupOptions = 0x7f0a049c;

  public static final int recyclerView_cardList = 0x7f0a049d;

  public static final int recyclerView_giftCards = 0x7f0a049e;

  public static final int recyclerView_informationFields = 0x7f0a049f;

  public static final int recyclerView_paymentMethods = 0x7f0a04a0;

  public static final int recycler_issuers = 0x7f0a04a1;

  public static final int refundGroup = 0x7f0a04a2;

  public static final int refundLabel = 0x7f0a04a3;

  public static final int refundValueLabel = 0x7f0a04a4;

  public static final int refundedLabel = 0x7f0a04a5;

  public static final int refundedValueLabel = 0x7f0a04a6;

  public static final int releasedLabel = 0x7f0a04a7;

  public static final int releasedValueLabel = 0x7f0a04a8;

  public static final int removeBtn = 0x7f0a04a9;

  public static final int rentalDetailGroup = 0x7f0a04aa;

  public static final int rentalDetailRecycler = 0x7f0a04ab;

  public static final int rentalImg = 0x7f0a04ac;

  public static final int rentalIndicator = 0x7f0a04ad;

  public static final int rentalLayout = 0x7f0a04ae;

  public static final int rentalPaymentItems = 0x7f0a04af;

  public static final int rentalTabRecycler = 0x7f0a04b0;

  public static final int reportBtn = 0x7f0a04b1;

  public static final int report_drawn = 0x7f0a04b2;

  public static final int resendCodeLabel = 0x7f0a04b3;

  public static final int resendEmailLabel = 0x7f0a04b4;

  public static final int reservationBarrier = 0x7f0a04b5;

  public static final int reservationCheck = 0x7f0a04b6;

  public static final int reservationCostLabel = 0x7f0a04b7;

  public static final int reservationGroup = 0x7f0a04b8;

  public static final int reservationLabel = 0x7f0a04b9;

  public static final int reservationLayout = 0x7f0a04ba;

  public static final int reservationSection = 0x7f0a04bb;

  public static final int reservationSwitch = 0x7f0a04bc;

  public static final int reservationValue = 0x7f0a04bd;

  public static final int reservationValueLabel = 0x7f0a04be;

  public static final int reservedLabel = 0x7f0a04bf;

  public static final int reservedValueLabel = 0x7f0a04c0;

  public static final int restart = 0x7f0a04c1;

  public static final int retryBtn = 0x7f0a04c2;

  public static final int returnBtn = 0x7f0a04c3;

  public static final int reverse = 0x7f0a04c4;

  public static final int reverseSawtooth = 0x7f0a04c5;

  public static final int richContainer = 0x7f0a04c6;

  public static final int rideHistoryDetail = 0x7f0a04c7;

  public static final int right = 0x7f0a04c8;

  public static final int rightToLeft = 0x7f0a04c9;

  public static final int right_icon = 0x7f0a04ca;

  public static final int right_side = 0x7f0a04cb;

  public static final int right_to_left = 0x7f0a04cc;

  public static final int root = 0x7f0a04cd;

  public static final int rounded = 0x7f0a04ce;

  public static final int row = 0x7f0a04cf;

  public static final int row_index_key = 0x7f0a04d0;

  public static final int row_reverse = 0x7f0a04d1;

  public static final int sandbox = 0x7f0a04d2;

  public static final int satellite = 0x7f0a04d3;

  public static final int saveCardBtn = 0x7f0a04d4;

  public static final int saveUpToLabel = 0x7f0a04d5;

  public static final int save_non_transition_alpha = 0x7f0a04d6;

  public static final int save_overlay_view = 0x7f0a04d7;

  public static final int sawtooth = 0x7f0a04d8;

  public static final int scale = 0x7f0a04d9;

  public static final int scaleFlow = 0x7f0a04da;

  public static final int screen = 0x7f0a04db;

  public static final int scroll = 0x7f0a04dc;

  public static final int scrollCheckout = 0x7f0a04dd;

  public static final int scrollIndicatorDown = 0x7f0a04de;

  public static final int scrollIndicatorUp = 0x7f0a04df;

  public static final int scrollView = 0x7f0a04e0;

  public static final int scrollView_content = 0x7f0a04e1;

  public static final int scrollable = 0x7f0a04e2;

  public static final int searchLayout = 0x7f0a04e3;

  public static final int search_badge = 0x7f0a04e4;

  public static final int search_bar = 0x7f0a04e5;

  public static final int search_button = 0x7f0a04e6;

  public static final int search_close_btn = 0x7f0a04e7;

  public static final int search_edit_frame = 0x7f0a04e8;

  public static final int search_go_btn = 0x7f0a04e9;

  public static final int search_mag_icon = 0x7f0a04ea;

  public static final int search_plate = 0x7f0a04eb;

  public static final int search_src_text = 0x7f0a04ec;

  public static final int search_voice_btn = 0x7f0a04ed;

  public static final int secondFreeLabel = 0x7f0a04ee;

  public static final int secondFreeValue = 0x7f0a04ef;

  public static final int second_row_layout = 0x7f0a04f0;

  public static final int secondaryBtn = 0x7f0a04f1;

  public static final int secondaryTextLabel = 0x7f0a04f2;

  public static final int section = 0x7f0a04f3;

  public static final int sectionDividerLeft = 0x7f0a04f4;

  public static final int sectionDividerRight = 0x7f0a04f5;

  public static final int sectionDividerText = 0x7f0a04f6;

  public static final int select = 0x7f0a04f7;

  public static final int selectBtn = 0x7f0a04f8;

  public static final int selectChallengeView = 0x7f0a04f9;

  public static final int selectLayout = 0x7f0a04fa;

  public static final int selectPlan = 0x7f0a04fb;

  public static final int selectRecycler = 0x7f0a04fc;

  public static final int selectTitle = 0x7f0a04fd;

  public static final int selectVehicleProgress = 0x7f0a04fe;

  public static final int select_dialog_listview = 0x7f0a04ff;

  public static final int select_group = 0x7f0a0500;

  public static final int select_shipping_method_widget = 0x7f0a0501;

  public static final int selected = 0x7f0a0502;

  public static final int selectedPaymentSection = 0x7f0a0503;

  public static final int selected_icon = 0x7f0a0504;

  public static final int selectionDetails = 0x7f0a0505;

  public static final int selection_type = 0x7f0a0506;

  public static final int selectorIcn = 0x7f0a0507;

  public static final int selectorImg = 0x7f0a0508;

  public static final int selectorLabel = 0x7f0a0509;

  public static final int sharedValueSet = 0x7f0a050a;

  public static final int sharedValueUnset = 0x7f0a050b;

  public static final int sheet = 0x7f0a050c;

  public static final int sheetContainer = 0x7f0a050d;

  public static final int sheetRecycler = 0x7f0a050e;

  public static final int shimmerEffect = 0x7f0a050f;

  public static final int shipping_flow_viewpager = 0x7f0a0510;

  public static final int shipping_info_widget = 0x7f0a0511;

  public static final int shipping_methods = 0x7f0a0512;

  public static final int shortDescriptionLabel = 0x7f0a0513;

  public static final int shortcut = 0x7f0a0514;

  public static final int showAvailableLocationsBtn = 0x7f0a0515;

  public static final int showCustom = 0x7f0a0516;

  public static final int showHome = 0x7f0a0517;

  public static final int showTitle = 0x7f0a0518;

  public static final int simple_message_frame_layout = 0x7f0a0519;

  public static final int simple_message_relative_layout = 0x7f0a051a;

  public static final int simple_progress_frame_layout = 0x7f0a051b;

  public static final int sin = 0x7f0a051c;

  public static final int skipCollapsed = 0x7f0a051d;

  public static final int skipped = 0x7f0a051e;

  public static final int slide = 0x7f0a051f;

  public static final int sliderDots = 0x7f0a0520;

  public static final int small = 0x7f0a0521;

  public static final int snackbarHolder = 0x7f0a0522;

  public static final int snackbar_action = 0x7f0a0523;

  public static final int snackbar_text = 0x7f0a0524;

  public static final int snap = 0x7f0a0525;

  public static final int snapMargins = 0x7f0a0526;

  public static final int snippetLabel = 0x7f0a0527;

  public static final int snowfall = 0x7f0a0528;

  public static final int software = 0x7f0a0529;

  public static final int south = 0x7f0a052a;

  public static final int space_around = 0x7f0a052b;

  public static final int space_between = 0x7f0a052c;

  public static final int space_buttons = 0x7f0a052d;

  public static final int space_evenly = 0x7f0a052e;

  public static final int space_informationFields = 0x7f0a052f;

  public static final int spacer = 0x7f0a0530;

  public static final int spacing = 0x7f0a0531;

  public static final int special_effects_controller_view_tag = 0x7f0a0532;

  public static final int spinner_issuers = 0x7f0a0533;

  public static final int spline = 0x7f0a0534;

  public static final int split_action_bar = 0x7f0a0535;

  public static final int spread = 0x7f0a0536;

  public static final int spread_inside = 0x7f0a0537;

  public static final int spring = 0x7f0a0538;

  public static final int square = 0x7f0a0539;

  public static final int squareImageView = 0x7f0a053a;

  public static final int square_media_image = 0x7f0a053b;

  public static final int src_atop = 0x7f0a053c;

  public static final int src_in = 0x7f0a053d;

  public static final int src_over = 0x7f0a053e;

  public static final int standard = 0x7f0a053f;

  public static final int starLabel = 0x7f0a0540;

  /**
   * start (0x7f0a0541) differs from TOP_START (0x7f0a000d) and BOTTOM_START (0x7f0a0002).
   * startHorizontal, startScene, startToEnd and startVertical follow it because start is their
   * prefix.
   */
  public static final int start = 0x7f0a0541;

  public static final int startHorizontal = 0x7f0a0542;

  public static final int startScene = 0x7f0a0543;

  public static final int startToEnd = 0x7f0a0544;

  public static final int startVertical = 0x7f0a0545;

  public static final int stateLabel = 0x7f0a0546;

  public static final int staticLayout = 0x7f0a0547;

  public static final int staticPostLayout = 0x7f0a0548;

  public static final int statusLabel = 0x7f0a0549;

  public static final int status_bar_latest_event_content = 0x7f0a054a;

  public static final int stepView = 0x7f0a054b;

  public static final int stickyBottom = 0x7f0a054c;

  public static final int stop = 0x7f0a054d;

  public static final int stored_payment_method_item = 0x7f0a054e;

  public static final int stretch = 0x7f0a054f;

  public static final int strict_sandbox = 0x7f0a0550;

  public static final int stripe_3ds2_default_challenge_zone_select_view_id = 0x7f0a0551;

  public static final int stripe_add_payment_method_footer = 0x7f0a0552;

  public static final int stripe_add_payment_method_form = 0x7f0a0553;

  public static final int stripe_default_reader_id = 0x7f0a0554;

  public static final int stripe_payment_methods_add_card = 0x7f0a0555;

  public static final int stripe_payment_methods_add_fpx = 0x7f0a0556;

  public static final int stripe_payment_methods_add_netbanking = 0x7f0a0557;

  public static final int stripe_payment_methods_footer = 0x7f0a0558;

  public static final int submenuarrow = 0x7f0a0559;

  public static final int submitBtn = 0x7f0a055a;

  public static final int submitLocationBtn = 0x7f0a055b;

  public static final int submit_area = 0x7f0a055c;

  public static final int subtitle = 0x7f0a055d;

  public static final int subtotalLabel = 0x7f0a055e;

  public static final int subtotalLayout = 0x7f0a055f;

  public static final int subtotalValue = 0x7f0a0560;

  public static final int subtotalValueLabel = 0x7f0a0561;

  public static final int summaryCard = 0x7f0a0562;

  public static final int summaryContent = 0x7f0a0563;

  public static final int supportChatHoursLabel = 0x7f0a0564;

  public static final int supportHoursLabel = 0x7f0a0565;

  public static final int supportLabel = 0x7f0a0566;

  public static final int supportLayout = 0x7f0a0567;

  public static final int supportScrollUp = 0x7f0a0568;

  public static final int swipeToRevealLayout = 0x7f0a0569;

  public static final int switchAtLocationBtn = 0x7f0a056a;

  public static final int switchBtn = 0x7f0a056b;

  public static final int switchCardLayout = 0x7f0a056c;

  public static final int switchDivider = 0x7f0a056d;

  public static final int switchLabel = 0x7f0a056e;

  public static final int switch_consentAccount = 0x7f0a056f;

  public static final int switch_consentAmount = 0x7f0a0570;

  public static final int switch_sendEmailCopy = 0x7f0a0571;

  public static final int switch_storePaymentMethod = 0x7f0a0572;

  public static final int switch_whitelist = 0x7f0a0573;

  public static final int switcher = 0x7f0a0574;

  public static final int tab = 0x7f0a0575;

  public static final int tabMode = 0x7f0a0576;

  public static final int tabNameLabel = 0x7f0a0577;

  public static final int tabVehicleIcn = 0x7f0a0578;

  public static final int tab_layout = 0x7f0a0579;

  public static final int tabs = 0x7f0a057a;

  /**
   * tag (0x7f0a057b) is one id. The tag_ names from 0x7f0a0580 to 0x7f0a058c, and names ending in
   * _tag such as fragment_container_view_tag, are each separate values.
   */
  public static final int tag = 0x7f0a057b;

  public static final int tagContainer = 0x7f0a057c;

  public static final int tagGuideline = 0x7f0a057d;

  public static final int tagLabel = 0x7f0a057e;

  public static final int tagThingy = 0x7f0a057f;

  public static final int tag_accessibility_actions = 0x7f0a0580;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0581;

  public static final int tag_accessibility_heading = 0x7f0a0582;

  public static final int tag_accessibility_pane_title = 0x7f0a0583;

  public static final int tag_on_apply_window_listener = 0x7f0a0584;

  public static final int tag_on_receive_content_listener = 0x7f0a0585;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0586;

  public static final int tag_screen_reader_focusable = 0x7f0a0587;

  public static final int tag_state_description = 0x7f0a0588;

  public static final int tag_transition_group = 0x7f0a0589;

  public static final int tag_unhandled_key_event_manager = 0x7f0a058a;

  public static final int tag_unhandled_key_listeners = 0x7f0a058b;

  public static final int tag_window_insets_animation_callback = 0x7f0a058c;

  public static final int template_layout = 0x7f0a058d;

  public static final int terrain = 0x7f0a058e;

  public static final int test = 0x7f0a058f;

  /**
   * text (0x7f0a0590) and text2 (0x7f0a0591) are adjacent. The text-prefixed names then run
   * through textview_termsAndConditions at 0x7f0a05f5, ordered by case first: textView names, then
   * text_ names, then textinput and textview names.
   */
  public static final int text = 0x7f0a0590;

  public static final int text2 = 0x7f0a0591;

  public static final int textEnd = 0x7f0a0592;

  public static final int textField = 0x7f0a0593;

  public static final int textInputLayout_aba_routing_number = 0x7f0a0594;

  public static final int textInputLayout_account_holder_name = 0x7f0a0595;

  public static final int textInputLayout_account_number = 0x7f0a0596;

  public static final int textInputLayout_addressLookup = 0x7f0a0597;

  public static final int textInputLayout_addressLookupQuerySearch = 0x7f0a0598;

  public static final int textInputLayout_apartmentSuite = 0x7f0a0599;

  public static final int textInputLayout_bankAccountNumber = 0x7f0a059a;

  public static final int textInputLayout_blikCode = 0x7f0a059b;

  public static final int textInputLayout_cardHolder = 0x7f0a059c;

  public static final int textInputLayout_cardNumber = 0x7f0a059d;

  public static final int textInputLayout_city = 0x7f0a059e;

  public static final int textInputLayout_country = 0x7f0a059f;

  public static final int textInputLayout_emailAddress = 0x7f0a05a0;

  public static final int textInputLayout_expiryDate = 0x7f0a05a1;

  public static final int textInputLayout_firstName = 0x7f0a05a2;

  public static final int textInputLayout_giftcardNumber = 0x7f0a05a3;

  public static final int textInputLayout_giftcardPin = 0x7f0a05a4;

  public static final int textInputLayout_holderName = 0x7f0a05a5;

  public static final int textInputLayout_houseNumber = 0x7f0a05a6;

  public static final int textInputLayout_ibanNumber = 0x7f0a05a7;

  public static final int textInputLayout_installments = 0x7f0a05a8;

  public static final int textInputLayout_kcpBirthDateOrTaxNumber = 0x7f0a05a9;

  public static final int textInputLayout_kcpCardPassword = 0x7f0a05aa;

  public static final int textInputLayout_lastName = 0x7f0a05ab;

  public static final int textInputLayout_mobileNumber = 0x7f0a05ac;

  public static final int textInputLayout_onlineBanking = 0x7f0a05ad;

  public static final int textInputLayout_postalCode = 0x7f0a05ae;

  public static final int textInputLayout_provinceTerritory = 0x7f0a05af;

  public static final int textInputLayout_searchQuery = 0x7f0a05b0;

  public static final int textInputLayout_securityCode = 0x7f0a05b1;

  public static final int textInputLayout_shopperEmail = 0x7f0a05b2;

  public static final int textInputLayout_socialSecurityNumber = 0x7f0a05b3;

  public static final int textInputLayout_sortCode = 0x7f0a05b4;

  public static final int textInputLayout_state = 0x7f0a05b5;

  public static final int textInputLayout_street = 0x7f0a05b6;

  public static final int textInputLayout_vpa = 0x7f0a05b7;

  public static final int textLayout = 0x7f0a05b8;

  public static final int textSpacerNoButtons = 0x7f0a05b9;

  public static final int textSpacerNoTitle = 0x7f0a05ba;

  public static final int textStart = 0x7f0a05bb;

  public static final int textTop = 0x7f0a05bc;

  public static final int textView = 0x7f0a05bd;

  public static final int textView_addressDescription = 0x7f0a05be;

  public static final int textView_addressHeader = 0x7f0a05bf;

  public static final int textView_amount = 0x7f0a05c0;

  public static final int textView_blikHeader = 0x7f0a05c1;

  public static final int textView_country = 0x7f0a05c2;

  public static final int textView_description = 0x7f0a05c3;

  public static final int textView_detail = 0x7f0a05c4;

  public static final int textView_download = 0x7f0a05c5;

  public static final int textView_error = 0x7f0a05c6;

  public static final int textView_errorConsentAccount = 0x7f0a05c7;

  public static final int textView_errorConsentAmount = 0x7f0a05c8;

  public static final int textView_flag = 0x7f0a05c9;

  public static final int textView_header = 0x7f0a05ca;

  public static final int textView_info = 0x7f0a05cb;

  public static final int textView_infoHeader = 0x7f0a05cc;

  public static final int textView_infoLabel = 0x7f0a05cd;

  public static final int textView_infoText = 0x7f0a05ce;

  public static final int textView_informationLabel = 0x7f0a05cf;

  public static final int textView_informationValue = 0x7f0a05d0;

  public static final int textView_initialDisclaimer = 0x7f0a05d1;

  public static final int textView_installmentOption = 0x7f0a05d2;

  public static final int textView_introduction = 0x7f0a05d3;

  public static final int textView_manualEntryError = 0x7f0a05d4;

  public static final int textView_manualEntryInitial = 0x7f0a05d5;

  public static final int textView_modeSelection = 0x7f0a05d6;

  public static final int textView_noMatchingIssuers = 0x7f0a05d7;

  public static final int textView_open_app = 0x7f0a05d8;

  public static final int textView_paymentInProgress_description = 0x7f0a05d9;

  public static final int textView_paymentInProgress_title = 0x7f0a05da;

  public static final int textView_paymentReference = 0x7f0a05db;

  public static final int textView_personal_information_header = 0x7f0a05dc;

  public static final int textView_qrCodeDescription = 0x7f0a05dd;

  public static final int textView_readInstructions = 0x7f0a05de;

  public static final int textView_reference_code = 0x7f0a05df;

  public static final int textView_remainingBalance = 0x7f0a05e0;

  public static final int textView_timer = 0x7f0a05e1;

  public static final int textView_title = 0x7f0a05e2;

  public static final int textView_top_label = 0x7f0a05e3;

  public static final int textView_value = 0x7f0a05e4;

  public static final int textView_waiting_confirmation = 0x7f0a05e5;

  public static final int text_entry = 0x7f0a05e6;

  public static final int text_input_card_number = 0x7f0a05e7;

  public static final int text_input_cvc = 0x7f0a05e8;

  public static final int text_input_end_icon = 0x7f0a05e9;

  public static final int text_input_error_icon = 0x7f0a05ea;

  public static final int text_input_expiry_date = 0x7f0a05eb;

  public static final int text_input_start_icon = 0x7f0a05ec;

  public static final int textinput_counter = 0x7f0a05ed;

  public static final int textinput_error = 0x7f0a05ee;

  public static final int textinput_helper_text = 0x7f0a05ef;

  public static final int textinput_placeholder = 0x7f0a05f0;

  public static final int textinput_prefix_text = 0x7f0a05f1;

  public static final int textinput_suffix_text = 0x7f0a05f2;

  public static final int textview_achHeader = 0x7f0a05f3;

  /**
   * textview_amount (0x7f0a05f4) and textView_amount (0x7f0a05c0) differ only in the case of one
   * letter. Java keeps them as two fields whose values are 52 apart, so auto-completion can easily
   * pick the wrong one.
   */
  public static final int textview_amount = 0x7f0a05f4;

  public static final int textview_termsAndConditions = 0x7f0a05f5;

  public static final int thankYouFlipper = 0x7f0a05f6;

  public static final int thankYouScene = 0x7f0a05f7;

  public static final int theftInsuranceGroup = 0x7f0a05f8;

  public static final int theftInsuranceLabel = 0x7f0a05f9;

  public static final int theftInsuranceSection = 0x7f0a05fa;

  public static final int theftInsuranceValueLabel = 0x7f0a05fb;

  public static final int thirdFreeLabel = 0x7f0a05fc;

  public static final int thirdFreeValue = 0x7f0a05fd;

  public static final int ticketCutOut = 0x7f0a05fe;

  public static final int ticketTop = 0x7f0a05ff;

  public static final int time = 0x7f0a0600;

  public static final int timeDescriptionLabel = 0x7f0a0601;

  public static final int timeImg = 0x7f0a0602;

  public static final int timeLabel = 0x7f0a0603;

  public static final int timeLinkLabel = 0x7f0a0604;

  public static final int timeNameLabel = 0x7f0a0605;

  public static final int timestamp = 0x7f0a0606;

  public static final int timestamp_linear_layout = 0x7f0a0607;

  public static final int timestamp_relative_layout = 0x7f0a0608;

  public static final int tipLabel = 0x7f0a0609;

  /**
   * title (0x7f0a060a) differs from titleLabel, titleTv and textView_title (0x7f0a05e2), and from
   * the names ending in _title. Each is its own value.
   */
  public static final int title = 0x7f0a060a;

  public static final int titleAnimation = 0x7f0a060b;

  public static final int titleDividerNoCustom = 0x7f0a060c;

  public static final int titleImg = 0x7f0a060d;

  public static final int titleLabel = 0x7f0a060e;

  public static final int titleSection = 0x7f0a060f;

  public static final int titleTv = 0x7f0a0610;

  public static final int title_template = 0x7f0a0611;

  /**
   * The tl_ names run from 0x7f0a0612 to 0x7f0a061c. tl_card_number, tl_cvc, tl_expiry and
   * tl_postal_code lack the _aaw suffix, matching the et_ names of the same shape.
   */
  public static final int tl_address_line1_aaw = 0x7f0a0612;

  public static final int tl_address_line2_aaw = 0x7f0a0613;

  public static final int tl_card_number = 0x7f0a0614;

  public static final int tl_city_aaw = 0x7f0a0615;

  public static final int tl_cvc = 0x7f0a0616;

  public static final int tl_expiry = 0x7f0a0617;

  public static final int tl_name_aaw = 0x7f0a0618;

  public static final int tl_phone_number_aaw = 0x7f0a0619;

  public static final int tl_postal_code = 0x7f0a061a;

  public static final int tl_postal_code_aaw = 0x7f0a061b;

  public static final int tl_state_aaw = 0x7f0a061c;

  public static final int tncSection = 0x7f0a061d;

  public static final int toggle = 0x7f0a061e;

  public static final int toggleButton_choice = 0x7f0a061f;

  public static final int toolbar = 0x7f0a0620;

  public static final int toolbarView = 0x7f0a0621;

  /**
   * top (0x7f0a0622) is separate from TOP_END and TOP_START (0x7f0a000c, 0x7f0a000d), and from
   * topView (0x7f0a0628) and top_illustration (0x7f0a0629).
   */
  public static final int top = 0x7f0a0622;

  public static final int topButtonsGuideline = 0x7f0a0623;

  public static final int topDivider = 0x7f0a0624;

  public static final int topPanel = 0x7f0a0625;

  public static final int topShadow = 0x7f0a0626;

  public static final int topSpace = 0x7f0a0627;

  public static final int topView = 0x7f0a0628;

  public static final int top_illustration = 0x7f0a0629;

  public static final int top_to_bottom = 0x7f0a062a;

  public static final int totalCostDivider = 0x7f0a062b;

  public static final int totalCostGroup = 0x7f0a062c;

  public static final int totalCostLabel = 0x7f0a062d;

  public static final int totalCostView = 0x7f0a062e;

  public static final int totalLabel = 0x7f0a062f;

  public static final int totalLayout = 0x7f0a0630;

  public static final int totalNowLabel = 0x7f0a0631;

  public static final int totalValue = 0x7f0a0632;

  public static final int totalValueLabel = 0x7f0a0633;

  public static final int totalVatInclLabel = 0x7f0a0634;

  public static final int touch_outside = 0x7f0a0635;

  public static final int trailerFilter = 0x7f0a0636;

  public static final int trailerLabel = 0x7f0a0637;

  public static final int transitionToEnd = 0x7f0a0638;

  public static final int transitionToStart = 0x7f0a0639;

  public static final int transition_current_scene = 0x7f0a063a;

  public static final int transition_layout_save = 0x7f0a063b;

  public static final int transition_position = 0x7f0a063c;

  public static final int transition_scene_layoutid_cache = 0x7f0a063d;

  public static final int transition_transform = 0x7f0a063e;

  public static final int triangle = 0x7f0a063f;

  public static final int tryAgainBtn = 0x7f0a0640;

  public static final int unchecked = 0x7f0a0641;

  public static final int uniform = 0x7f0a0642;

  public static final int unknown = 0x7f0a0643;

  public static final int unlabeled = 0x7f0a0644;

  public static final int unlockBtn = 0x7f0a0645;

  public static final int unlockButton = 0x7f0a0646;

  public static final int unlockingComposableView = 0x7f0a0647;

  public static final int up = 0x7f0a0648;

  public static final int updatePaymentBtn = 0x7f0a0649;

  public static final int useLogo = 0x7f0a064a;

  public static final int valueLabel = 0x7f0a064b;

  public static final int valueLimitLabel = 0x7f0a064c;

  public static final int vatDescriptionLabel = 0x7f0a064d;

  public static final int vatInclLabel = 0x7f0a064e;

  public static final int vatIncludedLabel = 0x7f0a064f;

  public static final int vatLabel = 0x7f0a0650;

  public static final int vatSection = 0x7f0a0651;

  public static final int vehicleCheck = 0x7f0a0652;

  public static final int vehicleEmptyLayout = 0x7f0a0653;

  public static final int vehicleIcn = 0x7f0a0654;

  public static final int vehicleImg = 0x7f0a0655;

  public static final int vehicleInfoLayout = 0x7f0a0656;

  public static final int vehicleItem = 0x7f0a0657;

  public static final int vehicleLayout = 0x7f0a0658;

  public static final int vehicleList = 0x7f0a0659;

  public static final int vehicleNameDivider = 0x7f0a065a;

  public static final int vehicleNameLabel = 0x7f0a065b;

  public static final int vehicleSelectLayout = 0x7f0a065c;

  public static final int vehicleTypeLabel = 0x7f0a065d;

  public static final int vehiclesEmptyDescription = 0x7f0a065e;

  public static final int vehiclesEmptyImg = 0x7f0a065f;

  public static final int vehiclesEmptyLabel = 0x7f0a0660;

  public static final int verificationForm = 0x7f0a0661;

  public static final int vertical = 0x7f0a0662;

  public static final int vertical_only = 0x7f0a0663;

  public static final int video_frame = 0x7f0a0664;

  public static final int viewDetailsBtn = 0x7f0a0665;

  public static final int viewGroup_header = 0x7f0a0666;

  public static final int viewGroup_nativeChallengeContainer = 0x7f0a0667;

  public static final int view_offset_helper = 0x7f0a0668;

  public static final int view_pager = 0x7f0a0669;

  public static final int view_stub = 0x7f0a066a;

  public static final int view_transition = 0x7f0a066b;

  public static final int view_tree_lifecycle_owner = 0x7f0a066c;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a066d;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a066e;

  public static final int view_tree_view_model_store_owner = 0x7f0a066f;

  public static final int visible = 0x7f0a0670;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0671;

  public static final int walletBtn = 0x7f0a0672;

  public static final int walletDetails = 0x7f0a0673;

  public static final int walletNotAllowedInfo = 0x7f0a0674;

  public static final int walletPaymentSection = 0x7f0a0675;

  public static final int walletSection = 0x7f0a0676;

  public static final int webView_htmlChallengeContainer = 0x7f0a0677;

  /**
   * web_view (0x7f0a0678) and webview (0x7f0a067a) are two values apart, with web_view_container
   * between them. zui_container_web_view (0x7f0a06ab) and zui_webview (0x7f0a06ca) are further
   * distinct ids.
   */
  public static final int web_view = 0x7f0a0678;

  public static final int web_view_container = 0x7f0a0679;

  public static final int webview = 0x7f0a067a;

  public static final int west = 0x7f0a067b;

  public static final int why_arrow = 0x7f0a067c;

  public static final int why_container = 0x7f0a067d;

  public static final int why_label = 0x7f0a067e;

  public static final int why_text = 0x7f0a067f;

  public static final int wide = 0x7f0a0680;

  public static final int window = 0x7f0a0681;

  /**
   * withText, with_icon and withinBounds take 0x7f0a0682 to 0x7f0a0684 in that order. After the
   * shared "with", the next characters are 'T', '_' and 'i', whose codes rise in that order.
   */
  public static final int withText = 0x7f0a0682;

  public static final int with_icon = 0x7f0a0683;

  public static final int withinBounds = 0x7f0a0684;

  public static final int wrap = 0x7f0a0685;

  public static final int wrap_content = 0x7f0a0686;

  public static final int wrap_content_constrained = 0x7f0a0687;

  public static final int wrap_reverse = 0x7f0a0688;

  public static final int wrapped_composition_tag = 0x7f0a0689;

  public static final int xAxisLabel = 0x7f0a068a;

  public static final int xBar = 0x7f0a068b;

  public static final int x_left = 0x7f0a068c;

  public static final int x_right = 0x7f0a068d;

  public static final int yAxisLabel = 0x7f0a068e;

  public static final int yBar = 0x7f0a068f;

  public static final int yearField = 0x7f0a0690;

  public static final int yearFieldLayout = 0x7f0a0691;

  /**
   * This starts the zui_ run at 0x7f0a0692. The run ends with zui_webview at 0x7f0a06ca, and only
   * zuia_bottom_sheet_container follows it.
   */
  public static final int zui_action_option_name = 0x7f0a0692;

  public static final int zui_agent_message_avatar = 0x7f0a0693;

  public static final int zui_agent_message_cell_text_field = 0x7f0a0694;

  public static final int zui_answer_bot_action_options_header = 0x7f0a0695;

  public static final int zui_article_icon = 0x7f0a0696;

  public static final int zui_article_snippet = 0x7f0a0697;

  public static final int zui_article_title = 0x7f0a0698;

  public static final int zui_avatar_image = 0x7f0a0699;

  public static final int zui_avatar_letter = 0x7f0a069a;

  public static final int zui_cell_action_options_container = 0x7f0a069b;

  public static final int zui_cell_agent_file_view = 0x7f0a069c;

  public static final int zui_cell_agent_image_view = 0x7f0a069d;

  public static final int zui_cell_agent_message = 0x7f0a069e;

  public static final int zui_cell_end_user_file_view = 0x7f0a069f;

  public static final int zui_cell_end_user_image = 0x7f0a06a0;

  public static final int zui_cell_end_user_message = 0x7f0a06a1;

  public static final int zui_cell_file_app_icon = 0x7f0a06a2;

  public static final int zui_cell_file_container = 0x7f0a06a3;

  public static final int zui_cell_file_description = 0x7f0a06a4;

  public static final int zui_cell_file_upload_progress = 0x7f0a06a5;

  public static final int zui_cell_label_message = 0x7f0a06a6;

  public static final int zui_cell_label_supplementary_label = 0x7f0a06a7;

  public static final int zui_cell_label_text_field = 0x7f0a06a8;

  public static final int zui_cell_status_view = 0x7f0a06a9;

  public static final int zui_cell_typing_indicator_image = 0x7f0a06aa;

  public static final int zui_container_web_view = 0x7f0a06ab;

  public static final int zui_dialog_input = 0x7f0a06ac;

  public static final int zui_dialog_input_layout = 0x7f0a06ad;

  public static final int zui_dialog_message = 0x7f0a06ae;

  public static final int zui_dialog_negative_button = 0x7f0a06af;

  public static final int zui_dialog_positive_button = 0x7f0a06b0;

  public static final int zui_dialog_title = 0x7f0a06b1;

  public static final int zui_end_user_message_cell_text_field = 0x7f0a06b2;

  public static final int zui_failed_message_delete = 0x7f0a06b3;

  public static final int zui_failed_message_retry = 0x7f0a06b4;

  public static final int zui_file_cell_name = 0x7f0a06b5;

  public static final int zui_first_article_suggestion = 0x7f0a06b6;

  public static final int zui_header_article_suggestions = 0x7f0a06b7;

  public static final int zui_image_cell_image = 0x7f0a06b8;

  public static final int zui_input_box = 0x7f0a06b9;

  public static final int zui_lost_connection_button = 0x7f0a06ba;

  public static final int zui_lost_connection_label = 0x7f0a06bb;

  public static final int zui_lost_connection_view = 0x7f0a06bc;

  public static final int zui_message_copy = 0x7f0a06bd;

  public static final int zui_navbar = 0x7f0a06be;

  /**
   * zui_progressBar (0x7f0a06bf) and zui_progressbar (0x7f0a06c0) differ only in the case of B.
   * They are two fields with consecutive values, and the capital form comes first because 'B'
   * sorts before 'b'.
   */
  public static final int zui_progressBar = 0x7f0a06bf;

  public static final int zui_progressbar = 0x7f0a06c0;

  public static final int zui_recycler_view = 0x7f0a06c1;

  public static final int zui_response_option_text = 0x7f0a06c2;

  public static final int zui_response_options_recycler = 0x7f0a06c3;

  public static final int zui_second_article_suggestion = 0x7f0a06c4;

  public static final int zui_system_message_text = 0x7f0a06c5;

  public static final int zui_third_article_suggestion = 0x7f0a06c6;

  public static final int zui_toolbar = 0x7f0a06c7;

  public static final int zui_view_input_box = 0x7f0a06c8;

  public static final int zui_view_messaging = 0x7f0a06c9;

  public static final int zui_webview = 0x7f0a06ca;

  /**
   * This is the highest value here, 0x7f0a06cb. It follows every zui_ name because '_' has code
   * 0x5f and 'a' has code 0x61.
   */
  public static final int zuia_bottom_sheet_container = 0x7f0a06cb;

  /**
   * The constructor is private and empty, so the class cannot be instantiated from outside. There
   * is no instance state, and every member is reached statically.
   */
  private R$id() {}
}
