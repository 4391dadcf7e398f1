/*
 * Login screen that collects a username and password, validates each field when it loses focus,
 * and submits both through the view model, with the auto-login choice encoded as an attempts
 * count. onAttach picks the navigator first. onViewCreated then builds the LoginResultHandler and
 * the view model with this fragment as their target, binds the widgets, and runs setUp only on
 * first creation. Results come back through the LoginView, AccountCallbacks and PinCallbacks
 * methods, which show field errors, progress, failures or success. A success ends through the
 * navigator and then dispatches any next action stored in the arguments.
 */
package account.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.tormebex.account.model.whapi.ErrorData;
import com.tormebex.account.uicommon.widgets.ProgressButton;
import com.tormebex.account.viewmodel.ViewModelTarget;
import com.tormebex.util.actions.launchers.exceptions.InvalidActionException;
import com.tormebex.util.model.ExposedAction;

import app.lib.account.R;
import app.login.DefaultLoginErrorHandler;
import account.configuration.LinksConfiguration;
import account.model.RequestConfig;
import account.view.ActionsHolder;
import account.view.LoginResultHandler;
import account.view.SettingsHolder;
import account.ui.login.AccountCallbacks;
import account.ui.login.LoginView;
import account.ui.login.PinCallbacks;
import account.pin.dialog.PinSetupRequestDialogFragment;
import account.provider.AccountAnalyticsKt;
import account.provider.AccountConfigurator;
import account.provider.LoginErrorsKt;
import app.account.tracking.AccountTracker;
import app.account.tracking.AgeVerificationScreen;
import app.account.tracking.AutoLoginScreen;
import app.account.tracking.JoinNowScreen;
import app.account.tracking.PasswordScreen;
import app.account.tracking.RetrieveLoginScreen;
import app.account.tracking.UsernameScreen;
import account.viewmodel.LoginViewModel;
import account.viewmodel.LoginViewModelFactory;
import app.lib.account.widget.text.TextWatcherAdapter;
import app.actions.dispatch.ActionDispatcher;
import app.actions.dispatch.ActionHandler;
import app.actions.dispatch.ActivityLauncher;
import app.context.AppContextHolder;
import app.device.Providers;
import app.event.EventObserver;

import kotlin.Unit;

