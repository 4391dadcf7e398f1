package geolocation.checker;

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
     * Callers waiting on the callback will never be notified.
     */
    @Override
    public void performGeoCheck(@NotNull Function1<? super GeolocationResult, Unit> callback) {
        // Intentionally does nothing; the callback is never invoked.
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
