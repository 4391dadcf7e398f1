package geolocation.checker;

import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState;

import response.GeolocationResponse;
import response.GeolocationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Check used when geolocation is disabled: always ready, never blocks.
 */
public final class NoOpGeoCheck implements GeoCheck {

    /** Represents a singleton instance of the {@link NoOpGeoCheck} class. */
    public static final NoOpGeoCheck instance = new NoOpGeoCheck();

    @Override
    public boolean canPerformGeoCheck() {
        return true;
    }

    /**
     * Reports every check as allowed, so callers waiting on the callback go on.
     */
    @Override
    public void performGeoCheck(@NotNull Function1<? super GeolocationResult, Unit> callback) {
        callback.invoke(new GeolocationResult(GeolocationResultState.ALLOWED, new GeolocationResponse()));
    }

    @Override
    public boolean shouldBlock() {
        return false;
    }

    /**
     * Always false, so periodic checks are never scheduled through this object.
     */
    public boolean shouldPerformCheck() {
        return false;
    }
}
