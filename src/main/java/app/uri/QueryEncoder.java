/*
 * Contract for rewriting a URI so its query holds one named parameter.
 */
package app.uri;

import org.jetbrains.annotations.NotNull;

public interface QueryEncoder {

    @NotNull
    String encodeSingleParamQuery(@NotNull String uri, @NotNull String queryParam);
}
