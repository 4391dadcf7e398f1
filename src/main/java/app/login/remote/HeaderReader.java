/*
 * Reads the value stored under a key in OkHttp headers, returning a non-null string.
 */
package app.login.remote;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;

public interface HeaderReader {
    @NotNull
    String read(@NotNull Headers headers, @NotNull String key);
}
