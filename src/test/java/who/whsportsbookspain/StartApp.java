/*
 * Starts the app under Robolectric to look at it rather than assert. start builds the package's
 * launch activity, prints what it shows and draws it to a PNG, then may hand the launch intent to
 * secondStart. secondStart first deals with the screen the first start opened, then starts the
 * launcher again and feeds the link to its WebViewClient. findWebView locates the page in either
 * start's view tree, and print writes that tree.
 */
package who.whsportsbookspain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runners.model.InitializationError;

import java.io.FileOutputStream;

import com.tormebex.game.GameActivity;
import com.tormebex.nsdk.ota.forceupdate.state.view.ForceUpdateActivity;
import com.tormebex.nsdk.webview.DefaultWebResourceRequest;
import com.tormebex.ota.view.OverTheAirUpdateActivity;
import geo.GeoDevice;
import keystore.standin.AndroidKeyStoreStandIn;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the manifest's Application, then its LAUNCHER
 * activity. Prints the URL the WebView loaded and the views on screen, and saves a screenshot to
 * target/start.png. Not part of the test run: `mvn -B test -Dtest=StartApp`. With
 * -Dstart_link=URL the first start's over-the-air check runs to its end (an offered app update is
 * put off with Later, as a user would), the launcher starts a second time, its page opens the link,
 * and the screen the link started is printed with the URL it loaded.
 */
@RunWith(StartApp.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The host: installs the device's AndroidKeyStore (its stand-in, stubs/) before the Application starts. */
    public static class Host extends RobolectricTestRunner {
        static {
            AndroidKeyStoreStandIn.install();
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("who.whsportsbookspain");
        // The activity class comes from the launch intent's component, so whichever activity the
        // manifest marks as launcher is started.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work the activity posted during setup before the screen is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        WebView webView = findWebView(root);
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("WebView loaded: " + (webView == null ? null : shadowOf(webView).getLastLoadedUrl()));
        System.out.println("Views on screen:");
        print(root, "  ");
        // The decor view has no real display, so it is measured and laid out at exactly 1080 by
        // 1920 before drawing; the NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        if (System.getProperty("start_link") != null) secondStart(launch, System.getProperty("start_link"));
    }

    private static void secondStart(Intent launch, String link) throws Exception {
        // A one-element array lets the lambda store the intent it read, since locals captured by a
        // lambda must be effectively final.
        Intent[] shown = {null};
        // getNextStartedActivity removes the intent it returns, so each evaluation of the
        // condition consumes one entry of the application's queue; the first non-null one is kept.
        GeoDevice.waitFor(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Only an over-the-air update screen is driven through; any other first screen leads
        // straight to the second start.
        if (shown[0] != null && shown[0].getComponent().getClassName().equals(OverTheAirUpdateActivity.class.getName())) {
            Activity ota = Robolectric.buildActivity(OverTheAirUpdateActivity.class, shown[0]).setup().get();
            // The screen started for a result is built as ForceUpdateActivity and its Later button
            // is clicked. Its result code and intent are then handed back through receiveResult,
            // since Robolectric does not route results between activities by itself.
            ShadowActivity.IntentForResult update = shadowOf(ota).getNextStartedActivityForResult();
            Activity screen = Robolectric.buildActivity(ForceUpdateActivity.class, update.intent).setup().get();
            screen.findViewById(R.id.ota_download_later).performClick();
            shadowOf(ota).receiveResult(update.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            // The second start begins only once the update screen is finishing.
            GeoDevice.waitFor(ota::isFinishing);
        }
        Activity second = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        WebView webView = findWebView(second.getWindow().getDecorView());
        // The link goes to the page's WebViewClient as a navigation request; true means the client
        // took the link over instead of letting the WebView load it.
        boolean overridden = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new DefaultWebResourceRequest(link));
        // Read from the second activity's own shadow, so only activities that activity started
        // count.
        Intent started = shadowOf(second).getNextStartedActivity();
        System.out.println("Second start, link " + link + (overridden ? " started: " + started : " stayed in the page"));
        // Only a started GameActivity is built further, to print the URL its own WebView loads.
        if (started != null && started.getComponent().getClassName().equals(GameActivity.class.getName())) {
            Activity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
            System.out.println("Game screen loaded: " + shadowOf(findWebView(game.getWindow().getDecorView())).getLastLoadedUrl());
        }
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        // Views without an id print no name; each level adds two spaces of indent, and any
        // visibility other than VISIBLE is marked hidden.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
