/*
 * Runs the geolocation checker that GeolocationCheckerHolder builds for the Application. With
 * permission, a GPS fix and a local geocoding host answering ES, the check comes back allowed and
 * sends the expected latlng path. It also stores the country and matching times in GeoRepository,
 * and GeolocationFlow then skips without starting an activity. With pk_geo_check set to false, the
 * holder yields NoOpGeoCheck and the flow skips even without permission or location.
 */
package geolocation.checker;

import android.app.Application;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tormebex.geolocation.flow.GeolocationFlow;

import factory.GeolocationCheckerHolder;
import g.g.r.navigation.flow.FlowStartBundle;
import geo.GeoDevice;
import geo.GeoTestRunner;
import geo.store.GeoRepository;
import geo.store.factory.GeoRepositoryFactory;
import kotlin.Unit;
import okhttp3.mockwebserver.MockWebServer;
import response.GeolocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGeocoder;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.ALLOWED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the geolocation check as the Application sets it up (blacklist IT, US). */
@RunWith(GeoTestRunner.class)
public class GeolocationCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkFindsTheCountryOnlineKeepsItAndTheFlowGoesOn() throws Exception {
        GeoDevice.grantLocation(app);
        shadowOf(GeoDevice.locationManager(app)).setLastKnownLocation(LocationManager.GPS_PROVIDER, GeoDevice.at(40.4168, -3.7038));
        ShadowGeocoder.setIsPresent(false); // no platform geocoding backend: the online fallback answers
        MockWebServer host = GeoDevice.geocodingHost("ES", "ES");

        GeolocationResult result = GeoDevice.check(GeolocationCheckerHolder.geolocationChecker(app));

        assertEquals(ALLOWED, result.getState());
        assertEquals("ES", result.getResponse().getCountryCode());
        // takeRequest returns the first recorded request, so this is the check's own lookup,
        // carrying the fix's coordinates.
        assertEquals("/maps/api/geocode/json?latlng=40.4168,-3.7038", host.takeRequest().getPath());
        GeoRepository store = GeoRepositoryFactory.INSTANCE.geoRepository(app);
        assertEquals("ES", store.getLastKnownCountry());
        assertTrue(store.getLastCheckTime() > 0);
        // Equal times tie the stored country to the same check that set the check time.
        assertEquals(store.getLastCheckTime(), store.getLastKnownCountryTime());
        // The flow at start lets the user through.
        assertTrue(flowSkips());
        host.shutdown();
    }

    @Test
    public void checkDisabledByPkGeoCheckLetsTheFlowThrough() {
        // commit writes synchronously, so the holder sees false when it builds the checker on the
        // next line.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pk_geo_check", false).commit();

        assertTrue(GeolocationCheckerHolder.geolocationChecker(app) instanceof NoOpGeoCheck);
        // No permission, no location: the flow still goes on.
        assertTrue(flowSkips());
    }

    private boolean flowSkips() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean skipped = new AtomicBoolean();
        GeolocationFlow flow = new GeolocationFlow();
        // Replacing skip turns reaching it into a flag the wait below can poll; returning Unit
        // satisfies the Kotlin function type.
        flow.setSkip(f -> { skipped.set(true); return Unit.INSTANCE; });
        flow.getStart().invoke(new FlowStartBundle(activity, Bundle.EMPTY));
        GeoDevice.waitFor(skipped::get);
        // Both must hold: the flow skipped, and it started no activity such as the block screen.
        return skipped.get() && shadowOf(activity).getNextStartedActivity() == null;
    }
}
