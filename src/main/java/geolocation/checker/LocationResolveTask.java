/*
 * Turns one location into a country on the executor, using the checker's reverse geocoder, and
 * hands the country, which may be null, to onCountryResolved.
 */
package geolocation.checker;

import com.tormebex.nsdk.geolocation.domain.geocoder.GeocoderException;
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState;

import geo.location.LatLong;
import response.GeolocationResponse;
import response.GeolocationResult;

import kotlin.jvm.functions.Function1;

public final class LocationResolveTask implements Runnable {

    public final GeoChecker2 checker;
    public final LatLong location;
    public final Function1 callback;

    public LocationResolveTask(final GeoChecker2 checker, final LatLong location, final Function1 callback) {
        this.checker = checker;
        this.location = location;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            final String country = checker.reverseGeocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude()
            );
            checker.onCountryResolved(country, callback);
        } catch (GeocoderException exception) {
            callback.invoke(new GeolocationResult(
                    GeolocationResultState.TIMEOUT,
                    new GeolocationResponse(null, exception)
            ));
        }
    }
}
