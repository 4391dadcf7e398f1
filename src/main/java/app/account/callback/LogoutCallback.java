/*
 * Tells a LogoutListener the user is logged out whether the logout request succeeds or fails; only
 * the success path is logged.
 */
package app.account.callback;

import android.util.Log;

import account.logout.LogoutListener;

import g.g.network.core.ResponseCallback;
import g.g.network.request.NetworkResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogoutCallback implements ResponseCallback<Void, String> {

    public final LogoutListener listener;

    public LogoutCallback(@NotNull LogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(@Nullable Void value) {

        Log.v(LogoutCallback.class.getSimpleName(), "logged out");
        listener.onLoggedOut();
    }

    @Override
    public void onResponseFailed(@NotNull NetworkResult<String> responseError) {

        // The error is not inspected, so a failure ends in the same listener call as a success.
        listener.onLoggedOut();
    }
}
