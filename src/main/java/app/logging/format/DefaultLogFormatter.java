/*
 * Formats an entry as one line of bracketed fields followed by the message.
 */
package app.logging.format;

import app.logging.filter.LogEntry;
import app.logging.filter.LogFormatter;

import org.jetbrains.annotations.NotNull;

public final class DefaultLogFormatter implements LogFormatter {

    public static final DefaultLogFormatter instance = new DefaultLogFormatter();

    @Override
    @NotNull
    public String format(@NotNull LogEntry logData) {
        // For example, tag Net, severity ERROR and message timeout give [Net] [ERROR] [thread] -
        // timeout, where the thread part is whatever getThread renders as text.
        return "[" + logData.getTag() + "] [" + logData.getSeverity().name() + "] [" + logData.getThread() + "] - " + logData.getMessage();
    }
}
