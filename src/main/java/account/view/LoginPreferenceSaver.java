package account.view;

import account.model.LoginStrategy;
import app.login.preference.LoginPreferenceChanger;
import account.ui.login.PinSetupView;
import app.store.Store;

public class LoginPreferenceSaver {

    public final PinSetupView navigator;
    public final int previousPreference;
    public final Store<Integer> preferenceStore;
    public final int requestedPreference;
    public final LoginPreferenceChanger preferenceService;

    public LoginPreferenceSaver(int previousPreference, int requestedPreference, Store<Integer> preferenceStore, LoginPreferenceChanger preferenceService, PinSetupView navigator) {
        this.previousPreference = previousPreference;
        this.requestedPreference = requestedPreference;
        this.navigator = navigator;
        this.preferenceStore = preferenceStore;
        this.preferenceService = preferenceService;
    }

    /**
     * With requestedPreference 3, previousPreference is stored locally and the view closes.
     * Otherwise a strategy built from requestedPreference goes to the service and nothing is
     * stored here.
     */
    public void applyLoginPreference(String username) {
        if (requestedPreference == 3) {
            preferenceStore.store(previousPreference);
            navigator.close();
        } else {
            LoginStrategy strategy;
            // 0 and any value other than 2 or 3 carry the username, while 2 carries none. For example,
            // 1 yields UsernameAltLogin(username).
            if (requestedPreference == 0)
                strategy = new LoginStrategy.UsernameLogin(username);
            else if (requestedPreference == 2)
                strategy = new LoginStrategy.PreferredLogin();
            else
                strategy = new LoginStrategy.UsernameAltLogin(username);
            preferenceService.changeLoginPreferenceTo(strategy);
            // The message reflects requestedPreference, not previousPreference.
            navigator.showMessage(requestedPreference);
        }
    }

    /**
     * Stores and reports previousPreference directly, without going through the service.
     */
    public void storeCurrentPreference() {
        preferenceStore.store(previousPreference);
        navigator.showMessage(previousPreference);
    }
}
