/*
 * A NamedElement that always carries the fixed name "Password".
 */
package app.account.tracking;

public final class PasswordScreen extends NamedElement {
    public PasswordScreen() {
        super("Password");
    }
}
