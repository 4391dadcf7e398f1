/*
 * Singleton factory that builds the GeoRepository as a LocationCheckStore over the persistence
 * object that SharedPreferencesHolder returns for the context; each call creates a new store.
 */
package geo.store.factory;

import android.content.Context;

import geo.store.GeoRepository;
import geo.store.LocationCheckStore;

import org.jetbrains.annotations.NotNull;

import storage.preferences.SharedPreferencesHolder;

public final class GeoRepositoryFactory {

    public static final GeoRepositoryFactory INSTANCE = new GeoRepositoryFactory();

    public final @NotNull GeoRepository geoRepository(final @NotNull Context context) {
        return new LocationCheckStore(SharedPreferencesHolder.INSTANCE.persistence(context));
    }
}
