/*
 * Ends tracking when the user logs out by calling trackEnd on the injected tracker; it keeps no
 * state of its own.
 */
package account.logout;

import g.g.network.core.Tracker;

import org.jetbrains.annotations.NotNull;

public final class TrackingLogoutListener implements LogoutListener {

    public final Tracker tracker;

    public TrackingLogoutListener(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLoggedOut() {
        tracker.trackEnd();
    }
}
