/*
 * Adapts an AffiliateClient to the provider base class and forwards init, customer id and events
 * straight to the client. The constructor registers only the AFFILIATE level.
 */
package affiliate;

import analytics.Trackable;
import provider.BaseAnalyticsProvider;

import com.tormebex.nsdk.analytics.EventLevel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AffiliateProvider extends BaseAnalyticsProvider {

    public final AffiliateClient client;

    public AffiliateProvider(@NotNull AffiliateClient client) {
        // With only AFFILIATE registered, the base class drops every other level before
        // dispatchEvent is reached, so no check is needed below.
        super(EventLevel.AFFILIATE);
        this.client = client;
    }

    @Override
    public void setCustomerId(@NotNull String customerId) {
        client.setCustomerId(customerId);
    }

    @Override
    public void dispatchEvent(@NotNull Trackable trackable, @Nullable Map<String, ?> params) {
        client.trackEvent(trackable, params);
    }

    @Override
    public void init() {
        client.initialize();
    }

}
