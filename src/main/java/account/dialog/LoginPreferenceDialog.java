/*
 * Confirmation dialog for switching the login preference. The title, body and requested preference
 * arrive as int arguments, and a LoginPreferenceSaver built in onCreate does the work. The OK
 * button asks the saver to apply the requested preference, while Cancel or a cancel event asks it
 * to store the current one. The saver reports back through showMessage, which is passed on to the
 * listener.
 */
package account.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import account.view.LoginPreferenceSaver;
import account.ui.login.PinSetupView;
import account.provider.LoginPreferenceSwitcherKt;
import app.account.factory.LoginSettings;
import app.convert.NoOpProxies;

public class LoginPreferenceDialog extends DialogFragment
    implements PinSetupView, DialogInterface.OnClickListener {

    public LoginPreferenceSaver presenter;
    /**
     * A no-op proxy until replaced, so showMessage can always call it.
     */
    public PreferenceChangeListener listener = NoOpProxies.noOpOf(PreferenceChangeListener.class);

    public static LoginPreferenceDialog newInstance(final int title, final int body,
        final int currentLoginPreference) {
        final LoginPreferenceDialog dialog = new LoginPreferenceDialog();
        final Bundle args = new Bundle();
        args.putInt("extraDialogTitle", title);
        args.putInt("extraDialogBody", body);
        args.putInt("extraLoginPreference", currentLoginPreference);
        dialog.setArguments(args);
        return dialog;
    }

    @Override public void showMessage(final int messageResource) {
        listener.onPreferenceChangedTo(messageResource);
    }

    @Override public void close() {
        // NB-NOOP
    }

    /**
     * Returns 0 when there are no arguments, and Bundle.getInt also gives 0 for a missing key.
     */
    public final int getIntArgument(final String key) {
        final Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt(key) : 0;
    }

    /**
     * Cancelling keeps the current preference, the same as the negative button.
     */
    @Override public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.storeCurrentPreference();
    }

    /**
     * Only the positive button applies the requested preference; any other button stores the
     * current one.
     */
    @Override public void onClick(final DialogInterface dialog, final int which) {
        if (which == Dialog.BUTTON_POSITIVE) {
            presenter.applyLoginPreference(null);
        } else {
            presenter.storeCurrentPreference();
        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before onCreateDialog wires the buttons to it. Its inputs are the
        // stored preference (or its default), the requested one from the arguments, the setting
        // itself, the switcher, and this dialog as its view.
        presenter = new LoginPreferenceSaver(LoginSettings.loginPreference.retrieveOrDefault(),
            getIntArgument("extraLoginPreference"), LoginSettings.loginPreference,
            LoginPreferenceSwitcherKt.loginPreferenceSwitcher(), this);
    }

    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final int title = getIntArgument("extraDialogTitle");
        // The title is set from the resource in the arguments.
        builder.setTitle(title);
        builder.setMessage(getIntArgument("extraDialogBody"));
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNegativeButton(android.R.string.cancel, this);
        final Dialog result = builder.create();
        // Back presses and outside touches are blocked on both the fragment and the dialog, so the
        // user has to choose a button.
        setCancelable(false);
        result.setCancelable(false);
        result.setCanceledOnTouchOutside(false);
        return result;
    }

    @Override public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dropped on dismiss; if the fragment is created again, onCreate builds a new one.
        presenter = null;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
