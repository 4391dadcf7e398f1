package app.resources.view;

import who.whsportsbookspain.R;

/**
 * Layout resource ids of the screens that look their views up in ViewResourceIds.
 */
public final class ViewResourceLayouts {
    /**
     * The same id as the app's R, so callers need not import that R class.
     */
    public static final int activity_game = R.layout.activity_game;
}
