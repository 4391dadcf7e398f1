package geo.analytics;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the AnalyticsTracker instance used for geolocation events.
 */
public final class AnalyticsHolder {

    /**
     * Mutable so another tracker can be assigned at runtime; until then events only reach the
     * debug log.
     */
    @NotNull
    @JvmField
    public static AnalyticsTracker analytics = new GeolocationAnalytics();
}
