/*
 * Holds named int values as static fields. Every field except geolocation_container is a
 * compile-time constant, so Java copies its value into each class that reads it, and changing a
 * value here only reaches those classes when they are recompiled. Apart from
 * geolocation_container, fields are listed by ascending value, and that order matches plain
 * character order of the names, so digits sort as text and uppercase letters sort before the
 * underscore.
 */
package app.resources;

/**
 * Final, with only static fields, so its values are read through the class and it cannot be
 * subclassed.
 */
public final class ViewIds {
    // Assigned in the static initializer, so it is not a compile-time constant
    public final static int geolocation_container;

    /**
     * Lowest value in the class; the custom action entries continue upward from it one at a time.
     */
    public final static int accessibility_action_clickable_span = 2131361798;

    /**
     * The thirty-two custom action entries fill 2131361799 to 2131361830 with no gaps, ordered by
     * their suffix as text rather than as a number.
     */
    public final static int accessibility_custom_action_0 = 2131361799;

    public final static int accessibility_custom_action_1 = 2131361800;

    /**
     * Suffix 10 gets 2131361801, right after suffix 1 at 2131361800, because "10" sorts before "2"
     * as text.
     */
    public final static int accessibility_custom_action_10 = 2131361801;

    public final static int accessibility_custom_action_11 = 2131361802;

    public final static int accessibility_custom_action_12 = 2131361803;

    public final static int accessibility_custom_action_13 = 2131361804;

    public final static int accessibility_custom_action_14 = 2131361805;

    public final static int accessibility_custom_action_15 = 2131361806;

    public final static int accessibility_custom_action_16 = 2131361807;

    public final static int accessibility_custom_action_17 = 2131361808;

    public final static int accessibility_custom_action_18 = 2131361809;

    public final static int accessibility_custom_action_19 = 2131361810;

    /**
     * Suffix 2 comes after suffixes 10 to 19, so its value 2131361811 is eleven above suffix 1;
     * never compute an entry's value from its suffix.
     */
    public final static int accessibility_custom_action_2 = 2131361811;

    public final static int accessibility_custom_action_20 = 2131361812;

    public final static int accessibility_custom_action_21 = 2131361813;

    public final static int accessibility_custom_action_22 = 2131361814;

    public final static int accessibility_custom_action_23 = 2131361815;

    public final static int accessibility_custom_action_24 = 2131361816;

    public final static int accessibility_custom_action_25 = 2131361817;

    public final static int accessibility_custom_action_26 = 2131361818;

    public final static int accessibility_custom_action_27 = 2131361819;

    public final static int accessibility_custom_action_28 = 2131361820;

    public final static int accessibility_custom_action_29 = 2131361821;

    /**
     * Suffix 3 lands at 2131361822, after suffixes 20 to 29 and before 30 and 31.
     */
    public final static int accessibility_custom_action_3 = 2131361822;

    public final static int accessibility_custom_action_30 = 2131361823;

    public final static int accessibility_custom_action_31 = 2131361824;

    /**
     * Suffixes 4 to 9 close the group, each one above the last, ending at 2131361830.
     */
    public final static int accessibility_custom_action_4 = 2131361825;

    public final static int accessibility_custom_action_5 = 2131361826;

    public final static int accessibility_custom_action_6 = 2131361827;

    public final static int accessibility_custom_action_7 = 2131361828;

    public final static int accessibility_custom_action_8 = 2131361829;

    public final static int accessibility_custom_action_9 = 2131361830;

    /**
     * The value after the custom action group is 2131361845, fifteen above 2131361830, so
     * neighbouring fields can differ by more than one.
     */
    public final static int action_bar = 2131361845;

    public final static int action_bar_activity_content = 2131361846;

    public final static int action_bar_container = 2131361847;

    public final static int action_bar_root = 2131361848;

    public final static int action_bar_spinner = 2131361849;

    public final static int action_bar_subtitle = 2131361850;

    public final static int action_bar_title = 2131361851;

    public final static int action_container = 2131361852;

    public final static int action_context_bar = 2131361853;

    public final static int action_divider = 2131361854;

    public final static int action_image = 2131361855;

    public final static int action_menu_divider = 2131361856;

    public final static int action_menu_presenter = 2131361857;

    public final static int action_mode_bar = 2131361858;

    public final static int action_mode_bar_stub = 2131361859;

    public final static int action_mode_close_button = 2131361860;

    public final static int action_text = 2131361861;

    /**
     * actions follows every action_ name because the underscore sorts before the letter s.
     */
    public final static int actions = 2131361862;

    public final static int activity_chooser_view_content = 2131361863;

    public final static int add = 2131361864;

    public final static int adjust_height = 2131361865;

    public final static int adjust_width = 2131361866;

    /**
     * alertTitle is two above adjust_width, another step larger than one.
     */
    public final static int alertTitle = 2131361868;

    public final static int async = 2131361876;

    public final static int auto = 2131361891;

    public final static int automatic = 2131361892;

    public final static int blocking = 2131361899;

    public final static int bottom = 2131361901;

    /**
     * buttonPanel follows bottom because u sorts after o.
     */
    public final static int buttonPanel = 2131361907;

    public final static int checkbox = 2131361918;

    public final static int checked = 2131361919;

    public final static int chronometer = 2131361920;

    public final static int content = 2131361927;

    public final static int contentPanel = 2131361928;

    public final static int custom = 2131361933;

    public final static int customPanel = 2131361934;

    public final static int dark = 2131361935;

    public final static int decor_content_parent = 2131361937;

    public final static int default_activity_button = 2131361939;

    public final static int dialog_button = 2131361946;

    public final static int edit_query = 2131361952;

    public final static int end = 2131361953;

    public final static int expand_activities_button = 2131361959;

