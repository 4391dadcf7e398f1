// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Airship";

    private Logger() {}

    public static void debug(String message) { Log.d(TAG, message); }

    public static void warn(String message) { Log.w(TAG, message); }

    public static void error(Throwable t, String message) { Log.e(TAG, message, t); }
}
