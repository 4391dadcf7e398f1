/*
 * Contract for reporting caught exceptions, with or without a tag and message.
 */
package app.logging;

public interface ExceptionLogger {
    void logHandledException(Throwable throwable);

    void logHandledException(String tag, String message, Throwable throwable);
}
