/*
 * Handles changes between login preferences 0 to 3 in a preferences dialog. handlePreferenceChange
 * compares the requested value with the stored one, then stores it directly, asks the view for a
 * confirmation or re-entry dialog, or starts PIN setup. selectPreference marks the chosen option
 * by its position in the configured list rather than by its value.
 */
package account.view;

import java.util.List;

import app.core.account.R;
import app.account.crypto.CryptographerChecker;
import account.model.AccountConfiguration;
import account.ui.login.PreferencesView;
import app.store.DefaultingStore;

public class PreferenceSelector {

    public final CryptographerChecker securityChecker;
    public final PreferencesView dialogView;
    public final List<Integer> loginPreferences;
    public final List<Integer> keystoreDependantPreferences;
    public final DefaultingStore<Integer> preferenceStore;

    public PreferenceSelector(PreferencesView dialogView, DefaultingStore<Integer> preferenceStore, CryptographerChecker securityChecker, AccountConfiguration configuration) {
        this.dialogView = dialogView;
        this.preferenceStore = preferenceStore;
        this.securityChecker = securityChecker;
        this.loginPreferences = configuration.getLoginPreferences();
        this.keystoreDependantPreferences = configuration.getKeystoreDependantPreferences();
    }

    public void selectPreference(int loginPreference) {
        // The index is the value's position in loginPreferences; a preference missing from that
        // list gives index -1.
        dialogView.checkPreference(loginPreferences.indexOf(loginPreference), loginPreference);
    }

    public void handlePreferenceChange(int preference) {
        int currentPreference = preferenceStore.retrieveOrDefault();
        // Choosing the preference that is already stored does nothing, so no dialog opens.
        if (preference == currentPreference) return;
        // Values outside 0 to 3 match no case and are ignored.
        switch (preference) {
            // Switching to 0 from 1 or 2 asks for the password or full credentials first; from any
            // other value it stores 0 at once and checks it.
            case 0:
                if (currentPreference == 1) {
                    dialogView.showReEnterPasswordDialog(0);
                } else if (currentPreference == 2) {
                    dialogView.showReEnterCredentialsDialog(0);
                } else {
                    preferenceStore.store(0);
                    selectPreference(0);
                }
                break;
            // Moving to 1 from 2 needs the username re-entered; from any other value the user
            // confirms that the password will be erased.
            case 1:
                if (currentPreference == 2) {
                    dialogView.showReEnterUsernameDialog();
                } else {
                    dialogView.showConfirmationDialog(R.string.account_dialog_title_erasePassword,
                            R.string.account_dialog_details_erasePassword,
                            1);
                }
                break;
            // Switching to 2 always asks to confirm erasing login details, whatever the current
            // value.
            case 2:
                dialogView.showConfirmationDialog(R.string.account_dialog_title_eraseLoginDetails,
                        R.string.account_dialog_details_eraseLoginDetails,
                        2);
                break;
            // From 2 or 1 the credentials or password are re-entered first, with 3 passed on as
            // the target; otherwise PIN setup starts directly.
            case 3:
                if (currentPreference == 2) {
                    dialogView.showReEnterCredentialsDialog(3);
                } else if (currentPreference == 1) {
                    dialogView.showReEnterPasswordDialog(3);
                } else {
                    dialogView.showPinSetupFlow();
                }
                break;
        }

    }

}
