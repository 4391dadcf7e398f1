package log;

import org.jetbrains.annotations.NotNull;

/**
 * Logging facade. The default implementation is a no-op.
 */
public interface Logger2 {

    /**
     * Log message at WARN level.
     */
    void w(final @NotNull String tag, final @NotNull String message);

    /**
     * Log detail message at DEBUG level.
     */
    void d(final @NotNull String tag, final @NotNull String message);

}
