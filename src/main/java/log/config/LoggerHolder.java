/*
 * Global mutable slot for the logger; it defaults to NoOpLogger, so logging stays silent until it
 * is replaced.
 */
package log.config;

import log.Logger2;
import log.NoOpLogger;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LoggerHolder {

    /**
     * Use to override logger implementation
     */
    @JvmField
    public static @NotNull Logger2 logger = NoOpLogger.INSTANCE;
}
