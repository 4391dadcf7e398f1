package app.push.ui.common;

import push.resources.R;

/**
 * Colour resource ids of the push screens.
 */
public final class ColorIds {
    /**
     * The same id as push.resources.R, so callers need not import that R class.
     */
    public static final int whui_color_monochrome_white = R.color.whui_color_monochrome_white;
}
