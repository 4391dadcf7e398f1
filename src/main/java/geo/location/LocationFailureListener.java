/*
 * Forwards Google Play services location failures to a LocationCallback2. Only failures whose
 * status code asks for user resolution are passed on; all others are dropped silently.
 */
package geo.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import org.jetbrains.annotations.NotNull;

public final class LocationFailureListener implements OnFailureListener {

    public final LocationCallback2 callback;

    public LocationFailureListener(final LocationCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Expects an ApiException, since any other exception type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void onFailure(@NotNull final Exception exception) {
        // Only failures the user can resolve are reported to the callback
        final ApiException apiException = (ApiException) exception;
        if (apiException.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            callback.onRecoverableError(exception);
        }
    }
}
