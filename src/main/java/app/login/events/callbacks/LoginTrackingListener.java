/*
 * Ends the tracker's measurement when a login finishes, so success and failure both call trackEnd
 * and ignore their arguments.
 */
package app.login.events.callbacks;

import account.model.ErrorInfo;
import g.g.network.core.Tracker;
import com.tormebex.account.mvp.model.LoginCredentials;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginTrackingListener implements LoginCallback {

    public final Tracker tracker;

    public LoginTrackingListener(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onFailureLoggingIn(@Nullable ErrorInfo errorInfo) {
        // Counterpart of trackStart, which TrackStartHandler and TrackStartNotifier call.
        tracker.trackEnd();
    }

    @Override
    public void onLoggedIn(@NotNull LoginCredentials credentials) {
        tracker.trackEnd();
    }
}
