/*
 * Writes handled exceptions to Android logcat at error level under a fixed tag.
 */
package app.logging.logcat;

import android.util.Log;

import app.logging.ExceptionLogger;

public class LogcatExceptionLogger implements ExceptionLogger {

    @Override
    public void logHandledException(String tag, String message, Throwable throwable) {
        // The caller's tag is not used; only the message and the throwable reach the log.
        Log.e("a", message, throwable);
    }

    @Override
    public void logHandledException(Throwable throwable) {
        Log.e("a", "", throwable);
    }
}
