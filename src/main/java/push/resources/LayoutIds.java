package push.resources;

/**
 * Layout resource ids of the push screens.
 */
public final class LayoutIds {
    /**
     * Both hold the R ids, so renaming a layout breaks these fields.
     */
    public static final int push_activity_inbox = R.layout.push_activity_inbox;
    public static final int push_fragment_inbox = R.layout.push_fragment_inbox;
}
