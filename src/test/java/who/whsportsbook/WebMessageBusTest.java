/*
 * Exercises the message bus between SportsbookActivity and its page through the shadow WebView. A
 * finished page load evaluates the handshake, and the ready report through NativeBridge makes the
 * app subscribe. A richInbox click callback starts InboxActivity, and publish evaluates a publish
 * call. Content that waits for ready, here the feedback script, also runs once a timeout passes.
 */
package who.whsportsbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import app.bridge.NativeBridge;
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity;
import who.whsportsbook.content.view.SportsbookActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebMessageBusTest {

    @Test
    public void handshakeSubscribeAndAMessageReachingItsSubscriber() {
        SportsbookActivity activity = Launch.launcher(null);
        ShadowWebView page = shadowOf(activity.webView());
        // The client callbacks are called by hand with the initially loaded URL, as a real page
        // load would fire them.
        page.getWebViewClient().onPageStarted(activity.webView(), page.getLastLoadedUrl(), null);
        page.getWebViewClient().onPageFinished(activity.webView(), page.getLastLoadedUrl());
        assertEquals("window.messageBus.handshake();", page.getLastEvaluatedJavascript());

        Launch.pageReady(activity);
        assertTrue(page.getLastEvaluatedJavascript().startsWith("window.messageBus.subscribe("));

        ((NativeBridge) page.getJavascriptInterface("NativeBridge"))
                .nativeCallback("wh.common.event.ui.richInbox.clicked", "{}");
        // Runs what the callback posted to the main looper before the started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(InboxActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.publish("wh.topic", "{}");
        assertTrue(page.getLastEvaluatedJavascript().startsWith("window.messageBus.publish("));
    }

    @Test
    public void withoutReadyTheTimeoutMakesTheContentReady() {
        SportsbookActivity activity = Launch.launcher("sportsbook://feedback");
        assertTrue(!shadowOf(activity.webView()).getLastEvaluatedJavascript().contains("openFeedback"));
        // Advancing the paused main looper by 60 seconds fires the ready timeout without real
        // waiting; any timeout up to that length passes.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(shadowOf(activity.webView()).getLastEvaluatedJavascript().contains("openFeedback"));
    }
}
