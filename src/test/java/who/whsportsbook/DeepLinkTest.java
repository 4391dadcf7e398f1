/*
 * Follows deep links for the sportsbook scheme under Robolectric. A VIEW intent resolves to
 * DeepLinkActivity, which forwards to SportsbookActivity. The launcher is started through
 * Launch.launcher with the link as data. Once Launch.pageReady plays the page's ready report, the
 * launcher is expected to have loaded an allowed deeplinkURL or run the page action. Later
 * richInbox intents then start the inbox.
 */
package who.whsportsbook;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tormebex.deeplinks.DeepLinkActivity;
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity;
import who.whsportsbook.content.view.SportsbookActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static final String FOOTBALL = "https://sports.bookmaker.es.example/betting/football";

    @Test
    public void aViewUriReachesTheLauncherWhichLoadsTheAllowedUrl() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("sportsbook://?deeplinkURL=" + FOOTBALL));
        // setPackage limits resolution to this app's activities.
        view.setPackage("who.whsportsbookspain");
        assertEquals(DeepLinkActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
        Intent forwarded = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SportsbookActivity.class.getName(), forwarded.getComponent().getClassName());

        // A fresh launcher is started from the forwarded data string instead of building the
        // forwarded intent itself.
        SportsbookActivity activity = Launch.launcher(forwarded.getDataString());
        Launch.pageReady(activity);
        assertEquals(FOOTBALL, shadowOf(activity.webView()).getLastLoadedUrl());
    }

    @Test
    public void aUrlOutsideTheAllowedDomainsIsNotLoaded() {
        SportsbookActivity activity = Launch.launcher("sportsbook://?deeplinkURL=https://elsewhere.example/");
        // The URL loaded at start is kept, so the check after ready shows that no new load
        // happened for the other host.
        String initial = shadowOf(activity.webView()).getLastLoadedUrl();
        Launch.pageReady(activity);
        assertEquals(initial, shadowOf(activity.webView()).getLastLoadedUrl());
    }

    @Test
    public void feedbackRunsThePageScriptAndRichInboxLinksOpenTheInbox() {
        SportsbookActivity activity = Launch.launcher("sportsbook://feedback");
        Launch.pageReady(activity);
        assertTrue(shadowOf(activity.webView()).getLastEvaluatedJavascript().contains("openFeedback"));

        // handleIntent is called on the running activity, as a later link would arrive; the
        // message link must carry its id m1 in the intent it starts.
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sportsbook://richInbox")));
        assertEquals(InboxActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sportsbook://richInbox/message/m1")));
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertTrue(message.toUri(0).contains("m1"));
    }
}
