/*
 * Reverse geocodes coordinates over the network. geocode builds a request URL from the online
 * fallback settings in GeoConfig and substitutes the latitude and longitude placeholders through
 * the string replacer. It then runs the call synchronously through GeocodeApi. A missing fallback
 * configuration fails with IllegalStateException before any request is sent.
 */
package geo.geocode;

import app.animation.StringReplacer2;
import app.geo.config.GeoConfig;
import app.geo.config.OnlineGeocodingFallback;
import geocoding.model.GeocodingResponse;

import java.io.IOException;

import retrofit2.Response;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Fetch geocoder location
 */
public final class OnlineGeocoder implements Geocoder2 {

    public final GeoConfig config;
    public final GeocodeApi api;
    public final StringReplacer2 replacer;

    public OnlineGeocoder(final @NotNull GeoConfig config, final @NotNull StringReplacer2 replacer,
                          final @NotNull GeocodeApi api) {
        this.config = config;
        this.replacer = replacer;
        this.api = api;
    }

    /**
     * Reads the fallback from config on each call and throws if it is absent, so geocode requires
     * it to be configured.
     */
    public @NotNull final OnlineGeocodingFallback requireFallback() {
        OnlineGeocodingFallback fallback = config.getOnlineGeocodingFallback();

        if (fallback == null) {
            throw new IllegalStateException("OnlineGeocodingFallback is null, but should not be!");
        }

        return fallback;
    }

    @Override
    public @NotNull GeocodingResponse geocode(final double latitude, final double longitude) throws IOException {
        final String url = replacer.replaceIn(
                requireFallback().getBaseUrl() + requireFallback().getEndpoint(),
                new Pair<>(requireFallback().getLatitudePlaceHolder(), String.valueOf(latitude)),
                new Pair<>(requireFallback().getLongitudePlaceHolder(), String.valueOf(longitude))
        );

        // execute blocks the calling thread, and any IOException it throws propagates to the
        // caller.
        Response<GeocodingResponse> response = api.geocode(url).execute();

        GeocodingResponse geocodeResponse;
        // A missing body, such as on an unsuccessful HTTP status, yields an empty
        // GeocodingResponse rather than null.
        if (response != null && response.body() != null) {
            geocodeResponse = response.body();
        } else {
            geocodeResponse = new GeocodingResponse();
        }

        return geocodeResponse;
    }
}
