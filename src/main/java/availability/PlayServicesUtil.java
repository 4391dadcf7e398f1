package availability;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import log.config.LoggerHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Helper for checking whether Google Play Services can be used.
 */
public final class PlayServicesUtil {

    /**
     * Checks if Google Play Services are available on this device.
     *
     * @param context to be used when looking up API's.
     *
     * @return true if Google Play Services are available, false otherwise.
     */
    public static final boolean arePlayServicesAvailable(@NotNull final Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(context);
        // Any non-SUCCESS code, including ones the user could resolve, is logged and counted as
        // unavailable.
        if (resultCode != ConnectionResult.SUCCESS) {
            LoggerHolder
                    .logger
                    .w("PLAY_SERVICES", "Google Play Services are not available; resultCode = " + resultCode);
        }
        return (resultCode == ConnectionResult.SUCCESS);
    }
}
