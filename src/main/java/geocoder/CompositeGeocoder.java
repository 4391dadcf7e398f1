/*
 * Reverse-geocodes through a primary geocoder, and turns to the fallback when the primary reports
 * it cannot be used or throws GeocoderException. A GeocoderException thrown by the fallback is not
 * caught and reaches the caller.
 */
package geocoder;

import com.tormebex.nsdk.geolocation.domain.geocoder.GeocoderException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a geocoder which has a fallback geocoder in-case
 * the [GeocoderException] occurs for the primary geocoder.
 */
public final class CompositeGeocoder implements ReverseGeocoder {

    /**
     * The constructor sets this to true, and isPresent returns it.
     */
    public final boolean present;

    @NotNull public final ReverseGeocoder primary;
    @NotNull public final ReverseGeocoder fallback;

    public CompositeGeocoder(@NotNull final ReverseGeocoder primary,
                             @NotNull final ReverseGeocoder fallback) {
        this.primary = primary;
        this.fallback = fallback;
        this.present = true;
    }

    @Override
    @Nullable
    public String getFromLocation(final double lat, final double lng) throws GeocoderException {
        String country;
        // A primary that is not present is never called, so only the fallback's answer or
        // exception decides the result.
        if (primary.isPresent()) {
            try {
                country = primary.getFromLocation(lat, lng);
            } catch (GeocoderException exception) {
                country = fallback.getFromLocation(lat, lng);
            }
        } else {
            country = fallback.getFromLocation(lat, lng);
        }
        return country;
    }

    @Override
    public boolean isPresent() {
        return present;
    }
}
