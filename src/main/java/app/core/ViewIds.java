/*
 * Holds a flat table of named int constants with no methods and no state beyond the constants
 * themselves. The names are listed in plain character-code order, and each value is larger than
 * the one declared above it, so no two names share a value. Every field is a static final int with
 * a literal initializer, which makes it a compile-time constant that the Java compiler copies into
 * any class referring to it. Code that uses these fields therefore has to be rebuilt whenever a
 * value here changes, or it keeps the old number.
 */
package app.core;

/**
 * View resource ids.
 */
public final class ViewIds {

    /**
     * The values start at 2131361798 here and end at 2131362275 on the last field, a span of 478
     * values shared by only 414 fields, so 64 values in that range have no name. Because each
     * field is a constant expression, any of them can also serve as a case label in a switch.
     */
    public static final int accessibility_action_clickable_span = 2131361798;
    /**
     * The numbered custom actions follow the text of their names, not their numeric suffix: _0 is
     * 2131361799 and _1 is 2131361800, then _10 through _19 take 2131361801 to 2131361810, and
     * only then does _2 get 2131361811. Adding an index to the value of _0 therefore does not
     * reach the matching field; for index 2, 2131361799 + 2 lands on _10.
     */
    public static final int accessibility_custom_action_0 = 2131361799;
    public static final int accessibility_custom_action_1 = 2131361800;
    public static final int accessibility_custom_action_10 = 2131361801;
    public static final int accessibility_custom_action_11 = 2131361802;
    public static final int accessibility_custom_action_12 = 2131361803;
    public static final int accessibility_custom_action_13 = 2131361804;
    public static final int accessibility_custom_action_14 = 2131361805;
    public static final int accessibility_custom_action_15 = 2131361806;
    public static final int accessibility_custom_action_16 = 2131361807;
    public static final int accessibility_custom_action_17 = 2131361808;
    public static final int accessibility_custom_action_18 = 2131361809;
    public static final int accessibility_custom_action_19 = 2131361810;
    /**
     * _2 follows _19 because names are compared one character at a time and '2' sorts after '1' at
     * the first character that differs; its value, 2131361811, is one past the 2131361810 of _19.
     */
    public static final int accessibility_custom_action_2 = 2131361811;
    public static final int accessibility_custom_action_20 = 2131361812;
    public static final int accessibility_custom_action_21 = 2131361813;
    public static final int accessibility_custom_action_22 = 2131361814;
    public static final int accessibility_custom_action_23 = 2131361815;
    public static final int accessibility_custom_action_24 = 2131361816;
    public static final int accessibility_custom_action_25 = 2131361817;
    public static final int accessibility_custom_action_26 = 2131361818;
    public static final int accessibility_custom_action_27 = 2131361819;
    public static final int accessibility_custom_action_28 = 2131361820;
    public static final int accessibility_custom_action_29 = 2131361821;
    /**
     * _3 sits between _29 and _30 for the same reason, and it precedes _30 because a name that is
     * a prefix of another sorts first; its value, 2131361822, falls between 2131361821 and
     * 2131361823.
     */
    public static final int accessibility_custom_action_3 = 2131361822;
    public static final int accessibility_custom_action_30 = 2131361823;
    public static final int accessibility_custom_action_31 = 2131361824;
    /**
     * From here the single-digit suffixes _4 to _9 take the consecutive values 2131361825 to
     * 2131361830, which closes an unbroken run of 33 entries beginning with
     * accessibility_action_clickable_span.
     */
    public static final int accessibility_custom_action_4 = 2131361825;
    public static final int accessibility_custom_action_5 = 2131361826;
    public static final int accessibility_custom_action_6 = 2131361827;
    public static final int accessibility_custom_action_7 = 2131361828;
    public static final int accessibility_custom_action_8 = 2131361829;
    public static final int accessibility_custom_action_9 = 2131361830;
    /**
     * accountEntry_ names come before account_ names because uppercase 'E' has a lower character
     * code than '_'. A new field placed by this same rule keeps values rising with declaration
     * order.
     */
    public static final int accountEntry_chevron = 2131361831;
    public static final int accountEntry_currentLoginPreference = 2131361832;
    public static final int accountEntry_icon = 2131361833;
    public static final int accountEntry_options = 2131361834;
    public static final int accountEntry_text = 2131361835;
    public static final int account_accountId = 2131361836;
    public static final int account_accountIdText = 2131361837;
    public static final int account_balanceContainer = 2131361838;
    public static final int account_balanceDetail = 2131361839;
    public static final int account_error = 2131361840;
    public static final int account_logout = 2131361841;
    public static final int account_recyclerView = 2131361842;
    public static final int account_tags_loginPreference = 2131361843;
    public static final int account_toolbar = 2131361844;
    /**
     * action_bar (2131361845) comes ahead of action_bar_activity_content and the other action_bar_
     * names because a name that is a prefix of another sorts first.
     */
    public static final int action_bar = 2131361845;
    public static final int action_bar_activity_content = 2131361846;
    public static final int action_bar_container = 2131361847;
    public static final int action_bar_root = 2131361848;
    public static final int action_bar_spinner = 2131361849;
    public static final int action_bar_subtitle = 2131361850;
    public static final int action_bar_title = 2131361851;
    public static final int action_container = 2131361852;
    public static final int action_context_bar = 2131361853;
    public static final int action_divider = 2131361854;
    public static final int action_image = 2131361855;
    public static final int action_menu_divider = 2131361856;
    public static final int action_menu_presenter = 2131361857;
    public static final int action_mode_bar = 2131361858;
    public static final int action_mode_bar_stub = 2131361859;
    public static final int action_mode_close_button = 2131361860;
    public static final int action_text = 2131361861;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361864;

