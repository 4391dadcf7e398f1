package geo.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Convenient abstract class that implements the @see android.location.LocationListener
 * and does nothing by default. Prevents app of having to implement all of its methods
 */
public abstract class LocationListenerBase implements LocationListener {

    /**
     * Empty callbacks let subclasses override only the events they care about.
     */
    @Override
    public void onLocationChanged(@NotNull final Location location) {
    }

    @Override
    public void onProviderDisabled(@NotNull final String provider) {
    }

    @Override
    public void onProviderEnabled(@NotNull final String provider) {
    }

    /**
     * Status changes are ignored unless a subclass overrides this.
     */
    @Override
    public void onStatusChanged(@NotNull final String provider, final int status, @NotNull final Bundle extras) {
    }
}
