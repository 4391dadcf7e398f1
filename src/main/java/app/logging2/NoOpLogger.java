/*
 * Implements Logger with empty bodies, so every call is discarded; LoggerHolder starts with its
 * INSTANCE. Its w, v and e methods are not in Logger, so callers need a NoOpLogger reference to
 * reach them.
 */
package app.logging2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpLogger implements Logger {

    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void d(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void i(@NotNull String tag, @NotNull String message) {
    }

    public void w(@NotNull String tag, @NotNull String message) {
    }

    public void v(@NotNull String tag, @NotNull String message) {
    }

    public void e(@NotNull String tag, @NotNull String message, @Nullable Throwable t) {
    }
}
