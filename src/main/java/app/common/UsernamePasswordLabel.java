/*
 * Supplies the label text "Use username and password" to NamedValue through a shared INSTANCE.
 */
package app.common;

public final class UsernamePasswordLabel extends NamedValue {

    public static final UsernamePasswordLabel INSTANCE = new UsernamePasswordLabel();

    public UsernamePasswordLabel() {
        super("Use username and password");
    }
}
