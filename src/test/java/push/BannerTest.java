/*
 * Checks in-app banners that Airship builds from legacy in-app push payloads: their content, their
 * buttons, how each one ends and what is tracked. setUp installs a recording tracker and turns
 * notifications on. It also hooks the shared InAppMessageManager into this test's Application and
 * resumes a plain Activity to host the banners. Each test sends a data message through
 * Pushes.receive and finds the banner with banner(). It then reads the manager's last resolution
 * and the recorded events.
 */
package push;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tealium.library.Tealium;
import com.urbanairship.UAirship;
import com.urbanairship.iam.InAppMessageManager;
import com.urbanairship.iam.banner.BannerView;
import com.urbanairship.push.notifications.NotificationActionButton;
import com.urbanairship.push.notifications.NotificationActionButtonGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.analytics.holder.EventTrackerHolder;
import app.notifications.provider.NotificationSettingsProvider;
import registry.AnalyticsRegistry;
import who.whbase.analytics.adobe.CommonPushAnalytics;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Grows by one per test, so the first test idles one hour, the second two, and so on.
     */
    private static int testsRun;
    private List<String> events;
    private Activity activity;
    /**
     * Airship's shared manager, reused by every test.
     */
    private final InAppMessageManager manager = UAirship.shared().getInAppMessageManager();

    @Before
    public void setUp() {
        // A fresh list per test; each tracker call is added to it as "method:firstArgument".
        events = Pushes.recordEvents();
        NotificationSettingsProvider.notificationSettingsRepository(RuntimeEnvironment.getApplication())
                .setNotificationEnabled(true);
        // Airship takes off with the first Application of the JVM; this test's one needs the manager too.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(manager);
        // The callbacks are registered before this Activity is created and resumed, so the manager
        // sees it reach the front.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The clock starts over each test while the manager keeps the last display's end time:
        // each test starts later than the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(++testsRun));
    }

    private BannerView banner() {
        // Runs pending work first, so a display scheduled by the last push has already happened.
        shadowOf(Looper.getMainLooper()).idle();
        View layout = activity.findViewById(R.id.push_in_app_dismiss_container);
        // The banner is found through its dismiss container, whose parent is the BannerView. With
        // no banner shown, the lookup gives null.
        return layout == null ? null : (BannerView) layout.getParent();
    }


    @Test
    public void legacyPushShowsTemplateBannerAndButtonReachesHandlerAndTracker() {
        // The button_group names a group that supplies the title and both button labels asserted
        // below. Position top becomes the banner's placement.
        Pushes.receive("com.urbanairship.push.PUSH_ID", "banner-1", "com.urbanairship.in_app",
                "{\"alert\":\"Boost on tonight's match\",\"position\":\"top\",\"button_group\":\"wh_special_offer\"}");
        BannerView banner = banner();
        assertEquals("top", banner.getDisplayContent().getPlacement());
        assertEquals("Special offer", ((TextView) banner.findViewById(R.id.push_in_app_title)).getText().toString());
        assertEquals("Boost on tonight's match", ((TextView) banner.findViewById(R.id.push_in_app_content)).getText().toString());
        Button primary = banner.findViewById(R.id.push_in_app_button_primary);
        assertEquals("Bet now", primary.getText().toString());
        assertEquals("Not now", ((Button) banner.findViewById(R.id.push_in_app_button_secondary)).getText().toString());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.push_in_app_icon).getVisibility());
        // The display itself is tracked as an open under the push id.
        assertTrue(events.contains("trackInAppMessageOpened:banner-1"));

        primary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The primary button ends the message with a button_click resolution that carries the
        // button's id.
        assertEquals("button_click", manager.getLastResolution().getType());
        assertEquals("bet_now", manager.getLastResolution().getButtonInfo().getId());
        assertTrue(events.contains("trackInAppMessageInteracted:banner-1"));
        assertNull(banner());
    }

    @Test
    public void clickTimeoutAndDismissEndTheBanner() {
        Pushes.receive("com.urbanairship.push.PUSH_ID", "banner-click", "com.urbanairship.in_app",
                "{\"alert\":\"Tap me\",\"on_click\":{\"^d\":\"sportsbook://home\"}}");
        banner().findViewById(R.id.push_in_app_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("message_click", manager.getLastResolution().getType());
        assertTrue(events.contains("trackInAppMessageInteracted:banner-click"));

        Pushes.receive("com.urbanairship.push.PUSH_ID", "banner-timeout", "com.urbanairship.in_app",
                "{\"alert\":\"Soon gone\",\"duration\":2000}");
        assertEquals("Soon gone", ((TextView) banner().findViewById(R.id.push_in_app_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("timed_out", manager.getLastResolution().getType());
        assertNull(banner());

        Pushes.receive("com.urbanairship.push.PUSH_ID", "banner-dismiss", "com.urbanairship.in_app", "{\"alert\":\"Swipe me\"}");
        BannerView banner = banner();
        // Calls the dismiss callback directly, which resolves the message as user_dismissed.
        banner.onDismissed(banner);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user_dismissed", manager.getLastResolution().getType());
    }

    @Test
    public void bannerShowsAtMostTwoButtonsOfAnActionGroup() {
        // A group of three buttons, so the banner's limit of two can be checked.
        UAirship.shared().getPushManager().addNotificationActionButtonGroup("three_buttons", new NotificationActionButtonGroup(Arrays.asList(
                new NotificationActionButton("one", 0, "One"),
                new NotificationActionButton("two", 0, "Two"),
                new NotificationActionButton("three", 0, "Three"))));
        Pushes.receive("com.urbanairship.push.PUSH_ID", "banner-3", "com.urbanairship.in_app",
                "{\"alert\":\"Pick one\",\"button_group\":\"three_buttons\"}");
        BannerView banner = banner();
        assertEquals(2, banner.getDisplayContent().getButtons().size());
        assertEquals("One", ((Button) banner.findViewById(R.id.push_in_app_button_primary)).getText().toString());
        assertEquals("Two", ((Button) banner.findViewById(R.id.push_in_app_button_secondary)).getText().toString());
        // Dismissed at the end so no banner stays on screen.
        banner.onDismissed(banner);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerIsTrackedWithTheCampaignIdOfItsPush() {
        // Replaces the recording tracker with the push analytics so the display reaches Tealium.
        EventTrackerHolder.tracker = new CommonPushAnalytics(AnalyticsRegistry.provider);
        Pushes.receive("com.urbanairship.push.PUSH_ID", "banner-campaign", "com.urbanairship.in_app",
                "{\"alert\":\"Cup final\",\"extra\":{\"android\":{\"ua_cid\":\"camp-77\"}}}");
        BannerView banner = banner();
        List<Map<String, Object>> sent = Tealium.getInstance("Analytics").getDispatches();
        assertEquals("RichMessage|unknown|Cup final|camp-77", sent.get(sent.size() - 1).get("wh.richinboxmessagename"));
        banner.onDismissed(banner);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
