/*
 * Holds the app-wide PinAnalyticsTracker in a static field. It starts as the proxy that
 * NoOpProxies.noOpOf builds for the interface. setPinAnalytics replaces it, and pinAnalytics
 * returns whichever tracker was set last.
 */
package app.common;

import app.convert.NoOpProxies;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class PinAnalyticsHolder {

    public static PinAnalyticsTracker analytics =
            NoOpProxies.noOpOf(PinAnalyticsTracker.class);

    @JvmStatic
    @NotNull
    public static final PinAnalyticsTracker pinAnalytics() {
        return analytics;
    }

    @JvmStatic
    public static final void setPinAnalytics(@NotNull PinAnalyticsTracker value) {
        analytics = value;
    }
}
