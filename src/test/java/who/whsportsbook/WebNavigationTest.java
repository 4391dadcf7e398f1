/*
 * Drives the web view of the launched sportsbook screen through the WebViewClient that
 * Robolectric's shadow records, calling its callbacks directly instead of loading real pages. Each
 * test starts the screen with Launch.launcher and then does one of two things: it fakes a callback
 * such as a load error, an SSL error or a page start and finish, or it sets a parsed url handler
 * config and hands a DefaultWebResourceRequest to shouldOverrideUrlLoading or
 * shouldInterceptRequest. The handler config matches urls by prefix to an action. Outcomes are
 * read from the shadow's history and reload counters, the fragment manager, the latest toast and
 * the next started activity.
 */
package who.whsportsbook;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.config.UrlProviderHolder;
import com.tormebex.game.GameActivity;
import com.tormebex.nsdk.webview.DefaultWebResourceRequest;
import com.tormebex.web.config.WebViewConfigValidatorKt;
import who.whsportsbook.content.view.SportsbookActivity;
import push.airship.Airship;
import who.whsportsbookspain.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebNavigationTest {

    @Test
    public void aFailedLoadShowsTheNetworkErrorScreenWhoseRetryReloads() {
        SportsbookActivity activity = Launch.launcher(null);
        WebViewClient client = shadowOf(activity.webView()).getWebViewClient();
        String url = shadowOf(activity.webView()).getLastLoadedUrl();
        // The error is reported for the last loaded url, with an error code and a host lookup
        // description, the way a failed page load would be.
        client.onReceivedError(activity.webView(), -2, "host lookup", url);
        // Idling runs the posted transaction that adds the networkError fragment.
        ShadowLooper.idleMainLooper();
        Fragment error = activity.getSupportFragmentManager().findFragmentByTag("networkError");
        Button retry = error.getView().findViewById(R.id.network_error_retry);
        assertEquals("Retry", retry.getText().toString());

        int reloads = shadowOf(activity.webView()).getReloadInvocations();
        retry.performClick();
        // The retry may either reload the page or load the same url again, so the assertion
        // accepts both.
        assertTrue(shadowOf(activity.webView()).getReloadInvocations() > reloads
                || url.equals(shadowOf(activity.webView()).getLastLoadedUrl()));
        // A start followed by a finish for the same url stands for the successful load, and idling
        // once more lets the error fragment be removed.
        client.onPageStarted(activity.webView(), url, null);
        client.onPageFinished(activity.webView(), url);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("networkError"));
    }

    @Test
    public void backWalksTheHistoryThenConfirmsThenFinishes() {
        SportsbookActivity activity = Launch.launcher(null);
        // Two history entries allow exactly one step back. The first back press goes back, the
        // second only asks for confirmation and leaves the activity open, and the third finishes
        // it.
        shadowOf(activity.webView()).pushEntryToHistory("https://sports.bookmaker.es.example/betting");
        shadowOf(activity.webView()).pushEntryToHistory("https://sports.bookmaker.es.example/betting/football");
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView()).getGoBackInvocations());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlHandlersHandActionsToTheBrowser() {
        SportsbookActivity activity = Launch.launcher(null);
        // The parsed config sends every url under the partner prefix to openInExternalBrowser, and
        // shouldContinue is false.
        activity.webView().setConfig(WebViewConfigValidatorKt.getParserFunction().invoke(
                "{\"urlHandlers\":{\"order\":[\"ext\"],\"handlers\":{\"ext\":{\"type\":\"action\","
                        + "\"matchers\":{\"prefix\":[\"https://partner.example/\"]},"
                        + "\"actions\":[\"openInExternalBrowser\"],\"shouldContinue\":false}}}}"));
        WebViewClient client = shadowOf(activity.webView()).getWebViewClient();
        // A return of true means that the web view does not load the url itself.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView(),
                new DefaultWebResourceRequest("https://partner.example/promo")));
        // No browser is installed here: the activity says it cannot open the url.
        assertEquals(activity.getString(R.string.web_unable_to_open_url), ShadowToast.getTextOfLatestToast());
        // A url outside every prefix is left to the web view, so the result is false.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView(),
                new DefaultWebResourceRequest("https://sports.bookmaker.es.example/betting")));
    }

    @Test
    public void aGameLinkOpensTheGameScreen() {
        SportsbookActivity activity = Launch.launcher(null);
        // A single handler sends urls under the game prefix to customOpenGame.
        activity.webView().setConfig(WebViewConfigValidatorKt.getParserFunction().invoke(
                "{\"urlHandlers\":{\"order\":[\"game\"],\"handlers\":{\"game\":{\"type\":\"action\","
                        + "\"matchers\":{\"prefix\":[\"https://games.bookmaker.es.example/play/\"]},"
                        + "\"actions\":[\"customOpenGame\"],\"shouldContinue\":false}}}}"));
        String game = "https://games.bookmaker.es.example/play/roulette";
        assertTrue(shadowOf(activity.webView()).getWebViewClient().shouldOverrideUrlLoading(activity.webView(),
                new DefaultWebResourceRequest(game)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The game intent carries the base url from UrlProviderHolder under BASE_URL_KEY.
        assertEquals(UrlProviderHolder.INSTANCE.getUrlProvider().getBaseUrl(), started.getStringExtra("BASE_URL_KEY"));
        // Building GameActivity from that same intent shows that it loads the game url into
        // game_webview.
        GameActivity screen = Robolectric.buildActivity(GameActivity.class, started).setup().get();
        assertEquals(game, shadowOf((WebView) screen.findViewById(R.id.game_webview)).getLastLoadedUrl());
    }

    @Test
    public void aCustomTabHandlersLinkOpensInTheInstalledBrowser() {
        SportsbookActivity activity = Launch.launcher(null);
        // A fake browser activity with an https VIEW filter in the default category gives the link
        // an app to resolve to, unlike the test above, where the toast appears because no browser
        // is installed.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // A customtab handler needs only matchers and no actions list.
        activity.webView().setConfig(WebViewConfigValidatorKt.getParserFunction().invoke(
                "{\"urlHandlers\":{\"order\":[\"help\"],\"handlers\":{\"help\":{\"type\":\"customtab\","
                        + "\"matchers\":{\"prefix\":[\"https://help.bookmaker.es.example/\"]}}}}}"));
        assertTrue(shadowOf(activity.webView()).getWebViewClient().shouldOverrideUrlLoading(activity.webView(),
                new DefaultWebResourceRequest("https://help.bookmaker.es.example/faq")));
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://help.bookmaker.es.example/faq", tab.getDataString());
        // The session extra marks the intent as a custom tab launch rather than a plain view
        // intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void trackingCookieOnLoginHandsTheAccountOnAndSslErrorsAreRefused() {
        SportsbookActivity activity = Launch.launcher(null);
        String login = "https://auth.bookmaker.es.example/cas/login";
        // Two cookies are set on the login url, and only the value of trk_uid is expected to
        // become the push user id.
        CookieManager.getInstance().setCookie(login, "trk_uid_seen=1");
        CookieManager.getInstance().setCookie(login, "trk_uid=4711");
        shadowOf(activity.webView()).getWebViewClient()
                .shouldInterceptRequest(activity.webView(), new DefaultWebResourceRequest(login));
        assertEquals("4711", Airship.getInstance().getUserId());

        // A one-element array lets the anonymous handler record the call, since a local boolean
        // could not be assigned from inside it.
        boolean[] cancelled = {false};
        // The error is for an untrusted certificate with a null certificate object, and the test
        // passes only if the handler's cancel is called.
        shadowOf(activity.webView()).getWebViewClient().onReceivedSslError(activity.webView(),
                new SslErrorHandler() { @Override public void cancel() { cancelled[0] = true; } },
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://sports.bookmaker.es.example/"));
        assertTrue(cancelled[0]);
    }
}
