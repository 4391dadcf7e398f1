/*
 * Untitled dialog that says goodbye to the user by name. The name comes from the user_first_name
 * argument on first creation and from the fragment's own saved state afterwards, so it survives
 * recreation.
 */
package account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.lib.account.R;

import androidx.fragment.app.DialogFragment;

public class LogoutDialogFragment extends DialogFragment {
    public static final String TAG = LogoutDialogFragment.class.getSimpleName();
    public String userName;

    @Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar; the greeting in the layout takes its place.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        final View rootView =
            LayoutInflater.from(getContext()).inflate(R.layout.fragment_logout, container, false);
        final TextView titleView = (TextView) rootView.findViewById(R.id.logout_title);
        // A restored instance reads its own saved key. A new instance needs arguments carrying
        // user_first_name.
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString("user_name_extra");
        } else {
            userName = getArguments().getString("user_first_name");
        }
        // The name is formatted into the goodbye string resource.
        titleView.setText(getString(R.string.account_logout_goodbye, userName));

        return rootView;
    }

    /**
     * Saved under user_name_extra, the key read back when the view is recreated.
     */
    @Override public void onSaveInstanceState(final Bundle outState) {
        outState.putString("user_name_extra", userName);
        super.onSaveInstanceState(outState);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
