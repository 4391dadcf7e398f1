/*
 * Supplies a base URL string that is declared never null.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public interface BaseUrlProvider {

    @NotNull
    String getBaseUrl();
}
