/*
 * Confirmation dialog with cancel and logout buttons, built from an inflated layout. The host
 * context must implement LoginLifecycleListener, or attaching fails at once. Cancel calls
 * onLoginFinished and logout calls onLoginStarted on that listener, which is dropped in onDetach.
 */
package account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.lib.account.R;
import app.login.events.LoginLifecycleListener;

import androidx.fragment.app.DialogFragment;

public class LogoutConfirmationDialog extends DialogFragment {
    public static final String TAG = LogoutConfirmationDialog.class.getSimpleName();
    public LoginLifecycleListener listener;

    @Override public void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // A context that doesn't implement the listener fails here with a RuntimeException
            // wrapping the ClassCastException.
            this.listener = (LoginLifecycleListener) context;
        } catch (final ClassCastException ex) {
            throw new RuntimeException(
                context.toString() + " must implement LogoutConfirmationListener", ex);
        }
    }

    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar so only the inflated layout shows. The feature must be requested
        // before the dialog gets its content, which happens after this returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        final View rootView = LayoutInflater.from(getContext())
            .inflate(R.layout.fragment_forget_me, container, false);

        // The two buttons report to the host through the listener set in onAttach.
        final View.OnClickListener cancel = v -> {
            listener.onLoginFinished();
        };

        final View.OnClickListener logout = v -> {
            listener.onLoginStarted();
        };

        rootView.findViewById(R.id.forget_me_button_cancel).setOnClickListener(cancel);
        rootView.findViewById(R.id.forget_me_button_logout).setOnClickListener(logout);
        return rootView;
    }

    @Override public void onDetach() {
        super.onDetach();
        // Released so the dialog keeps no reference to the host after detaching.
        this.listener = null;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
