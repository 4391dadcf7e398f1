/*
 * Shows a full-screen dialog that asks the user to confirm a login preference change by
 * re-entering credentials. The dialog type argument picks one of two modes: a username-only step
 * with a continue button, or a username and password step with a login button. Create it through
 * newInstance so its arguments exist. onViewCreated then builds the LoginPreferenceSaver, view
 * model and validator that the click listeners use, and results come back through the LoginView
 * and PinSetupView callbacks below. Continue and login success apply the preference through the
 * saver, while cancelling stores the current one instead.
 */
package account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.app.account.R;
import app.login.DefaultLoginErrorHandler;
import g.g.a.errors.ErrorDialogFactory;
import account.viewmodel.LoginViewModel;
import account.viewmodel.LoginViewModelFactory;
import account.model.RequestConfig;
import account.provider.LoginCredentialsKt;
import account.provider.LoginErrorsKt;
import account.provider.LoginPreferenceSwitcherKt;
import account.provider.LoginStatusHolder;
import app.account.factory.LoginSettings;
import account.validation.Validator;
import account.ui.login.LoginView;
import account.ui.login.PinSetupView;
import account.view.LoginPreferenceSaver;
import account.view.LoginResultHandler;
import app.convert.NoOpProxies;
import app.actions.dispatch.ActionHandler;
import app.actions.dispatch.ActivityLauncher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import app.context.AppContextHolder;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.model.whapi.ErrorData;
import com.tormebex.account.pinlogin.activities.PinSetupActivity;
import com.tormebex.account.uicommon.widgets.ProgressButton;
import com.tormebex.account.validation.CredentialsValidatorFactory;
import com.tormebex.account.viewmodel.ViewModelTarget;

@Instrumented
public class ReEnterCredentialsDialog extends DialogFragment implements PinSetupView, LoginView, TraceFieldInterface {

    /**
     * Receives onLoginComplete after a successful login. onAttach takes the activity itself or an
     * ActivityLoginNavigator wrapping it, so this field is non-null once attached.
     */
    public LoginNavigator host;
    /**
     * Created in onViewCreated; the username focus listener and the continue button call it, so
     * they rely on that having run first.
     */
    public LoginViewModel viewModel;
    public Validator validator;
    /**
     * Login preference in force before this dialog opened. It survives recreation through
     * onSaveInstanceState and is the saver's first constructor argument.
     */
    public int previousLoginPreference;
    /**
     * Created in onViewCreated, so cancelLogin and onCancel expect the view to have been created
     * before they run.
     */
    public LoginPreferenceSaver presenter;
    /**
     * Receives whatever showMessage passes. It starts as a no-op proxy, so messages are dropped
     * until another listener is assigned.
     */
    public PreferenceChangeListener preferenceListener = NoOpProxies.noOpOf(PreferenceChangeListener.class);

    public ProgressButton loginButton;
    public Button continueButton;
    public TextInputEditText usernameField;
    public TextInputLayout usernameLayout;
    public TextInputEditText passwordField;
    public TextInputLayout passwordLayout;
    /**
     * close casts this back to ActivityLauncher, so any replacement assigned here must still be an
     * ActivityLauncher.
     */
    public ActionHandler pinSetupNavigator = new ActivityLauncher(PinSetupActivity.class);

    /**
     * Packs the title string resource, the dialog type and the requested login preference into the
     * arguments bundle. onCreateView, onViewCreated and the login listener read them back under
     * these same keys. Type 1 gives the username-only step and type 2 prefills a stored username;
     * any other type shows both fields without prefill.
     */
    public static ReEnterCredentialsDialog newInstance(int dialogTitle, int dialogType, int loginPreference) {
        ReEnterCredentialsDialog dialog = new ReEnterCredentialsDialog();
        Bundle args = new Bundle();
        args.putInt("extraDialogTitle", dialogTitle);
        args.putInt("extraDialogType", dialogType);
        args.putInt("extraLoginPreference", loginPreference);
        dialog.setArguments(args);
        return dialog;
    }

