/*
 * Supplies the label text "Forgot login details" to NamedValue through a shared INSTANCE.
 */
package app.common;

public final class ForgotLoginDetailsLabel extends NamedValue {

    public static final ForgotLoginDetailsLabel INSTANCE = new ForgotLoginDetailsLabel();

    public ForgotLoginDetailsLabel() {
        super("Forgot login details");
    }
}
