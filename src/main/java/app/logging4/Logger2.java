/*
 * Declares a tagged logger with debug, error, info, verbose and warning levels; errors may also
 * carry a Throwable. Every argument must be non-null.
 */
package app.logging4;

import org.jetbrains.annotations.NotNull;

public interface Logger2 {
    void d(@NotNull String tag, @NotNull String message);

    void e(@NotNull String tag, @NotNull String message);

    void e(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable);

    void i(@NotNull String tag, @NotNull String message);

    void v(@NotNull String tag, @NotNull String message);

    void w(@NotNull String tag, @NotNull String message);
}
