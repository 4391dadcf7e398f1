/*
 * Maps names to fixed int ids, one public constant per name, with no methods or state; other code
 * reads these names instead of writing the numbers. Each value is an int literal, so each is a
 * compile-time constant that the Java compiler copies into every class that reads it. A changed
 * value reaches those classes only after they are recompiled.
 */
package geo.resources;

/**
 * Java supplies a public no-argument constructor because none is declared, but no instance is
 * needed since every member is static.
 */
public final class ViewIds {
	/**
	 * Entries are sorted by name in ASCII order and their values rise strictly in the same order,
	 * so no two names share an id. A new entry keeps both orders only if its value falls between
	 * those of its alphabetical neighbours.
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
	/**
	 * actions sorts after every action_ entry because, at the seventh character, '_' (95) comes
	 * before 's' (115) in ASCII.
	 */
	public static final int actions = 2131361862;
	public static final int activity_chooser_view_content = 2131361863;
	public static final int add = 2131361864;
	public static final int adjust_height = 2131361865;
	public static final int adjust_width = 2131361866;
	/**
	 * The first run of consecutive values ends here: adjust_width is 2131361866 and alertTitle is
	 * 2131361868. An id cannot be found by adding one to its neighbour's.
	 */
	public static final int alertTitle = 2131361868;
	public static final int async = 2131361876;
	public static final int auto = 2131361891;
	public static final int automatic = 2131361892;
	public static final int blocking = 2131361899;
	public static final int bottom = 2131361901;
	public static final int buttonPanel = 2131361907;
	public static final int checkbox = 2131361918;
	public static final int chronometer = 2131361920;
	public static final int content = 2131361927;
	/**
	 * contentPanel follows content because a name that is a prefix of another sorts first.
	 */
	public static final int contentPanel = 2131361928;
	public static final int custom = 2131361933;
	public static final int customPanel = 2131361934;
	public static final int dark = 2131361935;
	public static final int decor_content_parent = 2131361937;
	public static final int default_activity_button = 2131361939;
	public static final int edit_query = 2131361952;
	public static final int end = 2131361953;
	public static final int expand_activities_button = 2131361959;
	public static final int expanded_menu = 2131361960;
	public static final int forever = 2131361968;
	/**
	 * The seven geolocation_ entries span 2131361975 to 2131361982 but skip 2131361976, so they
	 * are not one contiguous block even though their names sit together.
	 */
	public static final int geolocation_animation = 2131361975;
	public static final int geolocation_description = 2131361977;
	public static final int geolocation_fragment = 2131361978;
	public static final int geolocation_more_info = 2131361979;
	public static final int geolocation_primary_action_button = 2131361980;
	public static final int geolocation_secondary_action_button = 2131361981;
	public static final int geolocation_title = 2131361982;
	public static final int gone = 2131361984;
	public static final int group_divider = 2131361985;
	public static final int guideline_1 = 2131361989;
	public static final int guideline_2 = 2131361990;
	public static final int hardware = 2131361993;
	public static final int home = 2131361995;
	public static final int icon = 2131361998;
	public static final int icon_group = 2131361999;
	public static final int icon_only = 2131362000;
	public static final int image = 2131362002;
	public static final int info = 2131362003;
	public static final int invisible = 2131362006;
	public static final int italic = 2131362007;
	public static final int left = 2131362013;
	public static final int light = 2131362014;
	/**
	 * line1 and line3 hold the consecutive values 2131362015 and 2131362016. The digit in a name
	 * does not follow the id, and no line2 entry lies between them.
	 */
	public static final int line1 = 2131362015;
	public static final int line3 = 2131362016;
	/**
	 * listMode comes before list_item because 'M' (77) is below '_' (95) in ASCII, so uppercase
	 * letters sort ahead of the underscore.
	 */
	public static final int listMode = 2131362017;
	public static final int list_item = 2131362018;
	public static final int lottie_layer_name = 2131362033;
	public static final int message = 2131362039;
	public static final int multiply = 2131362048;
	public static final int none = 2131362060;
	public static final int normal = 2131362061;
	public static final int notification_background = 2131362062;
	public static final int notification_main_column = 2131362063;
	public static final int notification_main_column_container = 2131362064;
	public static final int packed = 2131362088;
	public static final int parent = 2131362090;
	public static final int parentPanel = 2131362091;
	public static final int percent = 2131362093;
	public static final int progress_circular = 2131362110;
	public static final int progress_horizontal = 2131362111;
	public static final int radio = 2131362148;
	public static final int restart = 2131362149;
	public static final int reverse = 2131362152;
	public static final int right = 2131362153;
	public static final int right_icon = 2131362154;
	public static final int right_side = 2131362155;
	public static final int screen = 2131362169;
	public static final int scrollIndicatorDown = 2131362171;
	public static final int scrollIndicatorUp = 2131362172;
	public static final int scrollView = 2131362173;
	/**
	 * The ten search_ entries run without a gap from 2131362175 to 2131362184, the longest
	 * unbroken run after the opening action_ block.
	 */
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
	public static final int select_dialog_listview = 2131362186;
	public static final int shortcut = 2131362189;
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
	public static final int submenuarrow = 2131362209;
	public static final int submit_area = 2131362210;
	public static final int tabMode = 2131362212;
	/**
	 * The three tag_ entries take the consecutive values 2131362219 to 2131362221, and text
	 * follows at 2131362222.
	 */
	public static final int tag_transition_group = 2131362219;
	public static final int tag_unhandled_key_event_manager = 2131362220;
	public static final int tag_unhandled_key_listeners = 2131362221;
	public static final int text = 2131362222;
	public static final int text2 = 2131362223;
	public static final int textSpacerNoButtons = 2131362224;
	public static final int textSpacerNoTitle = 2131362225;
	public static final int time = 2131362231;
	public static final int title = 2131362232;
	public static final int titleDividerNoCustom = 2131362233;
	public static final int title_template = 2131362234;
	public static final int top = 2131362235;
	public static final int topPanel = 2131362236;
	public static final int uniform = 2131362257;
	public static final int up = 2131362259;
	public static final int wide = 2131362271;
	public static final int wrap = 2131362274;
	/**
	 * wrap_content holds the highest value, 2131362275. A name sorting after it keeps the rising
	 * order only with a larger value.
	 */
	public static final int wrap_content = 2131362275;
}
