/*
 * Single-method predicate that decides whether a LogEntry is accepted.
 */
package app.logging.filter;

import org.jetbrains.annotations.NotNull;

public interface LogFilter {

    public boolean shouldAccept(@NotNull LogEntry logData);
}
