/*
 * Adapts a SessionClient to the provider base class and routes events by level. APPLICATION events
 * go to trackEvent and STATE events go to trackPageView, both keyed by the event name. Init, the
 * customer id, session-id URL decoration and the ready listener are forwarded unchanged to the
 * client.
 */
package analytics.tealium;

import analytics.Trackable;
import provider.BaseAnalyticsProvider;

import com.tormebex.nsdk.analytics.EventLevel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionProvider2 extends BaseAnalyticsProvider {

    public final SessionClient client;

    public SessionProvider2(@NotNull SessionClient client) {
        // Registering exactly these two levels means the base class calls dispatchEvent only for
        // them. The default branch is therefore reached only when dispatchEvent is called directly
        // with another level.
        super(EventLevel.APPLICATION, EventLevel.STATE);
        this.client = client;
    }

    @NotNull
    public String appendSessionId(@NotNull String screenName) {
        return client.appendSessionId(screenName);
    }

    @Override
    public void init() {
        client.init();
    }

    @Override
    public void setCustomerId(@NotNull String customerId) {
        client.setCustomerId(customerId);
    }

    @Override
    public void dispatchEvent(@NotNull Trackable trackable, @Nullable Map<String, ?> params) {
        // A STATE event named "Home" becomes trackPageView("Home", params), while an APPLICATION
        // event with the same name becomes trackEvent("Home", params).
        switch (trackable.getEventLevel()) {
            case APPLICATION:
                client.trackEvent(trackable.getEventName(), params);
                break;
            case STATE:
                client.trackPageView(trackable.getEventName(), params);
                break;
            default:
                throw new IllegalStateException("Unsupported event level: "
                        + trackable.getEventLevel());
        }
    }

    public final void setSessionListener(@NotNull SessionReadyListener listener) {
        client.setSessionListener(listener);
    }

}
