/*
 * Supplies the label text "KeyPad" to NamedValue through a shared INSTANCE.
 */
package app.common;

public final class KeyPadLabel extends NamedValue {

    public static final KeyPadLabel INSTANCE = new KeyPadLabel();

    public KeyPadLabel() {
        super("KeyPad");
    }

}
