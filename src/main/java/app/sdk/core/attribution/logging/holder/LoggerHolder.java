/*
 * Holds the logger in a static field that starts as the no-op logger; setLogger replaces it for
 * every caller of getLogger.
 */
package app.sdk.core.attribution.logging.holder;

import app.logging2.Logger;
import app.logging2.NoOpLogger;

import org.jetbrains.annotations.NotNull;

public final class LoggerHolder {

    public static final LoggerHolder INSTANCE = new LoggerHolder();

    @NotNull
    public static Logger logger = NoOpLogger.INSTANCE;

@NotNull
    public final Logger getLogger() {
        return logger;
    }

    public final void setLogger(@NotNull Logger logger) {
        INSTANCE.logger = logger;
    }

}
