/*
 * Logger whose every method discards its arguments; LoggerHolder uses it as its default. Only w
 * and d come from Logger2, so e, i and v can be reached only through a NoOpLogger reference.
 */
package log;

import org.jetbrains.annotations.NotNull;

/**
 * Provide a NoOp implementation as a default.
 */
public final class NoOpLogger implements Logger2 {

    /**
     * Shared stateless instance.
     */
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    public void e(final @NotNull String tag, final @NotNull String message) {
    }

    public void e(final @NotNull String tag, final @NotNull String message,
                               final @NotNull Throwable throwable) {
    }

    public void i(final @NotNull String tag, final @NotNull String message) {
    }

    @Override
    public void d(final @NotNull String tag, final @NotNull String message) {
    }

    public void v(final @NotNull String tag, final @NotNull String message) {
    }

    @Override
    public void w(final @NotNull String tag, final @NotNull String message) {
    }
}
