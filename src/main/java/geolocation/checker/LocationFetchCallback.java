/*
 * Receives the location provider's answer for one LocationFetchTask and turns it into that task's
 * result. It races the task's timeout through a shared one-count latch, and only the side that
 * wins claim reports. A real location goes on to the checker for geocoding, a null one is reported
 * as BANNED, and a recoverable error is reported as USER_ATTENTION_REQUIRED.
 */
package geolocation.checker;

import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState;

import geo.location.LatLong;
import geo.location.LocationCallback2;
import response.GeolocationResponse;
import response.GeolocationResult;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import log.config.LoggerHolder;

public final class LocationFetchCallback implements LocationCallback2 {

    public final CountDownLatch latch;
    public final LocationFetchTask fetchTask;

    public LocationFetchCallback(final LocationFetchTask fetchTask, final CountDownLatch latch) {
        this.fetchTask = fetchTask;
        this.latch = latch;
    }

    @Override
    public void onNewLocation(@Nullable final LatLong location) {
        // Claimed first so the waiting task stops before the result is processed, preventing a
        // spurious timeout; an answer after the timeout is dropped.
        if (!claim()) {
            return;
        }
        if (location == null) {
            LoggerHolder.logger.d("CHECKER", "Received unknown or mocked location");
            // A null location is banned outright, with the literal "mock" as the response country,
            // and nothing is written to the cache.
            fetchTask.callback.invoke(new GeolocationResult(
                    GeolocationResultState.BANNED,
                    new GeolocationResponse("mock", null)
            ));
        } else {
            LoggerHolder
                    .logger
                    .d("CHECKER", "Received location: " + location.getLatitude() + ", " + location.getLongitude());
            fetchTask.checker.handleLocation(location, fetchTask.callback);
        }
    }

    @Override
    public void onRecoverableError(@NotNull final Exception exception) {
        if (!claim()) {
            return;
        }
        LoggerHolder
                .logger
                .d("CHECKER", "Encountered recoverable error: " + exception.getMessage());
        // The provider's exception travels in the response; no country is set and the cache is not
        // written.
        fetchTask.callback.invoke(new GeolocationResult(
                GeolocationResultState.USER_ATTENTION_REQUIRED,
                new GeolocationResponse(null, exception))
        );
    }

    /**
     * Counts the latch down for the first answer only, the provider's or the task's timeout; false
     * when another answer came first.
     */
    final boolean claim() {
        // Locking on the latch makes the count check and the countDown a single step, so when two
        // threads race here only one of them sees a non-zero count.
        synchronized (latch) {
            if (latch.getCount() == 0) {
                return false;
            }
            latch.countDown();
            return true;
        }
    }
}