    public static final int adjust_height = 2131361865;
    public static final int adjust_width = 2131361866;
    public static final int age_verification_button = 2131361867;
    public static final int alertTitle = 2131361868;
    public static final int alignBounds = 2131361869;
    public static final int alignMargins = 2131361870;
    public static final int all = 2131361871;
    public static final int alphabet = 2131361872;
    /**
     * always_allow is 2131361874, two above alphabet's 2131361872, so the values rise but are not
     * contiguous, and adjacent fields cannot be assumed to differ by exactly one.
     */
    public static final int always_allow = 2131361874;
    public static final int any = 2131361875;
    public static final int async = 2131361876;
    /**
     * auto jumps from async's 2131361876 to 2131361891, a step of 15 that leaves fourteen values
     * with no field, the widest break in the first part of the table.
     */
    public static final int auto = 2131361891;
    public static final int automatic = 2131361892;
    public static final int balanceText = 2131361893;
    public static final int banner = 2131361894;
    public static final int banner_content = 2131361895;
    public static final int banner_pull = 2131361896;
    /**
     * blocking takes 2131361899 after banner_pull's 2131361896, leaving two values unnamed between
     * them.
     */
    public static final int blocking = 2131361899;
    public static final int body = 2131361900;
    public static final int bottom = 2131361901;
    public static final int browser_actions_header_text = 2131361902;
    public static final int browser_actions_menu_item_icon = 2131361903;
    public static final int browser_actions_menu_item_text = 2131361904;
    public static final int browser_actions_menu_items = 2131361905;
    public static final int browser_actions_menu_view = 2131361906;
    public static final int buttonPanel = 2131361907;
    public static final int buttons = 2131361908;
    public static final int buttonsSeparator = 2131361909;
    public static final int cancel_button = 2131361910;
    public static final int center = 2131361911;
    /**
     * channel_capture_title (2131361915) is four above center (2131361911), leaving three values
     * unnamed, while the ordering still holds because 'ch' follows 'ce'.
     */
    public static final int channel_capture_title = 2131361915;
    public static final int channel_id = 2131361916;
    public static final int channel_information = 2131361917;
    public static final int checkbox = 2131361918;
    public static final int checked = 2131361919;
    public static final int chronometer = 2131361920;
    /**
     * close_button at 2131361923 is two above chronometer, and compatibility_mode below it is two
     * above close_button, so short breaks of two values and one value fall within a few entries.
     */
    public static final int close_button = 2131361923;
    public static final int compatibility_mode = 2131361925;
    public static final int container = 2131361926;
    public static final int content = 2131361927;
    public static final int contentPanel = 2131361928;
    public static final int content_holder = 2131361929;
    public static final int continue_button = 2131361930;
    public static final int coordinator = 2131361931;
    public static final int copy_button = 2131361932;
    public static final int custom = 2131361933;
    public static final int customPanel = 2131361934;
    public static final int dark = 2131361935;
    public static final int date = 2131361936;
    public static final int decor_content_parent = 2131361937;
    public static final int defaultStrategy = 2131361938;
    public static final int default_activity_button = 2131361939;
    public static final int delete = 2131361940;
    public static final int design_bottom_sheet = 2131361941;
    public static final int design_menu_item_action_area = 2131361942;
    public static final int design_menu_item_action_area_stub = 2131361943;
    public static final int design_menu_item_text = 2131361944;
    public static final int design_navigation_view = 2131361945;
    public static final int dialog_button = 2131361946;
    /**
     * dismiss (2131361950) is four above dialog_button (2131361946), even though no named field
     * sorts between them.
     */
    public static final int dismiss = 2131361950;
    public static final int down = 2131361951;
    public static final int edit_query = 2131361952;
    public static final int end = 2131361953;
    public static final int error = 2131361956;
    public static final int error_message = 2131361957;
    public static final int expand_activities_button = 2131361959;
    public static final int expanded_menu = 2131361960;
    public static final int fill = 2131361961;
    /**
     * filled is 2131361964, three above fill's 2131361961, though the two names sit next to each
     * other in the ordering.
     */
    public static final int filled = 2131361964;
    public static final int fixed = 2131361965;
    public static final int footer = 2131361966;
    public static final int footer_holder = 2131361967;
    public static final int forever = 2131361968;
    public static final int forget_me_button_cancel = 2131361969;
    public static final int forget_me_button_logout = 2131361970;
    public static final int forget_me_description = 2131361971;
    public static final int forget_me_title = 2131361972;
    public static final int forgotDetails = 2131361973;
    /**
     * ghost_view at 2131361983 follows forgotDetails at 2131361973, a step of 10 that leaves nine
     * values with no field.
     */
    public static final int ghost_view = 2131361983;
    public static final int gone = 2131361984;
    public static final int group_divider = 2131361985;
    public static final int guideline = 2131361987;
    /**
     * guideline2 sorts before guideline_1 because the digit '2' has a lower character code than
     * '_', so the bare-digit name comes ahead of the four underscore-numbered ones.
     */
    public static final int guideline2 = 2131361988;
    public static final int guideline_1 = 2131361989;
    public static final int guideline_2 = 2131361990;
    public static final int guideline_3 = 2131361991;
    public static final int guideline_4 = 2131361992;
    public static final int hardware = 2131361993;
    public static final int heading = 2131361994;
    public static final int home = 2131361995;
    public static final int horizontal = 2131361997;
    public static final int icon = 2131361998;
    public static final int icon_group = 2131361999;
    public static final int icon_only = 2131362000;
    /**
     * image is 2131362002, two above icon_only's 2131362000; the values cross from 2131361999 to
     * 2131362000 between icon_group and icon_only with no change in the ordering rule.
     */
    public static final int image = 2131362002;
    public static final int info = 2131362003;
    public static final int inputExtractAccessories = 2131362004;
    public static final int inputExtractAction = 2131362005;
    public static final int invisible = 2131362006;
    public static final int italic = 2131362007;
    public static final int item_touch_helper_previous_elevation = 2131362008;
    public static final int join_now = 2131362009;
    public static final int join_now_button = 2131362010;
    public static final int labeled = 2131362011;
    public static final int largeLabel = 2131362012;
    public static final int left = 2131362013;
    public static final int light = 2131362014;
    public static final int line1 = 2131362015;
    public static final int line3 = 2131362016;
    public static final int listMode = 2131362017;
    public static final int list_item = 2131362018;
    /**
     * loginForm and loginFormContainer precede every login_ name because 'F' sorts below '_'; the
     * login_ entries that follow run without breaks from 2131362021 to 2131362028.
     */
    public static final int loginForm = 2131362019;
    public static final int loginFormContainer = 2131362020;
    public static final int login_auto = 2131362021;
    public static final int login_button = 2131362022;
    public static final int login_joinNowContainer = 2131362023;
    public static final int login_optionsContainer = 2131362024;
    public static final int login_password = 2131362025;
    public static final int login_passwordHint = 2131362026;
    public static final int login_username = 2131362027;
    public static final int login_usernameHint = 2131362028;
    public static final int logo = 2131362029;
    public static final int logout_description = 2131362030;
    public static final int logout_progress = 2131362031;
    public static final int logout_title = 2131362032;
    public static final int lottie_layer_name = 2131362033;
    public static final int main_appbar = 2131362034;
    public static final int manualLogin = 2131362035;
    public static final int mark_read = 2131362036;
    public static final int masked = 2131362037;
    public static final int media = 2131362038;
    public static final int message = 2131362039;
    public static final int message_container = 2131362040;
    public static final int message_list_container = 2131362041;
    /**
     * mini at 2131362043 is two above message_list_container's 2131362041, leaving one value with
     * no field.
     */
    public static final int mini = 2131362043;
    public static final int modal = 2131362044;
    public static final int modal_content = 2131362045;
    public static final int mtrl_child_content_container = 2131362046;
    public static final int mtrl_internal_children_alpha_tag = 2131362047;
    public static final int multiply = 2131362048;
    public static final int navigation_header_container = 2131362049;
    public static final int network_error_description = 2131362050;
    public static final int network_error_frame_error = 2131362051;
    public static final int network_error_image = 2131362052;
    public static final int network_error_progress = 2131362053;
    public static final int network_error_retry = 2131362054;
    public static final int network_error_title = 2131362055;
    /**
     * never_allow at 2131362057 likewise leaves one value unnamed after network_error_title's
     * 2131362055.
     */
    public static final int never_allow = 2131362057;
    public static final int noAccountInfo = 2131362058;
    public static final int nonExistent = 2131362059;
    public static final int none = 2131362060;
    public static final int normal = 2131362061;
    public static final int notification_background = 2131362062;
    public static final int notification_main_column = 2131362063;
    public static final int notification_main_column_container = 2131362064;
    public static final int number = 2131362065;
    public static final int off = 2131362066;
    public static final int on = 2131362067;
    public static final int open_button = 2131362068;
    public static final int ota_description = 2131362069;
    public static final int ota_download_later = 2131362070;
    public static final int ota_download_now = 2131362071;
    public static final int ota_force_update_container = 2131362072;
    public static final int ota_frame_download = 2131362073;
    public static final int ota_frame_error = 2131362074;
    public static final int ota_frame_install = 2131362075;
    public static final int ota_frame_progress = 2131362076;
    public static final int ota_frame_settings = 2131362077;
    public static final int ota_header = 2131362078;
    public static final int ota_image = 2131362079;
    public static final int ota_image_background = 2131362080;
    public static final int ota_install_now = 2131362081;
    public static final int ota_progress_primary = 2131362082;
    public static final int ota_progress_secondary = 2131362083;
    public static final int ota_retry = 2131362084;
    public static final int ota_settings = 2131362085;
    public static final int ota_title = 2131362086;
    public static final int outline = 2131362087;
    public static final int packed = 2131362088;
    public static final int parallax = 2131362089;
    public static final int parent = 2131362090;
    public static final int parentPanel = 2131362091;
    public static final int parent_matrix = 2131362092;
    public static final int percent = 2131362093;
    public static final int pin = 2131362094;
    /**
     * pin (2131362094) comes first as the shared prefix, then pinCta through pinView, and
     * pin_result_animation comes last because every uppercase letter sorts below '_'.
     */
    public static final int pinCta = 2131362095;
    public static final int pinInput = 2131362096;
    public static final int pinInputLabel = 2131362097;
    public static final int pinLoginOptions = 2131362098;
    public static final int pinNumericKeyboard = 2131362099;
    public static final int pinProgress = 2131362100;
    public static final int pinRoot = 2131362101;
    public static final int pinSetupFragment = 2131362102;
    public static final int pinView = 2131362103;
    public static final int pin_result_animation = 2131362104;
    public static final int progress = 2131362105;
    /**
     * The progressButton_ entries sort before progress_circular and progress_horizontal because
     * 'B' is below '_', which keeps the four button entries contiguous at 2131362106 to
     * 2131362109.
     */
    public static final int progressButton_button = 2131362106;
    public static final int progressButton_progress = 2131362107;
    public static final int progressButton_right_image = 2131362108;
    public static final int progressButton_ticker = 2131362109;
    public static final int progress_circular = 2131362110;
    public static final int progress_horizontal = 2131362111;
    public static final int push_fragment_inbox = 2131362112;
    public static final int push_fragment_inbox_message = 2131362113;
    public static final int push_fragment_inbox_message_list = 2131362114;
    public static final int push_fragment_settings = 2131362115;
    public static final int push_in_app_button_primary = 2131362116;
    public static final int push_in_app_button_secondary = 2131362117;
    public static final int push_in_app_buttons = 2131362118;
    public static final int push_in_app_card = 2131362119;
    public static final int push_in_app_content = 2131362120;
    public static final int push_in_app_dismiss_container = 2131362121;
    public static final int push_in_app_divider = 2131362122;
    public static final int push_in_app_header = 2131362123;
    public static final int push_in_app_icon = 2131362124;
    public static final int push_in_app_media = 2131362125;
    public static final int push_in_app_title = 2131362126;
    public static final int push_inbox_content = 2131362127;
    public static final int push_inbox_frame = 2131362128;
    public static final int push_inbox_list = 2131362129;
    public static final int push_inbox_list_empty = 2131362130;
    public static final int push_inbox_list_swipe = 2131362131;
    public static final int push_inbox_message = 2131362132;
    public static final int push_inbox_message_empty = 2131362133;
    public static final int push_inbox_message_error = 2131362134;
    public static final int push_inbox_message_error_description = 2131362135;
    public static final int push_inbox_message_error_retry = 2131362136;
    public static final int push_inbox_message_error_retry_text = 2131362137;
    public static final int push_inbox_message_list_container = 2131362138;
    public static final int push_inbox_progress = 2131362139;
    public static final int push_item_date = 2131362140;
    public static final int push_item_frame = 2131362141;
    public static final int push_item_icon = 2131362142;
    public static final int push_item_subtitle = 2131362143;
    public static final int push_item_title = 2131362144;
    public static final int push_notification_body_text = 2131362145;
    public static final int push_notification_image = 2131362146;
    public static final int push_notification_title = 2131362147;
    public static final int radio = 2131362148;
    public static final int restart = 2131362149;
    public static final int retrieve_login_button = 2131362150;
    public static final int retry_button = 2131362151;
    public static final int reverse = 2131362152;
    public static final int right = 2131362153;
    public static final int right_icon = 2131362154;
    public static final int right_side = 2131362155;
    /**
     * save_image_matrix at 2131362166 is 11 above right_side's 2131362155, the largest step in the
     * table, leaving ten values between them with no field.
     */
    public static final int save_image_matrix = 2131362166;
    public static final int save_non_transition_alpha = 2131362167;
    public static final int save_scale_type = 2131362168;
    public static final int screen = 2131362169;
    /**
     * scrollIndicatorDown and scrollIndicatorUp come before scrollView because 'I' is below 'V',
     * and all three come before lowercase scrollable; the step from screen's 2131362169 to
     * 2131362171 leaves one value unnamed.
     */
    public static final int scrollIndicatorDown = 2131362171;
    public static final int scrollIndicatorUp = 2131362172;
    public static final int scrollView = 2131362173;
    public static final int scrollable = 2131362174;
    public static final int search_badge = 2131362175;
    public static final int search_bar = 2131362176;
    public static final int search_button = 2131362177;
    public static final int search_close_btn = 2131362178;
    public static final int search_edit_frame = 2131362179;
    public static final int search_go_btn = 2131362180;
    public static final int search_mag_icon = 2131362181;
    public static final int search_plate = 2131362182;
    public static final int search_src_text = 2131362183;
    public static final int search_voice_btn = 2131362184;
    public static final int select_all = 2131362185;
    public static final int select_dialog_listview = 2131362186;
    public static final int selected = 2131362187;
    public static final int share_button = 2131362188;
    public static final int shortcut = 2131362189;
    /**
     * smallLabel at 2131362193 is four above shortcut's 2131362189, leaving three values without a
     * field.
     */
    public static final int smallLabel = 2131362193;
    public static final int snackbar_action = 2131362194;
    public static final int snackbar_text = 2131362195;
    /**
     * software at 2131362198 leaves two values unnamed after snackbar_text's 2131362195.
     */
    public static final int software = 2131362198;
    public static final int spacer = 2131362199;
    public static final int split_action_bar = 2131362200;
    public static final int spread = 2131362201;
    public static final int spread_inside = 2131362202;
    public static final int src_atop = 2131362203;
    public static final int src_in = 2131362204;
    public static final int src_over = 2131362205;
    public static final int standard = 2131362206;
    public static final int start = 2131362207;
    public static final int stretch = 2131362208;
    public static final int submenuarrow = 2131362209;
    public static final int submit_area = 2131362210;
    public static final int swipe_container = 2131362211;
    public static final int tabMode = 2131362212;
    public static final int tag_accessibility_actions = 2131362213;
    public static final int tag_accessibility_clickable_spans = 2131362214;
    public static final int tag_accessibility_heading = 2131362215;
    public static final int tag_accessibility_pane_title = 2131362216;
    public static final int tag_expanded = 2131362217;
    public static final int tag_screen_reader_focusable = 2131362218;
    public static final int tag_transition_group = 2131362219;
    public static final int tag_unhandled_key_event_manager = 2131362220;
    public static final int tag_unhandled_key_listeners = 2131362221;
    public static final int text = 2131362222;
    /**
     * text2 comes before textSpacerNoButtons because the digit '2' sorts below any letter.
     */
    public static final int text2 = 2131362223;
    public static final int textSpacerNoButtons = 2131362224;
    public static final int textSpacerNoTitle = 2131362225;
    /**
     * text_input_password_toggle (2131362227) sorts after textSpacerNoTitle because 'S' is below
     * '_', and before textinput_counter because '_' is below 'i'; one value is left unnamed just
     * above it.
     */
    public static final int text_input_password_toggle = 2131362227;
    public static final int textinput_counter = 2131362228;
    public static final int textinput_error = 2131362229;
    public static final int textinput_helper_text = 2131362230;
    public static final int time = 2131362231;
    public static final int title = 2131362232;
    public static final int titleDividerNoCustom = 2131362233;
    public static final int title_template = 2131362234;
    public static final int top = 2131362235;
    public static final int topPanel = 2131362236;
    public static final int touch_outside = 2131362237;
    public static final int transition_current_scene = 2131362238;
    public static final int transition_layout_save = 2131362239;
    public static final int transition_position = 2131362240;
    public static final int transition_scene_layoutid_cache = 2131362241;
    public static final int transition_transform = 2131362242;
    public static final int ua_iam_banner_content_left_image = 2131362243;
    public static final int ua_iam_modal_header_body_media = 2131362244;
    public static final int uikit_content = 2131362245;
    public static final int uikit_image = 2131362246;
    public static final int uikit_image_background = 2131362247;
    public static final int uikit_link = 2131362248;
    public static final int uikit_link_underline = 2131362249;
    public static final int uikit_primary_button = 2131362250;
    public static final int uikit_progress_button = 2131362251;
    public static final int uikit_progress_primary = 2131362252;
    public static final int uikit_progress_secondary = 2131362253;
    public static final int uikit_secondary_button = 2131362254;
    public static final int uikit_title = 2131362255;
    public static final int unchecked = 2131362256;
    public static final int uniform = 2131362257;
    public static final int unlabeled = 2131362258;
    public static final int up = 2131362259;
    /**
     * vertical at 2131362261 is two above up's 2131362259, one of the last single-value breaks in
     * the table.
     */
    public static final int vertical = 2131362261;
    public static final int view_offset_helper = 2131362262;
    public static final int visible = 2131362263;
    /**
     * web_view comes before webview because '_' (code 95) sorts below 'v'. The two names differ
     * only by the underscore but hold distinct values, 2131362264 and 2131362265, so one cannot
     * stand in for the other.
     */
    public static final int web_view = 2131362264;
    public static final int webview = 2131362265;
    /**
     * wh_logo sorts ahead of the whatsnew_ names because '_' is below 'a', and the whatsnew_
     * entries then follow contiguously up to 2131362270.
     */
    public static final int wh_logo = 2131362266;
    public static final int whatsnew_dialog_logo = 2131362267;
    public static final int whatsnew_list_item_title = 2131362268;
    public static final int whatsnew_new_items_recycler = 2131362269;
    public static final int whatsnew_title = 2131362270;
    public static final int wide = 2131362271;
    /**
     * wn_ok_button at 2131362273 leaves one value unnamed after wide's 2131362271, the last break
     * before the end of the table.
     */
    public static final int wn_ok_button = 2131362273;
    public static final int wrap = 2131362274;
    /**
     * As the last field, wrap_content holds the highest value, 2131362275. A field added below it
     * keeps the rising order only if its name sorts after wrap_content and its value is larger.
     */
    public static final int wrap_content = 2131362275;
}
