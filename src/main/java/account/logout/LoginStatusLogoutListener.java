/*
 * Reacts to logout by setting the shared observable login status to LOGGED_OUT, so observers of
 * that value, such as AccountPresenter's loginStatusListener, can react.
 */
package account.logout;

import com.tormebex.account.LoginStatus;

import app.observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

public final class LoginStatusLogoutListener implements LogoutListener {

    public final ObservableValue<LoginStatus> loginStatusObserver;

    public LoginStatusLogoutListener(@NotNull ObservableValue<LoginStatus> loginStatusObserver) {
        this.loginStatusObserver = loginStatusObserver;
    }

    @Override
    public void onLoggedOut() {
        loginStatusObserver.setValue(LoginStatus.LOGGED_OUT);
    }
}
