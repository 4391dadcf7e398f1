package who.whsportsbook;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

import app.bridge.NativeBridge;
import who.whsportsbook.content.view.SportsbookActivity;

import static org.robolectric.Shadows.shadowOf;

/** Starts the manifest's launcher, as the tests of the web shell need it. */
public final class Launch {
    /**
     * A null deepLink gives a plain launch; otherwise the link becomes the intent's data.
     */
    public static SportsbookActivity launcher(String deepLink) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("who.whsportsbookspain");
        if (deepLink != null) intent.setData(Uri.parse(deepLink));
        SportsbookActivity activity = Robolectric.buildActivity(SportsbookActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The over-the-air check at start answers from a closed local port on OkHttp's thread, and
        // its answer moves the navigation on: it is awaited (3 s at most), so no test sees it later.
        for (int i = 0; i < 300 && states().stream().reduce((older, newer) -> newer).orElse("").contains("OverTheAirUpdateFlow"); i++) {
            // Each round waits 10 ms, so 300 rounds give the 3 s limit.
            LockSupport.parkNanos(10_000_000);
            ShadowLooper.idleMainLooper();
        }
        // Drains the started-activity queue, so a caller's getNextStartedActivity sees only what
        // happens after the launch.
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        return activity;
    }

    /** The states the start-up navigator has logged, oldest first. */
    static List<String> states() {
        // StateHandler messages carry the navigator's state names with more text around them, so
        // callers match them by substring.
        return ShadowLog.getLogsForTag("StateHandler").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The page's side: its message bus reports ready through the bridge the app registered. */
    static void pageReady(SportsbookActivity activity) {
        ((NativeBridge) shadowOf(activity.webView()).getJavascriptInterface("NativeBridge"))
                .nativeCallback("messageBusReady", "available");
        // The bridge callback's work is posted to the main looper and runs only when the looper is
        // idled.
        ShadowLooper.idleMainLooper();
    }
}
