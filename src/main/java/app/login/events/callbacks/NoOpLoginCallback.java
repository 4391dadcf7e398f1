/*
 * Implements both login callbacks with empty bodies, so a subclass such as LoginCredentialsSaver
 * overrides only the outcome it needs.
 */
package app.login.events.callbacks;

import account.model.ErrorInfo;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NoOpLoginCallback implements LoginCallback {

    @Override
    public void onFailureLoggingIn(@Nullable ErrorInfo errorInfo) {

    }

    @Override
    public void onLoggedIn(@NotNull LoginCredentials credentials) {

    }
}
