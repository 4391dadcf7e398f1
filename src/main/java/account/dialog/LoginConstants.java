/*
 * Shared constants: the error dialog's action listener class, and a tag equal to that dialog's
 * simple name.
 */
package account.dialog;

public final class LoginConstants {

    public static final Class<LoginErrorDialogFragment.LoginErrorActionListener> dialogClass =
        LoginErrorDialogFragment.LoginErrorActionListener.class;
    public static final String TAG = LoginErrorDialogFragment.class.getSimpleName();

}
