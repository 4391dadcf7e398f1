package push.resources;

/**
 * Drawable resource ids of the push screens.
 */
public final class DrawableIds {
    /**
     * Same id as R.drawable.push_snackbar_background, fixed when this class loads.
     */
    public static final int push_snackbar_background = R.drawable.push_snackbar_background;
}