    public final static int expanded_menu = 2131361960;

    public final static int forever = 2131361968;

    /**
     * The geolocation values run from 2131361975 to 2131361982. geolocation_container takes
     * 2131361976, between animation and description, even though it is assigned in the static
     * block below.
     */
    public final static int geolocation_animation = 2131361975;

    public final static int geolocation_description = 2131361977;

    public final static int geolocation_fragment = 2131361978;

    public final static int geolocation_more_info = 2131361979;

    public final static int geolocation_primary_action_button = 2131361980;

    public final static int geolocation_secondary_action_button = 2131361981;

    public final static int geolocation_title = 2131361982;

    public final static int gone = 2131361984;

    public final static int group_divider = 2131361985;

    public final static int guideline_1 = 2131361989;

    public final static int guideline_2 = 2131361990;

    public final static int hardware = 2131361993;

    public final static int home = 2131361995;

    public final static int icon = 2131361998;

    public final static int icon_group = 2131361999;

    public final static int icon_only = 2131362000;

    public final static int image = 2131362002;

    public final static int info = 2131362003;

    public final static int invisible = 2131362006;

    public final static int italic = 2131362007;

    public final static int left = 2131362013;

    public final static int light = 2131362014;

    public final static int line1 = 2131362015;

    public final static int line3 = 2131362016;

    /**
     * listMode comes before list_item because uppercase M sorts before the underscore.
     */
    public final static int listMode = 2131362017;

    public final static int list_item = 2131362018;

    public final static int lottie_layer_name = 2131362033;

    public final static int message = 2131362039;

    public final static int multiply = 2131362048;

    public final static int none = 2131362060;

    public final static int normal = 2131362061;

    public final static int notification_background = 2131362062;

    public final static int notification_main_column = 2131362063;

    public final static int notification_main_column_container = 2131362064;

    public final static int off = 2131362066;

    public final static int on = 2131362067;

    public final static int packed = 2131362088;

    public final static int parent = 2131362090;

    public final static int parentPanel = 2131362091;

    public final static int percent = 2131362093;

    public final static int progress_circular = 2131362110;

    public final static int progress_horizontal = 2131362111;

    /**
     * radio is thirty-seven above progress_horizontal, the largest step between adjacent fields in
     * this class.
     */
    public final static int radio = 2131362148;

    public final static int restart = 2131362149;

    public final static int reverse = 2131362152;

    public final static int right = 2131362153;

    public final static int right_icon = 2131362154;

    public final static int right_side = 2131362155;

    public final static int screen = 2131362169;

    public final static int scrollIndicatorDown = 2131362171;

    public final static int scrollIndicatorUp = 2131362172;

    /**
     * scrollView follows scrollIndicatorUp because V sorts after I.
     */
    public final static int scrollView = 2131362173;

    public final static int search_badge = 2131362175;

    public final static int search_bar = 2131362176;

    public final static int search_button = 2131362177;

    public final static int search_close_btn = 2131362178;

    public final static int search_edit_frame = 2131362179;

    public final static int search_go_btn = 2131362180;

    public final static int search_mag_icon = 2131362181;

    public final static int search_plate = 2131362182;

    public final static int search_src_text = 2131362183;

    public final static int search_voice_btn = 2131362184;

    public final static int select_dialog_listview = 2131362186;

    public final static int shortcut = 2131362189;

    public final static int software = 2131362198;

    public final static int spacer = 2131362199;

    public final static int split_action_bar = 2131362200;

    public final static int spread = 2131362201;

    public final static int spread_inside = 2131362202;

    public final static int src_atop = 2131362203;

    public final static int src_in = 2131362204;

    public final static int src_over = 2131362205;

    public final static int standard = 2131362206;

    public final static int start = 2131362207;

    public final static int submenuarrow = 2131362209;

    public final static int submit_area = 2131362210;

    public final static int tabMode = 2131362212;

    /**
     * The tag_ values run from 2131362213 to 2131362221; 2131362217 is skipped between pane_title
     * and screen_reader_focusable.
     */
    public final static int tag_accessibility_actions = 2131362213;

    public final static int tag_accessibility_clickable_spans = 2131362214;

    public final static int tag_accessibility_heading = 2131362215;

    public final static int tag_accessibility_pane_title = 2131362216;

    public final static int tag_screen_reader_focusable = 2131362218;

    public final static int tag_transition_group = 2131362219;

    public final static int tag_unhandled_key_event_manager = 2131362220;

    public final static int tag_unhandled_key_listeners = 2131362221;

    /**
     * text2 follows text because a name sorts after its own prefix, and textSpacerNoButtons
     * follows text2 because the digit 2 sorts before S.
     */
    public final static int text = 2131362222;

    public final static int text2 = 2131362223;

    public final static int textSpacerNoButtons = 2131362224;

    public final static int textSpacerNoTitle = 2131362225;

    public final static int time = 2131362231;

    public final static int title = 2131362232;

    public final static int titleDividerNoCustom = 2131362233;

    public final static int title_template = 2131362234;

    public final static int top = 2131362235;

    public final static int topPanel = 2131362236;

    /**
     * unchecked jumps to 2131362256, twenty above topPanel.
     */
    public final static int unchecked = 2131362256;

    public final static int uniform = 2131362257;

    public final static int up = 2131362259;

    public final static int wide = 2131362271;

    public final static int wrap = 2131362274;

    /**
     * Highest value in the class; geolocation_container is lower and falls inside the geolocation
     * range.
     */
    public final static int wrap_content = 2131362275;

    static {
        // Runs once, when the class is initialized on first use. Because the field gets its value
        // here, other classes read it at run time instead of copying it, and it cannot be used as
        // a switch case label.
        geolocation_container = 2131361976;
    }
}
