/*
 * Builds GameActivity under Robolectric with a base URL and a game URL. It checks that the WebView
 * loaded the game URL, that no action bar is shown and that back presses leave the activity open.
 * It also checks that the WebView client finishes the activity only for URLs under the base URL.
 */
package com.tormebex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import who.whsportsbookspain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    private static final String BASE_URL = "https://sports.bookmaker.es.example/";
    private static final String GAME_URL = "https://games.provider.example/slots/42";

    /**
     * The activity is built in a field initializer, and JUnit creates a new test object per
     * method, so each test gets a fresh, fully set-up activity.
     */
    private final GameActivity activity = Robolectric.buildActivity(GameActivity.class,
            GameActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), BASE_URL, GAME_URL)).setup().get();
    private final WebView webView = activity.findViewById(R.id.game_webview);

    @Test
    @SuppressWarnings("deprecation")
    public void gameLoadsFullScreenAndBackIsSwallowed() {
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
        assertNull(activity.getSupportActionBar());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void onlyUrlsUnderTheBaseUrlCloseTheGame() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The base URL appears here only as a query value, so merely containing it must not close
        // the game.
        assertFalse(client.shouldOverrideUrlLoading(webView, GAME_URL + "?return=" + BASE_URL));
        // A different host that is not under BASE_URL is also left to the WebView and keeps the
        // activity open.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://sports.bookmaker.example/"));
        assertFalse(activity.isFinishing());

        assertTrue(client.shouldOverrideUrlLoading(webView, BASE_URL + "casino"));
        assertTrue(activity.isFinishing());
    }
}
