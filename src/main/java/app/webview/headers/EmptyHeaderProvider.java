/*
 * Header provider that always supplies no headers: the map is fixed once to Kotlin's read-only
 * empty map and returned as is.
 */
package app.webview.headers;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyHeaderProvider implements HeaderProvider {
    @NotNull
    public final Map<String, String> headers;

    @Override
    @NotNull
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public EmptyHeaderProvider() {
        this.headers = MapsKt.emptyMap();
    }
}
