package geocoder;

import com.tormebex.nsdk.geolocation.domain.geocoder.GeocoderException;

import org.jetbrains.annotations.Nullable;

/**
 * Contract shared by on-device, service-backed and empty geocoders.
 */
public interface ReverseGeocoder {

    /**
     * Used to retrieve country name if location is known.
     *
     * @param lat the latitude of the location.
     * @param lng the longitude of the location.
     *
     * @return an instance of String containing country name or null.
     */
    @Nullable
    String getFromLocation(double lat, double lng) throws GeocoderException;

    /**
     * Indicates if the implementation of this interface can be used.
     *
     * @return true if the implementation can be used; false otherwise.
     */
    boolean isPresent();
}
