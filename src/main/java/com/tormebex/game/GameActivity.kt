/*
 * Hosts a game page in a WebView and closes, reloads or hands links to a browser when the page
 * triggers named actions. Callers build the launch intent with getIntent, carrying a base URL and
 * a game URL; onCreate checks both, applies defaultSettings and a config parsed from JSON that
 * ConfigurationProvider supplies, and installs a URL handler plus an action executor before
 * loading the game. Every lifecycle callback then forwards pause, resume, state saving and
 * destruction to the same WebView, looked up by id each time. The back key is swallowed, so the
 * closeGame action is the only way out.
 */
package com.tormebex.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import app.resources.view.ViewResourceIds
import app.resources.view.ViewResourceLayouts
import browser.BrowserLauncher
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.tormebex.nsdk.webview.WebView
import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig
import com.tormebex.nsdk.webview.urlhandler.action.actionUrlHandler
import game.urlhandlers.ConfigurationProvider
import kotlin.LazyThreadSafetyMode

@Instrumented
internal class GameActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lazies must only be read from the main
     * thread, as onCreate and the action executor do here.
     */
    private val gameUrlHandlerConfigurationProvider: ConfigurationProvider by lazy(LazyThreadSafetyMode.NONE) {
        ConfigurationProvider()
    }

    /**
     * Built on first read in onCreate, so the JSON is fetched and parsed only when both URLs are
     * valid.
     */
    private val remoteConfig: WebViewConfig by lazy(LazyThreadSafetyMode.NONE) {
        val json = gameUrlHandlerConfigurationProvider.getConfiguration(baseContext)
        WebViewConfigParser.parse(json).toWebViewConfig()
    }

    /**
     * Resolved only when an open-in-browser action first runs.
     */
    private val browser: BrowserLauncher by lazy(LazyThreadSafetyMode.NONE) {
        BrowserLauncher.getInstance(this)
    }

    /**
     * The supplied trace is ignored.
     */
    override fun _nr_setTrace(trace: Trace) {}

    /**
     * Consuming BACK here means the key event never reaches the activity's normal back handling;
     * every other key goes through the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean = when (event.keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            // All BACK key events are consumed.
            true
        }
        else -> super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing(GameActivity::class.java.simpleName)
        // enterMethod is tried once, so onCreate always goes on.
        try {
            TraceMachine.enterMethod(null, "GameActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
            // tracing is skipped when it cannot be entered
        }
        super.onCreate(savedInstanceState)

        // The layout is set before the extras are checked, so the WebView lookups in later
        // callbacks find this layout even when the activity finishes early.
        setContentView(ViewResourceLayouts.activity_game)
        // Both branches of the if end in a Unit call, so let never yields null and the run block
        // below runs only when the intent has no extras at all.
        intent?.extras?.let { bundle ->
            val baseUrl = bundle.getString(BASE_URL_KEY)
            val gameUrl = bundle.getString(GAME_URL_KEY)
            // A null or empty value in either key ends the activity before the WebView gets any
            // settings, handlers or URL.
            if (baseUrl.isNullOrEmpty() || gameUrl.isNullOrEmpty()) {
                Log.w(TAG, "Invalid game parameters; baseUrl = $baseUrl, gameUrl = $gameUrl")
                finish()
            } else {
                val gameWebView = findViewById<WebView>(ViewResourceIds.game_webview)
                gameWebView.defaultSettings()
                gameWebView.setConfig(remoteConfig)
                gameWebView.addUrlHandlers(actionUrlHandler {
                    shouldContinue = false
                    matchers {
                        // Only URLs that start with baseUrl are handled here, and matching ones
                        // yield the closeGame action; shouldContinue = false stops later
                        // handlers from seeing them.
                        prefixUrlMatchers = setOf(baseUrl)
                    }
                    actions = listOf(ACTION_CLOSE_GAME)
                })
                // The request is the web request that triggered the action; the open-in actions
                // pass its URL on. Any action name other than these four returns false, which
                // tells the caller it went unhandled.
                gameWebView.setActionExecutor { action, _, request ->
                    when (action) {
                        ACTION_RELOAD_PAGE -> {
                            // Looks the view up again instead of capturing gameWebView, but it is
                            // the same view.
                            findViewById<WebView>(ViewResourceIds.game_webview).reload()
                            true
                        }
                        ACTION_CLOSE_GAME -> {
                            finish()
                            true
                        }
                        ACTION_OPEN_IN_CUSTOM_TABS -> {
                            val url = request.url.toString()
                            // The launcher reports the outcome back through
                            // onUrlRedirectionComplete with a reason code.
                            browser.openInCustomTabs(url, ::onUrlRedirectionComplete)
                            true
                        }
                        ACTION_OPEN_IN_EXTERNAL_BROWSER -> {
                            val url = request.url.toString()
                            browser.openInExternalBrowser(url, ::onUrlRedirectionComplete)
                            true
                        }
                        else -> false
                    }
                }
                // Loading comes last so the first navigation already passes through the handler
                // and executor set above.
                gameWebView.loadUrl(gameUrl)
            }
        }
            ?: run {
                finish()
                Log.w(TAG, "No game parameters were set")
            }
        // onCreate has no early return, so tracing is exited on every path, including both finish
        // branches.
        TraceMachine.exitMethod()
    }

    /**
     * Redirection of URL to external/custom browser is complete
     */
    private fun onUrlRedirectionComplete(reason: Int) {
        // Codes other than 1 and 2 are not logged.
        when (reason) {
            1 -> {
                Log.w(TAG, "Invalid URL was attempted to be passed to the browser")
            }
            2 -> {
                Log.w(TAG, "External browser not found on the device")
            }
        }
    }

    /**
     * Going back is not allowed; the game can only be closed
     * through the closeGame action.
     */
    override fun onBackPressed() {}

    public override fun onDestroy() {
        super.onDestroy()
        // The WebView is torn down after the activity's own teardown, even when onCreate finished
        // early.
        findViewById<WebView>(ViewResourceIds.game_webview).destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent see the new extras, but onCreate does not run again, so the loaded
        // game stays as it was.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(ViewResourceIds.game_webview).onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // savedInstanceState may be null here and is passed on unchanged.
        findViewById<WebView>(ViewResourceIds.game_webview).restoreState(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        findViewById<WebView>(ViewResourceIds.game_webview).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<WebView>(ViewResourceIds.game_webview).saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Start and stop are reported in pairs to the shared ApplicationStateMonitor instance.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        /**
         * Both strings should be non-empty, or onCreate logs a warning and finishes at once.
         */
        fun getIntent(context: Context, baseUrl: String, gameUrl: String): Intent =
            Intent(context, GameActivity::class.java).apply {
                putExtra(BASE_URL_KEY, baseUrl)
                putExtra(GAME_URL_KEY, gameUrl)
            }

        private const val ACTION_CLOSE_GAME = "closeGame"
        private const val ACTION_OPEN_IN_CUSTOM_TABS = "openInCustomTabs"
        private const val ACTION_OPEN_IN_EXTERNAL_BROWSER = "openInExternalBrowser"
        private const val ACTION_RELOAD_PAGE = "reloadPage"
        private const val BASE_URL_KEY = "BASE_URL_KEY"
        private const val GAME_URL_KEY = "GAME_URL_KEY"
        private const val TAG = "GAME"
    }

}

/**
 * Written as an extension lambda, so gameWebView.defaultSettings() in onCreate applies it to that
 * view. Third-party cookies are accepted for this view only.
 */
internal val defaultSettings: WebView.() -> Unit = {
    overScrollMode = View.OVER_SCROLL_NEVER
    isNestedScrollingEnabled = true
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    settings.apply {
        javaScriptEnabled = true
        // File access is on, but the two lines below keep file URLs from reading other files or
        // other origins.
        allowFileAccess = true
        javaScriptCanOpenWindowsAutomatically = true
        databaseEnabled = true
        domStorageEnabled = true
        // Together with loadWithOverviewMode, pages lay out at their own viewport width and are
        // zoomed out to fit the screen, and pinch zoom is off.
        useWideViewPort = true
        setSupportZoom(false)
        displayZoomControls = false
        allowUniversalAccessFromFileURLs = false
        allowFileAccessFromFileURLs = false
        loadWithOverviewMode = true
    }
}
