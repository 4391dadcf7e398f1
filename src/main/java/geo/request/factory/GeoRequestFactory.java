/*
 * Builds the geolocation check that callers use. The factory holds every collaborator that
 * GeoChecker2 needs, and create returns either a new GeoChecker2 wired with all of them or the
 * shared NoOpGeoCheck. The choice depends on the geolocationEnabled flag and on the country list
 * from the country restriction, so changing either input changes which implementation callers
 * receive.
 */
package geo.request.factory;

import app.animation2.CollectionExtensions;
import app.geo.config.GeoConfig;
import app.timing2.Clock;
import availability.AvailabilityCheck;
import geo.countries.CountryRestriction;
import geo.location.LocationProvider;
import geo.permission.check.PermissionChecker;
import geo.store.GeoRepository;
import geocoder.ReverseGeocoder;
import geolocation.checker.GeoCheck;
import geolocation.checker.GeoChecker2;
import geolocation.checker.NoOpGeoCheck;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public final class GeoRequestFactory {

    public final GeoRepository geoRepository;
    public final LocationProvider locationProvider;
    public final GeoConfig config;
    public final Clock tracker;
    public final ReverseGeocoder eventSink;
    public final PermissionChecker permissionChecker;
    public final AvailabilityCheck locationCache;
    public final ExecutorService executor;
    public final CountryRestriction geoSettings;

    /**
     * Arguments are stored unchanged, and create passes them to GeoChecker2 in this same order.
     */
    public GeoRequestFactory(final @NotNull GeoRepository geoRepository, final @NotNull LocationProvider locationProvider,
                      final @NotNull GeoConfig config, final @NotNull Clock tracker,
                      final @NotNull ReverseGeocoder eventSink, final @NotNull PermissionChecker permissionChecker,
                      final @NotNull AvailabilityCheck locationCache, final @NotNull ExecutorService executor,
                      final @NotNull CountryRestriction geoSettings) {
        this.geoRepository = geoRepository;
        this.locationProvider = locationProvider;
        this.config = config;
        this.tracker = tracker;
        this.eventSink = eventSink;
        this.permissionChecker = permissionChecker;
        this.locationCache = locationCache;
        this.executor = executor;
        this.geoSettings = geoSettings;
    }

    /**
     * For example, create(false) returns NoOpGeoCheck.instance whatever the countries are, and
     * create(true) returns it too when CollectionExtensions.isNotNullAndNotEmpty rejects the
     * country list. Otherwise each call builds a fresh GeoChecker2, so instances are not shared
     * between calls.
     */
    public final @NotNull GeoCheck create(final boolean geolocationEnabled) {
        // A real check is only made when geolocation is enabled and countries are configured
        if (geolocationEnabled && CollectionExtensions.isNotNullAndNotEmpty(geoSettings.getCountries())) {
            return new GeoChecker2(geoRepository, locationProvider, config,
                    tracker, eventSink, permissionChecker, locationCache, executor, geoSettings);
        }
        return NoOpGeoCheck.instance;
    }


}
