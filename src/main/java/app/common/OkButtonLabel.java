/*
 * Supplies the label text "Ok" to NamedValue through a shared INSTANCE.
 */
package app.common;

public final class OkButtonLabel extends NamedValue {

    public static final OkButtonLabel INSTANCE = new OkButtonLabel();

    public OkButtonLabel() {
        super("Ok");
    }

}
