/*
 * Tests the Tealium remote commands on the "Analytics" instance. syncSessionId must put a session
 * id on the sportsbook WebView user agent and on each tracked dispatch, and an empty id must
 * change nothing. firebaseAnalytics must accept a batch of commands and also an event without
 * params. run sends a command by name with a JSON payload and returns the response.
 */
package who.whbase.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.tealium2.TealiumProvider;
import android.app.Activity;
import android.webkit.WebView;
import com.tealium.internal.tagbridge.RemoteCommand;
import com.tealium.library.Tealium;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import who.whsportsbook.content.view.SportsbookActivity;

/** Job 3: the session id Tealium syncs, the user agent suffix, and the Firebase remote command. */
@RunWith(RobolectricTestRunner.class)
public class TealiumSessionTest {

    /**
     * The payload must be valid JSON, because the JSONObject constructor throws otherwise.
     */
    private static RemoteCommand.Response run(String command, String payload) throws Exception {
        return Tealium.getInstance("Analytics").runRemoteCommand(command, new JSONObject(payload));
    }

    @Test
    public void syncedSessionIdGoesOnTheWebViewUserAgentAndEveryDispatch() throws Exception {
        SportsbookActivity activity = Robolectric.buildActivity(SportsbookActivity.class).setup().get();
        WebView webView = activity.webView();
        String userAgent = webView.getSettings().getUserAgentString();
        // The nanoTime suffix gives an id unlike the fixed strings used in the other tests.
        String id = "s" + System.nanoTime();

        assertNull(run("syncSessionId", "{\"sessionId\":\"" + id + "\"}").getError());
        // The user agent is read only after the main looper is idled.
        ShadowLooper.idleMainLooper();

        // The suffix is " GSID/" followed by the id; an agent "Agent" with id s123 becomes "Agent
        // GSID/s123".
        assertEquals(userAgent + " GSID/" + id, webView.getSettings().getUserAgentString());
        TealiumProvider.tealiumAnalitycs.getProvider().client.trackEvent("Bet placed", null);
        // reduce keeps the last dispatch, the one from trackEvent, whose GSID must be the synced
        // id.
        assertEquals(id, Tealium.getInstance("Analytics").getDispatches().stream()
                .reduce((a, b) -> b).get().get("GSID"));
        // Beyond the message, a second sync must return no response at all, not just a response
        // with an error.
        assertNull("the command runs once a session", run("syncSessionId", "{\"sessionId\":\"other\"}"));
    }

    @Test
    public void anEmptySessionIdLeavesTheUserAgentAlone() throws Exception {
        // Test order is not fixed, so an earlier id may already be set; the check compares before
        // and after an empty sync, and the value is either the bare agent or the agent with one
        // GSID suffix.
        String before = TealiumProvider.tealiumAnalitycs.getProvider().appendSessionId("Agent");

        run("syncSessionId", "{\"sessionId\":\"\"}");

        assertEquals(before, TealiumProvider.tealiumAnalitycs.getProvider().appendSessionId("Agent"));
        assertTrue(before.equals("Agent") || before.matches("Agent GSID/\\S+"));
    }

    @Test
    public void firebaseCommandAppliesEachCommandItIsSent() throws Exception {
        // An activity is set up first; the Firebase command then receives several comma-separated
        // command names and all their parameters in one payload.
        Robolectric.buildActivity(Activity.class).setup();
        RemoteCommand.Response response = run("firebaseAnalytics", "{"
                + "\"command_name\":\"config,logEvent,setScreenName,setUserId,setUserProperty\","
                + "\"firebase_session_timeout_seconds\":\"3600\",\"firebase_analytics_enabled\":\"1\","
                + "\"firebase_event_name\":\"play\",\"firebase_event_params\":{\"category\":\"user_login\"},"
                + "\"firebase_screen_name\":\"Home\",\"firebase_screen_class\":\"Main\","
                + "\"firebase_user_id\":\"42\","
                + "\"firebase_property_name\":\"tier\",\"firebase_property_value\":\"gold\"}");
        assertNull(response.getError());

        assertNull("an event without params is logged too",
                run("firebaseAnalytics", "{\"command_name\":\"logEvent\",\"firebase_event_name\":\"play\"}")
                        .getError());
    }
}
