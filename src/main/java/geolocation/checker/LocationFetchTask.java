/*
 * Runs on the checker's executor to obtain one location for a geo check. A recent last-known
 * location is used directly. Otherwise it asks the provider for a fresh fix and blocks this worker
 * thread until the provider answers or the configured timeout passes. Whichever side wins the
 * latch claim then reports the result.
 */
package geolocation.checker;

import geo.location.LatLong;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import log.config.LoggerHolder;

public final class LocationFetchTask implements Runnable {

    public final GeoChecker2 checker;
    public final Function1 callback;

    public LocationFetchTask(final GeoChecker2 checker, final Function1 callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final LatLong lastKnownLocation = checker.locationProvider.getLastKnownLocation();
        // The age is measured from the cache's last known country time, not from the location
        // itself. For example, 90,500 ms truncates to 90 s, which passes a 120 s limit.
        final long diff = checker.clock.getTimestamp() - checker.cache.getLastKnownCountryTime();
        final long diffInSeconds = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
        if (lastKnownLocation != null && diffInSeconds < checker.config.getMaxCachedLocationAgeInSeconds()) {
            LoggerHolder
                    .logger
                    .d("CHECKER", "Using last known location: " + lastKnownLocation.getLatitude() + ", " + lastKnownLocation.getLongitude());
            checker.handleLocation(lastKnownLocation, callback);
        } else {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            LoggerHolder
                    .logger
                    .d("CHECKER", "Performing check with provider: " + checker.locationProvider.getClass().getSimpleName());
            final LocationFetchCallback fetchCallback = new LocationFetchCallback(this, countDownLatch);
            checker.locationProvider.requestCurrentLocation(fetchCallback);
            try {
                // The timeout claims the latch as an answer would, so a provider answer arriving
                // later is dropped and callers receive one result.
                boolean success = countDownLatch.await(checker.config.getLocationTimeoutInSeconds(), TimeUnit.SECONDS);
                if (!success && fetchCallback.claim()) {
                    checker.onLocationTimeout(callback, null);
                }
            } catch (final InterruptedException exception) {
                if (fetchCallback.claim()) {
                    checker.onLocationTimeout(callback, exception);
                }
                // The interrupt flag is restored after the timeout is reported, so code further up
                // the executor thread can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
