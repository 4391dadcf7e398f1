/*
 * Contract for the Facebook backend: initialize it, then log named events with optional
 * parameters.
 */
package facebook;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FacebookClient {

    void initialize();

    void trackEvent(@NotNull String eventName, @Nullable Map<String, ?> params);

}
