/*
 * Supplies the label text "Cancel" to NamedValue through a shared INSTANCE.
 */
package app.common;

public final class CancelButtonLabel extends NamedValue {

    public static final CancelButtonLabel INSTANCE = new CancelButtonLabel();

    public CancelButtonLabel() {
        super("Cancel");
    }
}
