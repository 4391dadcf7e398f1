/*
 * Logger that discards every call. Its v, i and w methods are not part of Logger2, so they can
 * only be reached through the concrete type. Its shared instance is the default logger held by
 * LoggerRegistry.
 */
package app.logging3;

import org.jetbrains.annotations.NotNull;

public final class NoOpLogger implements Logger2 {

    public static final NoOpLogger instance = new NoOpLogger();

    public void v(@NotNull String tag, @NotNull String message) {

    }

    @Override
    public void d(@NotNull String tag, @NotNull String message) {

    }

    public void i(@NotNull String tag, @NotNull String message) {
    }

    public void w(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public void e(@NotNull String tag, @NotNull String message) {
    }
}
