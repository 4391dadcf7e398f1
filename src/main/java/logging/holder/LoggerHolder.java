/*
 * Holds the process-wide Logger2 in a mutable static field that starts as the no-op logger.
 */
package logging.holder;

import logging.Logger2;
import logging.NoOpLogger;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LoggerHolder {

  @JvmField
  @NotNull
  public static Logger2 logger = NoOpLogger.INSTANCE;

}
