/*
 * Starts the launcher with no deep link and checks the app's first page load. The Application must
 * be SportsbookApplication, the WebView must carry R.id.webview, and the first URL must lie under
 * the URL provider's base URL.
 */
package who.whsportsbook;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UrlProviderHolder;
import who.whsportsbook.content.view.SportsbookActivity;
import who.whsportsbookspain.R;
import who.whsportsbookspain.SportsbookApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLoadsTheInitialUrlWithTheAdditionalHeaders() {
        SportsbookActivity activity = Launch.launcher(null);
        assertTrue(RuntimeEnvironment.getApplication() instanceof SportsbookApplication);
        assertEquals(R.id.webview, activity.webView().getId());
        assertTrue(shadowOf(activity.webView()).getLastLoadedUrl()
                .startsWith(UrlProviderHolder.INSTANCE.getUrlProvider().getBaseUrl()));
        // getLastAdditionalHttpHeaders reads the headers passed with the last loadUrl call, so
        // both headers must go with that load rather than be set elsewhere.
        Map<String, String> headers = shadowOf(activity.webView()).getLastAdditionalHttpHeaders();
        assertEquals("YES", headers.get("X-WH-WRAPPED"));
        assertEquals("1.1.0_492-spain-st", headers.get("X-WH-APPVERSION"));
    }
}