    public final View.OnClickListener cancelClickListener = view -> cancelLogin();

    /**
     * Reads the preference argument on each click, builds a RequestConfig from it and the two
     * fields' text, and passes it to validator.
     */
    public final View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int preference = getArguments().getInt("extraLoginPreference");
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.attempts = preference;
            builder.sessionId = AppContextHolder.textOf(usernameField.getText());
            builder.userId = AppContextHolder.textOf(passwordField.getText());
            RequestConfig requestConfig = builder.build();
            validator.validate(requestConfig);
        }
    };

    /**
     * If viewModel accepts the typed username, the saver applies the preference for that username
     * and the dialog closes. Otherwise nothing happens here and the dialog stays open.
     */
    public final View.OnClickListener continueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String userId = AppContextHolder.textOf(usernameField.getText());
            if (viewModel.validateUsername(userId)) {
                presenter.applyLoginPreference(userId);
                dismiss();
            }
        }
    };

    @Override
    public void _nr_setTrace(Trace trace) {
        // The trace is not kept; onCreateView starts tracing without a parent trace.
    }

    /**
     * Calls launchWebAction with the current context on the PinSetupActivity launcher held in
     * pinSetupNavigator.
     */
    @Override
    public void close() {
        ((ActivityLauncher) pinSetupNavigator).launchWebAction(getContext(), null);
    }

    /**
     * After a successful login, applies the preference with no username, closes the dialog and
     * then notifies host, in that order.
     */
    @Override
    public void showLoggedIn() {
        presenter.applyLoginPreference(null);
        dismiss();
        host.onLoginComplete();
    }

    @Override
    public void showMessage(int messageResource) {
        // Forwards the message resource id to preferenceListener as its new value; with the
        // default no-op listener this has no visible effect.
        preferenceListener.onPreferenceChangedTo(messageResource);
    }

    @Override
    public void showPinSetupRequest() {
    }

    @Override
    public void showRegistrationPage() {
    }

    @Override
    public void showFailure(ErrorData errorData) {
        // Puts the button back on its non-progress child first. Then a long toast is shown when
        // there is no error data; otherwise an error dialog is built from the data.
        loginButton.setDisplayedChild(0);
        if (errorData == null) {
            Toast.makeText(getActivity(), R.string.account_failureLoggingIn, Toast.LENGTH_LONG).show();
        } else {
            new ErrorDialogFactory(getContext())
                    .create(errorData).show();
        }
    }

    @Override
    public void showInvalidPassword() {
        passwordLayout.setError(getString(R.string.account_passwordInvalid));
    }

    @Override
    public void showInvalidUsername() {
        usernameLayout.setError(getString(R.string.account_usernameInvalid));
    }

    /**
     * A null error clears any message set earlier by showInvalidPassword; showValidUsername does
     * the same for the username layout.
     */
    @Override
    public void showValidPassword() {
        passwordLayout.setError(null);
    }

    @Override
    public void showValidUsername() {
        usernameLayout.setError(null);
    }

    /**
     * Child 1 of the ProgressButton is the in-progress view and child 0 the normal button;
     * hideProgress and showFailure both switch back to 0.
     */
    @Override
    public void showProgress() {
        loginButton.setDisplayedChild(1);
    }

    @Override
    public void hideProgress() {
        loginButton.setDisplayedChild(0);
    }

    /**
     * Stores the current preference and closes the dialog. When the global status is anything
     * other than LOGGED_IN, the host activity finishes as well.
     */
    public final void cancelLogin() {
        presenter.storeCurrentPreference();
        dismiss();
        if (LoginStatusHolder.loginStatus.get() != LoginStatus.LOGGED_IN) {
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the activity directly when it implements LoginNavigator; otherwise wraps it so host
        // always has an onLoginComplete to call.
        if (getActivity() instanceof LoginNavigator) {
            host = ((LoginNavigator) getActivity());
        } else {
            host = new ActivityLoginNavigator(getActivity());
        }
    }

    /**
     * Stores the current preference as the cancel button does, but does not finish the activity
     * itself.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        presenter.storeCurrentPreference();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog whose back press runs the normal handling first. It then finishes the
        // activity when the user is not logged in, matching cancelLogin.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                if (LoginStatusHolder.loginStatus.get() != LoginStatus.LOGGED_IN) {
                    ReEnterCredentialsDialog.this.getActivity().finish();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enters a New Relic trace with no parent; exitMethod closes it just before the view is
        // returned.
        TraceMachine.enterMethod(null, "ReEnterCredentialsDialog#onCreateView", null);
        View root = inflater.inflate(R.layout.dialog_login_preference_confirmation, container);
        root.findViewById(R.id.cancel_button).setOnClickListener(cancelClickListener);
        loginButton = root.findViewById(R.id.login_button);
        loginButton.setOnClickListener(loginClickListener);
        continueButton = root.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(continueClickListener);
        usernameField = root.findViewById(R.id.login_username);
        usernameLayout = root.findViewById(R.id.login_usernameHint);
        // Validates the username whenever the field loses focus; the returned boolean is not used
        // here.
        usernameField.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                viewModel.validateUsername(AppContextHolder.textOf(usernameField.getText()));
            }
        });
        passwordField = root.findViewById(R.id.login_password);
        passwordLayout = root.findViewById(R.id.login_passwordHint);
        TextView message = root.findViewById(R.id.message);
        message.setText(getArguments().getInt("extraDialogTitle"));
        // The type defaults to 1 when absent. Type 1 hides the password field and the login button
        // and shows continue. Type 2 keeps both fields, and when a non-empty username is stored it
        // fills it in and disables that layout. For example, newInstance(t, 2, p) with a stored
        // username leaves only the password editable.
        if (getArguments().getInt("extraDialogType", 1) == 1) {
            passwordLayout.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        } else if (getArguments().getInt("extraDialogType", 1) == 2) {
            String username = LoginCredentialsKt.loginCredentialsRepository().getUsername();
            if (AppContextHolder.isNotEmpty(username)) {
                usernameLayout.setEnabled(false);
                usernameField.setText(username);
            }
        }
        TraceMachine.exitMethod();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onViewCreated reads back, so the pre-dialog preference is not
        // lost on recreation.
        outState.putInt("statePreviousLoginPreference", previousLoginPreference);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog or its window can be null, hence the check. When both exist, the window is
        // stretched to full screen and given the module background.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.accountModule_background);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored preference is the fallback both on first creation and when the saved state
        // lacks the key.
        int defaultPreference = LoginSettings.loginPreference.retrieveOrDefault();
        previousLoginPreference = savedInstanceState != null ?
                savedInstanceState.getInt("statePreviousLoginPreference", defaultPreference) :
                defaultPreference;
        // The saver gets the previous preference, the requested one from the arguments, the
        // setting it writes to, the switcher and this dialog as its view.
        presenter = new LoginPreferenceSaver(
                previousLoginPreference,
                getArguments().getInt("extraLoginPreference"),
                LoginSettings.loginPreference,
                LoginPreferenceSwitcherKt.loginPreferenceSwitcher(),
                this);
        LoginResultHandler handler = new LoginResultHandler(this, LoginErrorsKt.loginErrorDataConverter(), new DefaultLoginErrorHandler());
        // viewModel is built before the validator because the validator factory takes it; it
        // reports back through a FragmentTarget wrapping this fragment and the result handler.
        viewModel = new LoginViewModelFactory("re-enter credentials").create(new ViewModelTarget.FragmentTarget(this, handler));
        validator = new CredentialsValidatorFactory(viewModel).getCredentialsValidator();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
