/*
 * Checks which analytics providers each event reaches. watchProviders puts affiliate and Facebook
 * providers backed by Recorder into the first two slots of the registry's CompositeProvider. It
 * also notes how many Tealium dispatches already exist, so each test reads only its own. The tests
 * fire events through the app's tracker holders, then compare the recorders' event names and
 * parameters and the new Tealium dispatches.
 */
package who.whbase.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.provider.AccountAnalyticsKt;
import affiliate.AffiliateClient;
import affiliate.AffiliateProvider;
import analytics.Trackable;
import analytics.appsflyer2.AppsFlyerProvider;
import analytics.event.StringTrackable;
import analytics.event.TrackableEvent;
import analytics.events.EventTracker;
import app.analytics.holder.EventTrackerHolder;
import app.common.PinAnalyticsHolder;
import com.tealium.library.Tealium;
import com.tormebex.nsdk.analytics.EventLevel;
import dispatch.CompositeProvider;
import facebook.FacebookClient;
import facebook.FacebookProvider;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import registry.AnalyticsRegistry;
import util.hash.Sha1Hasher;

/**
 * Job 2: events reach the providers of their level. AppsFlyer and Facebook are watched through the
 * project's client interfaces put in place of the SDK clients, Tealium through its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    /**
     * Implements both client interfaces, so one class can sit behind either provider. It keeps
     * names and parameters in call order and ignores the setup calls.
     */
    static final class Recorder implements AffiliateClient, FacebookClient {
        final List<String> names = new ArrayList<>();
        final List<Map<String, ?>> params = new ArrayList<>();

        @Override public void initialize() {}
        @Override public void setCustomerId(String customerId) {}
        /**
         * The Trackable form reduces to its event name, so both forms land in the same lists.
         */
        @Override public void trackEvent(Trackable trackable, Map<String, ?> p) { trackEvent(trackable.getEventName(), p); }
        @Override public void trackEvent(String eventName, Map<String, ?> p) { names.add(eventName); params.add(p); }
    }

    private final Recorder appsFlyer = new Recorder();
    private final Recorder facebook = new Recorder();
    private Tealium tealium;
    private int tealiumBefore;

    @Before
    public void watchProviders() {
        CompositeProvider registry = (CompositeProvider) AnalyticsRegistry.provider;
        // The assertions rely on slot 0 taking affiliate events and slot 1 taking Facebook events.
        registry.providers[0] = new AffiliateProvider(appsFlyer);
        registry.providers[1] = new FacebookProvider(facebook);
        tealium = Tealium.getInstance("Analytics");
        // Dispatches from earlier tests stay in the list; counting them here lets
        // tealiumDispatches skip them.
        tealiumBefore = tealium.getDispatches().size();
    }

    private List<Map<String, Object>> tealiumDispatches() {
        List<Map<String, Object>> all = tealium.getDispatches();
        return all.subList(tealiumBefore, all.size());
    }

    private static String names(List<Map<String, Object>> dispatches) {
        // Renders each dispatch as its call type and name, falling back to screen_title when there
        // is no tealium_event. For example: "link Login Success" or "view sportsbook:pin:setup".
        return dispatches.stream().map(d -> d.get("call_type") + " " + d.getOrDefault("tealium_event", d.get("screen_title")))
                .collect(Collectors.joining(", "));
    }

    @Test
    public void eachLevelReachesOnlyItsProviders() {
        // An AFFILIATE-level event, which below reaches AppsFlyer and Facebook but not Tealium.
        AnalyticsRegistry.provider.trackEvent(TrackableEvent.TrackableEventBuilder.event(
                StringTrackable.StringTrackableBuilder.builderStringTrackable()
                        .withEventName("Bonus").withEventLevel(EventLevel.AFFILIATE).build()).build());
        EventTrackerHolder.tracker.trackPushMessageOpened("m1", "Sale", "Today");
        EventTrackerHolder.tracker.trackRichInboxMessageDeleted("m2", "Offer", "card");
        geo.analytics.AnalyticsHolder.analytics.trackGeolocationRetry();
        geo.analytics.AnalyticsHolder.analytics.trackGeolocationWelcomePageState();
        AccountAnalyticsKt.accountAnalytics().trackLoginSuccess();
        PinAnalyticsHolder.pinAnalytics().trackPinSetupOpened();
        AccountAnalyticsKt.accountPinAnalytics().trackPinLoginError("locked");

        assertEquals(Arrays.asList("Bonus"), appsFlyer.names);
        // Facebook gets the link events but not the welcome-page or PIN-setup views.
        assertEquals(Arrays.asList("Bonus", "Push message app launch", "Rich Message Deleted", "geolocationretry",
                "Login Success", "PIN Login Error"), facebook.names);
        // The middle segment of the geolocation view is matched loosely with [a-z-]+.
        assertTrue(names(tealiumDispatches()), names(tealiumDispatches()).matches(
                "link Push message app launch, link Rich Message Deleted, link geolocationretry, "
                        + "view sportsbook:[a-z-]+:welcome:geolocation, link Login Success, view sportsbook:pin:setup, link PIN Login Error"));
    }

    @Test
    public void firstDepositAndRegistrationReachAppsFlyer() throws Exception {
        // Points the static AppsFlyer tracker at the recorder for this test.
        AppsFlyerProvider.appsFlyerCommonAnalytics = new EventTracker(new AffiliateProvider(appsFlyer));
        AppsFlyerProvider.appsFlyerCommonAnalytics.firstTimeDepositEvent();
        AppsFlyerProvider.appsFlyerCommonAnalytics.registrationEvent(Sha1Hasher.INSTANCE.toSha("punter21"));

        assertEquals(Arrays.asList("FTD", "Registration"), appsFlyer.names);
        // Recomputes the expected SHA-1 with the JDK. %040x pads to 40 hex digits, since
        // BigInteger drops leading zeros.
        String sha1 = String.format("%040x", new BigInteger(1,
                MessageDigest.getInstance("SHA-1").digest("punter21".getBytes(StandardCharsets.UTF_8))));
        // Index 1 is the registration event, after FTD.
        assertEquals(sha1, appsFlyer.params.get(1).get("username"));
    }

    @Test
    public void nullParameterValuesAreSentAsEmptyOrUnknown() {
        EventTrackerHolder.tracker.trackPushMessageOpened(null, "Sale", null);

        // The first dispatch after the baseline is this push.
        Map<String, Object> sent = tealiumDispatches().get(0);
        // A null id is sent as an empty string, and a null third argument shows as unknown after
        // the name, as in "Sale|unknown".
        assertEquals("", sent.get("wh.pushmessageid"));
        assertEquals("Sale|unknown", sent.get("wh.pushmessagename"));
        assertEquals("Sale|unknown", facebook.params.get(0).get("wh.pushmessagename"));
    }
}
