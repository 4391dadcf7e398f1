/*
 * Supplies the label text "Try Again" to NamedValue through a shared INSTANCE.
 */
package app.common;

public final class TryAgainLabel extends NamedValue {

    public static final TryAgainLabel INSTANCE = new TryAgainLabel();

    public TryAgainLabel() {
        super("Try Again");
    }
}
