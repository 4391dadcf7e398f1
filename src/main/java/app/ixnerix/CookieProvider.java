/*
 * Supplies a non-null cookie string for a base URL that may be null.
 */
package app.ixnerix;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CookieProvider {
    @NotNull
    String getCookies(@Nullable String baseUrl);
}
