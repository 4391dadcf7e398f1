/*
 * Shows the login-preference setting inside the account menu as a label with the current choice
 * and a radio group with one button per preference value, while a PreferenceSelector decides what
 * a pick leads to. The selector calls back into this view to check a button, hide options, open
 * confirmation or credential dialogs, or start PIN setup, and dialog results come back through
 * onPreferenceChangedTo. Each button stores its preference value under tagKey, and button
 * positions follow the order of the selector's loginPreferences list.
 */
package account.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.main.account.R;
import app.account.crypto.factory.CryptographerCheckerFactory;
import account.dialog.LoginPreferenceDialog;
import account.dialog.PreferenceChangeListener;
import account.dialog.ReEnterCredentialsDialog;
import account.view.PreferenceSelector;
import account.ui.login.PreferencesView;
import account.provider.AccountConfigurator;
import app.account.factory.LoginSettings;
import app.actions.dispatch.ActionHandler;
import app.actions.dispatch.ActivityLauncher;
import app.context.AppContextHolder;

import com.tormebex.account.pinlogin.activities.PinSetupActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginPreferenceView extends RelativeLayout implements PreferencesView, RadioGroup.OnCheckedChangeListener, PreferenceChangeListener {

    public static final int tagKey = R.id.account_tags_loginPreference;

    /**
     * Field initializers run after super(context) but before the constructor body, so the selector
     * holds this view before optionsGroup and currentPreferenceText are found.
     */
    public final PreferenceSelector presenter = new PreferenceSelector(this, LoginSettings.loginPreference, CryptographerCheckerFactory.cryptographerChecker(), AccountConfigurator.accountConfiguration());

    public final ActionHandler navigator = new ActivityLauncher(PinSetupActivity.class);

    public Context context;
    public TextView currentPreferenceText;
    public RadioGroup optionsGroup;

    public LoginPreferenceView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_account_menu_login_preference, this, true);

        // Resolves the theme's selectable-item background to a resource id, or 0 when the theme
        // lacks it; the TypedArray is recycled once read.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        int backgroundResource = a.getResourceId(0, 0);
        setBackgroundResource(backgroundResource);
        a.recycle();

        currentPreferenceText = (TextView) findViewById(R.id.accountEntry_currentLoginPreference);
        optionsGroup = (RadioGroup) findViewById(R.id.accountEntry_options);

        presenter.dialogView.initializePreferences(presenter.loginPreferences);
        // Hide the options that need the cryptographer when it is not available
        if (!presenter.securityChecker.isAvailable()) {
            ArrayList<Integer> hiddenIndexes = new ArrayList<>();
            // Preference values become positions because hidePreferences works on child indexes,
            // and these match since initializePreferences adds one button per list entry, in
            // order.
            for (Integer preference : presenter.keystoreDependantPreferences) {
                hiddenIndexes.add(presenter.loginPreferences.indexOf(preference));
            }
            presenter.dialogView.hidePreferences(hiddenIndexes);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a reattached row is reset to the stored preference or its
        // default.
        presenter.selectPreference(presenter.preferenceStore.retrieveOrDefault().intValue());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        // The tag holds the preference value, not the button's index or id, so the selector
        // receives the setting itself.
        Integer preferenceSelected = (Integer) radioGroup.findViewById(selectedId).getTag(tagKey);
        presenter.handlePreferenceChange(preferenceSelected);
    }

    @Override
    public void onPreferenceChangedTo(int selected) {
        presenter.selectPreference(selected);
    }


    @Override
    public void showConfirmationDialog(int titleResource, int messageResource, int preferenceSelected) {
        LoginPreferenceDialog confirmationDialogFragment = LoginPreferenceDialog.newInstance(
                titleResource,
                messageResource,
                preferenceSelected
        );
        confirmationDialogFragment.listener = this;
        // getContext must be a FragmentActivity or the cast throws; both dialog kinds share the
        // tag "LPCD".
        confirmationDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "LPCD");
    }

    @Override
    public void showReEnterCredentialsDialog(int preferenceSelected) {
        showCredentialsDialog(R.string.account_dialog_title_credentials, 3, preferenceSelected);
    }

    @Override
    public void showReEnterUsernameDialog() {
        // Passes preference value 1 as the selected preference, the value titleFor labels as
        // remember username.
        showCredentialsDialog(R.string.account_dialog_title_username, 1, 1);
    }

    @Override
    public void showReEnterPasswordDialog(int preferenceSelected) {
        showCredentialsDialog(R.string.account_dialog_title_password, 2, preferenceSelected);
    }

    public final void showCredentialsDialog(int dialogTitle, int flag, int preferenceSelected) {
        ReEnterCredentialsDialog credentialsDialog = ReEnterCredentialsDialog.newInstance(
                dialogTitle,
                flag,
                preferenceSelected);

        credentialsDialog.preferenceListener = this;
        credentialsDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "LPCD");
    }

    @Override
    public void showPinSetupFlow() {
        ((ActivityLauncher) navigator).launchWebAction(getContext(), "whNative://pin/setup");
    }

    @Override
    public void initializePreferences(List<Integer> preferences) {
        for (int i = 0; i < preferences.size(); i++) {
            int preferenceSetting = preferences.get(i);

            RadioButton option = new RadioButton(context);
            String buttonTitle = titleFor(preferenceSetting);

            option.setText(buttonTitle);
            option.setTag(tagKey, preferenceSetting);
            optionsGroup.addView(option);
        }
    }

    @Override
    public void hidePreferences(List<Integer> preferences) {
        for(int pref : preferences) {
            // GONE also frees the button's space, so hidden options leave no gap.
            optionsGroup.getChildAt(pref).setVisibility(View.GONE);
        }
    }

    @Override
    public void checkPreference(int index, int preferenceSetting) {
        currentPreferenceText.setText(titleFor(preferenceSetting));
        ((RadioButton) optionsGroup.getChildAt(index)).setChecked(true);
        // The listener is set only after checking, so the first programmatic check does not reach
        // handlePreferenceChange; on later calls it is already set. setChecked fires the group
        // listener only when that button was not already checked.
        optionsGroup.setOnCheckedChangeListener(this);
    }

    public final String titleFor(int preferenceSetting) {
        // Values 0 to 3 pick a label; any other value passes resource id 0, which getString
        // rejects with Resources.NotFoundException. The application context is used, not this
        // view's context.
        String buttonTitle = AppContextHolder.appContext.getString(preferenceSetting == 0 ? R.string.account_autoDashLogin
                : preferenceSetting == 1 ? R.string.account_rememberUsername
                : preferenceSetting == 2 ? R.string.account_dontSaveCredentials
                : preferenceSetting == 3 ? R.string.account_pin_login
                : 0);
        return buttonTitle;
    }
}
