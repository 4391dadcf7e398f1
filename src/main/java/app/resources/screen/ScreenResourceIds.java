/*
 * Holds one resource id; because it is set in a static block, it is not inlined as a constant.
 */
package app.resources.screen;

public final class ScreenResourceIds {
    public static final int is_small_screen;

    static {
        is_small_screen = 2131034118;
    }
}
