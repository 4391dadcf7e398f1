/*
 * Collects integer resource ids as public static finals; the ones with inline initializers are
 * compile-time constants, which javac copies into any code that reads them.
 */
package app.resources.theme;

public final class ThemeResourceIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    /**
     * Holds the same value as ScreenResourceIds.is_small_screen.
     */
    public static final int is_small_screen = 2131034118;
    public static final int mtrl_btn_textappearance_all_caps = 2131034119;
    public static final int push_is_tablet = 2131034121;
    public static final int push_use_window_insets;
    public static final int ua_iam_html_allow_fullscreen_display = 2131034123;
    public static final int ua_iam_modal_allow_fullscreen_display = 2131034124;

    static {
        // Because this field is assigned here rather than inline, it is not a constant expression
        // and is read from the class at run time.
        push_use_window_insets = 2131034122;
    }
}
