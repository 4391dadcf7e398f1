/*
 * Single-method contract that consumes a LogEntry and returns nothing.
 */
package app.logging.filter;

import org.jetbrains.annotations.NotNull;

public interface LogHandler {

    public void handle(@NotNull LogEntry logData);
}
