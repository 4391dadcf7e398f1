/*
 * A NamedElement whose constructor fixes its name to "Retrieve Your Login".
 */
package app.account.tracking;

public final class RetrieveLoginScreen extends NamedElement {
    public RetrieveLoginScreen() {
        super("Retrieve Your Login");
    }
}
