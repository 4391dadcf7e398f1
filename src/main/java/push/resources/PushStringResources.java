/*
 * Constants that copy the R.string ids of the push inbox title and of the push settings prompt's
 * title, description and its two buttons.
 */
package push.resources;

/**
 * String resource ids of the push screens.
 */
public final class PushStringResources {
    public static final int push_activity_inbox_title = R.string.push_activity_inbox_title;
    public static final int push_settings_title = R.string.push_settings_title;
    public static final int push_settings_description = R.string.push_settings_description;
    public static final int push_settings_button_yes_please = R.string.push_settings_button_yes_please;
    public static final int push_settings_button_no_thanks = R.string.push_settings_button_no_thanks;
}
