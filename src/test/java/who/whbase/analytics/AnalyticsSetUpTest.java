/*
 * Checks the global analytics wiring that the app's start-up leaves behind. Robolectric creates
 * and starts the manifest's Application before the test method runs, so every assertion only reads
 * static holders and registries filled during that start: the composite provider and its three
 * clients, a named Tealium instance, the tracker holders, and the New Relic installer and error
 * logger.
 */
package who.whbase.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import account.provider.AccountAnalyticsKt;
import analytics.appsflyer2.AppsFlyerProvider;
import analytics.facebook2.FacebookProvider;
import analytics.newrelic.NewRelicErrorLogger;
import analytics.newrelic.NewRelicModule;
import analytics.tealium2.TealiumProvider;
import app.analytics.holder.EventTrackerHolder;
import app.common.PinAnalyticsHolder;
import app.context.AppContextHolder;
import app.logging.CompositeExceptionLogger;
import com.tealium.library.Tealium;
import com.tormebex.geolocation.analytics.CommonGeolocationAnalytics;
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapperImpl;
import com.tormebex.nsdk.analytics.tealium.WhTealiumWrapper;
import dispatch.CompositeProvider;
import facebook.FacebookClientImpl;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import registry.AnalyticsRegistry;
import who.whbase.analytics.account.CommonAccountAnalytics;
import who.whbase.analytics.adobe.CommonPushAnalytics;
import who.whsportsbookspain.SportsbookApplication;

/** Job 1: the Application sets up every analytics provider and the trackers on top of them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsSetUpTest {

    @Test
    public void theApplicationRegistersTheProvidersAndTrackers() {
        SportsbookApplication app = (SportsbookApplication) RuntimeEnvironment.getApplication();
        // assertArrayEquals compares element by element, so the composite must hold exactly these
        // three providers, in this order.
        assertArrayEquals(new Object[]{
                AppsFlyerProvider.appsFlyerAnalytics.getProvider(),
                FacebookProvider.facebookAnalytics.getProvider(),
                TealiumProvider.tealiumAnalitycs.getProvider()}, ((CompositeProvider) AnalyticsRegistry.provider).providers);
        // Each provider must also have been given the concrete client wrapper named here.
        assertTrue(AppsFlyerProvider.appsFlyerAnalytics.getProvider().client instanceof AppsFlyerWrapperImpl);
        assertTrue(FacebookProvider.facebookAnalytics.getProvider().client instanceof FacebookClientImpl);
        assertTrue(TealiumProvider.tealiumAnalitycs.getProvider().client instanceof WhTealiumWrapper);
        // Tealium instances are looked up by name, so this passes only if start-up created one
        // under "Analytics".
        assertNotNull(Tealium.getInstance("Analytics"));

        assertTrue(EventTrackerHolder.tracker instanceof CommonPushAnalytics);
        assertTrue(geo.analytics.AnalyticsHolder.analytics instanceof CommonGeolocationAnalytics);
        // Both account accessors and the pin holder must be CommonAccountAnalytics instances; only
        // the type is checked, not whether they are one object.
        assertTrue(AccountAnalyticsKt.accountAnalytics() instanceof CommonAccountAnalytics);
        assertTrue(AccountAnalyticsKt.accountPinAnalytics() instanceof CommonAccountAnalytics);
        assertTrue(PinAnalyticsHolder.pinAnalytics() instanceof CommonAccountAnalytics);

        // Only presence is checked, so the New Relic module and error logger may sit anywhere
        // among the installers and the composite logger's loggers.
        assertTrue(Arrays.stream(app.getInstallers()).anyMatch(i -> i instanceof NewRelicModule));
        assertTrue(Arrays.stream(((CompositeExceptionLogger) AppContextHolder.getExceptionLogger()).loggers)
                .anyMatch(l -> l instanceof NewRelicErrorLogger));
    }
}
