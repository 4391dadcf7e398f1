/*
 * Behaves exactly as TrackStartHandler: each successful preference response calls trackStart on
 * the given tracker, and the response is never read.
 */
package app.login.events.success;

import account.api.model.PreferenceResponse;
import g.g.network.core.Tracker;
import org.jetbrains.annotations.NotNull;

public final class TrackStartNotifier implements LoginSuccessHandler<PreferenceResponse> {

    public final Tracker tracker;

    public TrackStartNotifier(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSuccess(@NotNull PreferenceResponse response) {
        tracker.trackStart();
    }
}
