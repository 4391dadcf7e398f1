package account.view;

import account.model.LoginStrategy;
import app.login.preference.LoginPreferenceChanger;
import account.ui.login.PinSetupView;
import app.store.Store;

public class LoginPreferenceSaver {

    public final PinSetupView navigator;
    public final int preferenceCode;
    public final Store<Integer> preferenceStore;
    public final int currentPreference;
    public final LoginPreferenceChanger preferenceService;

    public LoginPreferenceSaver(int preferenceCode, int currentPreference, Store<Integer> preferenceStore, LoginPreferenceChanger preferenceService, PinSetupView navigator) {
        this.preferenceCode = preferenceCode;
        this.currentPreference = currentPreference;
        this.navigator = navigator;
        this.preferenceStore = preferenceStore;
        this.preferenceService = preferenceService;
    }

    /**
     * With currentPreference 3, preferenceCode is stored locally and the view closes. Otherwise a
     * strategy built from currentPreference goes to the service and nothing is stored here.
     */
    public void applyLoginPreference(String correctPin) {
        if (currentPreference == 3) {
            preferenceStore.store(preferenceCode);
            navigator.close();
        } else {
            LoginStrategy strategy;
            // 0 and any value other than 2 or 3 carry the pin, while 2 carries none. For example,
            // 1 yields UsernameAltLogin(correctPin).
            if (currentPreference == 0)
                strategy = new LoginStrategy.UsernameLogin(correctPin);
            else if (currentPreference == 2)
                strategy = new LoginStrategy.PreferredLogin();
            else
                strategy = new LoginStrategy.UsernameAltLogin(correctPin);
            preferenceService.changeLoginPreferenceTo(strategy);
            // The message reflects currentPreference, not preferenceCode.
            navigator.showMessage(currentPreference);
        }
    }

    /**
     * Stores and reports preferenceCode directly, without going through the service.
     */
    public void storeCurrentPreference() {
        preferenceStore.store(preferenceCode);
        navigator.showMessage(preferenceCode);
    }
}
