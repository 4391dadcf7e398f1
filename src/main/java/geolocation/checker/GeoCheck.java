package geolocation.checker;

import response.GeolocationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for deciding whether the current location is allowed.
 */
public interface GeoCheck {

    /**
     * Can be used to perform a Geolocation check.
     *
     * @return true if ready for a check to be performed; false otherwise.
     */
    boolean canPerformGeoCheck();

    /**
     * Should be used to perform a Geolocation check.
     */
    void performGeoCheck(@NotNull Function1<? super GeolocationResult, Unit> callback);

    /**
     * Checks if current user location should be blocked.
     *
     * @return true if current user location should be blocked; false otherwise.
     */
    boolean shouldBlock();
}
