/*
 * Contract for turning a latitude and longitude pair into a geocoding response.
 */
package geo.geocode;

import geocoding.model.GeocodingResponse;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Fetch geocoder location
 */
public interface Geocoder2 {

    @NotNull GeocodingResponse geocode(double latitude, double longitude) throws IOException;
}
