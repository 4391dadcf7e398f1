package com.tormebex.nsdk.webview.urlhandler

import android.webkit.WebResourceRequest

/**
 * 'UrlHandler's manage url interception.
 * If an interceptor matches a given url and is able to handle it, it will prevent the [android.webkit.WebView]
 * to continue with its execution.
 * @see MatcherBuilder
 */
abstract class UrlHandler {

    /**
     * A function able to match a url and return a boolean when that occurs.
     * @return Boolean
     * @see MatcherBuilder
     */
    abstract val matchers: Set<((String) -> Boolean)>

    /**
     * Whether or not the [android.webkit.WebView] must continue to execute [android.webkit.WebViewClient.shouldOverrideUrlLoading].
     * @return true to continue, otherwise false.
     */
    abstract val shouldContinue: Boolean

    /**
     * Internal so only the executors in this module decide matching from the request's URL.
     */
    internal fun isMatching(request: WebResourceRequest): Boolean {
        // Returns true if any one matcher accepts the full URL string; with an empty matchers set
        // this is always false.
        return matchers.any { it.invoke(request.url.toString()) }
    }
}
