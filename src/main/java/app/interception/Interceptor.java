package app.interception;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a non-null URL string and returns no result.
 */
public interface Interceptor {

    void intercept(@NotNull String url);
}
