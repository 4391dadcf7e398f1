/*
 * Contract for an affiliate tracking backend: initialize it, send events with optional parameters,
 * and set the customer identifier.
 */
package affiliate;

import analytics.Trackable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AffiliateClient {

    void initialize();

    void trackEvent(@NotNull Trackable trackable,
                    @Nullable Map<String, ?> params);

    void setCustomerId(@NotNull String customerId);

}
