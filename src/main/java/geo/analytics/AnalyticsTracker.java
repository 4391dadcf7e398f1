/*
 * Declares the events a geolocation tracker must accept: geocoding outcomes (banned country,
 * failure with its exception, success, timeout with a reason, unknown state), the screen states
 * shown, user actions such as retry or granting permission, and the high-accuracy dialog choice.
 * AnalyticsHolder.analytics holds the instance in use.
 */
package geo.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnalyticsTracker {
    void trackGeocodingBanned(@Nullable String country);

    void trackGeocodingFail(@NotNull Exception exception);

    void trackGeocodingSuccess();

    void trackGeocodingTimedOut(@NotNull String reason);

    void trackGeocodingUnknownState();

    void trackGeolocationBannedCountryState();

    void trackGeolocationDisabledLocationState();

    void trackGeolocationMoreInfo();

    void trackGeolocationOpenBrowser();

    void trackGeolocationOpenSettings();

    void trackGeolocationRetry();

    void trackGeolocationUnableToDetermineState();

    void trackGeolocationWelcomePageState();

    void trackGrantPermissionClick();

    void trackHighAccuracyDialog(boolean enabled);
}
