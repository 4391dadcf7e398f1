package geocoder;

import org.jetbrains.annotations.Nullable;

/**
 * Represents an empty object for the {@link ReverseGeocoder}.
 */
public final class NullGeocoder implements ReverseGeocoder {

    /**
     * Always answers null, which callers treat as an unknown country, never as an error.
     */
    @Override
    @Nullable
    public String getFromLocation(final double lat, final double lng) {
        return null;
    }

    /**
     * Reports itself unusable so a composite goes straight to its fallback.
     */
    @Override
    public boolean isPresent() {
        return false;
    }
}
