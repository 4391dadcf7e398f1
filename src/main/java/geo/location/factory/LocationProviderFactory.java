/*
 * Singleton factory for the Android location provider; each call to androidLocationProvider
 * creates a new LastKnownLocationProvider for the given context.
 */
package geo.location.factory;

import android.content.Context;

import geo.location.LastKnownLocationProvider;
import geo.location.LocationProvider;

import org.jetbrains.annotations.NotNull;

public final class LocationProviderFactory {

    public static final LocationProviderFactory INSTANCE = new LocationProviderFactory();

    public final @NotNull LocationProvider androidLocationProvider(final @NotNull Context context) {
        return new LastKnownLocationProvider(context);
    }
}
