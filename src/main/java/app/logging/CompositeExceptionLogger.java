/*
 * Fans each logged exception out to a fixed array of loggers, calling them in array order with the
 * same arguments.
 */
package app.logging;

public class CompositeExceptionLogger implements ExceptionLogger {
    public final ExceptionLogger[] loggers;

    /**
     * The varargs array is stored as given, so a caller who passes an explicit array shares it
     * with this object.
     */
    public CompositeExceptionLogger(ExceptionLogger... loggers) {
        this.loggers = loggers;
    }

    @Override
    public void logHandledException(Throwable throwable) {
        ExceptionLogger[] all;
        int count = (all = this.loggers).length;

        // An empty array makes the call a no-op, and an exception thrown by one logger stops the
        // loggers after it.
        for(int i = 0; i < count; ++i) {
            ExceptionLogger logger = all[i];
            logger.logHandledException(throwable);
        }

    }

    @Override
    public void logHandledException(String message, String simpleTag, Throwable throwable) {
        ExceptionLogger[] all;
        int count = (all = this.loggers).length;

        for(int i = 0; i < count; ++i) {
            ExceptionLogger logger = all[i];
            // Arguments are forwarded in the positions they arrive in, whatever the parameter
            // names say.
            logger.logHandledException(message, simpleTag, throwable);
        }

    }
}
