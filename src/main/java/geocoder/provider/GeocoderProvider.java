package geocoder.provider;

import android.content.Context;
import android.location.Geocoder;

import app.geo.config.ConfigHolder;

import geocoder.AndroidGeocoder;
import geocoder.CompositeGeocoder;
import geocoder.NullGeocoder;
import geocoder.ReverseGeocoder;
import geocoder.ServiceGeocoder;

import geo.analytics.AnalyticsHolder;
import geo.analytics.AnalyticsTracker;

import geocoding.client.GeocodingClientHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the reverse geocoder stack from global configuration holders.
 */
public final class GeocoderProvider {

    /** Represents a singleton instance of the {@link GeocoderProvider} class. */
    public static final GeocoderProvider instance = new GeocoderProvider();

    /**
     * Performs creation of the {@link ReverseGeocoder} instance.
     * The implementation will rely on the internal configuration, which
     * will affect the creation of the {@link ReverseGeocoder} instance.
     *
     * @param context used to access the current application.
     *
     * @return A newly created instance of a {@link ReverseGeocoder}.
     */
    @NotNull
    public final ReverseGeocoder compositeCountryReverseGeocoder(@NotNull final Context context) {
        final AnalyticsTracker analytics = AnalyticsHolder.analytics;
        // The platform Geocoder is always the primary, whether or not the device supports it; its
        // own usability is reported through isPresent.
        final ReverseGeocoder primary = new AndroidGeocoder(
                new Geocoder(context),
                analytics
        );
        // The online fallback exists only when the configuration has an online geocoding fallback
        // entry; otherwise the empty geocoder makes a failing primary yield the fallback's null.
        final ReverseGeocoder fallback = ConfigHolder.config.getOnlineGeocodingFallback() == null
                ? new NullGeocoder()
                : new ServiceGeocoder(
                GeocodingClientHolder.INSTANCE.getRetrofitGeocodingClientRest(),
                analytics
        );
        return new CompositeGeocoder(primary, fallback);
    }
}
