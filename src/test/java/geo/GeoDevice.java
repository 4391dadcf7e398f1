/*
 * Static helpers shared by the geolocation tests, all working through Robolectric shadows of the
 * current Application. They switch location on, grant fine-location permission and build GPS
 * fixes. They also start a local MockWebServer that answers geocoding requests with one queued
 * country per call and point both config copies at it. waitFor pumps the main looper until a
 * condition holds or ten seconds pass, and check runs a GeoCheck and waits on its callback the
 * same way.
 */
package geo;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.geo.config.ConfigHolder;
import geocoding.client.GeocodingClientHolder;
import geolocation.checker.GeoCheck;
import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import response.GeolocationResult;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The test device for the geolocation tests: location settings, fixes and the online geocoding host. */
public final class GeoDevice {

    public static LocationManager locationManager(Application app) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Every call switches location on, so fetching the manager is also how a test turns
        // location on.
        shadowOf(manager).setLocationEnabled(true);
        return manager;
    }

    public static void grantLocation(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** A Google-style geocoding host on 127.0.0.1 answering the given country, set as the app's fallback. */
    public static MockWebServer geocodingHost(String... countries) throws Exception {
        MockWebServer server = new MockWebServer();
        // Each country becomes one queued response, served in order, so a test expecting two
        // lookups passes two countries.
        for (String country : countries) {
            server.enqueue(new MockResponse().setBody("{\"results\":[{\"address_components\":[{\"long_name\":\"" + country
                    + "\",\"short_name\":\"" + country + "\",\"types\":[\"country\",\"political\"]}]}],\"status\":\"OK\"}"));
        }
        // Port 0 lets the system pick a free port, which server.url then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String host = server.url("/").toString();
        ConfigHolder.config.getOnlineGeocodingFallback().setBaseUrl(host);
        // The online client keeps the config of the first app in the process.
        GeocodingClientHolder.INSTANCE.getRetrofitGeocodingClientRest().config.getOnlineGeocodingFallback().setBaseUrl(host);
        return server;
    }

    public static GeolocationResult check(GeoCheck check) {
        AtomicReference<GeolocationResult> result = new AtomicReference<>();
        // The callback stores the result and returns Unit.INSTANCE, as the Kotlin function type
        // requires.
        check.performGeoCheck(r -> { result.set(r); return Unit.INSTANCE; });
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before each idle, so one already true returns at once; on
        // timeout the method returns quietly and the caller's assertion reports the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
