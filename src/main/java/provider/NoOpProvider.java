/*
 * Provider whose every method does nothing; as the registry's default it discards tracking calls
 * made before setup.
 */
package provider;

import analytics.event.TrackableEvent;

import org.jetbrains.annotations.NotNull;

public final class NoOpProvider implements AnalyticsProvider {

    @Override
    public void init() {
    }

    public void setCustomerId(@NotNull String customerId) {
    }

    @Override
    public void trackEvent(@NotNull TrackableEvent trackableEvent) {
    }

}
