// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.util;

import android.os.SystemClock;

/** Measures how long something ran, over several start/stop spans. */
public final class Timer {
    private long startedAt = -1;
    private long total;

    public void start() { if (startedAt < 0) startedAt = SystemClock.elapsedRealtime(); }

    public void stop() {
        if (startedAt >= 0) {
            total += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void reset() { startedAt = -1; total = 0; }

    /** Milliseconds run so far, the running span included. */
    public long elapsed() {
        return total + (startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : 0);
    }
}
