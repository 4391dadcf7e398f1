/*
 * A NamedElement whose constructor fixes its name to "Join Now".
 */
package app.account.tracking;

public final class JoinNowScreen extends NamedElement {
    public JoinNowScreen() {
        super("Join Now");
    }
}
