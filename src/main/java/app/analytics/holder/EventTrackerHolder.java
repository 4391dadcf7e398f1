/*
 * Holds one process-wide, mutable EventTracker that starts as the do-nothing tracker until other
 * code assigns a real one.
 */
package app.analytics.holder;

import app.analytics.tracking.EventTracker;
import app.analytics.tracking.NoOpEventTracker;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class EventTrackerHolder {
    @JvmField
    @NotNull
    public static EventTracker tracker = NoOpEventTracker.instance;
}
