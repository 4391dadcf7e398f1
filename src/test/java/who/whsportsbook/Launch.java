package who.whsportsbook;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.bridge.NativeBridge;
import who.whsportsbook.content.view.SportsbookActivity;

import static org.robolectric.Shadows.shadowOf;

/** Starts the manifest's launcher, as the tests of the web shell need it. */
public final class Launch {
    public static SportsbookActivity launcher(String deepLink) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("who.whsportsbookspain");
        if (deepLink != null) intent.setData(Uri.parse(deepLink));
        SportsbookActivity activity = Robolectric.buildActivity(SportsbookActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(activity).getNextStartedActivity() != null) { }
        return activity;
    }

    /** The page's side: its message bus reports ready through the bridge the app registered. */
    static void pageReady(SportsbookActivity activity) {
        ((NativeBridge) shadowOf(activity.webView()).getJavascriptInterface("NativeBridge"))
                .nativeCallback("messageBusReady", "available");
        ShadowLooper.idleMainLooper();
    }
}
