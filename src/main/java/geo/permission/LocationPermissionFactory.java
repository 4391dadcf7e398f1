/*
 * Singleton factory for fine location permission requests; each call wraps the given activity in a
 * new ActivityPermissionHandler bound to ACCESS_FINE_LOCATION.
 */
package geo.permission;

import android.Manifest;
import android.app.Activity;

import geo.permission.request.ActivityPermissionHandler;
import geo.permission.request.PermissionRequester;

import org.jetbrains.annotations.NotNull;

public final class LocationPermissionFactory {

    public static final LocationPermissionFactory INSTANCE = new LocationPermissionFactory();

    public final @NotNull PermissionRequester getLocationPermissionManager(final @NotNull Activity activity) {
        return new ActivityPermissionHandler(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
