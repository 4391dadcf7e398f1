/*
 * Adapts a FacebookClient to the provider base class. It accepts APPLICATION and AFFILIATE events
 * and forwards only their name and parameters, so the level is not passed on.
 */
package facebook;

import analytics.Trackable;
import provider.BaseAnalyticsProvider;

import com.tormebex.nsdk.analytics.EventLevel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FacebookProvider extends BaseAnalyticsProvider {

    public final FacebookClient client;

    public FacebookProvider(@NotNull FacebookClient client) {
        super(EventLevel.APPLICATION, EventLevel.AFFILIATE);
        this.client = client;
    }

    @Override
    public void init() {
        client.initialize();
    }

    /**
     * The customer id is ignored for this backend.
     */
    @Override
    public void setCustomerId(@NotNull String customerId) {
        //noop
    }

    @Override
    public void dispatchEvent(@NotNull Trackable trackable, @Nullable Map<String, ?> params) {
        client.trackEvent(trackable.getEventName(), params);
    }

}
