/*
 * Implements AndroidLogApi by passing each level straight to android.util.Log with the same tag
 * and message. Each method returns Log's own int result, which is the number of bytes written. One
 * shared instance is exposed.
 */
package app.logging.android;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class AndroidLogger implements AndroidLogApi {

    public static final AndroidLogger instance = new AndroidLogger();

    @Override
    public int v(@NotNull String tag, @NotNull String message) {
        return Log.v(tag, message);
    }

    @Override
    public int d(@NotNull String tag, @NotNull String message) {
        return Log.d(tag, message);
    }

    @Override
    public int i(@NotNull String tag, @NotNull String message) {
        return Log.i(tag, message);
    }

    @Override
    public int w(@NotNull String tag, @NotNull String message) {
        return Log.w(tag, message);
    }

    @Override
    public int e(@NotNull String tag, @NotNull String message) {
        return Log.e(tag, message);
    }

    @Override
    public int wtf(@NotNull String tag, @NotNull String message) {
        // Log.wtf reports a condition that should never occur, and depending on system settings it
        // can end the process.
        return Log.wtf(tag, message);
    }
}
