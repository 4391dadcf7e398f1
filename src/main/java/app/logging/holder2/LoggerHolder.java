/*
 * Holds one process-wide, mutable Logger2 that discards everything until other code assigns a real
 * logger.
 */
package app.logging.holder2;

import app.logging4.Logger2;
import app.logging4.NoOpLogger;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LoggerHolder {
    @JvmField
    @NotNull
    public static Logger2 logger = NoOpLogger.instance;
}