public class LoginFragment extends Fragment implements LoginView, AccountCallbacks, PinCallbacks,
    View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Built in onViewCreated. Field validation and login submission both go through it, so it is
     * null until the view exists.
     */
    public LoginViewModel viewModel;
    /**
     * Built in onViewCreated with this fragment as its view and passed into the view model's
     * target. The join-now button asks it for registration.
     */
    public LoginResultHandler loginPresenter;
    /**
     * Read once when the fragment is constructed. It supplies the age-verification, recovery and
     * registration links.
     */
    public final LinksConfiguration linksConfiguration =
        AccountConfigurator.accountConfiguration().getLinksConfiguration();
    /**
     * Cast to ActivityLauncher wherever a link is opened, so those paths need the handler to be
     * one.
     */
    public final ActionHandler actionLauncher = AppContextHolder.getActionHandler();
    /**
     * Used only to dispatch the stored next action after a login completes.
     */
    public final ActionDispatcher actionDispatcher = Providers.vibratorProvider;
    public final AccountTracker analytics = AccountAnalyticsKt.accountAnalytics();
    /**
     * Chosen in onAttach, so it is set before any login result can reach showLoggedIn.
     */
    public LoginNavigator navigator;
    public EditText usernameField;
    public EditText passwordField;
    public TextInputLayout usernameLayout;
    public TextInputLayout passwordLayout;
    public CheckBox autoLoginCheckBox;
    /**
     * Child 1 is displayed while a login request runs and child 0 otherwise. The editor action
     * reads this to avoid a second submit.
     */
    public ProgressButton loginButton;

    /**
     * Submits on the keyboard's Done action unless the button is on child 1, meaning a login is
     * already running. It returns true, consuming the action, only when a submit happened.
     * Example: Done pressed during a request returns false and sends nothing.
     */
    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if ((actionId == EditorInfo.IME_ACTION_DONE)) {
            boolean isFlipping = loginButton.getDisplayedChild() == 1;
            if (!isFlipping) {
                submitLogin();
                return true;
            }
        }
        return false;
    };
    public final View.OnClickListener submitClickListener = v -> submitLogin();
    /**
     * Reads the fragment back from ageVerificationHelper.viewState, which the cast requires to be
     * a LoginFragment. The helper only exists after onViewCreated builds it with this fragment.
     */
    public final View.OnClickListener ageVerificationListener = new View.OnClickListener() {
        @Override public void onClick(final View v) {
            analytics.trackLoginInteraction(new AgeVerificationScreen());
            final LoginFragment fragment = (LoginFragment) ageVerificationHelper.viewState;
            final String ageVerificationRules = fragment.linksConfiguration.getAgeVerificationRules();
            ((ActivityLauncher) fragment.actionLauncher)
                .launchWebAction(fragment.getActivity(), ageVerificationRules);
        }
    };
    /**
     * Same flow as the age-verification listener, but the fragment comes from
     * recoveryHelper.actions and the recovery link is opened.
     */
    public final View.OnClickListener recoveryListener = new View.OnClickListener() {
        @Override public void onClick(final View v) {
            analytics.trackLoginInteraction(new RetrieveLoginScreen());
            final LoginFragment fragment = (LoginFragment) recoveryHelper.actions;
            final String accountRecovery = fragment.linksConfiguration.getAccountRecovery();
            ((ActivityLauncher) fragment.actionLauncher)
                .launchWebAction(fragment.getActivity(), accountRecovery);
        }
    };
    /**
     * setPasswordText turns the visibility toggle off when the view model fills the password. This
     * watcher turns it back on only once the field is empty, so a filled-in password can't be
     * revealed until the user clears it.
     */
    public TextWatcher passwordWatcher = new TextWatcherAdapter() {
        @Override public void afterTextChanged(final Editable s) {
            if (s.length() == 0) {
                passwordLayout.setPasswordVisibilityToggleEnabled(true);
            }
        }
    };
    /**
     * Both are created in onViewCreated and wrap this fragment. The link listeners read it back
     * through them.
     */
    public SettingsHolder ageVerificationHelper;
    public ActionsHolder recoveryHelper;

    /**
     * The arguments are read back twice: invalidCredentials in onViewCreated, and nextAction after
     * a successful login.
     */
    public static LoginFragment newInstance(boolean invalidCredentials, ExposedAction nextAction) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("invalidCredentials", invalidCredentials);
        bundle.putSerializable("nextAction", nextAction);
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the view model because the view model's target takes it.
        loginPresenter = new LoginResultHandler(this, LoginErrorsKt.loginErrorDataConverter(),
            new DefaultLoginErrorHandler());
        // The two EventObservers push text from the view model into the username and password
        // fields. The last argument shows or hides the auto-login checkbox.
        viewModel = new LoginViewModelFactory("login page").create(
            new ViewModelTarget.FragmentTarget(this, loginPresenter, new EventObserver<>(c -> {
                setUsernameText(c);
                return Unit.INSTANCE;
            }), new EventObserver<>(c -> {
                setPasswordText(c);
                return Unit.INSTANCE;
            }), this::setAutoLoginVisible));

        ageVerificationHelper = new SettingsHolder(this);
        recoveryHelper = new ActionsHolder(this);
        usernameField = view.findViewById(R.id.login_username);
        passwordField = view.findViewById(R.id.login_password);
        usernameLayout = view.findViewById(R.id.login_usernameHint);
        passwordLayout = view.findViewById(R.id.login_passwordHint);
        autoLoginCheckBox = view.findViewById(R.id.login_auto);
        // Each field gets focus changes for validation and clicks for analytics. Only the password
        // field handles Done and watches its text.
        usernameField.setOnFocusChangeListener(this);
        usernameField.setOnClickListener(this);
        passwordField.setOnFocusChangeListener(this);
        passwordField.setOnClickListener(this);
        passwordField.setOnEditorActionListener(editorActionListener);
        passwordField.addTextChangedListener(passwordWatcher);
        autoLoginCheckBox.setOnClickListener(this);
        loginButton = view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(submitClickListener);
        final View retrieveLoginButton = view.findViewById(R.id.retrieve_login_button);
        retrieveLoginButton.setOnClickListener(recoveryListener);
        final View ageVButton = view.findViewById(R.id.age_verification_button);
        ageVButton.setOnClickListener(ageVerificationListener);
        final View joinNowButton = view.findViewById(R.id.join_now_button);
        joinNowButton.setOnClickListener(v -> {
            analytics.trackLoginInteraction(new JoinNowScreen());
            loginPresenter.onRegistrationRequest();
        });

        // Setup runs only on first creation, so a restored fragment does not set up the view model
        // again. Without arguments the no-argument setUp is used; otherwise the invalidCredentials
        // flag is passed.
        if (savedInstanceState == null) {
            if (getArguments() == null) {
                viewModel.setUp();
            } else {
                boolean invalidCredentials = getArguments().getBoolean("invalidCredentials", false);
                viewModel.setUp(invalidCredentials);
                // The flag is removed once used, so any later read of the arguments sees the
                // default false.
                if (invalidCredentials) {
                    getArguments().remove("invalidCredentials");
                }
            }
        }
    }

    /**
     * Sends one analytics event for a tap on the username field, the password field or the
     * auto-login checkbox. Other views send nothing.
     */
    @Override public void onClick(final View v) {
        final int id = v.getId();
        if (id == usernameField.getId()) {
            analytics.trackLoginInteraction(new UsernameScreen());
        }
        if (id == passwordField.getId()) {
            analytics.trackLoginInteraction(new PasswordScreen());
        }
        if (id == autoLoginCheckBox.getId()) {
            analytics.trackLoginInteraction(new AutoLoginScreen());
        }
    }

    /**
     * Validation runs only when a field loses focus; gaining focus does nothing.
     */
    @Override public void onFocusChange(final View v, final boolean hasFocus) {
        if (!hasFocus && v.getId() == usernameField.getId()) {
            viewModel.validateUsername(AppContextHolder.textOf(usernameField.getText()));
        } else if (!hasFocus && v.getId() == passwordField.getId()) {
            viewModel.validatePassword(AppContextHolder.textOf(passwordField.getText()));
        }
    }

    /**
     * The toggle goes off before filling. passwordWatcher turns it back on when the field is later
     * emptied.
     */
    public final void setPasswordText(final String text) {
        passwordLayout.setPasswordVisibilityToggleEnabled(false);
        setFieldText(text, passwordLayout, passwordField);
    }

    public final void setUsernameText(final String text) {
        setFieldText(text, usernameLayout, usernameField);
    }

    /**
     * Serves both fields despite its parameter names. The hint animation is off while the text is
     * set, so the floating hint moves straight to its final place. On API level O and later, the
     * field is also excluded from autofill and its insertion menu loses the Autofill item.
     */
    public final void setFieldText(final String text, final TextInputLayout passwordLayout,
        final EditText passwordField) {
        passwordLayout.setHintAnimationEnabled(false);
        passwordField.setText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            passwordField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            passwordField.setCustomInsertionActionModeCallback(
                new AutofillActionModeCallback());
        }
        passwordLayout.setHintAnimationEnabled(true);
    }

    public final void setAutoLoginVisible(final boolean visible) {
        autoLoginCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The username goes into sessionId and the password into userId. attempts is 0 only when the
     * auto-login checkbox is both visible and checked, and 1 otherwise; for example, a checked but
     * hidden checkbox still gives 1.
     */
    public final void submitLogin() {
        final RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.sessionId = AppContextHolder.textOf(usernameField.getText());
        builder.userId = AppContextHolder.textOf(passwordField.getText());
        builder.attempts =
            (autoLoginCheckBox.getVisibility() == View.VISIBLE && autoLoginCheckBox.isChecked()) ? 0 : 1;
        viewModel.doLogin(builder.build());
    }

    @Override public void showValidUsername() {
        usernameLayout.setError(null);
    }

    /**
     * Error texts come from string resources; the valid variants clear them by passing null.
     */
    @Override public void showInvalidUsername() {
        usernameLayout.setError(getString(R.string.account_usernameInvalid));
    }

    @Override public void showValidPassword() {
        passwordLayout.setError(null);
    }

    @Override public void showInvalidPassword() {
        passwordLayout.setError(getString(R.string.account_passwordInvalid));
    }

    /**
     * Switching to child 1 also blocks a submit through the keyboard's Done action.
     */
    @Override public void showProgress() {
        loginButton.setDisplayedChild(1);
    }

    @Override public void hideProgress() {
        loginButton.setDisplayedChild(0);
    }

    /**
     * The button goes back to child 0 first, so the user can submit again. With no error data a
     * generic toast is shown; otherwise a dialog built from the data is shown.
     */
    @Override public void showFailure(final ErrorData errorData) {
        loginButton.setDisplayedChild(0);
        if (errorData == null) {
            Toast.makeText(AppContextHolder.appContext, R.string.account_failureLoggingIn,
                Toast.LENGTH_LONG).show();
        } else {
            LoginErrorDialogFragment.loginErrorDialog(errorData)
                .show(getFragmentManager(), "loginErrorDialogFragment");
        }
    }

    @Override public void showRegistrationPage() {
        // Like the other links, this assumes the action handler is an ActivityLauncher.
        final ActivityLauncher launcher = (ActivityLauncher) actionLauncher;
        final Activity activity = getActivity();
        final String register = linksConfiguration.getRegister();
        try {
            // Registration page is opened for a result with request code 20
            activity.startActivityForResult(launcher.createIntent(activity, register, 0), 20);
        } catch (final InvalidActionException ex) {
            // A failed launch is only logged; the user sees no message.
            Log.e("d", "Failure launching web in app action", ex);
        }
    }

    /**
     * First the keyboard is hidden and the success toast shown, then the navigator ends the flow,
     * then any stored next action is dispatched with the current activity.
     */
    @Override public void showLoggedIn() {
        onLoggedIn();
        navigator.onLoginComplete();
        dispatchNextAction();
    }

    /**
     * Does nothing when there are no arguments or no nextAction was stored.
     */
    private void dispatchNextAction() {
        if (getArguments() != null) {
            ExposedAction nextAction =
                (ExposedAction) getArguments().getSerializable("nextAction");
            if (nextAction != null) {
                actionDispatcher.dispatch(nextAction, getActivity());
            }
        }
    }

    /** The next action is dispatched as after any successful login; the offer shows above the login screen. */
    @Override public void showPinSetupRequest() {
        // Unlike showLoggedIn, the navigator is not called on this path.
        onLoggedIn();
        new PinSetupRequestDialogFragment().show(getFragmentManager(), "tagPinSetup");
        dispatchNextAction();
    }

    /**
     * Hides the keyboard using the username layout's window token, skipping that if no
     * InputMethodManager is available; requireContext throws if the fragment is detached. The
     * toast uses the application context, so it does not depend on this fragment's activity.
     */
    public final void onLoggedIn() {
        final InputMethodManager imeManager =
            ContextCompat.getSystemService(requireContext(), InputMethodManager.class);
        if (imeManager != null) {
            imeManager.hideSoftInputFromWindow(usernameLayout.getWindowToken(), 0);
        }
        loginButton.setDisplayedChild(0);
        Toast.makeText(AppContextHolder.appContext, R.string.account_loggedIn, Toast.LENGTH_LONG)
            .show();
    }

    /**
     * Installed on a field's text-insertion menu. It keeps the menu, removes the Autofill item
     * each time the menu is prepared, and returns false on item clicks to leave them to default
     * handling.
     */
    @SuppressWarnings("ClassCanBeStatic")
    public static class AutofillActionModeCallback implements ActionMode.Callback {
        @Override public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            return true;
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            menu.removeItem(android.R.id.autofill);
            return true;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            return false;
        }

        @Override public void onDestroyActionMode(final ActionMode mode) {
            // Do nothing
        }
    }

    /**
     * A host activity that implements LoginNavigator handles completion itself. Any other activity
     * is wrapped, so completion finishes it.
     */
    @Override public void onAttach(final Context context) {
        super.onAttach(context);
        if (getActivity() instanceof LoginNavigator) {
            navigator = (LoginNavigator) getActivity();
        } else {
            navigator = new ActivityLoginNavigator(getActivity());
        }
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
