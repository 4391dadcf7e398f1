/*
 * Answers isLoggedIn from the observable login status. The failed attempt count and the credential
 * store are only held here; no method of this class uses them.
 */
package app.account.state;

import com.tormebex.account.LoginStatus;

import account.session.CredentialStore;

import app.observable.ObservableValue;
import app.store.DefaultingStore;

/**
 * Holds the login status, the failed attempt count and the credential store.
 */
public class LoginState implements LoginStateSource {
    public final ObservableValue<LoginStatus> loginStatusStore;
    public final DefaultingStore<Integer> failedAttempts;
    public final CredentialStore passwordSettings;

    public LoginState(ObservableValue<LoginStatus> loginStatusStore, DefaultingStore<Integer> failedAttempts, CredentialStore passwordSettings) {
        this.loginStatusStore = loginStatusStore;
        this.failedAttempts = failedAttempts;
        this.passwordSettings = passwordSettings;
    }

    @Override
    public boolean isLoggedIn() {
        // Only LOGGED_IN counts; any other status, including null, gives false.
        return loginStatusStore.get() == LoginStatus.LOGGED_IN;
    }
}
