/*
 * Persistence contract for geolocation state: the last known country and its timestamp, the last
 * check time, and whether location permission is permanently blocked.
 */
package geo.store;

import org.jetbrains.annotations.Nullable;

/**
 * Location store access interface
 */
public interface GeoRepository {

    void setLastKnownCountry(final @Nullable String country);

    @Nullable String getLastKnownCountry();

    void setLastKnownCountryTime(final long time);

    long getLastKnownCountryTime();

    void setLastCheckTime(final long time);

    long getLastCheckTime();

    void setPermissionPermanentlyBlocked(final boolean blocked);

    boolean isPermissionPermanentlyBlocked();

}
