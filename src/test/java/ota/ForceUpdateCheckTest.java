/*
 * Checks in Robolectric how the over-the-air update flow reacts to the force-update file served by
 * a local MockWebServer. startHost binds the server once for the class and points the
 * settings_config_host property at it. The dispatcher records every requested path and answers
 * forceUpdate.json requests with the MockResponse the running test last put in forceUpdate; every
 * other path gets a 404. runFlow sets that response, starts the flow from a bare root activity and
 * uses await to poll until the flow either calls its skip callback or starts an activity. The
 * tests then follow the started intents by hand, building each next activity from the intent the
 * previous one started.
 */
package ota;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tormebex.geolocation.view.GeolocationActivity;
import com.tormebex.navigator.provider.FlowNavigatorProvider;
import com.tormebex.nsdk.ota.forceupdate.state.view.ForceUpdateActivity;
import com.tormebex.ota.flow.OverTheAirUpdateFlow;
import com.tormebex.ota.view.OverTheAirUpdateActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import g.g.r.navigation.flow.FlowStartBundle;
import kotlin.Unit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import who.whsportsbook.content.view.SportsbookActivity;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The over-the-air flow's force-update check against a config host on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateCheckTest {
    private static MockWebServer host;
    private static String testsHost;
    /**
     * The test thread writes this and the server's dispatcher thread reads it, hence volatile.
     * Each test must set it before the app makes its request.
     */
    private static volatile MockResponse forceUpdate;
    /**
     * Appended on the server's threads and read on the test thread, so a copy-on-write list is
     * used. It keeps growing across tests unless cleared.
     */
    private static final List<String> paths = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startHost() throws Exception {
        host = new MockWebServer();
        host.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded, including those answered with 404.
                paths.add(request.getPath());
                return request.getPath().endsWith("/forceUpdate.json") ? forceUpdate : new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the OS pick a free port, which host.getPort() reports afterwards.
        host.start(InetAddress.getByName("127.0.0.1"), 0);
        // The Application reads the host from this setting in each test's onCreate.
        testsHost = System.setProperty("settings_config_host", url("/"));
        // Marks the update as optional, which is why the later button is expected in
        // laterOnAnOptionalUpdateGoesOnToTheNextFlow.
        System.setProperty("settings_update_required", "false");
    }

    /** The host's address by IP, which the app's URL check accepts (it refuses "localhost"). */
    private static String url(String path) {
        return "http://127.0.0.1:" + host.getPort() + path;
    }

    @AfterClass
    public static void stopHost() throws Exception {
        System.setProperty("settings_config_host", testsHost);
        System.clearProperty("settings_update_required");
        host.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart, so about 5 s at most. Idling the main looper between
     * polls lets callbacks posted by the app run on the test thread. It returns the condition's
     * final value, so a timeout shows up as false, not as an exception.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** Starts the flow from a root activity; returns whether it let the navigation go on. */
    private static boolean runFlow(AppCompatActivity root, String body, int code) throws InterruptedException {
        // Set before the flow starts, since the flow's request is served from this field.
        forceUpdate = new MockResponse().setResponseCode(code).setBody(body);
        boolean[] skipped = {false};
        OverTheAirUpdateFlow flow = new OverTheAirUpdateFlow();
        // Marks that the flow let navigation go on. It returns Unit.INSTANCE because the callback
        // is a Kotlin function type.
        flow.setSkip(f -> { skipped[0] = true; return Unit.INSTANCE; });
        flow.getStart().invoke(new FlowStartBundle(root, Bundle.EMPTY));
        // Stops at the first of two outcomes: skip was called, or the root started an activity.
        // Peeking leaves that intent for the test to take. If neither happens in time, the result
        // is false, the same as when an activity is started.
        await(() -> skipped[0] || shadowOf(root).peekNextStartedActivity() != null);
        return skipped[0];
    }

    @Test
    public void aNewerVersionOpensTheForceUpdateScreen() throws Exception {
        // Cleared so that index 0 below is this test's first request.
        paths.clear();
        AppCompatActivity root = Robolectric.setupActivity(AppCompatActivity.class);
        // 2.3.1_beta is newer than the app's 1.1.0 in the path, so the flow must not skip.
        assertFalse(runFlow(root, "{\"version\": \"2.3.1_beta\", \"downloadUrl\": \"" + url("/app.apk") + "\"}", 200));
        // {app}/android/{version}/{locale}/forceUpdate.json; the locale is the one the host runs the app in.
        assertTrue(paths.toString(), paths.get(0).matches("/sportsbook-es/android/1\\.1\\.0/[a-z]+-[a-z]+/forceUpdate\\.json"));

        // Taking the intent consumes it; building OverTheAirUpdateActivity from it passes on its
        // extras.
        Intent shown = shadowOf(root).getNextStartedActivity();
        assertEquals(OverTheAirUpdateActivity.class.getName(), shown.getComponent().getClassName());
        Activity ota = Robolectric.buildActivity(OverTheAirUpdateActivity.class, shown).create().get();
        ShadowActivity.IntentForResult forceUpdate = shadowOf(ota).getNextStartedActivityForResult();
        assertEquals(ForceUpdateActivity.class.getName(), forceUpdate.intent.getComponent().getClassName());
        assertEquals(2000, forceUpdate.requestCode);
    }

    /** Later on the optional update: the screen closes once the component check is done, and the launcher goes on. */
    @Test
    public void laterOnAnOptionalUpdateGoesOnToTheNextFlow() throws Exception {
        forceUpdate = new MockResponse().setBody("{\"version\": \"1.2\", \"downloadUrl\": \"" + url("/app.apk") + "\"}");
        FlowNavigatorProvider.INSTANCE.getFlowNavigator().detach(); // an earlier test's launcher is gone
        ActivityController<SportsbookActivity> launcher = Robolectric.buildActivity(SportsbookActivity.class).setup();
        // Reports the geolocation flow as finished so proceed() moves to the flow after it; the
        // wait below expects that flow to open OverTheAirUpdateActivity.
        FlowNavigatorProvider.INSTANCE.getFlowNavigator().notifyFlowFinished(GeolocationActivity.class, Bundle.EMPTY);
        launcher.get().getNavigable().proceed();
        Intent[] shown = {null};
        // Each poll takes one started intent and keeps it in shown[0]. Intents for other
        // activities are consumed and passed over until the update activity appears.
        await(() -> (shown[0] = shadowOf(launcher.get()).getNextStartedActivity()) != null
                && shown[0].getComponent().getClassName().equals(OverTheAirUpdateActivity.class.getName()));
        Activity ota = Robolectric.buildActivity(OverTheAirUpdateActivity.class, shown[0]).setup().get();
        ShadowActivity.IntentForResult update = shadowOf(ota).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(ForceUpdateActivity.class, update.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(R.id.ota_download_later).isShown()); // settings_update_required=false
        screen.findViewById(R.id.ota_download_later).performClick();
        ShadowLooper.idleMainLooper();
        // Hands the screen's result code and data to the update activity as its activity result.
        // The two activities are built separately, so the test routes the result by hand.
        shadowOf(ota).receiveResult(update.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // The update activity finishing is the sign that the check after Later has completed.
        assertTrue(await(ota::isFinishing));
        // The launcher goes through pause and resume before the StateHandler log is searched for
        // SpecialOffersFlow starting.
        launcher.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("StateHandler").stream()
                .anyMatch(l -> l.msg.contains("FlowStarted") && l.msg.contains("SpecialOffersFlow")));
    }

    @Test
    public void noNewerVersionOrAFailedRequestLetsTheFlowGoOn() throws Exception {
        AppCompatActivity root = Robolectric.setupActivity(AppCompatActivity.class);
        // The served version equals the app's 1.1.0, so nothing is newer and skip is called.
        assertTrue(runFlow(root, "{\"version\": \"1.1.0\", \"downloadUrl\": \"" + url("/app.apk") + "\"}", 200));
        // A 500 with an empty body must also end in skip. Each runFlow call uses its own skipped
        // flag.
        assertTrue(runFlow(root, "", 500));
        assertNull(shadowOf(root).getNextStartedActivity());
    }
}
