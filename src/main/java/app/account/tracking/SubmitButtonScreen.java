/*
 * A NamedElement that always carries the fixed name "Submit Button".
 */
package app.account.tracking;

public final class SubmitButtonScreen extends NamedElement {
    public SubmitButtonScreen() {
        super("Submit Button");
    }
}
