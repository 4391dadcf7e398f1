/*
 * Reports a successful login to the callback with the credentials fixed at construction, ignoring
 * the Void response. As a LoginSuccessHandler, it can be combined with other success steps in
 * CompositeSuccessHandler.
 */
package app.login.events.success;

import app.login.events.callbacks.LoginCallback;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoggedInSuccessHandler implements LoginSuccessHandler<Void> {

    public final LoginCallback callback;
    public final LoginCredentials credentials;

    public LoggedInSuccessHandler(@NotNull LoginCallback callback,
                                  @NotNull LoginCredentials credentials) {
        this.callback = callback;
        this.credentials = credentials;
    }

    @Override
    public void onSuccess(@Nullable Void response) {
        callback.onLoggedIn(credentials);
    }
}
