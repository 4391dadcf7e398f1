/*
 * A NamedElement whose constructor fixes its name to "Username".
 */
package app.account.tracking;

public final class UsernameScreen extends NamedElement {
    public UsernameScreen() {
        super("Username");
    }
}
