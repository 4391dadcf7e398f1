/*
 * Implements Logger2 with empty methods, so every message, including an error with its Throwable,
 * is dropped. Its shared, stateless instance is the default in LoggerHolder, which lets code log
 * before a real logger is set.
 */
package app.logging4;

import org.jetbrains.annotations.NotNull;

public final class NoOpLogger implements Logger2 {
    public static final NoOpLogger instance = new NoOpLogger();

    @Override // app.logging4.Logger2
    public void d(@NotNull String tag, @NotNull String message) {
    }

    @Override // app.logging4.Logger2
    public void e(@NotNull String tag, @NotNull String message) {
    }

    @Override // app.logging4.Logger2
    public void i(@NotNull String tag, @NotNull String message) {
    }

    @Override // app.logging4.Logger2
    public void v(@NotNull String tag, @NotNull String message) {
    }

    @Override // app.logging4.Logger2
    public void w(@NotNull String tag, @NotNull String message) {
    }

    @Override // app.logging4.Logger2
    public void e(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) {
    }
}
