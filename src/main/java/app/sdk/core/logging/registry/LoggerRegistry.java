/*
 * Keeps the Logger2 for the whole process in a public static field. The field starts as
 * NoOpLogger, so logging does nothing until setLogger installs another logger.
 */
package app.sdk.core.logging.registry;

import app.logging3.Logger2;
import app.logging3.NoOpLogger;

import org.jetbrains.annotations.NotNull;

public final class LoggerRegistry {

    @NotNull
    public static Logger2 logger = NoOpLogger.instance;

    public static final LoggerRegistry INSTANCE = new LoggerRegistry();

    @NotNull
    public final Logger2 getLogger() {
        return logger;
    }

    public final void setLogger(@NotNull Logger2 logger2) {
        // Writes the static field, so every later getLogger call sees the new logger, whatever
        // instance it is made on.
        logger = logger2;
    }
}
