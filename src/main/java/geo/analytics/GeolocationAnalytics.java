/*
 * Implements each AnalyticsTracker event by handing LoggerHolder.logger.d the tag
 * GEOLOCATION_ANALYTICS and a message that names the event. It keeps no state. AnalyticsHolder
 * creates one as its default tracker, so calls made through AnalyticsHolder.analytics reach this
 * class unless that field is reassigned.
 */
package geo.analytics;

import log.config.LoggerHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No fields and no constructor, so instances are interchangeable, and every method returns only
 * after LoggerHolder.logger.d returns.
 */
public class GeolocationAnalytics implements AnalyticsTracker {

    @Override
    public void trackGeocodingBanned(@Nullable String country) {
        // The message is the fixed text trackGeocodingBanned, so calls with different countries,
        // or with null, produce the same line.
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeocodingBanned");
    }

    @Override
    public void trackGeocodingFail(@NotNull Exception exception) {
        // The message is fixed, so it carries neither the exception's type nor its message.
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeocodingFail");
    }

    @Override
    public void trackGeocodingSuccess() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeocodingSuccess");
    }

    @Override
    public void trackGeocodingTimedOut(@NotNull String reason) {
        // The reason string does not appear in the message; every timeout gives the same line.
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeocodingTimedOut");
    }

    @Override
    public void trackGeocodingUnknownState() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeocodingUnknownState");
    }

    @Override
    public void trackGeolocationBannedCountryState() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationBannedCountryState");
    }

    @Override
    public void trackGeolocationDisabledLocationState() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationDisabledLocationState");
    }

    @Override
    public void trackGeolocationMoreInfo() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationMoreInfo");
    }

    @Override
    public void trackGeolocationOpenBrowser() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationOpenBrowser");
    }

    @Override
    public void trackGeolocationOpenSettings() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationOpenSettings");
    }

    @Override
    public void trackGeolocationRetry() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationRetry");
    }

    @Override
    public void trackGeolocationUnableToDetermineState() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationUnableToDetermineState");
    }

    @Override
    public void trackGeolocationWelcomePageState() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGeolocationWelcomePageState");
    }

    @Override
    public void trackGrantPermissionClick() {
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackGrantPermissionClick");
    }

    @Override
    public void trackHighAccuracyDialog(boolean enable) {
        // The only message here built from its argument: a call with true gives
        // "trackHighAccuracyDialog(enable: true)", and false gives the same text ending in false.
        LoggerHolder.logger.d("GEOLOCATION_ANALYTICS", "trackHighAccuracyDialog(enable: " + enable + ")");
    }
}
