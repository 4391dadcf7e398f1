/*
 * Contract for a session analytics backend: init, page views and events with optional parameters,
 * adding a session id to a URL, the customer id, and a readiness listener.
 */
package analytics.tealium;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionClient {

    void init();

    void trackPageView(@NotNull String screenName, @Nullable Map<String, ?> params);

    void trackEvent(@NotNull String eventName, @Nullable Map<String, ?> params);

    @NotNull
    String appendSessionId(@NotNull String url);

    void setCustomerId(@NotNull String customerId);

    void setSessionListener(@NotNull SessionReadyListener listener);

}
