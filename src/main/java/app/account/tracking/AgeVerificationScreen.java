/*
 * A NamedElement whose name is fixed to "Age Verification" by its constructor.
 */
package app.account.tracking;

public final class AgeVerificationScreen extends NamedElement {
    public AgeVerificationScreen() {
        super("Age Verification");
    }
}
