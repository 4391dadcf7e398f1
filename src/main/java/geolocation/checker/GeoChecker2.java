/*
 * Decides whether the device's current country is allowed or banned, and reports that decision
 * through a callback as a GeolocationResult. When permissions and Play Services are ready,
 * performGeoCheck queues a LocationFetchTask. That task gets a location and calls handleLocation,
 * which queues a LocationResolveTask to reverse-geocode it and ends in onCountryResolved.
 * onLocationTimeout handles the case where no location arrives in time. The GeoRepository cache is
 * shared state: resolution writes the check time and the last known country, and shouldBlock and
 * shouldPerformCheck read them later.
 */
package geolocation.checker;

import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState;

import app.geo.config.GeoConfig;
import app.timing2.Clock;

import geo.countries.CountryRestriction;
import geo.location.LatLong;
import geo.location.LocationProvider;
import geo.permission.check.PermissionChecker;
import geo.store.GeoRepository;
import response.GeolocationResponse;
import response.GeolocationResult;
import geocoder.ReverseGeocoder;
import availability.AvailabilityCheck;
import log.config.LoggerHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GeoChecker2 implements GeoCheck {

    @NotNull public final GeoRepository cache;
    @NotNull public final CountryRestriction blockList;
    @NotNull public final GeoConfig config;
    @NotNull public final LocationProvider locationProvider;
    @NotNull public final Clock clock;
    @NotNull public final ReverseGeocoder reverseGeocoder;
    @NotNull public final AvailabilityCheck playServices;
    @NotNull public final PermissionChecker permissions;
    /**
     * Runs both the fetch task and the resolve task, so callbacks are invoked on its threads, not
     * on the caller's.
     */
    @NotNull public final ExecutorService executor;

    public GeoChecker2(@NotNull final GeoRepository cache,
                       @NotNull final LocationProvider locationProvider,
                       @NotNull final GeoConfig config,
                       @NotNull final Clock clock,
                       @NotNull final ReverseGeocoder reverseGeocoder,
                       @NotNull final PermissionChecker permissions,
                       @NotNull final AvailabilityCheck playServices,
                       @NotNull final ExecutorService executor,
                       @NotNull final CountryRestriction countryRestriction) {
        this.cache = cache;
        this.locationProvider = locationProvider;
        this.config = config;
        this.clock = clock;
        this.reverseGeocoder = reverseGeocoder;
        this.permissions = permissions;
        this.playServices = playServices;
        this.executor = executor;
        this.blockList = countryRestriction;
    }

    /**
     * Geocoding is queued as a separate task instead of running inline, so the fetch task returns
     * without waiting for the geocoder.
     */
    final void handleLocation(final LatLong location, final Function1 callback) {
        executor.execute(new LocationResolveTask(this, location, callback));
    }

    final void onLocationTimeout(final Function1 callback, final Exception exception) {
        LoggerHolder.logger.d("CHECKER", "Timeout occurred during location check");
        if (config.getUseCachedCountryCode()) {
            final String lastKnownCountry = cache.getLastKnownCountry();
            // An empty cached country counts the same as none, and gives TIMEOUT with the
            // exception. A stored "DE" would instead be judged by blockList.
            final boolean countryCodeExpired = lastKnownCountry == null || lastKnownCountry.length() == 0;
            if (countryCodeExpired) {
                callback.invoke(new GeolocationResult(
                        GeolocationResultState.TIMEOUT,
                        new GeolocationResponse(null, exception)
                ));
            } else {
                // Falls back to the cached country without touching the stored timestamps.
                final GeolocationResultState state = blockList.isBlocked(lastKnownCountry)
                        ? GeolocationResultState.BANNED : GeolocationResultState.ALLOWED;
                callback.invoke(new GeolocationResult(state, new GeolocationResponse(lastKnownCountry, null)));
            }
        } else {
            callback.invoke(new GeolocationResult(
                    GeolocationResultState.TIMEOUT,
                    new GeolocationResponse(null, exception)
            ));
        }
    }

    public final void onCountryResolved(final String country, final Function1<? super GeolocationResult, Unit> callback) {
        // A null country still stamps the check time, so shouldPerformCheck waits a full interval
        // before checking again. The known country and its time stay as they were.
        if (country == null) {
            cache.setLastCheckTime(clock.getTimestamp());
            LoggerHolder.logger.d("CHECKER", "Stored last check time: " + cache.getLastCheckTime());
            final GeolocationResultState state;
            // With cached codes enabled, the verdict comes from shouldBlock, which uses the
            // previously stored country and readiness. Otherwise allowUnknownLocation alone
            // chooses between ALLOWED and BANNED.
            if (config.getUseCachedCountryCode()) {
                state = shouldBlock() ? GeolocationResultState.BANNED : GeolocationResultState.ALLOWED;
            } else if (config.getAllowUnknownLocation()) {
                state = GeolocationResultState.ALLOWED;
            } else {
                state = GeolocationResultState.BANNED;
            }
            LoggerHolder.logger.d("CHECKER", "Resolved unknown country as: " + state);
            callback.invoke(new GeolocationResult(state, new GeolocationResponse()));
        } else {
            // One timestamp feeds both stored times, so they match exactly.
            final long timestamp = clock.getTimestamp();
            cache.setLastCheckTime(timestamp);
            cache.setLastKnownCountryTime(timestamp);
            cache.setLastKnownCountry(country);
            LoggerHolder.logger.d("CHECKER", "Stored last check time: " + cache.getLastCheckTime());
            LoggerHolder.logger.d("CHECKER", "Stored last known country time: " + cache.getLastKnownCountryTime());
            LoggerHolder.logger.d("CHECKER", "Stored last known country: " + cache.getLastKnownCountry());
            final GeolocationResultState state = blockList.isBlocked(country) ? GeolocationResultState.BANNED
                    : GeolocationResultState.ALLOWED;
            LoggerHolder.logger.d("CHECKER", "Resolved '" + country + "' country as: " + state);
            callback.invoke(new GeolocationResult(state, new GeolocationResponse(country, null)));
        }
    }

    public final boolean isReady() {
        // Play Services are queried only when permission is granted, because && short-circuits.
        return permissions.isGranted() && playServices.isAvailable();
    }

    @Override
    public boolean canPerformGeoCheck() {
        return isReady();
    }

    @Override
    public void performGeoCheck(@NotNull final Function1<? super GeolocationResult, Unit> callback) {
        // Callers check canPerformGeoCheck first; otherwise this throws before anything is queued.
        if (!isReady()) {
            throw new IllegalStateException("Can not perform geo check.");
        }
        executor.execute(new LocationFetchTask(this, callback));
    }

    @Override
    public boolean shouldBlock() {
        final String country = cache.getLastKnownCountry();
        // For example, when the checker is ready, no country is stored and allowUnknownLocation is
        // true, this gives false.
        return !isReady()
                || (country == null && !config.getAllowUnknownLocation())
                || (country != null && blockList.isBlocked(country));
    }

    public boolean shouldPerformCheck() {
        final long lastCheckTime = cache.getLastCheckTime();
        final long currentTime = clock.getTimestamp();
        final long timeDiff = currentTime - lastCheckTime;
        // A stored time of 0 means no check has run yet. For example, a 30 minute interval
        // converts to 1,800,000 ms: a call 1,799,999 ms after the last check returns false, and
        // one at 1,800,000 ms returns true.
        return (lastCheckTime == 0)
                || (timeDiff >= TimeUnit.MILLISECONDS.convert(config.getCheckIntervalInMins(), TimeUnit.MINUTES));
    }
}
