package geo.location;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives the result of a location request.
 */
public interface LocationCallback2 {

    /**
     * Called with the new location, which may be null.
     */
    void onNewLocation(@Nullable LatLong location);

    /**
     * Receives exceptions the user may be able to resolve, such as a settings change.
     */
    void onRecoverableError(@NotNull Exception exception);
}
