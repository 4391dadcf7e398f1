/*
 * Common base for providers that filters incoming events by level. trackEvent unpacks the
 * trackable and its parameters, then calls dispatchEvent only when the event's level is among
 * those given to the constructor. Subclasses implement dispatchEvent and setCustomerId.
 */
package provider;

import analytics.Trackable;
import analytics.event.TrackableEvent;

import com.tormebex.nsdk.analytics.EventLevel;

import java.util.Map;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAnalyticsProvider implements AnalyticsProvider {

    public final EventLevel[] levels;

    public BaseAnalyticsProvider(@NotNull EventLevel... levels) {
        this.levels = levels;
    }

    public abstract void setCustomerId(@NotNull String customerId);

    public abstract void dispatchEvent(@NotNull Trackable trackable,
                                       @Nullable Map<String, ?> params);

    @Override
    public void trackEvent(@NotNull TrackableEvent trackableEvent) {
        final Trackable trackable = trackableEvent.getTrackable();
        final Map<String, ?> params = trackableEvent.getParams();

        // This is a linear search of levels; if the constructor got no levels, nothing is ever
        // dispatched.
        if (ArraysKt.contains(levels, trackable.getEventLevel())) {
            dispatchEvent(trackable, params);
        }
    }

}
