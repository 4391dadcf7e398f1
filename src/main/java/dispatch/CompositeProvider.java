/*
 * Fans each event out to a fixed array of trackers, in array order.
 */
package dispatch;

import analytics.event.TrackableEvent;

import org.jetbrains.annotations.NotNull;

public final class CompositeProvider implements EventTracker {

    public final EventTracker[] providers;

    public CompositeProvider(@NotNull EventTracker... providers) {
        this.providers = providers;
    }

    @Override
    public void trackEvent(@NotNull TrackableEvent trackableEvent) {
        // With an empty array the event is dropped. An exception from one tracker stops the
        // trackers after it.
        for (EventTracker provider : providers) {
            provider.trackEvent(trackableEvent);
        }
    }

}
