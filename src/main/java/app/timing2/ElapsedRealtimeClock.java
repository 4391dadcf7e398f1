/*
 * Returns milliseconds since boot, deep sleep included, so changes to the wall clock do not affect
 * it.
 */
package app.timing2;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

    @Override
    public long getTimestamp() {
        return SystemClock.elapsedRealtime();
    }
}
