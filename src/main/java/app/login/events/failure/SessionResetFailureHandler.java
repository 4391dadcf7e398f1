/*
 * Logs out through the given action on any login failure, ignoring what the result holds, so HTTP
 * errors and thrown errors are treated alike.
 */
package app.login.events.failure;

import app.login.LogoutAction;
import g.g.network.request.NetworkResult;
import org.jetbrains.annotations.NotNull;

public final class SessionResetFailureHandler<T> implements LoginFailureHandler<T> {

    public final LogoutAction sessionManager;

    public SessionResetFailureHandler(@NotNull LogoutAction sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onLoginFailure(@NotNull NetworkResult<? extends T> result) {
        sessionManager.logout();
    }
}
