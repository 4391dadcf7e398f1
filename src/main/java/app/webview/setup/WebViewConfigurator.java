/*
 * Applies one fixed set of WebView settings covering scrolling, third-party cookies, JavaScript,
 * storage, viewport and zoom. Multiple-window support and back-button handling are chosen by the
 * caller.
 */
package app.webview.setup;

import android.webkit.CookieManager;
import android.webkit.WebSettings;

import com.tormebex.nsdk.webview.WebView;

public final class WebViewConfigurator {
    public static final void _access$defaultSettings(WebView view, boolean canHandleBackButton, boolean supportMultipleWindows) {
        // 2 is View.OVER_SCROLL_NEVER
        view.setOverScrollMode(2);
        view.setNestedScrollingEnabled(true);
        // Third-party cookies are enabled for this view only, through the process-wide
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(false);
        settings.setSupportMultipleWindows(supportMultipleWindows);
        settings.setDisplayZoomControls(false);
        // File access stays on, but pages loaded from file URLs cannot read other files or reach
        // other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Together with the wide viewport, pages are laid out at their viewport width and zoomed
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        view.setCanHandleBackButton(canHandleBackButton);
    }
}
