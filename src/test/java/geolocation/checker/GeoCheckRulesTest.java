/*
 * Tests the geolocation check under a custom runner, building each GeoCheck from a shared
 * GeoConfig, a shadowed Geocoder answer and a shadowed location manager. checker sets the country
 * list and access type, then wires the repository, location provider, clock, geocoder chain,
 * permission checker and a single-thread executor through GeoRequestFactory. answer fixes the
 * country that the geocoder returns for any location. Tests use GeoDevice.check when a result
 * needs no new fix and checkWithFreshFix when a live fix must be delivered. Config values are set
 * before checker is called, and one test changes the config again afterwards.
 */
package geolocation.checker;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import app.geo.config.GeoConfig;
import app.geo.config.GeoStrategy;
import app.timing2.ElapsedRealtimeClock;
import availability.LocationManagerAvailability;
import com.tormebex.nsdk.geolocation.config.GeoAccessType;
import geo.GeoDevice;
import geo.GeoTestRunner;
import geo.analytics.AnalyticsHolder;
import geo.location.factory.LocationProviderFactory;
import geo.permission.PermissionModule;
import geo.request.factory.GeoRequestFactory;
import geo.store.GeoRepository;
import geo.store.factory.GeoRepositoryFactory;
import geocoder.AndroidGeocoder;
import geocoder.CompositeGeocoder;
import geocoder.NullGeocoder;
import geocoder.factory.GeocoderFactory;
import response.GeolocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import static com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.ALLOWED;
import static com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.BANNED;
import static com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the check: country lists, the cached country's age, the location timeout. */
@RunWith(GeoTestRunner.class)
public class GeoCheckRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Geocoder geocoder = new Geocoder(app);
    /**
     * Shared by checker and the tests; the strategy and the values set before checker go into the
     * check it builds.
     */
    private final GeoConfig config = new GeoConfig();
    /**
     * Shadow of the location manager: it holds last known locations, records update listeners and
     * delivers simulated fixes.
     */
    private ShadowLocationManager device;

    @Before
    public void setUp() throws Exception {
        // Before each test, location permission is granted and a last known GPS fix at 41.9, 12.5
        // is placed.
        GeoDevice.grantLocation(app);
        device = shadowOf(GeoDevice.locationManager(app));
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, GeoDevice.at(41.9, 12.5));
    }

    @Test
    public void blacklistBansItsCountriesAndAllowsTheOthers() {
        // Blacklist of IT and US: a check answered IT is banned, and one answered ES is allowed.
        GeoCheck check = checker(GeoAccessType.BLACKLIST, "IT", "US");
        assertEquals(BANNED, checkIn(check, "IT").getState());
        assertEquals(ALLOWED, checkIn(check, "ES").getState());
    }

    @Test
    public void whitelistAllowsOnlyItsCountries() {
        // Whitelist of ES alone: ES is allowed and IT, not listed, is banned.
        GeoCheck check = checker(GeoAccessType.WHITELIST, "ES");
        assertEquals(ALLOWED, checkIn(check, "ES").getState());
        assertEquals(BANNED, checkIn(check, "IT").getState());
    }

    @Test
    public void lastKnownLocationServesOnlyWhileTheCountryIsYoungerThanItsAge() {
        // The kept country may be reused for 60 s, and a fix is awaited for at most 5 s.
        config.setMaxCachedLocationAgeInSeconds(60);
        config.setLocationTimeoutInSeconds(5);
        GeoCheck check = checker(GeoAccessType.BLACKLIST, "IT");
        // The clock runs an hour ahead of setUp before the first check.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        answer("ES");

        GeolocationResult first = checkWithFreshFix(check); // no country kept yet: a fresh fix
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        GeolocationResult cached = GeoDevice.check(check);  // country 30 s old: the last known location
        // No update listener is registered for the cached check, so it asked for no new fix.
        assertTrue(device.getRequestLocationUpdateListeners().isEmpty());
        // 30 + 31 = 61 s, past the 60 s age, so the next check needs a fresh fix again; all three
        // checks still report ES from the geocoder answer.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        GeolocationResult expired = checkWithFreshFix(check);

        assertEquals(Arrays.asList("ES", "ES", "ES"), Arrays.asList(first.getResponse().getCountryCode(),
                cached.getResponse().getCountryCode(), expired.getResponse().getCountryCode()));
    }

    @Test
    public void noFixWithinTheTimeoutTimesOutOrFallsBackToTheKeptCountry() {
        // An age of 0 leaves no kept country fresh, and with a 1 s timeout and no fix simulated
        // the check must time out.
        config.setMaxCachedLocationAgeInSeconds(0);
        config.setLocationTimeoutInSeconds(1);
        GeoCheck check = checker(GeoAccessType.BLACKLIST, "IT");
        List<GeolocationResult> results = new CopyOnWriteArrayList<>();
        // Results arrive asynchronously, so they go into a CopyOnWriteArrayList and the test waits
        // until it fills.
        check.performGeoCheck(r -> { results.add(r); return kotlin.Unit.INSTANCE; });
        GeoDevice.waitFor(() -> !results.isEmpty());
        assertEquals(TIMEOUT, results.get(0).getState());
        device.simulateLocation(GeoDevice.at(40.4168, -3.7038)); // the fix comes after the timeout
        shadowOf(Looper.getMainLooper()).idle();

        // A kept country ES is stored and cached country use is switched on for the next check,
        // which still gets no fix.
        GeoRepository store = GeoRepositoryFactory.INSTANCE.geoRepository(app);
        store.setLastKnownCountry("ES");
        config.setUseCachedCountryCode(true);
        long countryTime = store.getLastKnownCountryTime();
        GeolocationResult result = GeoDevice.check(check);
        // With cached use on, the check answers with the kept ES, which the IT blacklist allows.
        assertEquals(ALLOWED, result.getState());
        assertEquals("ES", result.getResponse().getCountryCode());
        assertEquals(countryTime, store.getLastKnownCountryTime()); // the kept country does not turn fresh
        assertEquals(1, results.size()); // the late fix gave the timed-out check no second result
    }

    /**
     * Starts a check, waits until it registers a location listener, then delivers one fix and
     * waits for the result. The fix must come after registration or no listener would receive it,
     * and the AtomicReference carries the result across threads.
     */
    private GeolocationResult checkWithFreshFix(GeoCheck check) {
        java.util.concurrent.atomic.AtomicReference<GeolocationResult> result = new java.util.concurrent.atomic.AtomicReference<>();
        check.performGeoCheck(r -> { result.set(r); return kotlin.Unit.INSTANCE; });
        GeoDevice.waitFor(() -> !device.getRequestLocationUpdateListeners().isEmpty());
        device.simulateLocation(GeoDevice.at(40.4168, -3.7038));
        GeoDevice.waitFor(() -> result.get() != null);
        return result.get();
    }

    /**
     * Sets the geocoder's answer and then runs the check, so the country given decides the result
     * whatever the location.
     */
    private GeolocationResult checkIn(GeoCheck check, String country) {
        answer(country);
        return GeoDevice.check(check);
    }

    /**
     * Every later reverse lookup on this Geocoder returns this single address, carrying only the
     * country code.
     */
    private void answer(String country) {
        Address address = new Address(Locale.ROOT);
        address.setCountryCode(country);
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
    }

    /**
     * Geocoding goes through a CompositeGeocoder of the Android geocoder and a NullGeocoder.
     * getGeoStrategy is read after setGeoStrategy, so the factory gets the list just set.
     */
    private GeoCheck checker(GeoAccessType type, String... countries) {
        config.setGeoStrategy(new GeoStrategy(Arrays.asList(countries), type));
        return new GeoRequestFactory(GeoRepositoryFactory.INSTANCE.geoRepository(app),
                LocationProviderFactory.INSTANCE.androidLocationProvider(app), config, new ElapsedRealtimeClock(),
                new CompositeGeocoder(new AndroidGeocoder(geocoder, AnalyticsHolder.analytics), new NullGeocoder()),
                PermissionModule.permissionChecker(app), new LocationManagerAvailability(app),
                Executors.newSingleThreadExecutor(), new GeocoderFactory().create(config.getGeoStrategy())).create(true);
    }
}
