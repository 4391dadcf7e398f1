/*
 * Fans each login outcome out to every callback in a fixed array, in array order and on the
 * caller's thread; a callback that throws stops the ones after it.
 */
package app.login.events.callbacks;

import account.model.ErrorInfo;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompositeLoginListener implements LoginCallback {

    public final LoginCallback[] listeners;

    public CompositeLoginListener(@NotNull LoginCallback ... listeners) {
        // Varargs keep the caller's array itself when one is passed, so later changes to it show
        // here; an empty array makes both methods do nothing.
        this.listeners = listeners;
    }

    @Override
    public void onFailureLoggingIn(@Nullable ErrorInfo errorInfo) {
        for (LoginCallback listener : listeners) {
            listener.onFailureLoggingIn(errorInfo);
        }
    }

    @Override
    public void onLoggedIn(@NotNull LoginCredentials credentials) {
        for (LoginCallback listener : listeners) {
            listener.onLoggedIn(credentials);
        }
    }
}
