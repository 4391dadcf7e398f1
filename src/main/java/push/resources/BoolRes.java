package push.resources;

/**
 * Bool resource ids of the push screens.
 */
public final class BoolRes {
    /**
     * Same id as R.bool.push_is_tablet. The value comes from the resource.
     */
    public static final int push_is_tablet = R.bool.push_is_tablet;
}
