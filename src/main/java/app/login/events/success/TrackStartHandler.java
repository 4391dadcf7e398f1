/*
 * Calls trackStart on the given tracker for each successful preference response, without reading
 * the response; LoginTrackingListener makes the trackEnd calls.
 */
package app.login.events.success;

import account.api.model.PreferenceResponse;
import g.g.network.core.Tracker;
import org.jetbrains.annotations.NotNull;

public final class TrackStartHandler implements LoginSuccessHandler<PreferenceResponse> {

    public final Tracker tracker;

    public TrackStartHandler(@NotNull Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onSuccess(@NotNull PreferenceResponse response) {
        tracker.trackStart();
    }
}
