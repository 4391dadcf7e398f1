/*
 * Drives the geolocation block screen with a faked location, a local geocoding host and
 * GeoTestRunner's per-test reset. In the granted path, the primary button requests permission with
 * code 5, the result lets the check run, and the screen finishes with RESULT_OK. For a banned
 * country the screen stays open on Retry, and the launcher finishes once it receives
 * RESULT_CANCELED for request 1000. With no fix and a one-second timeout, the screen ends on Retry
 * with the unable-to-determine text.
 */
package com.tormebex.geolocation.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.TextView;

import app.geo.config.ConfigHolder;
import geo.GeoDevice;
import geo.GeoTestRunner;
import geo.resources.ViewIds;
import okhttp3.mockwebserver.MockWebServer;
import who.whsportsbook.content.view.SportsbookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGeocoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the geo-block screen, and the launcher ending navigation when the user is not let through. */
@RunWith(GeoTestRunner.class)
public class GeolocationScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // With no platform geocoder present, the country lookup has to go to the online fallback
        // that GeoDevice.geocodingHost points at the mock server.
        ShadowGeocoder.setIsPresent(false);
    }

    @Test
    public void userGrantsLocationAndTheScreenFinishesWhenAllowed() throws Exception {
        // The fix is set before the activity is built, so it is already there when the check runs
        // after permission is granted.
        shadowOf(GeoDevice.locationManager(app)).setLastKnownLocation(LocationManager.GPS_PROVIDER, GeoDevice.at(40.4168, -3.7038));
        MockWebServer host = GeoDevice.geocodingHost("ES");
        GeolocationActivity activity = Robolectric.buildActivity(GeolocationActivity.class).setup().get();

        assertEquals("Where are you?", text(activity, ViewIds.geolocation_title));
        assertEquals(app.getString(geo.resources.R.string.whn_geo_description_check), text(activity, ViewIds.geolocation_description));
        assertEquals("Grant access", text(activity, ViewIds.geolocation_primary_action_button));
        activity.findViewById(ViewIds.geolocation_primary_action_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // This code must match the one passed to onRequestPermissionsResult below, because
        // Robolectric does not deliver permission results by itself.
        assertEquals(5, request.requestCode);

        GeoDevice.grantLocation(app);
        activity.onRequestPermissionsResult(5, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Pumps the main looper until the asynchronous check and the geocoding reply let the
        // activity finish, waiting ten seconds at most.
        GeoDevice.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        host.shutdown();
    }

    @Test
    public void bannedCountryKeepsTheScreenAndTheLauncherEndsNavigation() throws Exception {
        GeoDevice.grantLocation(app);
        shadowOf(GeoDevice.locationManager(app)).setLastKnownLocation(LocationManager.GPS_PROVIDER, GeoDevice.at(41.9, 12.5));
        MockWebServer host = GeoDevice.geocodingHost("IT");
        GeolocationActivity screen = Robolectric.buildActivity(GeolocationActivity.class).setup().get();
        GeoDevice.waitFor(() -> "Retry".contentEquals(text(screen, ViewIds.geolocation_primary_action_button)));

        assertEquals(app.getString(geo.resources.R.string.whn_geo_description_banned_country), text(screen, ViewIds.geolocation_description));
        assertEquals("Go to website", text(screen, ViewIds.geolocation_secondary_action_button));
        assertFalse(screen.isFinishing());
        host.shutdown();

        // The launcher's geo flow opened the block screen (request 1000); leaving it unallowed ends navigation.
        SportsbookActivity launcher = Robolectric.buildActivity(SportsbookActivity.class).setup().get();
        Intent block = null;
        // Drains every activity started for result and keeps the intent with request code 1000, so
        // any others the launcher started are skipped.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(launcher).getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode == 1000) block = started.intent;
        }
        assertEquals(GeolocationActivity.class.getName(), block.getComponent().getClassName());
        // Delivers the cancel straight to the launcher's result handling, as if the user left the
        // block screen without being allowed through.
        shadowOf(launcher).receiveResult(block, Activity.RESULT_CANCELED, new Intent());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void noFixFromAnyProviderEndsInTheTimeoutsRetry() {
        GeoDevice.grantLocation(app);
        // Called only to switch location on; no last known location is set for any provider.
        GeoDevice.locationManager(app); // location on, no fix at all
        // A one-second timeout keeps the no-fix path short, well inside waitFor's ten-second limit
        // below.
        ConfigHolder.config.setLocationTimeoutInSeconds(1);
        SportsbookActivity launcher = Robolectric.buildActivity(SportsbookActivity.class).setup().get();
        ShadowActivity.IntentForResult[] block = {null};
        // The array cell lets the lambda store the started request, since a lambda cannot assign a
        // local variable.
        GeoDevice.waitFor(() -> (block[0] = shadowOf(launcher).getNextStartedActivityForResult()) != null);
        assertEquals(1000, block[0].requestCode);

        GeolocationActivity screen = Robolectric.buildActivity(GeolocationActivity.class, block[0].intent).setup().get();
        GeoDevice.waitFor(() -> "Retry".contentEquals(text(screen, ViewIds.geolocation_primary_action_button)));
        assertEquals(app.getString(geo.resources.R.string.whn_geo_unable_to_determine_location), text(screen, ViewIds.geolocation_description));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
