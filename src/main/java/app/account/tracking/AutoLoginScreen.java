/*
 * A NamedElement that always carries the fixed name "Auto Login".
 */
package app.account.tracking;

public final class AutoLoginScreen extends NamedElement {
    public AutoLoginScreen() {
        super("Auto Login");
    }
}
