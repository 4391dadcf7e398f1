/*
 * Drives ForceUpdateActivity's screens in Robolectric without a real download. Before each test
 * the remote config is set. open() then swaps the injected ForceUpdateConfig for one with the
 * wanted required and Google Play flags and builds the activity. step() moves the clock past a
 * download poll and runs what is due. The tests set the status and byte counts of the
 * DownloadManager request the screen enqueued, then read back texts, visible views and started
 * intents. ShadowDownloads makes every finished download look like an APK.
 */
package ota;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig;
import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig;
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector;
import com.tormebex.nsdk.ota.forceupdate.state.view.ForceUpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import ota.forceupdate.remoteconfig.RemoteConfigStore;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ForceUpdateActivity's screens: download prompt, progress, unknown sources, install, error, back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ForceUpdateScreensTest.ShadowDownloads.class)
public class ForceUpdateScreensTest {
    /**
     * The download URL put in the remote config; startDownload checks that the enqueued request
     * points at it.
     */
    private static final String APK = "http://127.0.0.1/sportsbook-es/sportsbook-2.3.1.apk";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's DownloadManager keeps no media type; a finished download here is an APK. */
    @Implements(DownloadManager.class)
    public static class ShadowDownloads extends ShadowDownloadManager {
        @Implementation
        protected String getMimeTypeForDownloadedFile(long id) {
            // Returned for any id, so any finished download is treated as a package to install.
            return "application/vnd.android.package-archive";
        }
    }

    @Before
    public void remoteConfig() {
        // Set before every test, so each screen is built with an update to 2.3.1_beta at APK.
        RemoteConfigStore.instance.setRemoteConfig(new RemoteConfig("2.3.1_beta", APK));
        // Animations off, a branch the screens have: Robolectric's clock would chase the looping ones.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    }

    private ActivityController<ForceUpdateActivity> open(boolean required, boolean googlePlay) {
        // The injector's config is a static field. Each call copies app name, version, host and
        // locale from whatever the last call left and replaces only the two flags. The change
        // outlives the test.
        ForceUpdateConfig c = ForceUpdateConfigInjector.forceUpdateConfig;
        ForceUpdateConfigInjector.forceUpdateConfig = new ForceUpdateConfig(
                c.getAppName(), c.getAppVersion(), c.getConfigHost(), c.getConfigLocale(), required, googlePlay);
        // Built after the swap, so the new activity is created while the new flags are in place.
        ActivityController<ForceUpdateActivity> controller = Robolectric.buildActivity(ForceUpdateActivity.class).setup();
        step();
        return controller;
    }

    /** One poll of the download, which runs every 100 ms. */
    private static void step() {
        // 150 ms is more than the 100 ms poll interval, so the next poll is due when the looper
        // idles.
        ShadowSystemClock.advanceBy(Duration.ofMillis(150));
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        // A view missing from the current layout counts as not shown instead of throwing.
        return screen.findViewById(id) != null && screen.findViewById(id).isShown();
    }

    private ShadowDownloadManager.ShadowRequest startDownload(Activity screen) {
        screen.findViewById(R.id.ota_download_now).performClick();
        step();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The newest request is last, so after a retry this returns the retried download.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        assertEquals(APK, request.getUri().toString());
        return request;
    }

    @Test
    public void aSideloadBuildDownloadsShowsProgressAndInstalls() {
        ActivityController<ForceUpdateActivity> controller = open(true, false);
        Activity screen = controller.get();
        assertTrue(shown(screen, R.id.ota_download_now));
        assertFalse(shown(screen, R.id.ota_download_later));

        ShadowDownloadManager.ShadowRequest request = startDownload(screen);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        // 512 of 1024 bytes gives 50% on the first line, and the second line shows both sizes
        // formatted as 512 B and 1.0 kB.
        request.setBytesSoFar(512);
        request.setTotalSize(1024);
        step();
        assertEquals("50%", text(screen, R.id.ota_progress_primary));
        assertEquals("512 B / 1.0 kB", text(screen, R.id.ota_progress_secondary));

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        step();
        // The download has succeeded but installs are not yet allowed, so the settings button
        // opens the unknown-sources page.
        screen.findViewById(R.id.ota_settings).performClick();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // After install permission is granted, the screen goes through stop and back to resumed,
        // as on a return from settings, and the next poll shows Install now.
        controller.pause().stop().restart().start().resume();
        step();
        screen.findViewById(R.id.ota_install_now).performClick();
        // Install now starts the system package installer.
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndRetries() {
        Activity screen = open(true, false).get();
        // A failed request puts the screen in its error state, with a retry button.
        startDownload(screen).setStatus(DownloadManager.STATUS_FAILED);
        step();
        assertTrue(shown(screen, R.id.ota_retry));
        screen.findViewById(R.id.ota_retry).performClick();
        step();
        // Retry enqueues a second download, so two requests are counted.
        assertEquals(2, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void backLeavesOnlyAnOptionalUpdate() {
        Activity required = open(true, false).get();
        // With required set, back leaves the screen open.
        required.onBackPressed();
        step();
        assertFalse(required.isFinishing());

        Activity optional = open(false, false).get();
        assertTrue(shown(optional, R.id.ota_download_later));
        optional.onBackPressed();
        step();
        // With the update optional, back finishes the screen with RESULT_OK.
        assertTrue(optional.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(optional).getResultCode());
    }

    @Test
    public void aGooglePlayBuildOpensTheStore() {
        Activity screen = open(true, true).get();
        screen.findViewById(R.id.ota_download_now).performClick();
        step();
        // With the Google Play flag, Download now opens the store page for the app's package.
        assertEquals("market://details?id=who.whsportsbookspain", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
