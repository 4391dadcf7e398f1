/*
 * Base web activity that forces a locale on its context and publishes the rich inbox counter
 * between onCreate and onDestroy. It routes deep links from intents to handlers: the launch intent
 * once content is ready, and each new intent, clearing the data after dispatch. Back presses fall
 * through from the fragment back stack to web history. Then comes an exit snackbar, which must
 * already be showing before the activity finishes. The deep link handlers call back into loadUrl
 * and executeJavaScript to act on the web view.
 */
package who.whbase.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import deeplink.DeepLinkDispatcher
import app.feedback.deeplink.FeedbackUriHandler
import app.inbox.InboxProvider
import app.richinbox.deeplink.MessageUriHandler
import app.richinbox.deeplink.OpenRichInboxUriHandler
import app.locale.createBaseContextWithForcedLocale
import app.publishing.RichInboxPublisherFactory
import g.g.q.snackbar.applyDefaultStyle
import g.g.q.snackbar.disableSwipe
import app.core.web.R as WebR
import app.webview.deeplink.DeeplinkInterceptor
import com.google.android.material.snackbar.Snackbar
import com.tormebex.alloweddomains.matcher.provider.UrlMatchersProvider
import com.tormebex.nsdk.webview.WebView
import com.tormebex.web.view.WebActivity
import kotlin.LazyThreadSafetyMode.NONE
import shared.base.R
import app.url.UrlBuilder

/**
 * Base Activity that implements common logic for most pages.
 */
abstract class ContentActivity @JvmOverloads constructor(
    messageBusEnabled: Boolean = true
) : WebActivity(messageBusEnabled) {

    /**
     * We need to create context with forced locale in attachBaseContext
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createBaseContextWithForcedLocale(newBase))
    }

    private val richInboxCounter = lazy(NONE) {
        RichInboxPublisherFactory().getPublisher(::publish)
    }

    /**
     * Built once and reused, so a second back press while this same snackbar is still shown or
     * queued finishes the activity.
     */
    private val finishingSnackbar = lazy(NONE) {
        (Snackbar.make(findViewById(R.id.container), R.string.message_exit_confirmation, Snackbar.LENGTH_SHORT)
                .applyDefaultStyle())
                .disableSwipe()
    }

    /**
     * Uses the default synchronized lazy, unlike the other fields; the dispatcher and its rich
     * inbox are built on the first deep link, not on creation.
     */
    private val deepLinkDispatcher = lazy {
        val richInbox = InboxProvider().getRichInbox(this)
        DeepLinkDispatcher.create(
                DeeplinkInterceptor(UrlMatchersProvider.urlMatchers, ::loadUrl),
                FeedbackUriHandler(::executeJavaScript),
                OpenRichInboxUriHandler(richInbox),
                MessageUriHandler(richInbox))
    }

    /**
     * Computed from baseUrl on the first request and cached for later calls.
     */
    private val initialUrl: Lazy<String> = lazy(NONE) { UrlBuilder(baseUrl).getInitialUrl() }

    override fun getInitialUrl() = initialUrl.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the publisher here means onDestroy's stopPublishing stops this same instance
        // rather than building a new one.
        richInboxCounter.value.startPublishing()
    }

    override fun onContentReady() {
        super.onContentReady()
        // The launch intent's deep link is handled here, after content is ready, rather than in
        // onCreate.
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        richInboxCounter.value.stopPublishing()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onBackPressed() {
        // popBackStackImmediate runs only when state isn't saved. With saved state on API above 25
        // the fragment stack is skipped, and on API 25 or lower with saved state the back press is
        // ignored entirely.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || !supportFragmentManager.isStateSaved) &&
                (supportFragmentManager.isStateSaved || !supportFragmentManager.popBackStackImmediate())) {
            // The fragment manager didn't handle back: walk the web history, then finish only when
            // the exit confirmation is already showing.
            if (webView().canGoBack()) {
                webView().goBack()
            } else if (finishingSnackbar.value.isShownOrQueued) {
                finish()
            } else {
                finishingSnackbar.value.show()
            }
        }
    }

    fun handleIntent(intent: Intent) {
        intent.data?.let {
            deepLinkDispatcher.value.dispatchDeepLink(it)
            // Clearing the data stops a later handleIntent on this same intent, such as another
            // onContentReady, from dispatching the link twice.
            intent.data = null
        }
    }

    /**
     * Passed to DeeplinkInterceptor, so matched links load in this web view with the extra
     * headers.
     */
    protected fun loadUrl(url: String) {
        webView().loadUrl(url, additionalHeaders())
    }

    /**
     * Evaluates without a result callback, so any value the script returns is dropped.
     */
    protected fun executeJavaScript(js: String) {
        findViewById<WebView>(WebR.id.webview).evaluateJavascript(js, null)
    }
}
