/*
 * Process-wide slot for the current LocationProvider. The value lives in a static field, so the
 * getter and setter on INSTANCE share one value across all callers, and it stays null until set.
 */
package geo.location.factory;

import geo.location.LocationProvider;

import org.jetbrains.annotations.Nullable;

public final class LocationProviderHolder {

    public static final LocationProviderHolder INSTANCE = new LocationProviderHolder();

    public static @Nullable LocationProvider locationProvider = null;

    public final @Nullable LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public final void setLocationProvider(final @Nullable LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

}
