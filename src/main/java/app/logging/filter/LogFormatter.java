/*
 * Single-method contract that turns a LogEntry into a non-null string.
 */
package app.logging.filter;

import org.jetbrains.annotations.NotNull;

public interface LogFormatter {

    @NotNull
    public String format(@NotNull LogEntry logData);
}
