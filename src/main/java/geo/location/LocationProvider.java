package geo.location;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides the last known location and requests for the current location.
 */
public interface LocationProvider {

    /**
     * Request the current location; the result is delivered to the callback.
     */
    void requestCurrentLocation(@NotNull LocationCallback2 callback);

    /**
     * May be null when no location has been recorded yet.
     */
    @Nullable LatLong getLastKnownLocation();
}
