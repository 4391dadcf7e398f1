/*
 * Publishes one status per login outcome to an observable value: LOGGED_IN on success and
 * LOGGING_OUT on failure.
 */
package app.login.events.callbacks;

import account.model.ErrorInfo;
import app.observable.ObservableValue;
import com.tormebex.account.LoginStatus;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginStatusReporter implements LoginCallback {

    public final ObservableValue<LoginStatus> statusPublisher;

    public LoginStatusReporter(@NotNull ObservableValue<LoginStatus> statusPublisher) {
        this.statusPublisher = statusPublisher;
    }

    @Override
    public void onFailureLoggingIn(@Nullable ErrorInfo errorInfo) {
        // Any failure, with or without error details, sets LOGGING_OUT; the error info itself is
        // never read.
        statusPublisher.setValue(LoginStatus.LOGGING_OUT);
    }

    @Override
    public void onLoggedIn(@NotNull LoginCredentials credentials) {
        statusPublisher.setValue(LoginStatus.LOGGED_IN);
    }
}
