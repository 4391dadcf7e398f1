package ui.resources;

/**
 * Layout ids used by the ui kit, beside the view ids in Ids.
 */
public final class Layouts {
    /**
     * Same id as R.layout.uikit_template_base of this package.
     */
    public static final int uikit_template_base = ui.resources.R.layout.uikit_template_base;
}
