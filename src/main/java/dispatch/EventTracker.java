/*
 * Single-method sink that accepts one non-null trackable event.
 */
package dispatch;

import analytics.event.TrackableEvent;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {

    void trackEvent(@NotNull TrackableEvent trackableEvent);

}
